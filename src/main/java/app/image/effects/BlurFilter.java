/*
 * Blurs a bitmap separably: each pass blurs along rows and writes its output transposed, so two
 * passes with width and height swapped blur rows, then columns, and restore the row order. blur
 * repeats a box blur for the integer parts of the two radii, then runs one three-tap triangle blur
 * for their fractional parts, all on premultiplied colour.
 */
package app.image.effects;

import android.graphics.Bitmap;

public class BlurFilter {
    /**
     * Horizontal blur extent; its integer part sets the box half-width and its fraction the
     * triangle weight, so the default of 0 leaves rows unblurred.
     */
    public float radius = 0f;
    /**
     * Vertical blur extent, split the same way as radius; 10 gives a 21-row box and a zero
     * triangle weight.
     */
    public float sigma = 10f;
    public int passes = 3;

    public boolean enabled = true;


    public Bitmap blur(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        int[] pixels2 = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);

        // Premultiplying keeps the colour of transparent pixels from bleeding into their
        // neighbours; it is undone after all passes.
        PixelUtils.premultiplyAlpha(pixels, 0, pixels.length);
        for (int i = 0; i < passes; i++) {
            boxBlurPass(pixels, pixels2, width, height, radius);
            // The input is transposed, so this pass blurs the original columns with sigma and
            // writes back into pixels in row order.
            boxBlurPass(pixels2, pixels, height, width, sigma);
        }
        // With a zero fraction both triangle passes only copy, because each neighbour weight is
        // zero.
        triangleBlurPass(pixels, pixels2, width, height, radius);
        triangleBlurPass(pixels2, pixels, height, width, sigma);

        PixelUtils.unpremultiplyAlpha(pixels, 0, pixels.length);

        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);


        return result;
    }

    /** Box blurs each row of in by the integer part of the radius and writes the result transposed into out. */

    public static void boxBlurPass(int[] in, int[] out, int width, int height, float radius) {
        int widthMinus1 = width-1;
        int r = (int)radius;
        int tableSize = 2*r+1;
        // A channel sum is at most 255*tableSize, so this table maps any sum to its truncated
        // average; for r=2, a sum of 603 maps to 120.
        int divide[] = new int[256*tableSize];

        for (int i=0; i < 256*tableSize; i++)
            divide[i] = i/tableSize;

        int inIndex = 0;

        for (int y=0; y<height; y++) {
            int outIndex = y;
            int ta = 0, tr = 0, tg = 0, tb = 0;

            // Seeds the window for x=0; clamping repeats the edge pixel for offsets outside the
            // row.
            for (int i = -r; i <= r; i++) {
                int rgb = in[inIndex + PixelUtils.clamp(i, 0, width - 1)];
                ta += (rgb >> 24) & 0xff;
                tr += (rgb >> 16) & 0xff;
                tg += (rgb >> 8) & 0xff;
                tb += rgb & 0xff;
            }

            for (int x = 0; x < width; x++) {
                out[outIndex] = (divide[ta] << 24) | (divide[tr] << 16) | (divide[tg] << 8) | divide[tb];

                // Slides the window from [x-r, x+r] to [x-r+1, x+r+1] by adding the entering pixel
                // and removing the leaving one, both clamped to the row ends.
                int i1 = x + r + 1;
                if (i1 > widthMinus1) i1 = widthMinus1;
                int i2 = x - r;
                if (i2 < 0) i2 = 0;
                int rgb1 = in [inIndex + i1];
                int rgb2 = in [inIndex + i2];

                ta += ((rgb1 >> 24) & 0xff) - ((rgb2 >> 24) & 0xff);
                tr += (( rgb1 & 0xff0000) - (rgb2 & 0xff0000)) >> 16;
                tg += (( rgb1 & 0xff00) - (rgb2 & 0xff00)) >> 8;
                tb += (rgb1 & 0xff) - (rgb2 & 0xff);
                outIndex += height;
            }
            inIndex += width;
        }
    }

    /** Blurs each row of in by the fractional part of the radius and writes the result transposed into out */

    public static void triangleBlurPass(int[] in, int[] out, int width, int height, float radius) {
        // t is the fractional part and weights the two neighbours. For radius=2.5, t=0.5, so
        // the factor is 0.5 and the weights are 0.25, 0.5, 0.25.
        float t = radius - (int) radius;
        float normalizeFactor = 1.0f / (2.0f * t + 1.0f);
        int inIndex = 0;

        for (int y = 0; y < height; y++) {
            // The first and last pixel of each row are copied without weighting.
            out[y] = in[inIndex];
            int outIndex = y + height;
            for (int x = 1; x < width - 1; x++) {
                int inPixel = inIndex + x;
                int rgb1 = in[inPixel - 1];
                int rgb2 = in[inPixel];
                int rgb3 = in[inPixel + 1];

                // The neighbour sum is truncated before and after weighting; with t=0.5,
                // neighbours 100 and 60 and a centre of 200 give (200+80)*0.5=140.
                int a = (int) ((((rgb2 >> 24) & 0xff) + (int) ((((rgb1 >> 24) & 0xff) + ((rgb3 >> 24) & 0xff)) * t)) * normalizeFactor);
                int r = (int) ((((rgb2 >> 16) & 0xff) + (int) ((((rgb1 >> 16) & 0xff) + ((rgb3 >> 16) & 0xff)) * t)) * normalizeFactor);
                int g = (int) ((((rgb2 >> 8) & 0xff) + (int) ((((rgb1 >> 8) & 0xff) + ((rgb3 >> 8) & 0xff)) * t)) * normalizeFactor);
                int b = (int) (((rgb2 & 0xff) + (int) (((rgb1 & 0xff) + (rgb3 & 0xff)) * t)) * normalizeFactor);

                out[outIndex] = (a << 24) | (r << 16) | (g << 8) | b;

                outIndex += height;
            }
            out[outIndex] = in[inIndex + width - 1];
            inIndex += width;
        }
    }

}
