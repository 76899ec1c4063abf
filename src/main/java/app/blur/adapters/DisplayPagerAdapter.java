/*
 * Backs a pager whose page count and page content both come from the shared
 * Gallery_GridActivity.imageFiles array, so that array must be filled before the pager asks for
 * pages.
 */
package app.blur.adapters;

import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.auto.blur.background.activity.Gallery_GridActivity;

/**
 * One page per saved picture in Gallery_GridActivity.imageFiles, decoded from its file.
 */
public class DisplayPagerAdapter extends PagerAdapter {

    @Override
    public int getCount() {
        return Gallery_GridActivity.imageFiles.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView page = new ImageView(container.getContext());
        // Each page decodes the whole file from its absolute path when the page is created.
        page.setImageBitmap(BitmapFactory.decodeFile(Gallery_GridActivity.imageFiles[position].getAbsolutePath()));
        container.addView(page);
        return page;
    }
}
