/*
 * Lets the user pick images from the device's MediaStore. loadAlbums lists each image bucket,
 * newest first, with a cover and a count. Choosing a bucket calls loadBucketPictures, which fills
 * the picture grid and keeps earlier selections by path. Chosen paths live in selectedPaths for a
 * horizontal strip, next to a "done/max" counter whose limit comes from the launching intent.
 * State is shared with listener classes through public fields and static accessors, and the
 * toolbar title doubles as the screen state: onBackPressed leaves for MainActivity only when it
 * shows the album title.
 */
package com.auto.blur.background.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.blur.utils.ExtraKeys;
import app.blur.listeners.AdListener;
import app.blur.listeners.GalleryAdLoadedListener;
import app.blur.listeners.AlbumItemClickListener;
import app.blur.listeners.DeleteImageClickListener;
import app.blur.listeners.DensityUtils;
import app.blur.listeners.InterstitialAdListener;
import app.blur.listeners.NoImageListener;
import app.blur.listeners.PickDoneClickListener;
import app.blur.listeners.PictureClickListener;
import app.blur.listeners.SdCardErrorListener;
import app.blur.models.Album;

import com.auto.blur.background.Picture;
import com.auto.blur.background.R;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

public class GalleryActivity extends AppCompatActivity {
    /**
     * Set to this in the constructor; used as the context of the alert dialogs.
     */
    public Activity activity;
    public TextView toolbarTitle, doneTotalText;
    public ListView albumListView;
    public GridView pictureGrid;
    public AlbumAdapter albumAdapter;
    public PictureGridAdapter pictureAdapter;
    public Typeface typeface;
    /**
     * maxSelection comes from the intent extra in initViews and doneCount starts at 0, so a limit
     * of 5 first shows as "0/5".
     */
    public int maxSelection, doneCount;

    public LinearLayoutManager layoutManager;
    public RecyclerView selectedRecycler;
    public SelectedImageAdapter selectedImageAdapter;

    /**
     * Starts empty; it holds file paths, the item type SelectedImageAdapter binds.
     */
    public ArrayList<String> selectedPaths;
    /**
     * Set in onCreate. gridHeight is the display height less 50 converted by
     * DensityUtils.toPixels, so 1920 pixels less 150 gives 1770; screenWidth is the full display
     * width.
     */
    public int gridHeight, screenWidth;

    /**
     * Runs before onCreate, so albums, pictures and selectedPaths exist before any loader or
     * listener touches them.
     */
    public GalleryActivity()
    {
        activity = this;
        albums = new ArrayList<>();
        doneCount = 0;
        pictures = new ArrayList<>();
        selectedPaths = new ArrayList<>();
    }



    //native ad

    public UnifiedNativeAd nativeAd;
    public FrameLayout adPlaceholder;

    //interstitial ad
    public InterstitialAd interstitialAd;


    public static int getScreenWidth(GalleryActivity tempObject){
        return tempObject.screenWidth;
    }

    public static int getGridHeight(GalleryActivity tempObject){
        return tempObject.gridHeight;
    }

    /**
     * Reads the DATA column of the first row for the uri. A null cursor gives uri.getPath(). An
     * empty cursor or a missing column makes getString throw, and the catch then returns the whole
     * uri string, scheme included.
     */
    public static String getPathFromUri(Uri defaultUri, Context c) {
        String path = "";
        Cursor cursor = null;
        try {
            cursor = c.getContentResolver().query(defaultUri, null,
                    null, null, null);

            if (cursor == null) {
                return defaultUri.getPath();
            }
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
            path = cursor.getString(columnIndex);
            cursor.close();

        } catch (Exception e) {
            e.printStackTrace();
            if (cursor != null) {
                cursor.close();
            }
            return defaultUri.toString();
        }
        return path;
    }

    public static InterstitialAd getInterstitialAd(GalleryActivity tempObject){
        return tempObject.interstitialAd;
    }

    public static UnifiedNativeAd getNativeAd(GalleryActivity tempObject){
        return tempObject.nativeAd;
    }

    public static FrameLayout getAdPlaceholder(GalleryActivity tempObject){
        return tempObject.adPlaceholder;
    }

    /**
     * Returns the value it stored.
     */
    public static UnifiedNativeAd setNativeAd(GalleryActivity tempObject, UnifiedNativeAd ad){
        return tempObject.nativeAd = ad;
    }

    public static void populateAdView(GalleryActivity tempObject, UnifiedNativeAd ad, UnifiedNativeAdView adView){
        tempObject.populateAdView(ad, adView);
    }

    /**
     * Lets listener classes reload the grid for a named album.
     */
    public static void loadBucketPictures(GalleryActivity tempObject, String albumName){
        tempObject.loadBucketPictures(albumName);
    }

    /**
     * Needs typeface to be assigned beforehand, which onCreate does just before calling this.
     */
    public final void setupToolbar()
    {
        Toolbar toolbar = findViewById(R.id.toolbarmain);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setTypeface(typeface);
        // onBackPressed compares against this same string to tell album level from picture level.
        toolbarTitle.setText(getResources().getString(R.string.ImageSelectionActivity_Title));
    }

    @SuppressLint("WrongConstant")
    public final void initViews()
    {
        // The extra has to be a String of digits such as "5"; if it's missing, stored as another
        // type or not numeric, parseInt throws and onCreate fails.
        maxSelection = Integer.parseInt(getIntent().getExtras().getString(ExtraKeys.maxCount));

        doneTotalText = findViewById(R.id.imgDoneTotal);
        pictureGrid = findViewById(R.id.gridView);
        albumListView = findViewById(R.id.listView);
        selectedRecycler = findViewById(R.id.recyclerView);
        // Horizontal and not reversed, so the selected strip runs left to right.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        selectedRecycler.setLayoutManager(layoutManager);

        doneTotalText.setText(doneCount+"/"+maxSelection);
    }

    /**
     * Order matters: the loaders read index 0 as bucket id, 1 as bucket name and 2 as file path.
     */
    public final String[] projection = new String[]
            {
                    MediaStore.Images.Media.BUCKET_ID,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.Media.DATA
            };

    public ArrayList<Album> albums;
    /**
     * Sorts by DATE_ADDED ascending and walks back from the last row, so each bucket's cover is
     * its newest image whose file still exists. A bucket id is only recorded once a cover file is
     * found, so if the newest file is missing, an older row of that bucket can become the cover.
     */
    public final void loadAlbums()
    {
        Cursor cursor = getApplicationContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null,null, MediaStore.Images.Media.DATE_ADDED);
        // No cursor means the media store couldn't be read. A dialog that can't be cancelled is
        // shown, and albums keep their previous contents with no adapter set.
        if (cursor == null)
        {
            AlertDialog.Builder b = new AlertDialog.Builder(activity);
            b.setMessage(getResources().getString(R.string.sdcard_error));
            b.setPositiveButton("Ok",new SdCardErrorListener(this));
            b.setCancelable(false);
            b.show();
            return;
        }

        // Sized to all image rows, which is an upper bound on the number of buckets.
        ArrayList<Album> tempAlbums = new ArrayList<>(cursor.getCount());
        HashSet<Long> albumSet = new HashSet<>();
        File file;

        if (cursor.moveToLast())
        {
            do
            {
                // Thread.interrupted also clears the flag; returning here leaves albums and the
                // list adapter as they were.
                if (Thread.interrupted())
                {
                    return;
                }

                long albumId = cursor.getLong(cursor.getColumnIndex(projection[0]));
                String albumName = cursor.getString(cursor.getColumnIndex(projection[1]));
                String coverPath = cursor.getString(cursor.getColumnIndex(projection[2]));

                if (!albumSet.contains(albumId))
                {
                    file = new File(coverPath);
                    if (file.exists())
                    {
                        // Matches by display name, not id, so two buckets with the same name get
                        // the same combined count, and rows whose files are gone are counted too.
                        Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, MediaStore.Images.Media.BUCKET_DISPLAY_NAME +" =?",new String[]{albumName}, MediaStore.Images.Media.DATE_ADDED);
                        tempAlbums.add(new Album(albumName, coverPath, c.getCount() + ""));
                        albumSet.add(albumId);
                        c.close();
                    }
                }

            } while (cursor.moveToPrevious());
        }
        cursor.close();

        // The same list object is refilled in place, so other holders of the reference see the new
        // albums.
        if (albums == null)
        {
            albums = new ArrayList<>();
        }
        albums.clear();
        albums.addAll(tempAlbums);

        // A new adapter on each load rebinds the list to the refreshed albums.
        albumAdapter = new AlbumAdapter(getApplicationContext(), albums);
        albumListView.setAdapter(albumAdapter);

        // With no usable album, the user gets a dialog that can't be cancelled.
        if (albums.size() == 0)
        {
            AlertDialog.Builder b = new AlertDialog.Builder(activity);
            b.setMessage(getResources().getString(R.string.no_image));
            b.setPositiveButton("Ok", new NoImageListener(this));
            b.setCancelable(false);
            b.show();
        }
    }

    public ArrayList<Picture> pictures;
    public final void loadBucketPictures(final String albumName)
    {
        // Only pictures whose file still exists carry their selection into the reload. The match
        // is made against the file path.
        HashSet<String> selected = new HashSet<>();
        if (pictures != null)
        {
            int count = pictures.size();
            for (int i=0;i<count;i++)
            {
                Picture p = pictures.get(i);
                File f = new File(p.path);
                if (f.exists())
                {
                    if (p.selected)
                    selected.add(p.path);
                }
            }
        }

        // Uses the same display-name match as the album count, so same-named buckets are merged
        // here too.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " =?", new String[] {albumName}, MediaStore.Images.Media.DATE_ADDED);
        ArrayList<Picture> tempPictures = new ArrayList<>(cursor.getCount());
        if (cursor.moveToLast())
        {
            do
            {
                if (Thread.interrupted())
                {
                    return;
                }

                // This is the bucket id, not the image id, so every Picture of one album gets the
                // same id.
                long id = cursor.getLong(cursor.getColumnIndex(projection[0]));
                String name = cursor.getString(cursor.getColumnIndex(projection[1]));
                String path = cursor.getString(cursor.getColumnIndex(projection[2]));
                // Selection is restored by path, so a picture keeps its selection across reloads
                // as long as its path is unchanged.
                boolean isSelected = selected.contains(path);
                File file = new File(path);
                if (file.exists())
                {
                    Picture p = new Picture(id, name, path, isSelected);
                    tempPictures.add(p);
                }
            } while (cursor.moveToPrevious());
        }

        cursor.close();

        if (pictures == null)
        {
            pictures = new ArrayList<>();
        }
        // Cleared and refilled in place, then wrapped in a new adapter for the grid.
        pictures.clear();
        pictures.addAll(tempPictures);

        pictureAdapter = new PictureGridAdapter(getApplicationContext(), pictures);
        pictureGrid.setAdapter(pictureAdapter);
    }

    /**
     * getView inflates a fresh row on each call and ignores the recycled view, so the holder is
     * only a local grouping and is never stored as a tag.
     */
    public class AlbumAdapter extends BaseAdapter
    {
        public Context context;
        public ArrayList<Album> albums;

        public AlbumAdapter(Context c, ArrayList<Album> a)
        {
            this.context = c;
            this.albums = a;
        }

        @Override
        public int getCount()
        {
            return this.albums.size();
        }

        @Override
        public Object getItem(int i)
        {
            // Returns the boxed position, not the album; callers read albums by index themselves.
            return Integer.valueOf(i);
        }

        @Override
        public long getItemId(int i)
        {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup vg)
        {
            view = LayoutInflater.from(context).inflate(R.layout.photo_select_editor_adapter, vg, false);
            AlbumHolder a = new AlbumHolder();
            a.albumImage = view.findViewById(R.id.album_img);
            a.albumName = view.findViewById(R.id.album_name);
            a.albumCount = view.findViewById(R.id.album_total);
            a.albumName.setTypeface(typeface);
            a.albumCount.setTypeface(typeface);
            a.albumName.setText(albums.get(i).getName());
            DrawableTypeRequest<String> request = Glide.with(context).load(albums.get(i).getImagePath());
            request.placeholder(R.drawable.placeholder);
            request.into(a.albumImage);
            // The count shows in brackets, as "(12)".
            a.albumCount.setText("(" + albums.get(i).getImageCount() + ")");
            return view;
        }

        public class AlbumHolder
        {
            public ImageView albumImage;
            public TextView albumName, albumCount;
        }
    }

    /**
     * Same pattern as AlbumAdapter: a new cell on each call, with Glide showing the placeholder
     * until the file loads.
     */
    public class PictureGridAdapter extends BaseAdapter
    {
        public Context context;
        public ArrayList<Picture> pictures;

        public PictureGridAdapter(Context c,ArrayList<Picture> p)
        {
            this.context = c;
            this.pictures = p;
        }

        @Override
        public int getCount()
        {
            return this.pictures.size();
        }

        @Override
        public Object getItem(int i)
        {
            return Integer.valueOf(i);
        }

        @Override
        public long getItemId(int i)
        {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup vg)
        {
            view = LayoutInflater.from(context).inflate(R.layout.final_photo_adapter, vg, false);
            PictureHolder h = new PictureHolder();
            h.imageView = view.findViewById(R.id.imagegrid);
            DrawableTypeRequest<String> request = Glide.with(context).load(pictures.get(i).path);
            request.placeholder(R.drawable.placeholder);
            request.into(h.imageView);
            return view;
        }

        public class PictureHolder
        {
            public ImageView imageView;
        }
    }

    /**
     * Binds the file paths from the list it is given into the horizontal strip.
     */
    public class SelectedImageAdapter extends RecyclerView.Adapter<SelectedImageAdapter.SelectedImageHolder>
    {
        public Context context;
        public ArrayList<String> paths;

        public SelectedImageAdapter(Context c, ArrayList<String> p) {
            this.paths = p;
            this.context = c;
        }

        @Override
        public int getItemCount() {
            return paths.size();
        }

        @Override
        public void onBindViewHolder(SelectedImageHolder h, int i) {
            DrawableTypeRequest<String> request = Glide.with(context).load(paths.get(i));
            request.placeholder(R.drawable.placeholder);
            request.into(h.imageView);

            // The listener keeps the adapter and the position as it was at bind time.
            h.deleteButton.setOnClickListener(new DeleteImageClickListener(this,i));
        }

        @Override
        public SelectedImageHolder onCreateViewHolder(ViewGroup vg, int i) {
            View view = LayoutInflater.from(context).inflate(R.layout.pick_image_adapter, vg, false);
            return new SelectedImageHolder(view);
        }

        public class SelectedImageHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;
            public RelativeLayout deleteButton;

            public SelectedImageHolder(View v) {
                super(v);
                imageView = v.findViewById(R.id.imageView);
                deleteButton = v.findViewById(R.id.delete_img);
            }
        }
    }

    /**
     * Replaces any earlier interstitial; the unit id is read from the interstitial string
     * resource, and events go to a listener built on this activity.
     */
    public void loadInterstitialAd(){

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial));
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("8EEA1690B4B667D15C6E6ABFDE77D8A6");
        interstitialAd.loadAd(builder.build());
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new InterstitialAdListener(this));

    }

    /**
     * Needs the views from initViews, so it runs after it in onCreate.
     */
    public final void setupListeners()
    {
        doneTotalText.setOnClickListener(new PickDoneClickListener(this));
        albumListView.setOnItemClickListener(new AlbumItemClickListener(this));
        pictureGrid.setOnItemClickListener(new PictureClickListener(this));
    }

    /**
     * Fills the ad views by the same rules as the font dialog: a missing body or call-to-action
     * turns invisible, a missing icon is removed from layout, and setNativeAd comes last.
     */
    public final void populateAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        ((TextView)adView.getHeadlineView()).setText(nativeAd.getHeadline());
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView)adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView)adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView)adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);
    }

    /**
     * Asynchronous; the loaded ad reaches GalleryAdLoadedListener after onCreate returns.
     */
    public final void loadNativeAd(){
        AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.small_native_ad));
        builder.forUnifiedNativeAd(new GalleryAdLoadedListener(this));
        builder.withAdListener(new AdListener(this));
        builder.build().loadAd(new AdRequest.Builder().build());
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The up arrow takes the same path as the back key.
        if (item.getItemId() == android.R.id.home)
        {
            this.onBackPressed();
            return true;
        }
        // Other items are left to the default handling.
        return false;
    }

    @Override
    public void onBackPressed()
    {
        // At album level the title equals the selection title, so the user goes back to
        // MainActivity. At picture level the title is reset and the album list is shown again,
        // staying on this screen.
        if (toolbarTitle.getText().equals(getResources().getString(R.string.ImageSelectionActivity_Title)))
        {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
            super.onBackPressed();
        }
        else
        {
            toolbarTitle.setText(getResources().getString(R.string.ImageSelectionActivity_Title));
            // Only the album list's visibility changes; the picture grid keeps its adapter.
            albumListView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Order matters: typeface before setupToolbar, views before loadAlbums and setupListeners, and
     * the ad requests last.
     */
    @Override
    public void onCreate(Bundle b)
    {
        super.onCreate(b);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        this.setContentView(R.layout.activity_choose_image_ingallery);
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        gridHeight = dm.heightPixels-DensityUtils.toPixels(this, 50);
        screenWidth = dm.widthPixels;

        // Found before loadNativeAd starts the ad request.
        adPlaceholder = findViewById(R.id.fl_gaadplaceholder);

        typeface = Typeface.createFromAsset(getAssets(), "AvenirLTStd-Medium.otf");
        setupToolbar();
        initViews();
        loadAlbums();
        setupListeners();
        loadNativeAd();
        loadInterstitialAd();
    }

    @Override
    public void onDestroy() {
        // Null if no native ad loaded.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}
