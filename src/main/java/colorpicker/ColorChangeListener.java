package colorpicker;

/** Told the colour picked in ColorPickerDialog. */
public interface ColorChangeListener {
    void onColorChanged(int color);
}
