/*
 * Lays out color swatches in a table of columnCount columns, filling rows in snake order: even
 * rows run left to right and odd rows right to left. drawPalette rebuilds the whole table on each
 * call from the color array. It uses the size, margin, listener and description formats stored in
 * the public fields, so these must be set before it runs.
 */
package com.draritro.darkscreenfilterpro.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;

import views.ColorSwatchView;
import views.OnColorSelectedListener;

public class ColorPickerPalette extends TableLayout {
    public int columnCount;
    public OnColorSelectedListener listener;
    public int swatchSize;
    public int swatchMargin;
    public String selectedDescFormat;
    public String unselectedDescFormat;

    public ColorPickerPalette(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void drawPalette(int[] colors, int selectedColor) {
        // A null array leaves the current swatches untouched; an empty one clears the table and
        // adds no rows.
        if (colors != null) {
            removeAllViews();
            int numColors = colors.length;
            int column = 0;
            int rowNumber = 0;
            TableRow tableRow = newTableRow();
            for (int i = 0; i < numColors; i++) {
                int color = colors[i];
                // Every entry equal to selectedColor is marked selected, so any duplicates of it
                // are all marked.
                ColorSwatchView swatch = new ColorSwatchView(getContext(), color, color == selectedColor, this.listener);
                boolean alignedRight = rowNumber % 2 != 0;

                TableRow.LayoutParams params = new TableRow.LayoutParams(this.swatchSize, this.swatchSize);
                params.setMargins(this.swatchMargin, this.swatchMargin, this.swatchMargin, this.swatchMargin);
                swatch.setLayoutParams(params);

                // Set the color swatch content descriptions for positional announcement.
                int position;
                final boolean selected = (color == selectedColor);
                if (!alignedRight) {
                    position = i + 1;
                } else {
                    // Positions are counted in visual left-to-right order even though odd rows are
                    // filled backwards. With 4 columns, row 1 receives i=4 at column 0, announced
                    // as position 8. That swatch is inserted at index 0 first and pushed right by
                    // i=5, 6 and 7, so it ends as the rightmost cell.
                    position = ((rowNumber + 1) * columnCount) - column;
                }
                swatch.setContentDescription(selected
                        ? String.format(selectedDescFormat, position)
                        : String.format(unselectedDescFormat, position));
                if (!alignedRight) {
                    tableRow.addView(swatch);
                } else {
                    tableRow.addView(swatch, 0);
                }
                column++;
                if (column == this.columnCount) {
                    addView(tableRow);
                    tableRow = newTableRow();
                    rowNumber++;
                    column = 0;
                }
            }
            // A partial last row is padded with blank cells up to columnCount. On odd rows the
            // blanks go in at the left, so 6 colors in 4 columns give a last row of blank, blank,
            // then positions 7 and 8.
            if (column > 0) {
                while (column != this.columnCount) {
                    ImageView view = new ImageView(getContext());
                    TableRow.LayoutParams params = new TableRow.LayoutParams(this.swatchSize, this.swatchSize);
                    params.setMargins(this.swatchMargin, this.swatchMargin, this.swatchMargin, this.swatchMargin);
                    view.setLayoutParams(params);
                    if (rowNumber % 2 == 0) {
                        tableRow.addView(view);
                    } else {
                        tableRow.addView(view, 0);
                    }
                    column++;
                }
                addView(tableRow);
            }
        }
    }

    private TableRow newTableRow() {
        TableRow row = new TableRow(getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        row.setLayoutParams(params);
        return row;
    }
}
