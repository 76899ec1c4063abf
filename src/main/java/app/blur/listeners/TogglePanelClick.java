/*
 * Swaps MainEditActivity's panels by hiding the tools view and showing the text layout view, the
 * reverse of what FilterTabClick does to these two views.
 */
package app.blur.listeners;

import android.view.View;

import com.auto.blur.background.activity.MainEditActivity;

public class TogglePanelClick implements View.OnClickListener{
    public final MainEditActivity activity;
    public TogglePanelClick (MainEditActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.toolsView.setVisibility(View.GONE);
        activity.textLayoutView.setVisibility(View.VISIBLE);
    }
}
