// Stands in for MPAndroidChart (com.github.mikephil.charting; JitPack only, not served): unit conversion and drawing helpers.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class Utils {
    public static final float FLOAT_EPSILON = Float.intBitsToFloat(1);

    private Utils() {}

    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static int calcTextHeight(Paint paint, String demoText) {
        Rect r = new Rect();
        paint.getTextBounds(demoText, 0, demoText.length(), r);
        return r.height();
    }

    /** Draws the drawable centred on (x, y). */
    public static void drawImage(Canvas canvas, Drawable drawable, int x, int y, int width, int height) {
        drawable.setBounds(x - width / 2, y - height / 2, x + width / 2, y + height / 2);
        drawable.draw(canvas);
    }
}
