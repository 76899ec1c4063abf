/*
 * Marks the text tab as pressed in MainEditActivity and opens FontDialogActivity for a result. It
 * also counts clicks toward an interstitial ad using the counter in MainEditActivity, which
 * StickerTabClick increments too.
 */
package app.blur.listeners;

import android.content.Intent;
import android.view.View;

import com.auto.blur.background.R;
import com.auto.blur.background.activity.FontDialogActivity;
import com.auto.blur.background.activity.MainEditActivity;

public class TextTabClick implements View.OnClickListener{
    public final MainEditActivity activity;
    public TextTabClick(MainEditActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.getImageButton.setImageResource(R.drawable.gallery_unpress);
        activity.textButton.setImageResource(R.drawable.text_press);
        activity.stickerButton.setImageResource(R.drawable.sticker_unpress);
        activity.effectButton.setImageResource(R.drawable.filter_unpress);

        Intent intent = new Intent(activity,FontDialogActivity.class);
        // Request code 125 lets MainEditActivity's result handling recognise the reply from the
        // font dialog.
        activity.startActivityForResult(intent, 125);

        // From 0, clicks raise the counter to 1, 2 and 3, and the next click finds 3, tries the ad
        // and resets the counter to 0; the ad is attempted even if the dialog is still opening.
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
