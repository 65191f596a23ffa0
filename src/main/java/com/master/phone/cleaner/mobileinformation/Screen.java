package com.master.phone.cleaner.mobileinformation;

import android.app.Activity;

public class Screen {
    public Screen(Activity activity) {
    }

    public int widthPx() { return 0; }
    public int heightPx() { return 0; }
    public String realWidthPxText(Activity activity) { return ""; }
    public String realHeightPxText(Activity activity) { return ""; }
}
