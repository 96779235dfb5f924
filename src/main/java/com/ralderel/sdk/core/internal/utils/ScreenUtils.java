package com.ralderel.sdk.core.internal.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenUtils {

    /**
     * The whole display in pixels, system bars included.
     */
    public static Point getRealScreenSize(Context context) {
        WindowManager windowManager = context.getSystemService(WindowManager.class);
        Point size = new Point();
        windowManager.getDefaultDisplay().getRealSize(size);
        return size;
    }

    /**
     * The part of the display that the app can use, in pixels.
     */
    public static Point getAppUsableScreenSize(Context context) {
        WindowManager windowManager = context.getSystemService(WindowManager.class);
        Point size = new Point();
        windowManager.getDefaultDisplay().getSize(size);
        return size;
    }

    public static Size getScreenResolution(Context context) {
        Point size = getRealScreenSize(context);
        return new Size(size.x, size.y);
    }

    public static float pxToDip(float px, Context context) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    public static float pxToDip(int px, Context context) {
        return pxToDip((float) px, context);
    }

    public static float dipToPx(float dip, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return dip * metrics.density;
    }

    /**
     * Dark by perceived brightness (ITU-R BT.601 weights), so that light text is chosen on it.
     */
    public static boolean isColorDark(int color) {
        double brightness = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return brightness < 0.5;
    }
}
