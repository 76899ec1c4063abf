/*
 * Fragment holding a horizontal list of seven blur types and a strength seek bar. It builds the
 * list with a touch listener whose clicks go to BlurClickListener, and hands the seek bar to the
 * host activity with a BlurSeekListener attached. A tap on the first type hides the list and shows
 * the slider. The host's context and activity come from the constructor or from onAttach.
 */
package app.blur.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.blur.image.editor.adapter.BlurTypeAdapter;
import app.image.effects.LabelEntry;
import app.blur.touch.TouchListener;

import com.auto.blur.background.R;
import com.auto.blur.background.activity.AutoBlur_Activity;
import com.warkiz.widget.IndicatorSeekBar;

import java.util.ArrayList;

public class BlurFragment extends Fragment {
    /**
     * Set by the two-argument constructor and again in onAttach, which runs before onCreateView
     * uses them.
     */
    public AutoBlur_Activity activity;
    public Context context;

    public String argParam1;
    public String argParam2;

    public RecyclerView typeList;
    public RelativeLayout seekLayout;

    public FragmentCallback callback;

    @SuppressLint("ValidFragment")
    public BlurFragment(Context context, AutoBlur_Activity activity) {
        this.activity = activity;
        this.context = context;
    }

    /** Used by the fragment manager when it recreates the fragment; onAttach sets both fields. */
    public BlurFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The cast throws ClassCastException if the host is not an AutoBlur_Activity.
        this.activity = (AutoBlur_Activity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_blur, container, false);
        typeList = v.findViewById(R.id.types);
        seekLayout = v.findViewById(R.id.seek);

        typeList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        typeList.setItemAnimator(new DefaultItemAnimator());
        typeList.addOnItemTouchListener(new TouchListener(context, typeList, new BlurClickListener(this)));

        // List order fixes the positions BlurClickListener stores as blur type; for example,
        // Cartoon Blur at index 3 gives blurType 3.
        ArrayList<LabelEntry> list = new ArrayList<>();
        list.add(new LabelEntry(R.drawable.simple_blue_0,"Simple Blur"));
        list.add(new LabelEntry(R.drawable.line_1,"Line Blur"));
        list.add(new LabelEntry(R.drawable.classic_kuhall_2,"Classic Blur"));
        list.add(new LabelEntry(R.drawable.cartoon_3,"Cartoon Blur"));
        list.add(new LabelEntry(R.drawable.velocity_4,"Box Blur"));
        list.add(new LabelEntry(R.drawable.cross_5,"Cross Blur"));
        list.add(new LabelEntry(R.drawable.embross_6,"Embross Blur"));

        typeList.setAdapter(new BlurTypeAdapter(list, context, activity));

        // Stored on the activity rather than in this fragment; BlurSeekListener reads the level
        // from the bar it is given on release.
        activity.seekBar = (IndicatorSeekBar) v.findViewById(R.id.rangeSeekbar1);
        activity.seekBar.setOnSeekChangeListener(new BlurSeekListener(this));

        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when none were set, as with the two-argument constructor, which
        // leaves both params null.
        if (getArguments() != null) {
            argParam1 = getArguments().getString("param1");
            argParam2 = getArguments().getString("param2");
        }
    }

    public interface FragmentCallback {}
}
