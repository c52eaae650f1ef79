/*
 * Turns pixels into bitmaps: captureGlView copies a GLSurfaceView's framebuffer into an ARGB_8888
 * bitmap, and cropToContent trims a bitmap to the smallest rectangle holding every pixel whose
 * value is not 0. The two methods share no state.
 */
package com.pelvavex.gbchattools.imagediter.imageeditor;

import android.graphics.Bitmap;
import android.opengl.GLException;
import android.opengl.GLSurfaceView;

import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

class Utils_BitmapUtil {

    public Utils_BitmapUtil() {
    }

    /**
     * Reads the whole view starting from the framebuffer's lower-left corner. It returns null on
     * GLException, and the two width*height arrays can throw OutOfMemoryError on large views.
     */
    public static Bitmap captureGlView(GLSurfaceView glSurfaceView, GL10 gl) throws OutOfMemoryError {
        int width = glSurfaceView.getWidth();
        int height = glSurfaceView.getHeight();
        int[] source = new int[(width * height)];
        int[] flipped = new int[(width * height)];
        IntBuffer buffer = IntBuffer.wrap(source);
        buffer.position(0);
        try {
            gl.glReadPixels(0, 0, width, height, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, buffer);
            for (int row = 0; row < height; row++) {
                int sourceOffset = row * width;
                // With height 3, source row 0 goes to target row 2 and source row 2 goes to target
                // row 0.
                int targetOffset = ((height - row) - 1) * width;
                for (int col = 0; col < width; col++) {
                    int pixel = source[sourceOffset + col];
                    // rows come bottom-up; flip them and swap the red and blue channels
                    flipped[targetOffset + col] = (pixel & -16711936) | ((pixel << 16) & 16711680) | ((pixel >> 16) & 255);
                }
            }
            return Bitmap.createBitmap(flipped, width, height, Bitmap.Config.ARGB_8888);
        } catch (GLException e) {
            return null;
        }
    }

    /**
     * Finds left, top, right, then bottom, and each later scan skips the columns or rows already
     * ruled out. In a 4x4 bitmap whose only non-zero pixel is at (1, 2), this gives left 1, top 2,
     * right 2 and bottom 3, a 1x1 crop. A bitmap whose pixels are all 0 comes back uncropped at
     * full size.
     */
    public static Bitmap cropToContent(Bitmap bitmap) {
        int right = bitmap.getWidth();
        int bottom = bitmap.getHeight();
        int[] pixels = new int[(bitmap.getWidth() * bitmap.getHeight())];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // first column that holds a non-transparent pixel
        int left = 0;
        leftScan:
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // Only a value of exactly 0 counts as empty, so a pixel with alpha 0 but some
                // colour bits set still counts as content.
                if (pixels[(bitmap.getWidth() * y) + x] != 0) {
                    left = x;
                    break leftScan;
                }
            }
        }
        // first row that holds a non-transparent pixel
        int top = 0;
        topScan:
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = left; x < bitmap.getWidth(); x++) {
                if (pixels[(bitmap.getWidth() * y) + x] != 0) {
                    top = y;
                    break topScan;
                }
            }
        }
        // one past the last column that holds a non-transparent pixel
        rightScan:
        for (int x = bitmap.getWidth() - 1; x >= left; x--) {
            for (int y = bitmap.getHeight() - 1; y >= top; y--) {
                if (pixels[(bitmap.getWidth() * y) + x] != 0) {
                    right = x + 1;
                    break rightScan;
                }
            }
        }
        for (int y = bitmap.getHeight() - 1; y >= top; y--) {
            for (int x = bitmap.getWidth() - 1; x >= left; x--) {
                if (pixels[(bitmap.getWidth() * y) + x] != 0) {
                    bottom = y + 1;
                    return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
                }
            }
        }
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
    }
}
