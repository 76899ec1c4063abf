/*
 * Shows, in a grid, the files in the folder named by the save_name string under external storage.
 * onCreate lists the folder into imagePaths and sets up the Universal Image Loader singleton and
 * display options. It then gives the grid an ImagePathAdapter over the paths and publishes the
 * grid through DisplayImageActivity.imageGrid. Grid clicks and the back image go to listener
 * objects built on this activity.
 */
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

import com.auto.blur.background.R;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.File;
import java.util.ArrayList;

public class Gallery_GridActivity extends Activity
{

    /**
     * Static, so it outlives this activity and is overwritten by each loadImageFiles call.
     */
    public static File[] imageFiles;
    public DisplayImageOptions options;

    public TextView headlineText;

    /**
     * Absolute paths in the order listFiles returns them, which is not sorted.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();

    public ImageView backMain;


    /**
     * Configures the shared loader: LIFO runs the most recently requested images first, cache
     * files are named by MD5 hash, and only one size of each image is kept in memory.
     */
    public static void initImageLoader(Context context) {
        ImageLoader tempLoader = ImageLoader.getInstance();
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
        config.threadPriority(3);
        config.denyCacheImageMultipleSizesInMemory();
        config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        config.tasksProcessingOrder(QueueProcessingType.LIFO);
        tempLoader.init(config.build());
    }

    /**
     * Appends without clearing, so a second call would add every path again. Every entry counts,
     * folders included; a missing folder fails isDirectory and leaves the list empty.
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
        // Runs before the adapter is built, so the grid starts with every path.
        loadImageFiles();
        TextView myTextView = findViewById(R.id.textView11);
        Typeface mTextViewFont = Typeface.createFromAsset(getAssets(), "AvenirLTStd-Medium.otf");
        myTextView.setTypeface(mTextViewFont);
        Gallery_GridActivity.initImageLoader(getApplicationContext());

        headlineText = findViewById(R.id.textView2);

        headlineText.setVisibility(View.GONE);

        // Caches in memory and on disk, decoding to RGB_565, which uses two bytes per pixel
        // instead of four.
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.showImageOnLoading(0);
        builder.showImageForEmptyUri(Color.GREEN);
        builder.showImageOnFail(Color.BLACK);
        builder.cacheInMemory(true);
        builder.cacheOnDisk(true);
        builder.bitmapConfig(Bitmap.Config.RGB_565);
        options = builder.build();

        final GridView gridView = findViewById(R.id.gridView1);
        gridView.setAdapter(new ImagePathAdapter(this, imagePaths));
        // A static field, so DisplayImageActivity can reach this grid once it's set here.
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
