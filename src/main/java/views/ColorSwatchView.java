package views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * A round swatch of one colour, ringed in white when checked; a click reports the colour.
 */
public final class ColorSwatchView extends View implements View.OnClickListener {
    public final int color;
    public final OnColorSelectedListener listener;

    public ColorSwatchView(Context context, int color, boolean checked, OnColorSelectedListener listener) {
        super(context);
        this.color = color;
        this.listener = listener;
        GradientDrawable oval = new GradientDrawable();
        oval.setShape(GradientDrawable.OVAL);
        oval.setColor(color);
        if (checked) {
            oval.setStroke(Math.round(4 * getResources().getDisplayMetrics().density), Color.WHITE);
        }
        setBackground(oval);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onColorSelected(color);
        }
    }
}
