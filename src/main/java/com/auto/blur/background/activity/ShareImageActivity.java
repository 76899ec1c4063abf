/*
 * Reads the static AppConstants.editBitmap in onCreate, so the editor must set it before starting
 * this screen; nothing comes through the intent.
 */
package com.auto.blur.background.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import app.blur.editor.core.data.AppConstants;

import com.auto.blur.background.R;

/**
 * After saving: shows the picture the editor just saved (AppConstants.editBitmap).
 */
public class ShareImageActivity extends Activity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_share_image);
        ((ImageView) findViewById(R.id.share_image)).setImageBitmap(AppConstants.editBitmap);
    }
}
