package com.auto.blur.background.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import app.blur.adapters.ImagePathAdapter;
import app.blur.listeners.BackClickListener;
import app.blur.listeners.GridClickListener;
import c.h.a.a.a.b.c_2;
import c.h.a.b.d_2;
import c.h.a.b.e_2;
import c.h.a.b.g_2;

import com.auto.blur.background.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows every file in the saved-images folder on external storage, in the order listFiles returns,
 * which java.io.File does not guarantee.
 */
public class Gallery_GridActivity extends Activity
{

    /**
     * Static, so each load overwrites it and the value outlives the activity.
     */
    public static File[] imageFiles;
    public d_2 options;

    public TextView headlineText;

    public ArrayList<String> imagePaths = new ArrayList<>();

    public ImageView backMain;


    public static void initImageLoader(Context context) {
        e_2 tempLoader = e_2.b();
        g_2.a_2 config = new g_2.a_2(context);
        config.a(3);
        config.b();
        config.a(new c_2());
        config.a(c.h.a.b.a.g_2.LIFO);
        tempLoader.a(config.a());
    }

    /**
     * Appends without clearing, so a second call lists every path twice. Nothing is added when the
     * folder is missing.
     */
    public void loadImageFiles(){
        File f = new File(Environment.getExternalStorageDirectory(), getResources().getString(R.string.save_name));
        if(f.isDirectory())
        {
            Gallery_GridActivity.imageFiles = f.listFiles();
            // A folder that can't be listed gives null, and nothing is added.
            for(int i=0;Gallery_GridActivity.imageFiles != null && i<Gallery_GridActivity.imageFiles.length;i++)
            {
                imagePaths.add(Gallery_GridActivity.imageFiles[i].getAbsolutePath());
            }
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }




    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle b)
    {
        super.onCreate(b);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        this.setContentView(R.layout.activity_gallery_grid);
        // Paths are gathered before the adapter below wraps this same list.
        loadImageFiles();
        TextView myTextView = findViewById(R.id.textView11);
        Typeface mTextViewFont = Typeface.createFromAsset(getAssets(), "AvenirLTStd-Medium.otf");
        myTextView.setTypeface(mTextViewFont);
        // Sets up the loader before the grid starts requesting images.
        Gallery_GridActivity.initImageLoader(getApplicationContext());

        headlineText = findViewById(R.id.textView2);

        headlineText.setVisibility(View.GONE);

        d_2.a_2 builder = new d_2.a_2();
        builder.c(0);
        builder.a(Color.GREEN);
        builder.b(Color.BLACK);
        builder.a(true);
        builder.b(true);
        builder.a(Bitmap.Config.RGB_565);
        options = builder.a();

        final GridView gridView = findViewById(R.id.gridView1);
        gridView.setAdapter(new ImagePathAdapter(this, imagePaths));
        // Static hand-off so DisplayImageActivity can reach this grid. It is set before any click
        // can arrive.
        DisplayImageActivity.imageGrid = gridView;
        gridView.setOnItemClickListener(new GridClickListener(this));


        backMain = findViewById(R.id.back_main);
        backMain.setOnClickListener(new BackClickListener(this));

    }


    @Override
    public void onResume()
    {
        super.onResume();
    }
}
