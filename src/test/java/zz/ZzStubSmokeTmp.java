package zz;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.auto.blur.background.R;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.flask.colorpicker.ColorPickerView;
import com.warkiz.widget.IndicatorSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ZzStubSmokeTmp {
    @Test
    public void all() throws Exception {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(act);
        Button btn = new Button(act);
        root.addView(btn, 100, 100);
        act.setContentView(root);
        File f = new File(act.getCacheDir(), "x.png");
        Bitmap b = Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        try (FileOutputStream o = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
        final List<String> log = new ArrayList<>();
        c.d.a.h.d_2<String, c.d.a.d.d.b.b_2> l = new c.d.a.h.d_2<String, c.d.a.d.d.b.b_2>() {
            public boolean a(Exception e, String m, c.d.a.h.b.j<c.d.a.d.d.b.b_2> t, boolean first) { log.add("fail " + e); return false; }
            public boolean a(c.d.a.d.d.b.b_2 r, String m, c.d.a.h.b.j<c.d.a.d.d.b.b_2> t, boolean mem, boolean first) { log.add("ok " + r.getBitmap().getWidth()); return false; }
        };
        ImageView iv = new ImageView(act);
        c.d.a.i_2.b(act).a(f.getAbsolutePath()).a_11(l).a_6(R.drawable.placeholder).a(iv);
        assertTrue(iv.getDrawable() instanceof c.d.a.d.d.b.b_2);
        iv = new ImageView(act);
        c.d.a.i_2.b(act).a("file://" + f.getAbsolutePath()).a(iv);
        assertTrue(iv.getDrawable() instanceof c.d.a.d.d.b.b_2);
        iv = new ImageView(act);
        c.d.a.i_2.b(act).a("android.resource://com.auto.blur.background/" + R.drawable.placeholder).a_11(l).a(iv);
        assertTrue(iv.getDrawable() instanceof c.d.a.d.d.b.b_2);
        iv = new ImageView(act);
        c.d.a.i_2.b(act).a("/nope.png").a_11(l).a_6(R.drawable.placeholder).a(iv);
        assertNotNull(iv.getDrawable());
        assertFalse(iv.getDrawable() instanceof c.d.a.d.d.b.b_2);
        iv = new ImageView(act);
        c.d.a.i_2.b(act).a(null).a_11(l).a(iv);
        System.out.println(log);

        // C7
        c.h.a.b.g_2.a_2 cfg = new c.h.a.b.g_2.a_2(act);
        c.h.a.b.e_2.b().a(cfg.a());
        c.h.a.b.d_2 opt = new c.h.a.b.d_2.a_2().c(0).a(Color.GREEN).b(Color.BLACK).a(Bitmap.Config.RGB_565).a();
        iv = new ImageView(act);
        c.h.a.b.e_2.b().a("file://" + f.getAbsolutePath(), iv, opt);
        assertNotNull(iv.getDrawable());
        iv = new ImageView(act);
        c.h.a.b.e_2.b().a("/nope", iv, opt);
        assertNull(iv.getDrawable());

        // C6
        final int[] picked = {0, 0, 0};
        c.e.a.a.c_2 d = c.e.a.a.c_2.b(act, R.style.MyDialogTheme);
        d.a("Choose color"); d.b(Color.WHITE); d.a(ColorPickerView.a_2.FLOWER); d.a(12);
        d.a(c -> picked[0] = c);
        d.a("ok", (dialog, c, all) -> picked[1] = c);
        d.a("cancel", (DialogInterface.OnClickListener) (dd, w) -> picked[2] = 1);
        AlertDialog dlg = d.b();
        dlg.show();
        shadowOf(Looper.getMainLooper()).idle();
        dlg.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.WHITE, picked[1]);
        d = c.e.a.a.c_2.b(act, R.style.MyDialogTheme);
        d.b(Color.WHITE); d.a(12); d.a(c -> picked[0] = c); d.a("ok", (dialog, c, all) -> picked[1] = c);
        dlg = d.b(); dlg.show(); shadowOf(Looper.getMainLooper()).idle();
        ColorPickerView pv = d.picker;
        assertEquals(13, pv.getChildCount());
        for (int i = 0; i < pv.getChildCount(); i++) System.out.println("TAG " + Integer.toHexString((Integer) pv.getChildAt(i).getTag()));
        pv.getChildAt(1).performClick();
        assertEquals(Color.RED, picked[0]);
        dlg.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.RED, picked[1]);

        // C5
        ViewGroup content = act.findViewById(android.R.id.content);
        final List<String> ev = new ArrayList<>();
        c.f.a.d_2 t1 = c.f.a.d_2.a(btn, "T1", "D1"); t1.a(true); t1.b(60); t1.a(R.color.colorPrimary);
        c.f.a.d_2 t2 = c.f.a.d_2.a(btn, "T2", "D2");
        c.f.a.f_2 seq = new c.f.a.f_2(act);
        seq.a(new c.f.a.d_2[]{t1, t2});
        seq.a(new c.f.a.f_2.a_2() {
            public void a() { ev.add("done"); }
            public void a(c.f.a.d_2 t, boolean c) { ev.add("step " + t.title); }
            public void a(c.f.a.d_2 t) { ev.add("cancel"); }
        });
        int n = content.getChildCount();
        TapTargetView tv = TapTargetView.a(act, c.f.a.d_2.a(btn, "M", "Dm"), new TapTargetView.a_2() {
            public void b(TapTargetView v) { super.b(v); seq.b(); }
        });
        assertEquals(n + 1, content.getChildCount());
        tv.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        tv.layout(0, 0, 400, 800);
        Bitmap shot = Bitmap.createBitmap(400, 800, Bitmap.Config.ARGB_8888);
        tv.draw(new Canvas(shot));
        tv.performClick();
        assertEquals(n + 1, content.getChildCount());
        ((TapTargetView) content.getChildAt(n)).performClick();
        ((TapTargetView) content.getChildAt(n)).performClick();
        assertEquals(n, content.getChildCount());
        System.out.println(ev);
        assertEquals("[step T1, step T2, done]", ev.toString());

        // C8
        IndicatorSeekBar sb = new IndicatorSeekBar(act, null);
        final List<String> sev = new ArrayList<>();
        sb.setOnSeekChangeListener(new c.i.a.g_2() {
            public void a(c.i.a.l p) { sev.add("p" + p.progress); }
            public void a(IndicatorSeekBar s) { sev.add("start"); }
            public void b(IndicatorSeekBar s) { sev.add("stop " + s.getProgressFloat()); }
        });
        sb.setProgress(30);
        System.out.println(sev);

        // C16
        org.tensorflow.contrib.android.TensorFlowInferenceInterface tf = new org.tensorflow.contrib.android.TensorFlowInferenceInterface(act.getAssets(), "x");
        tf.feed("ImageTensor", new byte[]{10, 10, 10, 10, 10, 27, (byte) 200, 10, 10, 20, 20, 20}, 1L, 2, 2, 3);
        tf.run(new String[]{"SemanticPredictions"}, true);
        int[] out = new int[4];
        tf.fetch("SemanticPredictions", out);
        assertArrayEquals(new int[]{0, 15, 15, 0}, out);

        // C9
        e.a.a.a.a.c_2 g = new e.a.a.a.a.c_2(act);
        e.a.a.a.a.a.c_2 flt = new e.a.a.a.a.a.c_2();
        final int[] ran = {0};
        flt.a(() -> ran[0]++);
        g.a(flt);
        Bitmap cp = g.a(b);
        assertEquals(1, ran[0]);
        assertNotSame(b, cp);
        g.a(b);
        assertEquals(1, ran[0]);
        assertEquals(1, e.a.a.a.a.b.a_2.a(cp, -1, true));
        assertTrue(cp.isRecycled());
    }
}
