/*
 * Runs the photo edit screen on the bitmap left in AppConstants.sharedBitmap. onCreate makes a
 * private copy in originalBitmap, shows it, and wires the filter strip and the tool buttons to
 * listener objects. A chosen filter is always applied to originalBitmap through GPUImage, so
 * filters replace each other rather than stack. Text and emoji results from other screens become
 * stickers on stickerView. Saving runs through SaveImageTask: onPreExecute snapshots stickerView
 * into AppConstants.editBitmap on the UI thread, doInBackground crops transparent edges and writes
 * a JPEG through a new MediaStore row, and onPostExecute closes the progress dialog and runs
 * ShareImageRunnable.
 */
package com.auto.blur.background.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Layout;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.blur.editor.core.adapters.FilterAdapter;
import app.blur.editor.core.data.AppConstants;
import app.blur.editor.core.data.FilterItem;
import app.blur.editor.core.data.FilterRepository;
import app.blur.listeners.EditAdListener;
import app.blur.listeners.EditorBackClick;
import app.blur.listeners.FilterTabClick;
import app.blur.listeners.GalleryTabClick;
import app.blur.listeners.SaveImageClick;
import app.blur.listeners.ShareImageRunnable;
import app.blur.listeners.StickerTabClick;
import app.blur.listeners.TextTabClick;
import app.blur.listeners.TogglePanelClick;
import app.blur.editor.core.stickers.ImageSticker;
import app.blur.editor.core.stickers.TextSticker;

import com.auto.blur.background.R;
import com.auto.blur.background.stickerview.StickerView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

import jp.co.cyberagent.android.gpuimage.GPUImage;

public class MainEditActivity extends AppCompatActivity implements FilterAdapter.FilterSelectListener {

    public Context context;
    public ProgressDialog progressDialog;
    public RecyclerView filterRecycler;
    public LinearLayoutManager filterLayoutManager;
    public FilterAdapter filterAdapter;
    public StickerView stickerView;
    public ImageView backButton, textButton, stickerButton, effectButton, getImageButton, displayImage;
    public FrameLayout frameLayout;
    public View textLayoutView, toolsView;
    /**
     * Crop of the last saved snapshot, set inside SaveImageTask.
     */
    public Bitmap processedBitmap;
    public Bitmap originalBitmap;
    /**
     * Last filter output, shown in displayImage; in this class it is never fed back into the
     * filter.
     */
    public Bitmap filteredBitmap;

    public GPUImage imageFilter;
    public LinearLayout backLayout;
    public LinearLayout saveLayout;
    public boolean isSaving = false;
    public InterstitialAd interstitialAd;
    public AdView adView;

    public ArrayList<FilterItem> filterItems = new ArrayList<>();
    /**
     * Read and changed by listener classes through the static accessors below.
     */
    public int counter = 0;

    // Accessors used by the listener classes
    public static int getCounter(MainEditActivity activity) {
        return activity.counter;
    }

    public static int setCounter(MainEditActivity activity, int counter) {
        activity.counter = counter;
        return counter;
    }

    public static void registerSavedFile(MainEditActivity activity, File file) {
        // The MediaStore Uri returned by scanSavedFile is dropped here.
        activity.scanSavedFile(file);
    }

    public static int incrementCounter(MainEditActivity activity) {
        // Post-increment returns the value from before the step. With counter at 2, this returns 2
        // and leaves 3.
        return activity.counter++;
    }

    public static InterstitialAd getInterstitialAd(MainEditActivity activity) {
        return activity.interstitialAd;
    }

    public static StickerView getStickerView(MainEditActivity activity) {
        return activity.stickerView;
    }

    public static void closeProgressDialog(MainEditActivity activity) {
        activity.dismissProgressDialog();
    }

    /**
     * Trims fully transparent borders. minX and minY track the smallest x and y with nonzero
     * alpha, maxX and maxY the largest. Example: opaque pixels spanning x 3..7 and y 2..5 give a
     * 5x4 crop at (3,2).
     */
    public Bitmap cropToContent(Bitmap bitmap) {
        int minX, minY, maxY, maxX;
        // Starting the minimums at the bitmap size and the maximums at -1 lets the first pixel
        // with alpha set all four bounds.
        minX = bitmap.getWidth();
        minY = bitmap.getHeight();
        maxY = -1;
        maxX = -1;
        for (int i = 0; i < bitmap.getHeight(); i++) {
            for (int j = 0; j < bitmap.getWidth(); j++) {
                // Shifting the ARGB int right by 24 and masking with 255 isolates alpha. For
                // example, 0x80FF0000 gives 128, so half-transparent pixels count as content.
                if (((bitmap.getPixel(j, i) >> 24) & 255) > 0) {
                    if (j < minX) {
                        minX = j;
                    }
                    if (j > maxX) {
                        maxX = j;
                    }
                    if (i < minY) {
                        minY = i;
                    }
                    if (i > maxY) {
                        maxY = i;
                    }
                }

            }

        }
        // Only true when no pixel had nonzero alpha (maxX and maxY still -1). A fully transparent
        // bitmap returns null.
        if (maxX < minX || maxY < minY) {
            return null;
        }
        // The bounds are inclusive, hence the +1 on width and height.
        return Bitmap.createBitmap(bitmap, minX, minY, (maxX - minX) + 1, (maxY - minY) + 1);
    }

    /**
     * Adds a MediaStore row (image/jpeg, the file's name in its folder) so galleries list it, and
     * returns the row, which the picture is written through. Failures are swallowed (null).
     */
    public final Uri scanSavedFile(File file) {
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
            // Only the parent folder's own name is used, so a file in /a/b/Pics gives
            // RELATIVE_PATH "Pics/", a folder directly under the storage volume.
            values.put(MediaStore.Images.Media.RELATIVE_PATH, file.getParentFile().getName() + "/");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            // insert returns null if the provider refuses the row, and any exception also ends in
            // the null below.
            return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        } catch (Exception ignored) {
        }
        return null;
    }

    @Override
    public void onFilterSelected(int position) {
        // FilterRepository maps the adapter position to a filter, which is set on the single
        // GPUImage instance.
        imageFilter.setFilter(FilterRepository.getFilter(position, MainEditActivity.this));
        // The source is always originalBitmap, so picking filter 3 after filter 1 shows only
        // filter 3.
        filteredBitmap = imageFilter.getBitmapWithFilterApplied(originalBitmap);
        displayImage.setImageBitmap(filteredBitmap);
    }

    public class SaveImageTask extends AsyncTask<Void, Void, String> {
        /**
         * Outer activity kept as a field, reachable by whatever receives this task, such as
         * ShareImageRunnable.
         */
        public final MainEditActivity editor = MainEditActivity.this;
        @Override
        @SuppressLint("WrongThread")
        public String doInBackground(Void... params) {
            File fileSave;
            String pathSave = Environment.getExternalStorageDirectory().toString();
            // The target folder is named by the save_name string resource under the external
            // storage root; mkdirs does nothing if the folder already exists.
            fileSave = new File(pathSave + "/" + MainEditActivity.this.getResources().getString(R.string.save_name));
            fileSave.mkdirs();

            // Names run from Image-0 to Image-9999. A name that is already taken is drawn again,
            // so an earlier picture is never overwritten.
            String imageName = "Image-" + new Random().nextInt(10000) + ".jpg";
            File file = new File(fileSave, imageName);
            while (file.exists()) {
                file = new File(fileSave, "Image-" + new Random().nextInt(10000) + ".jpg");
            }
            try {
                // onPreExecute captured the sticker view into editBitmap on the UI thread.
                processedBitmap = cropToContent(AppConstants.editBitmap);

                // The bytes go to the MediaStore row made for the chosen name, not to the file on
                // disk. Try-with-resources closes the stream even if compress throws. JPEG keeps
                // no alpha, and quality 100 is the highest setting.
                try (OutputStream out = getContentResolver().openOutputStream(scanSavedFile(file))) {
                    processedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                }
                dismissProgressDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory() + "Crown Editor")));
            } catch (Exception ignored) {
            }
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            // Calling dismiss again does nothing once the dialog is closed, since
            // dismissProgressDialog first checks that it is showing.
            dismissProgressDialog();
            // onPostExecute already runs on the UI thread, so runOnUiThread runs the runnable at
            // once.
            runOnUiThread(new ShareImageRunnable(this));
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The dialog is built on context, which onCreate set to this activity.
            MainEditActivity.this.progressDialog = new ProgressDialog(MainEditActivity.this.context);
            MainEditActivity.this.progressDialog.setMessage("Saving Image...");
            MainEditActivity.this.progressDialog.show();
            // The previous editBitmap is recycled here. onCreate copied sharedBitmap into
            // originalBitmap, so the displayed image is unaffected.
            if (AppConstants.editBitmap != null) {
                AppConstants.editBitmap.recycle();
                AppConstants.editBitmap = null;
            }
            // The drawing cache must be enabled for getDrawingCache to return a bitmap of the
            // current sticker view.
            stickerView.setDrawingCacheEnabled(true);
            AppConstants.editBitmap = Bitmap.createBitmap(stickerView.getDrawingCache());
        }

    }

    public void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        // The unit id comes from the interstitial string resource, and each call swaps in a new
        // InterstitialAd for getInterstitialAd.
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial));
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("YOUR_TEST_DEVICE_ID");
        interstitialAd.loadAd(builder.build());
        interstitialAd.loadAd(new AdRequest.Builder().build());

        interstitialAd.setAdListener(new EditAdListener(this));
    }


    public final void dismissProgressDialog() {
        // With no dialog yet, or one already closed, nothing happens.
        ProgressDialog progressDialog = this.progressDialog;
        if (progressDialog != null && progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    public final void loadFilters() {
        // The adapter is rebuilt on the repository's list. It receives this activity, which
        // implements FilterAdapter.FilterSelectListener, and onFilterSelected applies the choice.
        filterItems.clear();
        filterItems = FilterRepository.getFilterItems();
        filterAdapter = new FilterAdapter(this, filterItems);
        filterRecycler.setAdapter(filterAdapter);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request 125 returns from the text screen.
        if (RESULT_OK == resultCode && 125 == requestCode) {
            try {
                TextSticker textSticker = new TextSticker(this);
                textSticker.setDrawable(ContextCompat.getDrawable(this.getApplicationContext(), R.drawable.transparent_background));
                textSticker.setText(intent.getStringExtra(AppConstants.textExtraKey));
                // Defaults to opaque black when no colour extra is sent.
                textSticker.setTextColor(intent.getIntExtra(AppConstants.colorExtraKey, Color.BLACK));
                // getStringExtra returns null when the font extra is absent; the call on it then
                // throws, and the catch drops the whole sticker. An empty string keeps the default
                // typeface, and any other value is read as an asset path.
                if (!intent.getStringExtra(AppConstants.fontExtraKey).equalsIgnoreCase("")) {
                    textSticker.setTypeface(Typeface.createFromAsset(this.getAssets(), intent.getStringExtra(AppConstants.fontExtraKey)));
                }
                textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                // The layout is recomputed once text, colour, font and alignment are all set, and
                // before the sticker is added.
                textSticker.updateLayout();
                stickerView.addSticker(textSticker);
            } catch (Exception e) {
                e.getMessage();
            }
        }
        if (resultCode == RESULT_OK && requestCode == 888) {
            // The selected index picks a file name from emojiNames under assets/emoji/, and the
            // stream is closed after the drawable is built.
            try (InputStream emoji = getAssets().open("emoji/" + AppConstants.emojiNames.get(AppConstants.selectedEmojiIndex))) {
                Drawable drawable = Drawable.createFromStream(emoji, AppConstants.emojiSourceName);
                stickerView.insertSticker(new ImageSticker(drawable));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @SuppressLint("WrongThread")
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main_edit);
        // Kept for SaveImageTask, which builds its progress dialog on it.
        this.context = this;

        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        loadInterstitialAd();

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Keeps the display awake while editing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        TextView topDisplay = findViewById(R.id.txt_top_display);
        backLayout = findViewById(R.id.back);
        backButton = findViewById(R.id.simpleback);
        saveLayout = findViewById(R.id.save);

        displayImage = findViewById(R.id.displayimage);
        toolsView = findViewById(R.id.lay2);
        this.getImageButton = findViewById(R.id.getImage);
        frameLayout = findViewById(R.id.frame);

        effectButton = findViewById(R.id.effect2);
        stickerButton = findViewById(R.id.sticker);
        textButton = findViewById(R.id.text);
        stickerView = findViewById(R.id.stickerviews);
        textLayoutView = findViewById(R.id.stitext_lay);
        filterRecycler = findViewById(R.id.recyclerViewFilter);
        // Filters scroll sideways.
        filterLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        filterRecycler.setLayoutManager(this.filterLayoutManager);

        // Filters load only after the recycler has its layout manager.
        loadFilters();

        effectButton.setOnClickListener(new FilterTabClick(this));
        backButton.setOnClickListener(new TogglePanelClick(this));
        stickerButton.setOnClickListener(new StickerTabClick(this));
        textButton.setOnClickListener(new TextTabClick(this));
        getImageButton.setOnClickListener(new GalleryTabClick(this));

        // Must exist before any filter is picked; in this class only onFilterSelected uses it.
        imageFilter = new GPUImage(this);

        // Requires AppConstants.sharedBitmap to be set before this activity starts. The lossless PNG
        // round trip keeps alpha and gives originalBitmap its own copy.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        AppConstants.sharedBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] byteArray = baos.toByteArray();
        originalBitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
        displayImage.setImageBitmap(originalBitmap);

        // Back and save handlers are attached last, after originalBitmap is ready.
        backLayout.setOnClickListener(new EditorBackClick(this));
        saveLayout.setOnClickListener(new SaveImageClick(this));
    }

    @Override
    public void onResume() {
        // Runs on every return to the foreground. onActivityResult is called before onResume, so
        // stickers added for request 125 or 888 already exist when the lock is cleared.
        stickerView.setLocked(false);
        super.onResume();
    }

}
