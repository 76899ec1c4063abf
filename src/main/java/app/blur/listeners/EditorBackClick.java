/*
 * Click listener that passes every click to the MainEditActivity's onBackPressed, so the view acts
 * as a back button.
 */
package app.blur.listeners;

import android.view.View;

import com.auto.blur.background.activity.MainEditActivity;

public class EditorBackClick implements View.OnClickListener {

    public final MainEditActivity activity;
    public EditorBackClick(MainEditActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.onBackPressed();

    }
}
