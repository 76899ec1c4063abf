/*
 * Runs a full-screen, transparent-backed screen for composing a text label. It has an edit box, a
 * grid of the asset files under font/english, and a color wheel dialog. onCreate sets the layout,
 * finds the ad container, wires the views, fills the font grid and starts a native ad request. The
 * ad's result arrives later through listener objects that get this activity and use the static
 * accessors. Pressing done returns the sample's trimmed text, its color and its tag as result
 * extras, but only when the edit box isn't empty. The stored native ad is released in onDestroy.
 */
package com.auto.blur.background.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.blur.adapters.FontAdapter;
import app.blur.editor.core.data.AppConstants;
import app.blur.listeners.FontColorListener;
import app.blur.listeners.FontDialogAdListener;
import app.blur.listeners.FontDialogAdLoadedListener;
import app.blur.listeners.FontDialogCancelListener;
import app.blur.listeners.FontDialogSizeListener;
import app.blur.listeners.FontItemClickListener;
import app.blur.listeners.FontTextWatcher;

import com.auto.blur.background.R;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * One onClick serves the close, color and done views, which it tells apart by view id.
 */
public class FontDialogActivity extends Activity implements View.OnClickListener {

    /**
     * Public, so listener classes in another package can reach these views directly.
     */
    public EditText editText;
    public LinearLayout closeButton,doneButton;
    public ImageView colorButton;
    public TextView sampleText;
    public GridView fontGrid;

    public FontAdapter fontAdapter;

    /**
     * Null until setNativeAd stores an ad; onDestroy destroys whatever is stored.
     */
    public UnifiedNativeAd nativeAd;
    public FrameLayout adContainer;

    // Accessors used by the listener classes
    public static UnifiedNativeAd getNativeAd(FontDialogActivity tempObject){
        return tempObject.nativeAd;
    }

    /**
     * Returns the ad it stored, so a caller can assign it and use it in one expression.
     */
    public static UnifiedNativeAd setNativeAd(FontDialogActivity tempObject, UnifiedNativeAd ad){
        tempObject.nativeAd = ad;
        return ad;
    }

    public static void populateUnifiedNativeAdView(FontDialogActivity tempObject, UnifiedNativeAd ad, UnifiedNativeAdView adView){
        tempObject.populateAdView(ad, adView);
    }

    public static FrameLayout getNativeAdContainer(FontDialogActivity tempObject){
        return tempObject.adContainer;
    }

    /**
     * Must run after setContentView, because findViewById searches the content view; before that,
     * the lookups give null and the listener calls below throw.
     */
    public final void initViews()
    {
        editText = findViewById(R.id.txtedit);
        closeButton = findViewById(R.id.close);
        doneButton = findViewById(R.id.open_img_done);
        colorButton = findViewById(R.id.btncolor);
        sampleText = findViewById(R.id.open_txtsample);

        closeButton.setOnClickListener(this);
        colorButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);

        fontGrid = findViewById(R.id.open_stylegrid);
        // The watcher gets this activity rather than a single view, so it can reach any of the
        // public fields.
        editText.addTextChangedListener(new FontTextWatcher(this));
    }





    /**
     * Views are registered on adView first because the getters below read them back. A missing
     * body or call-to-action becomes INVISIBLE and keeps its space. A missing icon becomes GONE
     * and gives its space up.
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

        // Called after all asset views are registered, so the ad SDK knows which views belong to
        // the ad.
        adView.setNativeAd(nativeAd);
    }



    /**
     * Asynchronous: the ad unit id comes from the small_native_ad string, and the loaded ad
     * reaches FontDialogAdLoadedListener after onCreate has returned.
     */
    public final void loadNativeAd(){
        AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.small_native_ad));
        builder.forUnifiedNativeAd(new FontDialogAdLoadedListener(this));
        builder.withAdListener(new FontDialogAdListener(this));
        builder.build().loadAd(new AdRequest.Builder().build());
    }


    public final void loadFonts()
    {
        try {
            // list() returns bare file names, so the adapter also gets the folder prefix, which
            // ends in the slash the names lack.
            String[] fonts = this.getAssets().list("font/english");
            fontAdapter = new FontAdapter(this, R.layout.font_text, fonts, "font/english/");
            fontGrid.setAdapter(fontAdapter);
            fontAdapter.notifyDataSetChanged();
        }catch (Exception e)
        {
            // If listing fails, fontAdapter stays null and the grid has no items, but the click
            // listener below is still set.
            e.printStackTrace();
        }

        fontGrid.setOnItemClickListener(new FontItemClickListener(this));
    }

    public final void showColorPicker()
    {
        // The picker starts at white; color choice, ok and cancel each go to a listener built on
        // this activity.
        ColorPickerDialogBuilder builder = ColorPickerDialogBuilder.with(this, R.style.MyDialogTheme);
        builder.setTitle("Choose color");
        builder.initialColor(Color.WHITE);
        builder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
        builder.density(12);
        builder.setOnColorSelectedListener(new FontDialogSizeListener(this));
        builder.setPositiveButton("ok",new FontColorListener(this));
        builder.setNegativeButton("cancel",new FontDialogCancelListener(this));
        builder.build().show();
    }

    @Override
    public void onBackPressed()
    {
        // The close button also arrives here, so both ways out finish without setting a result.
        super.onBackPressed();
        this.finish();
    }

    @Override
    public void onClick(View v)
    {
        // A click from any other view matches no branch and does nothing.
        if (R.id.close == v.getId())
        {
            this.onBackPressed();
        }
        else if (R.id.btncolor == v.getId())
        {
            showColorPicker();
        }
        else if (R.id.open_img_done == v.getId())
        {
            Intent i = new Intent();
            // Text and color are read from the sample view, not the edit box; the text is trimmed,
            // so "  Hi " is returned as "Hi".
            i.putExtra(AppConstants.fontText, sampleText.getText().toString().trim());
            i.putExtra(AppConstants.fontColor, sampleText.getCurrentTextColor());
            // The check is on the untrimmed edit text, so input of only spaces passes it.
            if (editText.getText().toString().equals(""))
            {
                Toast.makeText(this, "please enter text", Toast.LENGTH_SHORT).show();
            }else
            {
                // Without a picked font this is the layout's empty tag: the default typeface.
                i.putExtra(AppConstants.fontTag, sampleText.getTag().toString());
                this.setResult(RESULT_OK, i);
            }
            // Runs in both branches; on empty input no result is set, so the caller sees
            // RESULT_CANCELED and the extras put above are dropped.
            this.finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // requestWindowFeature has to come before setContentView, or Android throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        this.setContentView(R.layout.activity_fontdialog_demo);

        // Looked up before loadNativeAd, whose listeners read it through getNativeAdContainer.
        adContainer = findViewById(R.id.fl_gaadplaceholder);

        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // initViews must come before loadFonts, which uses fontGrid.
        this.initViews();

        loadFonts();
        loadNativeAd();
    }


    @Override
    public void onDestroy() {
        // nativeAd is still null if no ad loaded before the screen closed.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

}
