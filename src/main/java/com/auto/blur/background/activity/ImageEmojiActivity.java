/*
 * Shows the files in the emoji asset folder as a grid, then sets AppConstants.emojiLoaded to 1.
 * Grid clicks and the back image go to listener objects built on this activity. Leaving with the
 * back key sets AppConstants.emojiSelected to 1.
 */
package com.auto.blur.background.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;

import app.blur.adapters.EmojiAdapter;
import app.blur.editor.core.data.AppConstants;
import app.blur.listeners.EmojiBackClickListener;
import app.blur.listeners.EmojiItemClickListener;

import com.auto.blur.background.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class ImageEmojiActivity extends Activity
{
    public ImageView backButton, previewImage;
    public GridView emojiGrid;
    public EmojiAdapter emojiAdapter;
    public String[] emoji_names;

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        // Set after super.onBackPressed, which has already started finishing this screen.
        AppConstants.emojiSelected = 1;
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        this.setContentView(R.layout.activity_image_emoji);
        backButton = findViewById(R.id.imgback);
        emojiGrid = findViewById(R.id.stkr_gridview);
        previewImage = findViewById(R.id.dialogeimage);


        try
        {
             // If listing throws, emojiAdapter stays null and the grid below shows nothing.
             emoji_names = this.getAssets().list("emoji");
             emojiAdapter = new EmojiAdapter(new ArrayList<String>(Arrays.asList(emoji_names)), this.getApplicationContext());
        } catch (IOException e)
        {
            e.printStackTrace();
        }

        // Set even when the asset listing failed.
        AppConstants.emojiLoaded = 1;

        emojiGrid.setAdapter(emojiAdapter);
        emojiGrid.setOnItemClickListener(new EmojiItemClickListener(this));

        backButton.setOnClickListener(new EmojiBackClickListener(this));
    }


}
