/*
 * Font list click handler that reads a font asset path from the tag of the tapped row's preview
 * and applies that font to the sample text.
 */
package app.blur.listeners;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.auto.blur.background.R;
import com.auto.blur.background.activity.FontDialogActivity;

public class FontItemClickListener implements AdapterView.OnItemClickListener {
    public final FontDialogActivity activity;

    public FontItemClickListener(FontDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final TextView tv = (TextView) view.findViewById(R.id.img_preview);
        // createFromAsset throws if the tag is not a valid asset path. A null tag fails earlier,
        // at toString().
        this.activity.sampleText.setTypeface(Typeface.createFromAsset(this.activity.getAssets(), tv.getTag().toString()));
        // The chosen asset path is kept on the sample text view as its tag, next to the typeface
        // it produced.
        this.activity.sampleText.setTag("" + tv.getTag().toString());
    }
}
