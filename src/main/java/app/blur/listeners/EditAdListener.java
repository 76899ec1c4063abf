package app.blur.listeners;

import com.auto.blur.background.activity.MainEditActivity;

/**
 * Ad listener whose a() passes a freshly built request to the activity's interstitial.
 */
public class EditAdListener extends c.g.b.a.a.b_2 {
    public final MainEditActivity activity;
    public EditAdListener(MainEditActivity activity) {
        this.activity=activity;
    }
    @Override
    public void a(int errorCode) {

    }

    @Override
    public void a() {
        // A new request is built on every call to a().
        MainEditActivity.getInterstitialAd(activity).a(new c.g.b.a.a.d_2.a_2().a());
    }

    @Override
    public void c() {

    }

    @Override
    public void d() {

    }

    @Override
    public void e() {

    }

}
