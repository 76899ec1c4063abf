package app.blur.listeners;

import android.content.Context;
import android.view.View;

import app.blur.editor.core.adapters.FilterAdapter;

/**
 * A tap on an item of the filter strip: hands its position to the context, a FilterSelectListener.
 */
public class FilterItemClick implements View.OnClickListener {
    public final Context context;
    public final int position;

    public FilterItemClick(Context context, int position) {
        this.context = context;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ((FilterAdapter.FilterSelectListener) context).onFilterSelected(position);
    }
}
