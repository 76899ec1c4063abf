/*
 * Paints a smeared copy of a bitmap by scattering random strokes, each coloured with the source
 * pixel at its centre, into a new buffer that starts white or as a copy of the source. Mode picks
 * the stroke shape: crosses (0), Bresenham lines (1), discs (2) or squares (3). Reseeding from
 * seed on each call makes the same image and settings give the same result.
 */
package app.image.effects;

import android.graphics.Bitmap;

import java.util.Random;

public class SmearFilter {

    public float density = 2;
    /**
     * Upper bound on stroke size: the half-length of cross arms and lines, and one less than the
     * radius of discs and squares.
     */
    public int length = 20;
    public int mode = 1;
    /**
     * Passed straight to Math.sin and Math.cos, so it is read in radians.
     */
    public float angle = 67;
    public float spread = 2;
    /**
     * Blend fraction toward the stroke colour; 1 paints it fully, 0 leaves the background.
     */
    public float strength = 0.9f;
    public int passes = 3;

    /**
     * When true every blend starts from white instead of the current output pixel, so overlapping
     * strokes replace each other rather than build up.
     */
    public boolean whiteFill = true;

    public Random r = new Random();
    public long seed = 120;

    /**
     * A type of 1 selects mode 1 (angled lines). Every other value selects mode 0 (crosses).
     */
    public Bitmap apply(Bitmap source, int type) {
        if (type == 1) {
            mode = 1;
        } else
            mode = 0;
        int width = source.getWidth();
        int height = source.getHeight();
        int pixels[] =  new int[width*height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        int npixels[] =  new int[width*height];
        int ix, iy;
        int index = 0;

        int x, y;

        r.setSeed(seed);

        float sinAngle = (float)Math.sin(angle);
        float cosAngle = (float)Math.cos(angle);

        for (y = 0; y < height; y++) {
            for (x = 0; x < width; x++) {
                npixels[index] = whiteFill ? 0xffffffff : pixels[index];
                index++;
            }
        }

        switch (mode) {
            case 0:
                // Longer arms mean fewer crosses: 100x100 with density 2 and length 20 gives
                // 40000/21, truncated to 1904.
                int n = (int)(density*2*width*height/(length+1));
                for (int k = 0; k < n; k++) {
                    // Masking the sign bit keeps the remainder non-negative, so the index falls in
                    // 0..width-1.
                    ix = (r.nextInt()&0x7fffffff)%width;
                    iy = (r.nextInt()&0x7fffffff)%height;
                    // Arm half-length in 1..length; the local name hides the field, hence
                    // this.length.
                    int length = (r.nextInt()&0x7fffffff)%this.length+1;
                    index = iy*width+ix;
                    int rgb = pixels[index];
                    for (int xx = ix-length; xx < ix+length+1; xx++) {
                        if (xx < 0 || xx >= width)
                            continue;
                        index = iy*width+xx;
                        npixels[index] = PixelUtils.blendPixels(strength, whiteFill ? 0xffffffff:npixels[index], rgb);
                    }
                    // The centre pixel lies on both arms, so it is blended twice.
                    for (int yy = iy-length; yy < iy+length+1; yy++) {
                        if (yy < 0 || yy >= height)
                            continue;
                        index = yy*width+ix;
                        npixels[index] = PixelUtils.blendPixels(strength, whiteFill ? 0xffffffff:npixels[index], rgb);
                    }
                }
                break;
            case 1:
                // Here the count is density times the pixel count, such as 20000 for 100x100 at
                // density 2.
                n = (int)(density*2*width*height/2);
                for (int k = 0; k < n; k++) {
                    ix = (r.nextInt()&0x7fffffff)%width;
                    iy = (r.nextInt()&0x7fffffff)%height;
                    index = iy*width+ix;
                    int rgb = pixels[index];
                    // Half-length in 0..length-1; 0 draws only the centre point.
                    int length = (r.nextInt()&0x7fffffff)%this.length;
                    // Offsets are truncated toward zero, and the line runs symmetrically from
                    // (ix-dx, iy-dy) to (ix+dx, iy+dy).
                    int dx = (int)(length*cosAngle);
                    int dy = (int)(length*sinAngle);
                    int x1 = ix - dx;
                    int y1 = iy - dy;
                    int x2 = ix + dx;
                    int y2 = iy + dy;
                    int d, dxa, dya, ddx, ddy, incrE, incrNE;

                    ddx = (x2 < x1) ? -1 : 1;
                    ddy = (y2 < y1) ? -1 : 1;

                    dxa = Math.abs(x2-x1);
                    dya = Math.abs(y2-y1);

                    // The start point is plotted here because the loops below plot only after
                    // stepping; every point is bounds-checked, so lines may run off the image.
                    if (x1 < width && x1 >= 0 && y1 < height && y1 >= 0) {
                        index = y1*width+x1;
                        npixels[index] = PixelUtils.blendPixels(strength, whiteFill ? 0xffffffff:npixels[index], rgb);
                    }

                    // Bresenham line from (x1, y1) to (x2, y2)
                    if (Math.abs(dxa) > Math.abs(dya)) {
                        // X-major case: x steps each iteration, and d decides when y also steps by
                        // ddy; the y-major branch below swaps the axes.
                        incrE = dya*2;
                        d = incrE - dxa;
                        incrNE = (dya - dxa)*2;
                        while (x1 != x2) {
                            if (d <= 0) {
                                d += incrE;
                            } else {
                                d += incrNE;
                                y1 += ddy;
                            }
                            x1 += ddx;
                            if (x1 < width && x1 >= 0 && y1 < height && y1 >= 0) {
                                index = y1*width+x1;
                                npixels[index] = PixelUtils.blendPixels(strength, whiteFill ? 0xffffffff:npixels[index], rgb);
                            }
                        }
                    } else {
                        incrE = dxa*2;
                        d = incrE - dya;
                        incrNE = (dxa - dya)*2;
                        while (y1 != y2) {
                            if (d <= 0) {
                                d += incrE;
                            } else {
                                d += incrNE;
                                x1 += ddx;
                            }
                            y1 += ddy;
                            if (x1 < width && x1 >= 0 && y1 < height && y1 >= 0) {
                                index = y1*width+x1;
                                npixels[index] = PixelUtils.blendPixels(strength, whiteFill ? 0xffffffff:npixels[index], rgb);
                            }
                        }
                    }
                }
                break;
            case 2:
            case 3:
                // The stroke radius is length+1; with length 20 each stroke covers a 43x43 window.
                int length2 = length+1;
                int length2sq = length2*length2;
                n = (int)(density*2*width*height/(length2));
                for (int k = 0; k < n; k++) {
                    ix = (r.nextInt()&0x7fffffff)%width;
                    iy = (r.nextInt()&0x7fffffff)%height;
                    index = iy*width+ix;
                    int rgb = pixels[index];
                    for (int yy = iy-length2; yy < iy+length2+1; yy++) {
                        for (int xx = ix-length2; xx < ix+length2+1; xx++) {
                            int d = 0;
                            // Only mode 2 measures distance, keeping points whose squared distance
                            // is at most length2sq to form a disc; mode 3 leaves d at 0 and fills
                            // the whole square.
                            if (mode == 2) {
                                int dx = (xx-ix);
                                int dy = (yy-iy);
                                d = dx*dx+dy*dy;
                            }
                            if (xx < 0 || xx >= width || yy < 0 || yy >= height)
                                continue;
                            if (d > length2sq)
                                continue;
                            index = yy*width+xx;
                            npixels[index] = PixelUtils.blendPixels(strength, whiteFill ? 0xffffffff:npixels[index], rgb);
                        }
                    }
                }
        }

        Bitmap result = Bitmap.createBitmap(width,height,Bitmap.Config.ARGB_8888);
        result.setPixels(npixels, 0, width, 0, 0, width, height);

        return result;


    }

    @Override
    public String toString() {
        return "Effects/Smear...";
    }
}
