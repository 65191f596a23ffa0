/*
 * Wraps one TextView in a frame so a native ad can sit in a layout; setNativeAd copies the ad's
 * headline into that view, and setStyles only stores the style it is given.
 */
package com.master.phone.cleaner.AdsGoogle;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Slot that shows a loaded native ad's headline.
 */
public class TemplateView extends FrameLayout {
    /**
     * Created once in the constructor and added as the frame's only child; setNativeAd writes into
     * it.
     */
    private final TextView headline;
    private NativeTemplateStyle styles;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headline = new TextView(context);
        addView(headline);
    }

    public void setStyles(NativeTemplateStyle styles) {
        this.styles = styles;
    }

    public void setNativeAd(NativeAd nativeAd) {
        headline.setText(nativeAd.getHeadline());
    }
}
