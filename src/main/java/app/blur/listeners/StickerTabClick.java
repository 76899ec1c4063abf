/*
 * Marks the sticker tab as pressed in MainEditActivity and opens ImageEmojiActivity for a result.
 * It also counts clicks toward an interstitial ad. This counter lives in MainEditActivity and is
 * shared with TextTabClick, so clicks on either tab add up.
 */
package app.blur.listeners;

import android.content.Intent;
import android.view.View;

import com.auto.blur.background.R;
import com.auto.blur.background.activity.ImageEmojiActivity;
import com.auto.blur.background.activity.MainEditActivity;

public class StickerTabClick implements View.OnClickListener{

    public final MainEditActivity activity;
    public StickerTabClick(MainEditActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.stickerButton.setImageResource(R.drawable.sticker_press);
        activity.textButton.setImageResource(R.drawable.text_unpress);
        activity.effectButton.setImageResource(R.drawable.filter_unpress);
        activity.getImageButton.setImageResource(R.drawable.gallery_unpress);

        Intent intent = new Intent(activity, ImageEmojiActivity.class);
        // Request code 888 lets MainEditActivity's result handling recognise the reply from the
        // sticker picker.
        activity.startActivityForResult(intent, 888);

        // Starting from 0, clicks raise the counter to 1, 2 and 3, and the next click finds 3,
        // tries the ad and resets to 0, so every fourth click tries an ad.
        if (MainEditActivity.getCounter(activity) == 3) {

            try {
                if (MainEditActivity.getInterstitialAd(activity).isLoaded()) {
                    MainEditActivity.getInterstitialAd(activity).show();
                }
            } catch (Exception e) {
            }
            MainEditActivity.setCounter(activity,0);
        } else {
            MainEditActivity.incrementCounter(activity);
        }
    }
}
