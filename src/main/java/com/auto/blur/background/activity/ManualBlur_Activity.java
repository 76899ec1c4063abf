/*
 * Runs a full-screen photo editor. The user brushes, restores, fills or traces over a photo to
 * clear or bring back pixels, and a blurred copy of the photo is shown in a second image view. The
 * source is fitted to the display as blurSource. editedBitmap holds the committed base, and
 * sampledBitmap is drawn through ourCanvas and shown in drawingImageView. sampledBitmap is rebuilt
 * from editedBitmap plus up to maxHistory replayable strokes, which are kept in parallel lists
 * beside matching redo lists. DrawingTouchListener maps screen points into bitmap pixels using
 * drawingImageView's zoom and translation, then builds a path or runs a fill. onCreate must call
 * initScreenSize before loadSourceBitmaps, and loads the ads shown in the save dialog.
 */
package com.auto.blur.background.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import app.blur.editor.core.data.AppConstants;
import app.blur.listeners.DismissAndFinishListener;
import app.blur.listeners.DismissDialogClick;
import app.blur.listeners.DismissDialogListener;
import app.blur.listeners.DensityUtils;
import app.blur.listeners.InterstitialAdListener;
import app.blur.listeners.ManualApplyClick;
import app.blur.listeners.ManualBackClick;
import app.blur.listeners.ManualBlurRedoClickListener;
import app.blur.listeners.ManualBlurAdListener;
import app.blur.listeners.ManualBlurAdLoadedListener;
import app.blur.listeners.ManualBlurCaptureClickListener;
import app.blur.listeners.ManualBlurUndoClickListener;
import app.blur.listeners.ManualModeClickListener;
import app.blur.listeners.ManualSaveClick;
import app.blur.listeners.ModeResetClickListener;
import app.blur.editor.core.listeners.OriginalImageClick;
import app.blur.listeners.PixelSampleRunnable;
import app.blur.listeners.ShowcaseListener;
import app.blur.listeners.ShowcaseTapTargetListener;
import app.blur.editor.core.listeners.ZoomClickListener;

import com.auto.blur.background.R;
import com.auto.blur.background.util.BrushView;
import com.auto.blur.background.util.TouchImageView;
import com.auto.blur.background.util.Util;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Vector;

public class ManualBlur_Activity extends Activity {
    /**
     * Shows sampledBitmap. Only this view's zoom and translation are read when mapping touches to
     * bitmap pixels.
     */
    public TouchImageView drawingImageView;
    public LinearLayout undoButton;
    /**
     * Stroke being drawn, in bitmap coordinates. saveStroke hands it to paths and puts a new Path
     * here, so older entries are never changed afterwards.
     */
    public Path path;
    /**
     * When true, loadSourceBitmaps first tries the saved edit file and only copies blurSource if
     * that gives no bitmap.
     */
    public boolean useSavedBitmap;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Column index used as scratch by blurBitmap. Like the channel sums below, it is a field
     * rather than a local, so two blurs on one instance must not overlap.
     */
    public int blurColumn;
    public FrameLayout editorLayout;
    public ImageView zoomButton;
    public View fourthLayout;
    public int screenHeight;
    public int screenWidth;
    public UnifiedNativeAd nativeAd;
    public UnifiedNativeAdView nativeAdView;
    public int displayHeight;
    public boolean nativeAdLoaded;
    public int displayWidth;
    public InterstitialAd interstitialAd;
    /**
     * startFill sets this to false and the threshold listener sets it to true, each just before
     * showLoadingDialog posts PixelSampleRunnable.
     */
    public boolean fillPending;
    /**
     * Set when the last fill landed on a usable pixel. Each fill, undo and redo clears it first,
     * and the threshold listener only repeats a fill while it is true.
     */
    public boolean pointInBitmap;
    public boolean bitmapScaled;
    /**
     * Reset on every ACTION_DOWN. It becomes true once a moved point falls strictly inside the
     * bitmap, and a stroke is saved only then.
     */
    public boolean hasStroke;
    public int startX;
    public int startY;
    /**
     * Committed base image. Every redraw starts from it, and strokes pushed out of the history by
     * maxHistory are merged into it for good.
     */
    public Bitmap editedBitmap;
    public ProgressDialog loadingDialog;
    public Point screenSize;
    public ImageView manualButton;
    public TextView cursorText;
    /**
     * Taken from AppConstants.sharedBitmap in onCreate and recycled in onDestroy.
     */
    public Bitmap sourceBitmap;
    /**
     * Radius-10 blur of sampledBitmap as it was in onCreate, shown in blurImageView.
     */
    public Bitmap blurredBitmap;
    public int blurPixel;
    /**
     * Number of move events in the current stroke, capped at maxPoints. It is zero for a tap
     * without movement.
     */
    public int tapCount;
    public SharedPreferences prefs;
    public int blurWeight;
    /**
     * Becomes true once a stroke reaches maxPoints moves. From then on a second finger no longer
     * cancels the stroke to pan. It is reset on every ACTION_DOWN and ACTION_UP.
     */
    public boolean multiTouchEnabled;
    public LinearLayout redoButton;
    public ImageView resetImage;
    /**
     * Screen-pixel amount subtracted from y for fills. It is the integer density times 66, so
     * density 2.75 truncates to 2 and gives 132.
     */
    public float topOffset;
    public ImageView repairButton;
    /**
     * Display-fitted copy of the source. It is the shader for mode 2 strokes and the pixel source
     * for revertLastFill and the restore overlay.
     */
    public Bitmap blurSource;
    /**
     * Stroke width in bitmap pixels, fixed at startStroke as brushWidth divided by zoom and
     * recorded by saveStroke.
     */
    public int currentStrokeWidth;
    public ImageView autoButton;
    public LinearLayout backButton;
    public LinearLayout saveButton;
    /**
     * Working bitmap that is displayed and edited. ourCanvas draws into it, and redrawCanvas
     * rebuilds it from editedBitmap.
     */
    public Bitmap sampledBitmap;
    public int[] stackEntry;
    public TouchImageView blurImageView;
    public TextView sizeText;
    public BrushView brushView;
    public int stackPointer;
    /**
     * Pixels changed by the current fill. It moves into pathHistory with the stroke so that
     * replays and revertLastFill can find them.
     */
    public Vector<Point> currentPoints;
    /**
     * Canvas on sampledBitmap. loadSourceBitmaps creates it again whenever sampledBitmap is
     * replaced.
     */
    public Canvas ourCanvas;
    /**
     * Bitmap pixel of the last fill. The threshold listener reads its colour again to repeat a
     * mode 3 fill.
     */
    public int touchX;
    public int touchY;
    public View thirdLayout;
    public int density;
    public TextView eraseText;
    /**
     * Brush diameter in screen pixels, equal to width seek bar progress plus 20.
     */
    public float brushWidth = 70.0f;
    /**
     * Editing mode, judged by its effect: 1 clears pixels along the path, 2 paints blurSource
     * back, 3 replaces similar colours across the whole bitmap, 4 fills from a tap through the
     * loading dialog, and 7 keeps only what lies inside a traced path.
     */
    public int currentMode = 1;
    /**
     * Moves after which a stroke ignores extra fingers. saveStroke is not limited by it.
     */
    public int maxPoints = 20;
    /**
     * 0 when idle, 1 during a single-finger stroke, 5 while events go to the views for zoom and
     * pan. undo and redo act only at 0, and MOVE and UP act only at 1.
     */
    public int touchState = 0;
    /**
     * Strokes land this many screen pixels above the finger, and the same value goes to brushView.
     * The offset seek bar sets it from 0 to 350.
     */
    public int offset = 250;
    /**
     * Largest per-channel RGB difference that isSimilarColor still accepts.
     */
    public int threshold = 50;
    /**
     * Largest number of replayable strokes. Saving one more merges the oldest into editedBitmap,
     * so at most 10 steps can be undone.
     */
    public int maxHistory = 10;
    /**
     * Running channel sums for blurBitmap. Pos holds the incoming half of the window, Neg the
     * outgoing half including the centre, and Sum the weighted total.
     */
    public int _bluePos = 0;
    public int _blueNeg = 0;
    /**
     * Width of each stored stroke, at the same index as its entry in paths.
     */
    public Vector<Integer> _strokeWidths = new Vector<Integer>();
    public int _blueSum = 0;
    public int mode = 0;
    public float lastTouchX = 0;
    public float lastTouchY = 0;
    /**
     * Replay mode of each stored stroke. It holds 1, 2, 6 for fills or 7, as chosen by saveStroke.
     */
    public Vector<Integer> _strokeModes = new Vector<Integer>();
    public int _greenPos = 0;
    public int _greenNeg = 0;
    public int _greenSum = 0;
    public boolean panMode = false;
    public SeekBar offsetSeekBar = null;
    /**
     * paths, _strokeModes, _strokeWidths and pathHistory form one stroke per index. Every add and
     * remove touches all four at the same position.
     */
    public ArrayList<Path> paths = new ArrayList<Path>();
    /**
     * Redo lists mirror the stroke lists and are used as stacks. A new stroke or fill clears them.
     */
    public Vector<Integer> _redoStrokeWidths = new Vector<Integer>();
    public Vector<Integer> _redoStrokeModes = new Vector<Integer>();
    public ArrayList<Path> redoPaths = new ArrayList<Path>();
    public ArrayList<Vector<Point>> _redoPoints = new ArrayList<Vector<Point>>();
    public int _redPos = 0;
    public int _redNeg = 0;
    public int _redSum = 0;
    /**
     * Picks a BlurMaskFilter radius of 10 when true or 1 when false for previews, merges and
     * traced-path commits.
     */
    public boolean softEdges = false;
    /**
     * For each stroke, the pixels a fill changed. It is empty for brush and traced strokes.
     */
    public ArrayList<Vector<Point>> pathHistory = new ArrayList<Vector<Point>>();
    public SeekBar thresholdSeekBar = null;
    public SeekBar widthSeekBar = null;

    /**
     * Static helpers read or set the ad fields of the given activity. The setters return the value
     * they stored.
     */
    public static UnifiedNativeAd setNativeAd(ManualBlur_Activity activity, UnifiedNativeAd ad) {
        activity.nativeAd = ad;
        return ad;
    }

    public static InterstitialAd getInterstitialAd(ManualBlur_Activity activity) {
        return activity.interstitialAd;
    }

    public static UnifiedNativeAdView setNativeAdView(ManualBlur_Activity activity, UnifiedNativeAdView view) {
        activity.nativeAdView = view;
        return view;
    }

    public static void bindNativeAd(ManualBlur_Activity activity, UnifiedNativeAd ad, UnifiedNativeAdView view) {
        activity.populateAdView(ad, view);
    }

    public static boolean setNativeAdLoaded(ManualBlur_Activity activity, boolean loaded) {
        activity.nativeAdLoaded = loaded;
        return loaded;
    }

    public static UnifiedNativeAd getNativeAd(ManualBlur_Activity activity) {
        return activity.nativeAd;
    }

    /**
     * Handles every touch on both image views, which share the activity's stroke state.
     */
    class DrawingTouchListener implements View.OnTouchListener {
        public DrawingTouchListener() {
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int eventAction = event.getAction();
            // A second finger ends up here only until multiTouchEnabled is set. After that, a long
            // stroke keeps drawing even with extra fingers down.
            if (panMode || (event.getPointerCount() != 1 && !multiTouchEnabled)) {
                // Drops an unfinished stroke. Modes 1 and 2 previewed straight onto sampledBitmap,
                // so redrawCanvas rebuilds it from history to wipe the preview. Mode 7 only drew
                // in brushView, so clearing that path is enough.
                if (tapCount > 0) {
                    switch (currentMode) {
                        case 1:
                        case 2:
                            ManualBlur_Activity.this.redrawCanvas(false);
                            path.reset();
                            break;
                        case 7:
                            ManualBlur_Activity.this.brushView.strokePath.reset();
                            brushView.invalidate();
                            path.reset();
                            break;
                    }
                    tapCount = 0;
                }
                // Both views get the same event so that they zoom and pan together.
                ManualBlur_Activity.this.drawingImageView.onTouchEvent(event);
                ManualBlur_Activity.this.blurImageView.onTouchEvent(event);
                // State 5 makes the following MOVE and UP skip all stroke handling, because both
                // check for 1.
                touchState = 5;
            } else {
                if (eventAction == MotionEvent.ACTION_DOWN) {
                    hasStroke = false;
                    // The views also see the down event, so a pan that starts later in this
                    // gesture has its starting point.
                    ManualBlur_Activity.this.drawingImageView.onTouchEvent(event);
                    ManualBlur_Activity.this.blurImageView.onTouchEvent(event);
                    touchState = 1;
                    tapCount = 0;
                    multiTouchEnabled = false;
                    switch (currentMode) {
                        case 1:
                        case 2:
                        case 7:
                            // Only path modes start a path. Modes 3 and 4 act on ACTION_UP
                            // instead.
                            startStroke((TouchImageView) v, ManualBlur_Activity.this.sampledBitmap, event.getX(), event.getY());
                            break;
                    }
                    if (currentMode == 7) {
                        brushView.start(event.getX(), event.getY());
                    }
                    updateBrushCursor(event.getX(), event.getY());
                } else if (eventAction == MotionEvent.ACTION_MOVE) {
                    // Moves are ignored unless this gesture began as a single-finger stroke.
                    if (touchState == 1) {
                        ManualBlur_Activity.this.lastTouchX = event.getX();
                        ManualBlur_Activity.this.lastTouchY = event.getY();
                        if (currentMode == 7) {
                            brushView.move(event.getX(), event.getY());
                        }
                        updateBrushCursor(lastTouchX, lastTouchY);
                        switch (currentMode) {
                            case 1:
                            case 2:
                            case 7:
                                continueStroke((TouchImageView) v, ManualBlur_Activity.this.sampledBitmap, lastTouchX, lastTouchY);
                                // Modes 1 and 2 are previewed on sampledBitmap at every move. Mode
                                // 7 is shown only through brushView until the finger lifts.
                                if (currentMode != 7) {
                                    previewStroke();
                                    break;
                                }
                                break;
                        }
                    }
                } else if (eventAction == MotionEvent.ACTION_UP || eventAction == MotionEvent.ACTION_POINTER_UP) {
                    if (touchState == 1) {
                        switch (currentMode) {
                            case 1:
                            case 2:
                            case 7:
                                // tapCount is zero for a tap without movement, so nothing is
                                // saved. hasStroke also requires at least one point inside the
                                // bitmap.
                                if (tapCount > 0) {
                                    if (currentMode == 7) {
                                        brushView.strokePath.reset();
                                        brushView.invalidate();
                                        if (hasStroke) {
                                            // The traced area is cut before saveStroke, because
                                            // saveStroke hands this.path to the history and
                                            // replaces it.
                                            commitBlurStroke();
                                        }
                                    }
                                    if (hasStroke) {
                                        saveStroke();
                                        break;
                                    }
                                }
                                break;
                            case 3:
                                fillAt(event.getX(), event.getY());
                                break;
                            case 4:
                                // Each mode 4 tap resets the tolerance to 25 and moves the seek
                                // bar to match before the fill starts.
                                threshold = 25;
                                thresholdSeekBar.setProgress(threshold);
                                startFill(event.getX(), event.getY());
                                break;
                        }
                    }
                    multiTouchEnabled = false;
                    tapCount = 0;
                    touchState = 0;
                }
            }
            // Also runs after the pan branch, so touchState returns to 0 and undo and redo work
            // again.
            if (eventAction == MotionEvent.ACTION_UP || eventAction == MotionEvent.ACTION_POINTER_UP) {
                touchState = 0;
            }
            return true;
        }
    }

    /**
     * Only the cursor radius follows the slider at once. The stroke width is taken at the next
     * startStroke.
     */
    class BrushSizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
        public BrushSizeSeekBarListener() {
        }

        @Override
        public void onProgressChanged(SeekBar mySeekBar, int progress, boolean userInitiated) {
            // Progress 0 to 150 gives a diameter of 20 to 170. The starting progress of 50 gives
            // 70.
            brushWidth = ((float) progress) + 20.0f;
            ManualBlur_Activity.this.updateBrushRadius();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    class thresholdSeekBarListener implements SeekBar.OnSeekBarChangeListener {
        public thresholdSeekBarListener() {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        /**
         * The tolerance is applied only on release and only in fill modes. It is reapplied at the
         * last fill point while pointInBitmap holds.
         */
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (currentMode == 3 || currentMode == 4) {
                threshold = seekBar.getProgress();
                if (pointInBitmap) {
                    if (currentMode == 4) {
                        // Mode 4 sets fillPending, where startFill set it to false, before
                        // showLoadingDialog posts PixelSampleRunnable.
                        fillPending = true;
                        showLoadingDialog();
                        return;
                    } else if (currentMode == 3) {
                        // Mode 3 runs replaceColor again with whatever colour is now at touchX,
                        // touchY.
                        replaceColor(ManualBlur_Activity.this.sampledBitmap, ManualBlur_Activity.this.sampledBitmap.getPixel(touchX, touchY), 0);
                    }
                }
            }
        }
    }

    class offsetSeekBarListener implements SeekBar.OnSeekBarChangeListener {
        public offsetSeekBarListener() {
        }

        @Override
        public void onProgressChanged(SeekBar mySeekBar, int progress, boolean userInitiated) {
            // updateBrushSize shifts the cursor by the change, so it needs brushView.offset to
            // still hold the old value at this point.
            offset = progress;
            updateBrushSize();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /** Called when the activity is first created. */
    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_photoedit);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Display display = getWindowManager().getDefaultDisplay();
        display.getMetrics(displayMetrics);
        // Display height less 50 density-independent pixels.
        screenHeight = displayMetrics.heightPixels - DensityUtils.toPixels(this, 50);
        screenWidth = displayMetrics.widthPixels;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(this);
        this.prefsEditor = this.prefs.edit();
        this.autoButton = (ImageView) findViewById(R.id.auto);
        this.manualButton = (ImageView) findViewById(R.id.manual);
        this.saveButton = (LinearLayout) findViewById(R.id.savebtn);
        this.undoButton = (LinearLayout) findViewById(R.id.btnundo);
        this.resetImage = (ImageView) findViewById(R.id.restore);
        this.backButton = (LinearLayout) findViewById(R.id.backbtn);
        this.redoButton = (LinearLayout) findViewById(R.id.btnredo);
        this.eraseText = (TextView) findViewById(R.id.txt_erase);
        this.sizeText = (TextView) findViewById(R.id.txt_size);
        this.cursorText = (TextView) findViewById(R.id.txt_cursor);
        this.thirdLayout = findViewById(R.id.third_lay);
        this.offsetSeekBar = (SeekBar) findViewById(R.id.offsetSeekBar);
        this.widthSeekBar = (SeekBar) findViewById(R.id.widthSeekBar);
        this.thresholdSeekBar = (SeekBar) findViewById(R.id.seekBar_threshold);
        this.editorLayout = (FrameLayout)
                findViewById(R.id.fl_editor);
        this.zoomButton = (ImageView) findViewById(R.id.zoom);
        this.repairButton = (ImageView) findViewById(R.id.repair);
        this.fourthLayout = findViewById(R.id.fourth_lay);
        this.brushView = (BrushView) findViewById(R.id.brushContainingView);

        Typeface avenirTypeface = Typeface.createFromAsset(getAssets(), "AvenirLTStd-Medium.otf");
        this.eraseText.setTypeface(avenirTypeface);
        this.sizeText.setTypeface(avenirTypeface);
        this.cursorText.setTypeface(avenirTypeface);

        // The app fixes portrait orientation, so the screen sizes read here stay valid.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Gives path and currentPoints their first instances before any touch can reach
        // startStroke.
        this.resetPaths();

        this.zoomButton = (ImageView) findViewById(R.id.zoom);
        this.autoButton = (ImageView) findViewById(R.id.auto);
        this.widthSeekBar.setMax(150);
        // Shows the default width of 70 as progress 50.
        this.widthSeekBar.setProgress((int) (this.brushWidth - 20.0f));
        this.widthSeekBar.setOnSeekBarChangeListener(new BrushSizeSeekBarListener());
        this.offsetSeekBar.setMax(350);
        // Starts the slider at the default offset of 250.
        this.offsetSeekBar.setProgress(this.offset);
        this.offsetSeekBar.setOnSeekBarChangeListener(new offsetSeekBarListener());
        this.blurImageView = (TouchImageView) findViewById(R.id.blurImageView);
        this.drawingImageView = (TouchImageView) findViewById(R.id.drawingImageView);
        this.drawingImageView.setOnTouchListener(new DrawingTouchListener());
        this.blurImageView.setOnTouchListener(new DrawingTouchListener());
        this.thresholdSeekBar.setMax(50);
        // Starts the tolerance slider at 25, the value mode 4 restores on each tap.
        this.thresholdSeekBar.setProgress(25);
        this.thresholdSeekBar.setOnSeekBarChangeListener(new ManualBlur_Activity.thresholdSeekBarListener());

        // Lets loadSourceBitmaps prefer the saved edit file over a fresh copy of blurSource.
        this.useSavedBitmap = true;
        this.ourCanvas = null;

        loadNativeAd();
        loadInterstitialAd();

        this.manualButton.setImageResource(R.drawable.manual_press);
        this.resetImage.setImageResource(R.drawable.reset_unpresed);
        this.repairButton.setImageResource(R.drawable.original_unpress);
        this.zoomButton.setImageResource(R.drawable.zoom_unpress);

        // Three showcase steps run in order as one sequence. ShowcaseTapTargetListener receives
        // the sequence along with the single manual target shown first.
        TapTargetSequence sequence = new TapTargetSequence(this);
        TapTarget[] targets = new TapTarget[3];
        TapTarget removeBlurTarget = TapTarget.forView(findViewById(R.id.repair), "Remove Blur ",
                "Click For The Remove Blur.");
        removeBlurTarget.transparentTarget(true);
        removeBlurTarget.targetRadius(60);
        removeBlurTarget.outerCircleColor(R.color.colorPrimary);
        targets[0] = removeBlurTarget;
        TapTarget restoreBlurTarget = TapTarget.forView(findViewById(R.id.restore), "Restore Blur ",
                "Click For The Restore Blur.");
        restoreBlurTarget.transparentTarget(true);
        restoreBlurTarget.targetRadius(60);
        restoreBlurTarget.outerCircleColor(R.color.colorPrimary);
        targets[1] = restoreBlurTarget;
        TapTarget zoomTarget = TapTarget.forView(findViewById(R.id.zoom), "Zoom Image",
                "Click For The Zoom Imatge.");
        zoomTarget.transparentTarget(true);
        zoomTarget.targetRadius(60);
        zoomTarget.outerCircleColor(R.color.colorPrimary);
        targets[2] = zoomTarget;
        sequence.targets(targets);
        sequence.listener(new ShowcaseListener(this));

        SharedPreferences prefs = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        // This pending true is applied only inside the branch, where false replaces it before
        // apply. The stored flag therefore ends up false after the first showing, and later
        // launches skip the showcase.
        editor.putBoolean("recordPref", true);

        if (prefs.getBoolean("recordPref", true)) {
            TapTarget manualTarget = TapTarget.forView(findViewById(R.id.manual), "Manual Blur ",
                    "Click For The Change Size Of Point.");
            manualTarget.transparentTarget(true);
            manualTarget.targetRadius(60);
            manualTarget.outerCircleColor(R.color.colorPrimary);
            TapTargetView.showFor(this, manualTarget, new ShowcaseTapTargetListener(this, sequence));

            editor.putBoolean("recordPref", false);
            editor.apply();
        }

        // Must come before loadSourceBitmaps, because scaleSourceBitmap reads displayWidth and
        // displayHeight, and updateBrushCursor reads screenSize.
        this.initScreenSize();

        //  prepare source and target images
        this.sourceBitmap = AppConstants.sharedBitmap;
        // Builds blurSource, editedBitmap and sampledBitmap and binds ourCanvas. The blur below
        // needs sampledBitmap to exist.
        this.loadSourceBitmaps();
        // set default cursor position
        // Starts the cursor at the centre of the screen.
        updateBrushCursor(screenSize.x / 2, screenSize.y / 2);

        // Blurs with radius 10 and stores the same radius under BLUR_VALUE. commit writes it
        // synchronously.
        blurredBitmap = blurBitmap(sampledBitmap, 10);
        blurImageView.setImageBitmap(blurredBitmap);
        prefsEditor.putInt("BLUR_VALUE", 10);
        prefsEditor.commit();

        resetImage.setOnClickListener(new ModeResetClickListener(this));
        manualButton.setOnClickListener(new ManualModeClickListener(this));
        saveButton.setOnClickListener(new ManualBlurCaptureClickListener(this));
        undoButton.setOnClickListener(new ManualBlurUndoClickListener(this));
        redoButton.setOnClickListener(new ManualBlurRedoClickListener(this));
        repairButton.setOnClickListener(new OriginalImageClick(this));
        zoomButton.setOnClickListener(new ZoomClickListener(this));
        backButton.setOnClickListener(new ManualBackClick(this));
    }

    /** Stack blur: a horizontal pass into the channel arrays, then a vertical pass back into the pixels. */
    public Bitmap blurBitmap(Bitmap sentBitmap, int radius) {
        // Works on a mutable copy, so the argument is left unchanged. A radius below 1 returns
        // null after copying.
        Bitmap bitmap = sentBitmap.copy(sentBitmap.getConfig(), true);
        if (radius < 1) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int wh = w * h;
        int[] pix = new int[wh];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        int wm = w - 1;
        int hm = h - 1;
        // Window width. Radius 10 covers 21 pixels.
        int div = radius + radius + 1;
        int[] reds = new int[wh];
        int[] greens = new int[wh];
        int[] blues = new int[wh];
        int[] vmin = new int[Math.max(w, h)];
        // divsum is (radius + 1) squared, the sum of the tent weights. For radius 10: (22 >> 1) =
        // 11, squared gives 121.
        int divsum = (div + 1) >> 1;
        divsum *= divsum;
        // Lookup table for dividing by divsum. It is large enough for the biggest weighted sum:
        // 255 × 121 = 30855, which is below 121 × 256 = 30976.
        int[] dv = new int[divsum * 256];
        for (int i = 0; i < divsum * 256; i++) {
            dv[i] = i / divsum;
        }
        // Ring buffer of div RGB entries holding the pixels currently in the window.
        int[][] stack = new int[div][3];
        int r1 = radius + 1;
        int yi = 0;
        int yw = 0;
        // Horizontal pass. Each row's blurred channels go into reds, greens and blues, indexed
        // like pix.
        for (int y = 0; y < h; y++) {
            // Sums are reset per row because the window restarts at the left edge.
            _blueSum = 0;
            _greenSum = 0;
            _redSum = 0;
            _blueNeg = 0;
            _greenNeg = 0;
            _redNeg = 0;
            _bluePos = 0;
            _greenPos = 0;
            _redPos = 0;
            for (int i = -radius; i <= radius; i++) {
                // Clamping repeats column 0 for negative offsets and the last column for narrow
                // rows. With radius 10, the edge pixel fills 11 of the 21 slots.
                blurPixel = pix[yi + Math.min(wm, Math.max(i, 0))];
                stackEntry = stack[i + radius];
                stackEntry[0] = (blurPixel & 0xff0000) >> 16;
                stackEntry[1] = (blurPixel & 0x00ff00) >> 8;
                stackEntry[2] = blurPixel & 0x0000ff;
                // Tent weight, radius + 1 at the centre falling to 1 at the ends. Radius 10 gives
                // 11 down to 1.
                blurWeight = r1 - Math.abs(i);
                _redSum += stackEntry[0] * blurWeight;
                _greenSum += stackEntry[1] * blurWeight;
                _blueSum += stackEntry[2] * blurWeight;
                // The centre goes into Neg with the left side, because it is the next pixel to
                // move toward the outgoing half.
                if (i > 0) {
                    _redPos += stackEntry[0];
                    _greenPos += stackEntry[1];
                    _bluePos += stackEntry[2];
                } else {
                    _redNeg += stackEntry[0];
                    _greenNeg += stackEntry[1];
                    _blueNeg += stackEntry[2];
                }
            }
            // The pointer starts at the centre slot.
            stackPointer = radius;
            for (blurColumn = 0; blurColumn < w; blurColumn++) {
                int x = blurColumn;
                // Each channel sum is divided through dv to give the average for this column.
                reds[yi] = dv[_redSum];
                greens[yi] = dv[_greenSum];
                blues[yi] = dv[_blueSum];
                // Slides the window one pixel: subtract the outgoing half, then remove the oldest
                // slot, which is about to be overwritten, from Neg.
                _redSum -= _redNeg;
                _greenSum -= _greenNeg;
                _blueSum -= _blueNeg;
                stackEntry = stack[(stackPointer - radius + div) % div];
                _redNeg -= stackEntry[0];
                _greenNeg -= stackEntry[1];
                _blueNeg -= stackEntry[2];
                // Right-edge indices are computed on the first row only and reused, since they
                // depend only on the column.
                if (y == 0) {
                    vmin[x] = Math.min(x + radius + 1, wm);
                }
                // The pixel radius + 1 to the right, clamped to the last column, replaces the
                // oldest slot.
                blurPixel = pix[yw + vmin[x]];
                stackEntry[0] = (blurPixel & 0xff0000) >> 16;
                stackEntry[1] = (blurPixel & 0x00ff00) >> 8;
                stackEntry[2] = blurPixel & 0x0000ff;
                _redPos += stackEntry[0];
                _greenPos += stackEntry[1];
                _bluePos += stackEntry[2];
                _redSum += _redPos;
                _greenSum += _greenPos;
                _blueSum += _bluePos;
                // After advancing, the new centre moves from the incoming half to the outgoing
                // half, which keeps the tent weights.
                stackPointer = (stackPointer + 1) % div;
                stackEntry = stack[stackPointer % div];
                _redNeg += stackEntry[0];
                _greenNeg += stackEntry[1];
                _blueNeg += stackEntry[2];
                _redPos -= stackEntry[0];
                _greenPos -= stackEntry[1];
                _bluePos -= stackEntry[2];
                yi++;
            }
            yw += w;
        }
        // Vertical pass over the horizontal results. It writes the final RGB back into pix.
        for (blurColumn = 0; blurColumn < w; blurColumn++) {
            _blueSum = 0;
            _greenSum = 0;
            _redSum = 0;
            _blueNeg = 0;
            _greenNeg = 0;
            _redNeg = 0;
            _bluePos = 0;
            _greenPos = 0;
            _redPos = 0;
            // The start position is radius rows above the top. Math.max below clamps it to row 0,
            // so the top row is repeated like the left edge.
            int yp = -radius * w;
            for (int i = -radius; i <= radius; i++) {
                yi = Math.max(0, yp) + blurColumn;
                stackEntry = stack[i + radius];
                stackEntry[0] = reds[yi];
                stackEntry[1] = greens[yi];
                stackEntry[2] = blues[yi];
                blurWeight = r1 - Math.abs(i);
                _redSum += reds[yi] * blurWeight;
                _greenSum += greens[yi] * blurWeight;
                _blueSum += blues[yi] * blurWeight;
                if (i > 0) {
                    _redPos += stackEntry[0];
                    _greenPos += stackEntry[1];
                    _bluePos += stackEntry[2];
                } else {
                    _redNeg += stackEntry[0];
                    _greenNeg += stackEntry[1];
                    _blueNeg += stackEntry[2];
                }
                // The row offset stops advancing once i reaches hm, so very short images reuse the
                // last row reached.
                if (i < hm) {
                    yp += w;
                }
            }
            yi = blurColumn;
            stackPointer = radius;
            for (int y = 0; y < h; y++) {
                // The original alpha byte is kept and only RGB is replaced.
                pix[yi] = (~0xffffff & pix[yi]) | (dv[_redSum] << 16) | (dv[_greenSum] << 8) | dv[_blueSum];
                _redSum -= _redNeg;
                _greenSum -= _greenNeg;
                _blueSum -= _blueNeg;
                stackEntry = stack[(stackPointer - radius + div) % div];
                _redNeg -= stackEntry[0];
                _greenNeg -= stackEntry[1];
                _blueNeg -= stackEntry[2];
                if (blurColumn == 0) {
                    // Stores row offsets already multiplied by w, clamped to the last row,
                    // computed in the first column only.
                    vmin[y] = Math.min(y + r1, hm) * w;
                }
                blurPixel = blurColumn + vmin[y];
                stackEntry[0] = reds[blurPixel];
                stackEntry[1] = greens[blurPixel];
                stackEntry[2] = blues[blurPixel];
                _redPos += stackEntry[0];
                _greenPos += stackEntry[1];
                _bluePos += stackEntry[2];
                _redSum += _redPos;
                _greenSum += _greenPos;
                _blueSum += _bluePos;
                stackPointer = (stackPointer + 1) % div;
                stackEntry = stack[stackPointer];
                _redNeg += stackEntry[0];
                _greenNeg += stackEntry[1];
                _blueNeg += stackEntry[2];
                _redPos -= stackEntry[0];
                _greenPos -= stackEntry[1];
                _bluePos -= stackEntry[2];
                yi += w;
            }
        }
        // Writes all blurred pixels into the copy at once.
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Starts a fresh stroke path and point list.
     */
    public final void resetPaths() {
        this.path = new Path();
        this.currentPoints = new Vector<Point>();
    }

    @Override
    public Dialog onCreateDialog(int id) {
        // Only id 0 creates a dialog: a spinner that cannot be cancelled, used as the loading
        // indicator. Any other id returns null.
        switch (id) {
            case 0:
                loadingDialog = new ProgressDialog(this);
                loadingDialog.setMessage("Loading");
                loadingDialog.setProgress(2);
                loadingDialog.setMax(100);
                loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                loadingDialog.setCancelable(false);
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingDialog.getVolumeControlStream();
                loadingDialog.show();
                return loadingDialog;

        }
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @TargetApi(13)
    public void initScreenSize() {
        Display display = this.getWindowManager().getDefaultDisplay();
        this.screenSize = new Point();
        display.getSize(this.screenSize);
        // The density is truncated to an int before the top offset is derived from it.
        this.density = (int) this.getResources().getDisplayMetrics().density;
        this.topOffset = this.density * 66;
        getWindow().getDecorView().getWindowVisibleDisplayFrame(new Rect());
        // Later used by scaleSourceBitmap as the target bounds.
        this.displayWidth = this.screenSize.x;
        this.displayHeight = this.screenSize.y;
    }

    @Override
    public void onDestroy() {
        // Releases every bitmap the activity created or took over, and the native ad if one
        // arrived.
        super.onDestroy();
        if (this.editedBitmap != null) {
            this.editedBitmap.recycle();
            this.editedBitmap = null;
        }
        if (this.sourceBitmap != null) {
            this.sourceBitmap.recycle();
            this.sourceBitmap = null;
        }
        if (this.blurSource != null) {
            this.blurSource.recycle();
            this.blurSource = null;
        }
        if (this.sampledBitmap != null) {
            this.sampledBitmap.recycle();
            this.sampledBitmap = null;
        }
        if (this.nativeAd != null) {
            this.nativeAd.destroy();
        }
    }

    @Override
    public void onBackPressed() {
        // Util.exitState is set to 0 before the save dialog appears.
        Util.exitState = 0;
        showSaveDialog();
    }

    public void showSaveDialog() {
        View dialogView = this.getLayoutInflater().inflate(R.layout.save_dialog, null);

        Button nextButton = (Button) dialogView.findViewById(R.id.next);
        Button notNowButton = (Button) dialogView.findViewById(R.id.notnow);
        Button exitButton = (Button) dialogView.findViewById(R.id.exit);

        LinearLayout adContainer = (LinearLayout) dialogView.findViewById(R.id.ad_container);

        // Any failure while binding the native ad is ignored, so the dialog still shows without
        // it.
        try {
            if (this.nativeAdLoaded) {
                UnifiedNativeAdView adView = (UnifiedNativeAdView) this.getLayoutInflater().inflate(R.layout.unifiednativead, null);
                populateAdView(this.nativeAd, adView);
                adContainer.removeAllViews();
                adContainer.addView(adView);
            }
        } catch (Exception e) {
        }

        AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
        helpBuilder.setView(dialogView);
        helpBuilder.setCancelable(true);

        final AlertDialog dialog = helpBuilder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Click handlers are attached after show and each receives the dialog.
        dialog.show();

        nextButton.setOnClickListener(new ManualSaveClick(this, dialog));
        notNowButton.setOnClickListener(new DismissDialogListener(this, dialog));
        exitButton.setOnClickListener(new DismissAndFinishListener(this, dialog));
    }

    public void showConfirmDialog() {
        // Shows a full-screen translucent dialog. btn_no is handled by DismissDialogClick and
        // btn_yes by ManualApplyClick.
        Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        View view = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.custom_dialogbox, null);
        dialog.setContentView(view);
        dialog.show();
        view.findViewById(R.id.btn_no).setOnClickListener(new DismissDialogClick(this, dialog));
        view.findViewById(R.id.btn_yes).setOnClickListener(new ManualApplyClick(this, dialog));
    }

    public final void populateAdView(UnifiedNativeAd ad, UnifiedNativeAdView adView) {
        // Registers the asset views first, so setNativeAd at the end can attach the ad to them.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
        if (ad.getBody() == null) {
            // A missing body or call-to-action becomes INVISIBLE and keeps its space. A missing
            // icon becomes GONE and gives its space up.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(ad.getBody());
        }
        if (ad.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(ad.getCallToAction());
        }
        if (ad.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(ad);
    }

    public final void loadNativeAd() {
        // The ad unit id comes from resources. The loaded callback and the ad listener both
        // receive this activity.
        AdLoader.Builder builder = new AdLoader.Builder(this,
                getResources().getString(R.string.small_native_ad));
        builder.forUnifiedNativeAd(new ManualBlurAdLoadedListener(this));
        builder.withAdListener(new ManualBlurAdListener(this));
        builder.build().loadAd(new AdRequest.Builder().build());
    }

    public void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        // The ad unit id comes from resources, and InterstitialAdListener receives this activity.
        interstitialAd.setAdUnitId(getResources().getString(R.string.mediation_interstitial));
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.addTestDevice("TEST_DEVICE_ID_PLACEHOLDER");
        interstitialAd.loadAd(requestBuilder.build());
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new InterstitialAdListener(this));
    }

    public void showLoadingDialog() {
        // The dialog appears, the threshold slider is locked, and PixelSampleRunnable runs on this
        // thread's looper about 100 ms later.
        showDialog(0);
        this.thresholdSeekBar.setEnabled(false);
        new Handler().postDelayed(new PixelSampleRunnable(this), 100L);
    }

    public void enterBrushMode() {
        // currentMode is set to 1 before redrawCanvas, because redrawCanvas adds the green restore
        // overlay only while currentMode is 2.
        if (this.currentMode == 2) {
            this.currentMode = 1;
            if (this.paths.size() > 0) {
                redrawCanvas(false);
            }
        }
        // Turning panning off on both views lets the touch listener draw again.
        this.drawingImageView.setPan(false);
        this.blurImageView.setPan(false);
        this.panMode = false;
        this.currentMode = 1;
        this.brushView.setMode(1);
        this.brushView.invalidate();
    }

    @SuppressLint("WrongConstant")
    public void undo() {
        // Ignored while a gesture is active, so an unfinished stroke cannot lose its neighbours in
        // the lists.
        if (this.touchState == 0) {
            this.pointInBitmap = false;
            int numPaths = this.paths.size();
            if (numPaths != 0) {
                int removePathNum = numPaths - 1;
                // Moves the last entry of all four parallel lists onto the redo stacks.
                // redrawCanvas rebuilds from editedBitmap, which drops the stroke's effect, fills
                // included.
                this._redoPoints.add(this.pathHistory.remove(removePathNum));
                this.redoPaths.add(this.paths.remove(removePathNum));
                this._redoStrokeModes.add(this._strokeModes.remove(removePathNum));
                this._redoStrokeWidths.add(this._strokeWidths.remove(removePathNum));
                redrawCanvas(false);
                return;
            }
            // The int 2000 is passed as the Toast duration, which the annotation on the method
            // permits.
            Toast.makeText(getApplicationContext(), "can't undo more", 2000).show();
        }
    }

    @SuppressLint("WrongConstant")
    public void redo() {
        if (this.touchState == 0) {
            this.pointInBitmap = false;
            int numRedoPaths = this.redoPaths.size();
            if (numRedoPaths != 0) {
                int removePathNum = numRedoPaths - 1;
                // Moves the latest redo entry of all four lists back to the end of the history,
                // then replays everything.
                this.pathHistory.add(this._redoPoints.remove(removePathNum));
                this.paths.add(this.redoPaths.remove(removePathNum));
                this._strokeModes.add(this._redoStrokeModes.remove(removePathNum));
                this._strokeWidths.add(this._redoStrokeWidths.remove(removePathNum));
                redrawCanvas(false);
                return;
            }
            Toast.makeText(getApplicationContext(), "can't redo more", 2000).show();
        }
    }

    /** Undoes the last fill by copying the erased pixels back from the blur source. */
    public void revertLastFill() {
        // Needs at least one stored stroke, or get(-1) throws. Only a fill entry, mode 6, is
        // reverted.
        int lastIndex = this.paths.size() - 1;
        if (this._strokeModes.get(lastIndex).intValue() == 6) {
            Vector<Point> history = this.pathHistory.get(lastIndex);
            for (int index = 0; index < history.size(); index++) {
                Point point = history.get(index);
                // Each recorded pixel is copied back from blurSource, so both bitmaps must share
                // coordinates.
                this.sampledBitmap.setPixel(point.x, point.y, this.blurSource.getPixel(point.x, point.y));
            }
            // The entry is dropped outright rather than moved to the redo lists.
            this.pathHistory.remove(lastIndex);
            this.paths.remove(lastIndex);
            this._strokeModes.remove(lastIndex);
            this._strokeWidths.remove(lastIndex);
        }
    }

    public void fillAt(float x, float y) {
        this.pointInBitmap = false;
        float currentZoom = getZoom();
        // Fills subtract topOffset from y, not the brush offset used by strokes.
        y -= this.topOffset;
        PointF currentTranslation = getTranslation();
        // Maps screen to bitmap: subtract the view's translation, then divide by zoom. With x =
        // 300, translation x = 100 and zoom 2, the result is column 100.
        int pointX = (int) ((float) ((double) (x - currentTranslation.x) / ((double) currentZoom)));
        int pointY = (int) ((float) ((double) (y - currentTranslation.y) / ((double) currentZoom)));
        // Exclusive bounds, so only real pixels are read.
        if (pointX >= 0 && pointX < this.sampledBitmap.getWidth() && pointY >= 0 && pointY < this.sampledBitmap.getHeight()) {
            //Make sure you aren't on a transparent pixel
            if (this.sampledBitmap.getPixel(pointX, pointY) != 0) {
                this.touchX = pointX;
                this.touchY = pointY;
                // Replaces every similar pixel in the whole bitmap, not just the connected area,
                // and records each one.
                replaceColor(this.sampledBitmap, this.sampledBitmap.getPixel(pointX, pointY), 0);
                // A stroke is saved only if replaceColor changed at least one pixel.
                if (this.currentPoints.size() != 0) {
                    this.pointInBitmap = true;
                    if (this.redoPaths.size() > 0) {
                        // A new edit invalidates the redo stacks.
                        clearRedoHistory();
                    }
                    saveStroke();
                }
            }
        }
    }

    public void startFill(float x, float y) {
        this.pointInBitmap = false;
        float currentZoom = getZoom();
        y -= this.topOffset;
        PointF currentTranslation = getTranslation();
        int pointX = (int) ((float) ((double) (x - currentTranslation.x) / ((double) currentZoom)));
        int pointY = (int) ((float) ((double) (y - currentTranslation.y) / ((double) currentZoom)));
        // The pixel is only recorded here. The fill itself runs later through showLoadingDialog.
        if (pointX >= 0 && pointX <= this.sampledBitmap.getWidth() && pointY >= 0 && pointY <= this.sampledBitmap.getHeight()) {
            this.pointInBitmap = true;
            this.touchX = pointX;
            this.touchY = pointY;
            this.fillPending = false;
            showLoadingDialog();
        }
    }

    /**
     * Empties the history and both redo stacks together, so the parallel lists stay the same
     * length.
     */
    public void clearHistory() {
        this.pathHistory.clear();
        this._redoPoints.clear();
        this.paths.clear();
        this._strokeWidths.clear();
        this._strokeModes.clear();
        this.redoPaths.clear();
        this._redoStrokeWidths.clear();
        this._redoStrokeModes.clear();
    }

    public void clearRedoHistory() {
        this._redoPoints.clear();
        this.redoPaths.clear();
        this._redoStrokeWidths.clear();
        this._redoStrokeModes.clear();
    }

    public PointF getTranslation() {
        return this.drawingImageView.getTransForm();
    }

    public float getZoom() {
        return this.drawingImageView.getCurrentZoom();
    }

    public void redrawCanvas(boolean preview) {
        // Clears sampledBitmap through ourCanvas, lays down editedBitmap, then replays each stored
        // stroke in order.
        this.ourCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        this.ourCanvas.drawBitmap(this.editedBitmap, 0.0f, 0.0f, null);
        for (int i = 0; i < this.paths.size(); i++) {
            int sWidth = this._strokeWidths.get(i).intValue();
            int sMode = this._strokeModes.get(i).intValue();
            Paint pnt = new Paint();
            // Transparent paint with SRC writes transparent pixels along the path.
            if (sMode == 1) {
                pnt.setColor(Color.TRANSPARENT);
                pnt.setStyle(Paint.Style.STROKE);
                pnt.setAntiAlias(true);
                pnt.setStrokeJoin(Paint.Join.ROUND);
                pnt.setStrokeCap(Paint.Cap.ROUND);
                pnt.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
                pnt.setStrokeWidth((float) sWidth);
            } else if (sMode == 2) {
                pnt.setStrokeWidth((float) sWidth);
                pnt.setStyle(Paint.Style.STROKE);
                pnt.setAntiAlias(true);
                pnt.setStrokeJoin(Paint.Join.ROUND);
                pnt.setStrokeCap(Paint.Cap.ROUND);
                // Mode 2 strokes paint blurSource pixels at the same coordinates back onto the
                // bitmap.
                BitmapShader fillBMS = new BitmapShader(this.blurSource, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                pnt.setColor(Color.WHITE);
                pnt.setShader(fillBMS);
            } else {
                if (sMode == 7) {
                    // Mode 7 snapshots the current result, clears the bitmap, fills the traced
                    // path, then draws the snapshot with SRC_IN, so only pixels inside the path
                    // survive.
                    Bitmap bc = this.sampledBitmap.copy(this.sampledBitmap.getConfig(), true);
                    new Canvas(bc).drawBitmap(this.sampledBitmap, 0.0f, 0.0f, null);
                    Canvas c2 = new Canvas(this.sampledBitmap);
                    c2.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    Paint p2 = new Paint();
                    c2.drawPath(this.paths.get(i), p2);
                    p2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    c2.drawBitmap(bc, 0.0f, 0.0f, p2);
                } else if (sMode == 6) {
                    // Mode 6 sets each pixel recorded by the fill to transparent again.
                    Vector<Point> history = this.pathHistory.get(i);
                    for (int index = 0; index < history.size(); index++) {
                        Point pnt2 = history.get(index);
                        this.sampledBitmap.setPixel(pnt2.x, pnt2.y, 0);
                    }
                }
                // Modes 6 and 7 have already changed the bitmap, so the shared drawPath below is
                // skipped.
                continue;
            }
            this.ourCanvas.drawPath(this.paths.get(i), pnt);
        }
        // The preview flag skips the restore overlay and the invalidate.
        if (!preview) {
            if (this.currentMode == 2) {
                // While in mode 2, erased pixels are shown over a green-tinted blurSource. The
                // copy is needed because sampledBitmap is overwritten before it is drawn back.
                Bitmap maskBitmap = this.sampledBitmap.copy(this.sampledBitmap.getConfig(), false);
                this.ourCanvas.drawBitmap(this.blurSource, 0.0f, 0.0f, null);
                this.ourCanvas.drawColor(Color.argb(150, 0, 255, 20));
                this.ourCanvas.drawBitmap(maskBitmap, 0.0f, 0.0f, null);
            }
            this.drawingImageView.invalidate();
        }
    }

    /** Bakes the oldest stroke of the history into the edited bitmap. */
    public void mergeOldestStroke() {
        // Same replay rules as redrawCanvas, but written into editedBitmap with soft or hard edges
        // and only for the stroke at index 0. The caller must have at least one stroke.
        Canvas canvas = new Canvas(this.editedBitmap);
        for (int i = 0; i < 1; i++) {
            int sWidth = this._strokeWidths.get(i).intValue();
            int sMode = this._strokeModes.get(i).intValue();
            Paint pnt = new Paint();
            pnt.setMaskFilter(this.softEdges ? new BlurMaskFilter(10.0f, BlurMaskFilter.Blur.NORMAL) : new BlurMaskFilter(1.0f, BlurMaskFilter.Blur.NORMAL));
            if (sMode == 1) {
                pnt.setColor(Color.TRANSPARENT);
                pnt.setStyle(Paint.Style.STROKE);
                pnt.setAntiAlias(true);
                pnt.setStrokeJoin(Paint.Join.ROUND);
                pnt.setStrokeCap(Paint.Cap.ROUND);
                pnt.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
                pnt.setStrokeWidth((float) sWidth);
            } else if (sMode == 2) {
                pnt.setStrokeWidth((float) sWidth);
                pnt.setStyle(Paint.Style.STROKE);
                pnt.setAntiAlias(true);
                pnt.setStrokeJoin(Paint.Join.ROUND);
                pnt.setStrokeCap(Paint.Cap.ROUND);
                BitmapShader fillBMS = new BitmapShader(this.blurSource, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                pnt.setColor(Color.WHITE);
                pnt.setShader(fillBMS);
            } else {
                if (sMode == 7) {
                    // Keeps only the part of editedBitmap inside the oldest traced path.
                    Bitmap bc = this.editedBitmap.copy(this.editedBitmap.getConfig(), true);
                    new Canvas(bc).drawBitmap(this.editedBitmap, 0.0f, 0.0f, null);
                    Canvas c2 = new Canvas(this.editedBitmap);
                    c2.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    Paint p2 = new Paint();
                    p2.setAntiAlias(true);
                    c2.drawPath(this.paths.get(i), p2);
                    p2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    c2.drawBitmap(bc, 0.0f, 0.0f, p2);
                } else if (sMode == 6) {
                    Vector<Point> history = this.pathHistory.get(i);
                    for (int index = 0; index < history.size(); index++) {
                        Point pnt2 = history.get(index);
                        this.editedBitmap.setPixel(pnt2.x, pnt2.y, 0);
                    }
                }
                continue;
            }
            canvas.drawPath(this.paths.get(i), pnt);
        }
    }

    public void saveStroke() {
        // At capacity, the oldest stroke is merged into editedBitmap and removed from all four
        // lists first. With 10 stored, saving the eleventh merges index 0, leaving 9, then adds
        // the new one back up to 10.
        if (this.paths.size() >= this.maxHistory) {
            mergeOldestStroke();
            this.pathHistory.remove(0);
            this.paths.remove(0);
            this._strokeModes.remove(0);
            this._strokeWidths.remove(0);
        }
        this.paths.size();
        if (this.currentMode == 1) {
            this._strokeModes.add(Integer.valueOf(1));
        } else if (this.currentMode == 2) {
            this._strokeModes.add(Integer.valueOf(2));
        } else if (this.currentMode == 4 || this.currentMode == 3) {
            // Both fill modes are stored as 6, which replay treats as a list of pixels to clear.
            this._strokeModes.add(Integer.valueOf(6));
        } else if (this.currentMode == 7) {
            this._strokeModes.add(Integer.valueOf(7));
        }
        this._strokeWidths.add(Integer.valueOf(this.currentStrokeWidth));
        // The live path and point list are handed to the history and new ones started, so later
        // drawing cannot change a saved stroke.
        this.paths.add(this.path);
        this.path = new Path();
        this.pathHistory.add(this.currentPoints);
        this.currentPoints = new Vector<Point>();
    }

    public void replaceColor(Bitmap panel, int pixelColorToBeReplaced, int pixelColorToBeSetted) {
        // Scans every pixel, width × height calls; a 1080 × 1440 bitmap needs about 1.55 million.
        for (int x = 0; x < panel.getWidth(); x++) {
            for (int y = 0; y < panel.getHeight(); y++) {
                if (isSimilarColor(panel.getPixel(x, y), pixelColorToBeReplaced)) {
                    panel.setPixel(x, y, pixelColorToBeSetted);
                    this.currentPoints.add(new Point(x, y));
                }
            }
        }
        // Only drawingImageView is invalidated, since it displays this bitmap.
        this.drawingImageView.invalidate();
    }

    @TargetApi(11)
    public void previewStroke() {
        // Draws the whole path so far on each move, not just the newest segment.
        int sWidth;
        Paint pnt = new Paint();
        pnt.setMaskFilter(this.softEdges ? new BlurMaskFilter(10.0f, BlurMaskFilter.Blur.NORMAL) : new BlurMaskFilter(1.0f, BlurMaskFilter.Blur.NORMAL));
        if (this.currentMode == 1) {
            sWidth = this.currentStrokeWidth;
            pnt.setStrokeWidth((float) sWidth);
            pnt.setColor(Color.TRANSPARENT);
            pnt.setStyle(Paint.Style.STROKE);
            pnt.setAntiAlias(true);
            pnt.setStrokeJoin(Paint.Join.ROUND);
            pnt.setStrokeCap(Paint.Cap.ROUND);
            // Transparent paint with SRC_IN leaves transparent pixels along the path.
            pnt.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        } else if (this.currentMode == 2) {
            sWidth = this.currentStrokeWidth;
            pnt.setStrokeWidth((float) sWidth);
            pnt.setStyle(Paint.Style.STROKE);
            pnt.setAntiAlias(true);
            pnt.setStrokeJoin(Paint.Join.ROUND);
            pnt.setStrokeCap(Paint.Cap.ROUND);
            BitmapShader fillBMS = new BitmapShader(this.blurSource, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            pnt.setColor(Color.WHITE);
            pnt.setShader(fillBMS);
        }
        // For modes other than 1 and 2, the default paint is used unchanged.
        this.ourCanvas.drawPath(this.path, pnt);
        this.drawingImageView.invalidate();
    }

    public void commitBlurStroke() {
        // The snapshot is needed because the clear below wipes sampledBitmap, which ourCanvas
        // targets.
        Bitmap bc = this.sampledBitmap.copy(this.sampledBitmap.getConfig(), true);
        new Canvas(bc).drawBitmap(this.sampledBitmap, 0.0f, 0.0f, null);
        this.ourCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        Paint p2 = new Paint();
        p2.setMaskFilter(this.softEdges ? new BlurMaskFilter(10.0f, BlurMaskFilter.Blur.NORMAL) : new BlurMaskFilter(1.0f, BlurMaskFilter.Blur.NORMAL));
        p2.setAntiAlias(true);
        // The traced path is filled, then SRC_IN keeps only the snapshot pixels inside that shape,
        // with edges softened by the mask filter.
        this.ourCanvas.drawPath(this.path, p2);
        p2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        this.ourCanvas.drawBitmap(bc, 0.0f, 0.0f, p2);
        this.drawingImageView.invalidate();
    }

    public boolean isSimilarColor(int pixelColor, int pixelColorToBeReplaced) {
        // Transparent pixels never match, so pixels already cleared are not touched again and a
        // transparent target matches nothing.
        if (pixelColor == 0 || pixelColorToBeReplaced == 0) {
            return false;
        }
        if (pixelColor == pixelColorToBeReplaced) {
            return true;
        }
        // Alpha is not compared, and each RGB channel must be within threshold. At threshold 25,
        // red 100 against 120 passes, but blue 100 against 130 fails.
        if (Math.abs(Color.red(pixelColor) - Color.red(pixelColorToBeReplaced)) > this.threshold) {
            return false;
        }
        if (Math.abs(Color.green(pixelColor) - Color.green(pixelColorToBeReplaced)) > this.threshold) {
            return false;
        }
        return Math.abs(Color.blue(pixelColor) - Color.blue(pixelColorToBeReplaced)) <= this.threshold;
    }

    public void floodFill(Bitmap panel, Point point, int pixelColorToBeReplaced, int pixelColorToBeSetted) {
        // A transparent target colour fills nothing and clears pointInBitmap.
        if (pixelColorToBeReplaced == 0) {
            this.pointInBitmap = false;
            return;
        }
        Queue<Point> queue = new LinkedList<Point>();
        queue.add(point);
        while (queue.size() > 0) {
            Point nn;
            Point temp = queue.poll();
            // Scanline fill: for each queued point, it spreads left from the point and then right
            // from the next column, queuing similar pixels above and below each filled one.
            if (isSimilarColor(panel.getPixel(temp.x, temp.y), pixelColorToBeReplaced)) {
                nn = new Point(temp.x + 1, temp.y);
                // When the new colour is transparent, filled pixels fail isSimilarColor, which
                // stops them being filled again and lets the queue drain.
                while (temp.x >= 0 && isSimilarColor(panel.getPixel(temp.x, temp.y), pixelColorToBeReplaced)) {
                    panel.setPixel(temp.x, temp.y, pixelColorToBeSetted);
                    this.currentPoints.add(new Point(temp.x, temp.y));
                    if (temp.y > 0 && isSimilarColor(panel.getPixel(temp.x, temp.y - 1), pixelColorToBeReplaced)) {
                        queue.add(new Point(temp.x, temp.y - 1));
                    }
                    if (temp.y < panel.getHeight() - 1 && isSimilarColor(panel.getPixel(temp.x, temp.y + 1), pixelColorToBeReplaced)) {
                        queue.add(new Point(temp.x, temp.y + 1));
                    }
                    // The queued point's own x is moved left, so only nn still remembers the
                    // starting column plus one.
                    temp.x--;
                }
                while (nn.x < panel.getWidth() && isSimilarColor(panel.getPixel(nn.x, nn.y), pixelColorToBeReplaced)) {
                    panel.setPixel(nn.x, nn.y, pixelColorToBeSetted);
                    this.currentPoints.add(new Point(nn.x, nn.y));
                    if (nn.y > 0 && isSimilarColor(panel.getPixel(nn.x, nn.y - 1), pixelColorToBeReplaced)) {
                        queue.add(new Point(nn.x, nn.y - 1));
                    }
                    if (nn.y < panel.getHeight() - 1 && isSimilarColor(panel.getPixel(nn.x, nn.y + 1), pixelColorToBeReplaced)) {
                        queue.add(new Point(nn.x, nn.y + 1));
                    }
                    nn.x++;
                }
            }
        }
    }

    public Bitmap scaleSourceBitmap(boolean manManipulation) {
        Bitmap destBitmap;
        float scaledWidth;
        float scaledHeight;
        float sourceWidth = (float) this.sourceBitmap.getWidth();
        float sourceHeight = (float) this.sourceBitmap.getHeight();
        // A landscape source is fitted to the display width, anything else to the display height,
        // keeping the aspect ratio. For example, 3000 × 4000 on a 1920-pixel height becomes 1440 ×
        // 1920.
        if (sourceWidth > sourceHeight) {
            scaledWidth = (float) this.displayWidth;
            scaledHeight = (((float) this.displayWidth) * sourceHeight) / sourceWidth;
        } else {
            scaledHeight = (float) this.displayHeight;
            scaledWidth = (((float) this.displayHeight) * sourceWidth) / sourceHeight;
        }
        // A source already smaller than the target in either direction is returned as-is, with no
        // copy, and bitmapScaled stays false.
        if (scaledWidth > sourceWidth || scaledHeight > sourceHeight) {
            return this.sourceBitmap;
        }
        destBitmap = Bitmap.createBitmap((int) scaledWidth, (int) scaledHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(destBitmap);
        // In both branches the scale equals the fitted size over the source size. The vertical
        // translation then works out to about zero.
        float scale = scaledWidth / sourceWidth;
        Matrix transformation = new Matrix();
        transformation.postTranslate(0.0f, (scaledHeight - (sourceHeight * scale)) / 2.0f);
        transformation.preScale(scale, scale);
        Paint paint = new Paint();
        // Filtering smooths the downscaled result.
        paint.setFilterBitmap(true);
        canvas.drawBitmap(this.sourceBitmap, transformation, paint);
        this.bitmapScaled = true;
        return destBitmap;
    }

    public void loadSourceBitmaps() {
        // Frees the previous working bitmaps before building new ones, so repeated calls do not
        // keep old copies.
        this.bitmapScaled = false;
        if (this.blurSource != null) {
            this.blurSource.recycle();
            this.blurSource = null;
        }
        if (this.sampledBitmap != null) {
            this.sampledBitmap.recycle();
            this.sampledBitmap = null;
        }
        this.ourCanvas = null;
        this.blurSource = scaleSourceBitmap(true);
        Bitmap savedBitmap;
        // A saved edit, if one decodes, becomes the base. Otherwise the base is a mutable copy of
        // blurSource.
        if (this.useSavedBitmap && (savedBitmap = loadEditedBitmap()) != null) {
            this.editedBitmap = savedBitmap.copy(Bitmap.Config.ARGB_8888, true);
            savedBitmap.recycle();
        } else {
            this.editedBitmap = this.blurSource.copy(Bitmap.Config.ARGB_8888, true);
        }
        // sampledBitmap starts as a blank bitmap the size of the base, and the base is then drawn
        // onto it through the new ourCanvas.
        this.sampledBitmap = Bitmap.createBitmap(this.editedBitmap.getWidth(), this.editedBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        this.ourCanvas = new Canvas(this.sampledBitmap);
        this.ourCanvas.drawBitmap(this.editedBitmap, 0.0f, 0.0f, null);
        this.drawingImageView.setImageBitmap(this.sampledBitmap);
        // Old strokes refer to the previous bitmaps, so the history is cleared and brush mode
        // entered again.
        clearHistory();
        enterBrushMode();
    }

    public Bitmap loadEditedBitmap() {
        try {
            // Reads the file BITMAP_EDITED from app-private storage. A missing file or a read
            // error gives null.
            FileInputStream stream = openFileInput("BITMAP_EDITED");
            Bitmap bitmap = BitmapFactory.decodeStream(stream);
            stream.close();
            return bitmap;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e2) {
            e2.printStackTrace();
            return null;
        }
    }

    public void startStroke(TouchImageView tiv, Bitmap layer, float xPos, float yPos) {
        float currentZoom = getZoom();
        // Stroke points are shifted up by the brush offset. With offset 250, a touch at y = 900
        // draws at screen y = 650 before mapping.
        yPos -= (float) this.offset;
        // Starting a stroke ends any chance to redo.
        if (this.redoPaths.size() > 0) {
            clearRedoHistory();
        }
        PointF currentTranslation = getTranslation();
        int pointX = (int) ((float) ((double) (xPos - currentTranslation.x) / ((double) currentZoom)));
        int pointY = (int) ((float) ((double) (yPos - currentTranslation.y) / ((double) currentZoom)));
        this.path.moveTo((float) pointX, (float) pointY);
        if (this.currentMode == 7) {
            this.startX = pointX;
            this.startY = pointY;
        }
        // The width is scaled to bitmap pixels so the stroke looks as wide as the cursor. Brush 70
        // at zoom 3 gives 23 after truncation.
        this.currentStrokeWidth = (int) (this.brushWidth / currentZoom);
    }

    public void continueStroke(TouchImageView tiv, Bitmap layer, float xPos, float yPos) {
        // Counts moves up to maxPoints. Reaching it sets multiTouchEnabled, so later extra fingers
        // do not cancel the stroke.
        if (this.tapCount < this.maxPoints) {
            this.tapCount++;
            if (this.tapCount == this.maxPoints) {
                this.multiTouchEnabled = true;
            }
        }
        float currentZoom = getZoom();
        yPos -= (float) this.offset;
        PointF currentTranslation = getTranslation();
        int pointX = (int) ((float) ((double) (xPos - currentTranslation.x) / ((double) currentZoom)));
        int pointY = (int) ((float) ((double) (yPos - currentTranslation.y) / ((double) currentZoom)));
        // Points at the very edge, x or y equal to 0, do not count as inside.
        if (!this.hasStroke && pointX > 0 && pointX < layer.getWidth() && pointY > 0 && pointY < layer.getHeight()) {
            this.hasStroke = true;
        }
        // Every point is appended, including points outside the bitmap.
        this.path.lineTo((float) pointX, (float) pointY);
    }

    public void updateBrushCursor(float xPos, float yPos) {
        this.brushView.offset = this.offset;
        this.brushView.posX = xPos;
        this.brushView.posY = yPos;
        // brushWidth is a diameter, so the cursor radius is half of it.
        this.brushView.radius = this.brushWidth / 2.0f;
        this.brushView.invalidate();
    }

    public void updateBrushSize() {
        int currentOffset = this.offset;
        // Moves the cursor by the change in offset. Going from 250 to 300 adds 50 to posY.
        float offsetDiff = currentOffset - this.brushView.offset;
        this.brushView.posY += offsetDiff;
        this.brushView.offset = currentOffset;
        this.brushView.invalidate();
    }

    public void updateBrushRadius() {
        this.brushView.radius = this.brushWidth / 2.0f;
        this.brushView.invalidate();
    }

    public void enterPanMode() {
        // panMode makes the touch listener send every event to the views until a brush or restore
        // mode is chosen again. currentMode is left unchanged.
        this.drawingImageView.setPan(true);
        this.blurImageView.setPan(true);
        this.panMode = true;
        this.brushView.setMode(0);
        this.brushView.invalidate();
    }

    public void enterRestoreMode() {
        // Draws the restore overlay only when entering the mode. The snapshot of sampledBitmap is
        // taken before blurSource and the green wash overwrite it.
        if (this.currentMode != 2) {
            Bitmap maskBitmap = this.sampledBitmap.copy(this.sampledBitmap.getConfig(), false);
            this.ourCanvas.drawBitmap(this.blurSource, 0.0f, 0.0f, null);
            this.ourCanvas.drawColor(Color.argb(150, 0, 255, 20));
            this.ourCanvas.drawBitmap(maskBitmap, 0.0f, 0.0f, null);
        }
        this.blurImageView.setPan(false);
        this.drawingImageView.setPan(false);
        this.panMode = false;
        this.currentMode = 2;
        this.brushView.setMode(1);
        this.brushView.invalidate();
    }
}
