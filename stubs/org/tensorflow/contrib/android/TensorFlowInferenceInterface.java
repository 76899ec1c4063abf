// Stand-in (plain) for the TensorFlow Android inference library: reads no model, labels pixels by a plain rule.
package org.tensorflow.contrib.android;

import android.content.res.AssetManager;

/**
 * Labels a fed uint8 [1,h,w,3] RGB image: a pixel whose colour differs from the top-left pixel by
 * more than TOLERANCE in any channel gets PERSON, all others 0 (background).
 */
public class TensorFlowInferenceInterface {
    public static final int TOLERANCE = 16;
    public static final int PERSON = 15;
    public byte[] rgb;
    public int[] labels;

    /** Reads no model file. */
    public TensorFlowInferenceInterface(AssetManager assets, String modelPath) {
    }

    /** Keeps the pixels, three bytes (R, G, B) each; dims are 1, h, w, 3. */
    public void feed(String inputName, byte[] rgb, long... dims) {
        this.rgb = rgb;
    }

    public void run(String[] outputNames, boolean enableStats) {
        labels = new int[rgb.length / 3];
        for (int i = 0; i < labels.length; i++) {
            for (int c = 0; c < 3; c++) {
                if (Math.abs((rgb[i * 3 + c] & 0xFF) - (rgb[c] & 0xFF)) > TOLERANCE) {
                    labels[i] = PERSON;
                }
            }
        }
    }

    /** Copies the labels of the last run. */
    public void fetch(String outputName, int[] out) {
        System.arraycopy(labels, 0, out, 0, labels.length);
    }
}
