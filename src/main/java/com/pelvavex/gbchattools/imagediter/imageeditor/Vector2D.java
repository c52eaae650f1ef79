/*
 * Extends PointF with a static helper that measures the signed angle between two vectors.
 */
package com.pelvavex.gbchattools.imagediter.imageeditor;

import android.graphics.PointF;

class Vector2D extends PointF {

    public Vector2D() {
    }

    public Vector2D(float x, float y) {
        super(x, y);
    }

    /**
     * Normalizes both arguments in place, which changes the callers' vectors, and a zero-length
     * vector yields NaN. From (1,0) to (0,1) it returns 90.
     */
    public static float angleBetween(Vector2D first, Vector2D second) {
        float firstLength = (float) Math.sqrt((first.x * first.x) + (first.y * first.y));
        first.x = first.x / firstLength;
        first.y = first.y / firstLength;
        float secondLength = (float) Math.sqrt((second.x * second.x) + (second.y * second.y));
        second.x = second.x / secondLength;
        second.y = second.y / secondLength;
        // angle from the first to the second normalized vector, in degrees
        return (float) ((Math.atan2(second.y, second.x) - Math.atan2(first.y, first.x)) * 57.29577951308232);
    }
}
