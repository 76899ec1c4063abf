/*
 * Opens AppConstants.POLICY_LINK in an external viewer through an ACTION_VIEW intent. Any
 * exception, for example when no app can handle the link, is caught and dropped, so the click then
 * does nothing.
 */
package app.blur.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.blur.editor.core.data.AppConstants;

import com.auto.blur.background.activity.MainActivity;

public class OpenPolicyLinkClick implements View.OnClickListener {

    public final MainActivity activity;
    public OpenPolicyLinkClick(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            Uri url = Uri.parse(AppConstants.POLICY_LINK);
            Intent policyLinkIntent = new Intent(Intent.ACTION_VIEW, url);
            activity.startActivity(policyLinkIntent);
        } catch (Exception e) {
        }
    }

}
