/*
 * Switches MainEditActivity's panel to the tools view. It hides the text layout view, gives the
 * filter button its pressed image and resets the sticker, text and gallery buttons to unpressed.
 */
package app.blur.listeners;

import android.view.View;

import com.auto.blur.background.R;
import com.auto.blur.background.activity.MainEditActivity;

public class FilterTabClick implements View.OnClickListener{

    public final MainEditActivity activity;
    public FilterTabClick(MainEditActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.toolsView.setVisibility(View.VISIBLE);
        activity.textLayoutView.setVisibility(View.GONE);

        activity.effectButton.setImageResource(R.drawable.filter_press);
        activity.stickerButton.setImageResource(R.drawable.sticker_unpress);
        activity.textButton.setImageResource(R.drawable.text_unpress);
        activity.getImageButton.setImageResource(R.drawable.gallery_unpress);
    }
}
