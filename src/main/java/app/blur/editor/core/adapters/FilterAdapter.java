/*
 * Binds the filter list to a RecyclerView. onCreateViewHolder inflates filter_item and caches its
 * filter_name TextView in a FilterHolder, and onBindViewHolder writes the item's name and attaches
 * a FilterItemClick for that position. The context passed in must implement FilterSelectListener,
 * because the click handler casts it to that interface on a tap.
 */
package app.blur.editor.core.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.blur.editor.core.data.FilterItem;
import app.blur.listeners.FilterItemClick;

import com.auto.blur.background.R;

import java.util.ArrayList;

/**
 * The filter strip: one named item per filter; a tap hands its position to the context, a
 * FilterSelectListener.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterHolder> {
    public final Context context;
    public final ArrayList<FilterItem> items;

    public FilterAdapter(Context context, ArrayList<FilterItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(FilterHolder holder, int position) {
        holder.name.setText(items.get(position).name);
        // The listener is recreated on each bind, so a recycled view reports the position it was
        // last bound to.
        holder.itemView.setOnClickListener(new FilterItemClick(context, position));
    }

    @Override
    public FilterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterHolder(LayoutInflater.from(context).inflate(R.layout.filter_item, parent, false));
    }

    public static class FilterHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public FilterHolder(View view) {
            super(view);
            name = view.findViewById(R.id.filter_name);
        }
    }

    /**
     * Implemented by the screen that owns the strip; it receives the tapped index into items.
     */
    public interface FilterSelectListener {
        void onFilterSelected(int position);
    }
}
