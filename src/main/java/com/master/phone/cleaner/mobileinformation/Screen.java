/*
 * Reads the default display's metrics. The constructor stores the window's usable-area metrics
 * once, while the real-size methods query the whole display on every call, so a rotation after
 * construction shows up only in the real values.
 */
package com.master.phone.cleaner.mobileinformation;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Screen size in pixels: the app's usable area (widthPx/heightPx) and the whole panel
 * (real*PxText, including system bars).
 */
public class Screen {
    private final DisplayMetrics metrics = new DisplayMetrics();

    public Screen(Activity activity) {
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
    }

    public int widthPx() { return metrics.widthPixels; }
    public int heightPx() { return metrics.heightPixels; }
    public String realWidthPxText(Activity activity) { return Integer.toString(realMetrics(activity).widthPixels); }
    public String realHeightPxText(Activity activity) { return Integer.toString(realMetrics(activity).heightPixels); }

    /**
     * getRealMetrics includes system decorations such as the navigation bar, unlike the getMetrics
     * call in the constructor.
     */
    private static DisplayMetrics realMetrics(Activity activity) {
        DisplayMetrics real = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(real);
        return real;
    }
}
