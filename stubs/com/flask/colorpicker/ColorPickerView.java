// Stand-in (working replacement) for the colour picker's view: a grid of colour swatches.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.GridLayout;

/** Swatches of the initial colour and of evenly spaced hues; a tap selects one. */
public class ColorPickerView extends GridLayout {
    public int selectedColor;
    public OnColorSelectedListener listener;

    public enum WHEEL_TYPE { FLOWER, CIRCLE }

    public ColorPickerView(Context context) {
        super(context);
        setColumnCount(4);
    }

    /** Makes the swatches, the initial colour first and selected. */
    public void setColors(int initial, int hues) {
        removeAllViews();
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        for (int i = -1; i < hues; i++) {
            final int color = i < 0 ? initial : Color.HSVToColor(new float[] {360f * i / hues, 1f, 1f});
            View swatch = new View(getContext());
            swatch.setTag(color);
            swatch.setOnClickListener(v -> {
                select(color);
                if (listener != null) {
                    listener.onColorSelected(color);
                }
            });
            addView(swatch, size, size);
        }
        select(initial);
    }

    /** Marks the swatch of this colour with a border. */
    public void select(int color) {
        selectedColor = color;
        for (int i = 0; i < getChildCount(); i++) {
            View swatch = getChildAt(i);
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor((Integer) swatch.getTag());
            shape.setStroke(swatch.getTag().equals(color) ? 6 : 1, Color.GRAY);
            swatch.setBackground(shape);
        }
    }
}
