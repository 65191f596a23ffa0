/* Stand-in for the Facebook Audience Network SDK (no ad network here): nothing is ever loaded. */
package com.facebook.ads;

public class InterstitialAd {
    /** Never loaded: there is no ad network. */
    public boolean isAdLoaded() {
        return false;
    }

    /**
     * Always false here; the SDK shows a loaded ad and returns true.
     */
    public boolean show() {
        return false;
    }
}
