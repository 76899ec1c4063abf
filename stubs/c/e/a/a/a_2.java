// Stand-in (working replacement) for the colour picker c.e.a: the positive-button listener.
package c.e.a.a;

import android.content.DialogInterface;

public interface a_2 {
    void a(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
