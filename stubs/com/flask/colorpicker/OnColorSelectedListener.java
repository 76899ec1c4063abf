// Stand-in (working replacement) for the colour picker: the listener told of each colour tapped.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int color);
}
