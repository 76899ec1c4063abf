/*
 * Opens AppConstants.RATE_LINK through an ACTION_VIEW intent from MainActivity. Any exception,
 * such as having no app to handle the link, is swallowed, so the click then has no visible effect.
 */
package app.blur.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.blur.editor.core.data.AppConstants;

import com.auto.blur.background.activity.MainActivity;

public class OpenRateLinkClick implements View.OnClickListener {

    public final MainActivity activity;
    public OpenRateLinkClick(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            Uri url = Uri.parse(AppConstants.RATE_LINK);
            Intent marketLinkIntent = new Intent(Intent.ACTION_VIEW, url);
            activity.startActivity(marketLinkIntent);
        } catch (Exception e) {
        }
    }

}
