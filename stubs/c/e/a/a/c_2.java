// Stand-in (working replacement) for the colour picker c.e.a: the dialog builder.
package c.e.a.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.flask.colorpicker.ColorPickerView;

/** Builds an AlertDialog around a ColorPickerView of swatches. */
public class c_2 {
    public final AlertDialog.Builder builder;
    public final ColorPickerView picker;
    public int initialColor;
    public int density = 8;

    public c_2(Context context, int theme) {
        builder = new AlertDialog.Builder(context, theme);
        picker = new ColorPickerView(context);
        builder.setView(picker);
    }

    public static c_2 b(Context context, int theme) {
        return new c_2(context, theme);
    }

    public c_2 a(String title) {
        builder.setTitle(title);
        return this;
    }

    /** The colour selected when the dialog opens. */
    public c_2 b(int color) {
        initialColor = color;
        return this;
    }

    /** Wheel type (the swatches look the same for every type). */
    public c_2 a(ColorPickerView.a_2 type) {
        return this;
    }

    /** Number of hue swatches besides the initial colour. */
    public c_2 a(int density) {
        this.density = density;
        return this;
    }

    /** Told of each swatch tapped. */
    public c_2 a(c.e.a.g_2 listener) {
        picker.listener = listener;
        return this;
    }

    /** Positive button: hands the selected colour to the listener. */
    public c_2 a(String text, final a_2 listener) {
        builder.setPositiveButton(text, (dialog, which) ->
                listener.a(dialog, picker.selectedColor, new Integer[] {picker.selectedColor}));
        return this;
    }

    /** Negative button. */
    public c_2 a(String text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public AlertDialog b() {
        picker.setColors(initialColor, density);
        return builder.create();
    }
}
