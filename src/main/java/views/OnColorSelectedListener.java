package views;

/** Told the colour of the clicked swatch. */
public interface OnColorSelectedListener {
    void onColorSelected(int color);
}
