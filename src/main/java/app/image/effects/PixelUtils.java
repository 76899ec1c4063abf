package app.image.effects;

/** Pixel helpers shared by the filters */

public class PixelUtils {

/** Returns t + (v-t)*f */
    public static int lerp(final float f, final int t, final int v) {
        // The cast truncates toward zero. For example, lerp(0.5f, 0, 255) gives 127.
        return (int) (t + f * (v - t));
    }
/** If v is smaller than lo then v is assigned lo, if
 * larger than hi then v is assigned hi, otherwise
 * v is returned unchanged
 */
    public static int clamp(int v, int lo, int hi) {
        if (v < lo)
            v = lo;
        else if (v > hi)
            v = hi;
        return v;
    }

    /** Converts an array of pixel data into premultiplied alpha form */
    public static void premultiplyAlpha(int pixels[], int offset, int length) {
        int end = offset + length;
        for (int i = offset; i < end; i++) {
            int rgb = pixels[i];
            int a = (rgb >> 24) & 0xff;
            // 0.003921569 is about 1/255, so alpha 255 keeps the channels and alpha 0 zeroes them.
            // For example, a=128 and r=200 give r=100.
            float f = a * 0.003921569f;
            int r = (rgb >> 16) & 0xff;
            int g = (rgb >> 8) & 0xff;
            int b = (rgb) & 0xff;
            r *= f;
            g *= f;
            b *= f;
            pixels[i] = (a << 24) | (r << 16) | (g << 8) | b;
        }
    }
/**  Blends two colours into a third output colour using linear interpolation per channel
 *
 * @param f : fraction input, decides how much of each colour is used;
 *          f = 1 returns v, f = 0 returns t
 * @param t : val1
 * @param v : val2
 * @return : returns interpolated colour
 */

    public static int blendPixels(float f, int t, int v) {

        int Bred, sRed;

        // Each channel is blended separately. With f in 0..1 each result stays in 0..255, so the
        // ORed channels do not overlap.
        Bred = v & 0xff;
        sRed = t & 0xff;
        int result = lerp(f, sRed, Bred); // blue
        Bred = t >> 24 & 0xff;
        sRed = v >> 24 & 0xff;
        result |= (lerp(f, Bred, sRed) << 24);

        Bred = t >> 16 & 0xff;
        sRed = v >> 16 & 0xff;
        result |= (lerp(f, Bred, sRed) << 16);

        Bred = t >> 8 & 0xff;
        sRed = v >> 8 & 0xff;

        result |= (lerp(f, Bred, sRed) << 8);
        return result;
    }
    
/** Opposite of the premultiplyAlpha function above. See premultiplyAlpha documentation */

    public static void unpremultiplyAlpha(int pixels[], int offset, int length) {
        int end = offset+length;
        for (int i = offset; i < end; i++) {
            int rgb = pixels[i];
            int a = (rgb >> 24) & 0xff;
            int r = (rgb >> 16) & 0xff;
            int g = (rgb >> 8) & 0xff;
            int b = rgb & 0xff;
            // Alpha 0 would divide by zero and alpha 255 needs no change, so both are left as they
            // are.
            if (a != 0 && a != 255) {
                float f = 255.0f / a;

                r = (int)(r * f);
                g = (int)(g * f);
                b = (int)(b * f);
                // Truncation during premultiplying and blurring can leave a channel above alpha,
                // so the result is capped at 255.
                if (r > 255)
                    r = 255;
                if (g > 255)
                    g = 255;
                if (b > 255)
                    b = 255;

                pixels[i] = (a << 24) | (r << 16) | (g << 8) | b;
            }
        }
    }
}
