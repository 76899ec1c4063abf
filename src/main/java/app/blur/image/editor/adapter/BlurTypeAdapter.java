/*
 * Supplies the RecyclerView that lists blur types. onCreateViewHolder inflates blur_type_item, and
 * a TypeHolder keeps its type_icon and type_label views. onBindViewHolder copies the icon resource
 * and label of the LabelEntry at that position. Item count and order follow the types list
 * exactly, so a position seen by the strip is an index into types.
 */
package app.blur.image.editor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.image.effects.LabelEntry;

import com.auto.blur.background.R;
import com.auto.blur.background.activity.AutoBlur_Activity;

import java.util.ArrayList;

/**
 * The strip of blur types: each item shows its drawable (LabelEntry.iconId) and its label. Taps are
 * handled by BlurFragment's TouchListener.
 */
public class BlurTypeAdapter extends RecyclerView.Adapter<BlurTypeAdapter.TypeHolder> {
    /**
     * Read directly on every count and bind, so changes to the list show only after the
     * RecyclerView is notified.
     */
    public final ArrayList<LabelEntry> types;
    public final Context context;
    public final AutoBlur_Activity activity;

    public BlurTypeAdapter(ArrayList<LabelEntry> types, Context context, AutoBlur_Activity activity) {
        this.types = types;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    @Override
    public void onBindViewHolder(TypeHolder holder, int position) {
        holder.icon.setImageResource(types.get(position).iconId);
        holder.label.setText(types.get(position).label);
    }

    @Override
    public TypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TypeHolder(LayoutInflater.from(context).inflate(R.layout.blur_type_item, parent, false));
    }

    /**
     * Looks up the two child views once per inflated item, so binding only has to set their
     * content.
     */
    public static class TypeHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView label;

        public TypeHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.type_icon);
            label = itemView.findViewById(R.id.type_label);
        }
    }
}
