package colorpicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.draritro.darkscreenfilterpro.R;
import com.draritro.darkscreenfilterpro.widgets.ColorPickerPalette;

import views.OnColorSelectedListener;

/**
 * Shows colors as a palette of swatches with selectedColor marked. Arguments: "title_id" (string
 * id), "columns", "size" (1 large, 2 small swatches). A pick tells listener and closes the dialog.
 */
public class ColorPickerDialog extends DialogFragment implements OnColorSelectedListener {
    public int[] colors;
    public int selectedColor;
    public ColorPickerPalette palette;
    public ColorChangeListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity activity = getActivity();
        Bundle args = getArguments();
        Resources res = activity.getResources();
        boolean large = args.getInt("size") == 1;
        View view = LayoutInflater.from(activity).inflate(R.layout.color_picker_dialog, null);
        palette = view.findViewById(R.id.color_picker);
        palette.columnCount = args.getInt("columns");
        palette.swatchSize = res.getDimensionPixelSize(large ? R.dimen.color_swatch_large : R.dimen.color_swatch_small);
        palette.swatchMargin = res.getDimensionPixelSize(large ? R.dimen.color_swatch_margins_large : R.dimen.color_swatch_margins_small);
        palette.listener = this;
        palette.selectedDescFormat = res.getString(R.string.color_swatch_description_selected);
        palette.unselectedDescFormat = res.getString(R.string.color_swatch_description);
        palette.drawPalette(colors, selectedColor);
        return new AlertDialog.Builder(activity).setTitle(args.getInt("title_id")).setView(view).create();
    }

    @Override
    public void onColorSelected(int color) {
        if (listener != null) {
            listener.onColorChanged(color);
        }
        if (color != selectedColor) {
            selectedColor = color;
            palette.drawPalette(colors, color);
        }
        dismiss();
    }
}
