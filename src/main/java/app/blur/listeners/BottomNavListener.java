/*
 * Handles bottom navigation in AutoBlur_Activity. Choosing the auto_blur item makes the
 * blur_layout container visible and adds a new BlurFragment to it. Every selection returns true,
 * including other items, so the navigation view always marks the tapped item as selected.
 */
package app.blur.listeners;

import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import app.blur.ui.BlurFragment;

import com.auto.blur.background.R;
import com.auto.blur.background.activity.AutoBlur_Activity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class BottomNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final AutoBlur_Activity activity;

    public BottomNavListener(AutoBlur_Activity autoBlurActivity) {
        activity = autoBlurActivity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.auto_blur) {
            // blurLayout is looked up again on every selection rather than cached here.
            activity.blurLayout = (FrameLayout) activity.findViewById(R.id.blur_layout);
            activity.blurLayout.setVisibility(View.VISIBLE);
            FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager()
                    .beginTransaction();
            // add rather than replace, so each new selection of the item stacks another
            // BlurFragment in the container.
            fragmentTransaction.add(R.id.blur_layout,
                    new BlurFragment(activity, activity));
            // commitNow runs the transaction at once, so the fragment is attached before this
            // method returns.
            fragmentTransaction.commitNow();
        }
        return true;
    }
}
