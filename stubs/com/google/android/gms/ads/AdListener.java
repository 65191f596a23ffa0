/* Stand-in for the Google Mobile Ads SDK (no ad network here): every load reports that no ad was loaded. */
package com.google.android.gms.ads;

/**
 * Only the load-failure callback; the SDK's listener also has onAdLoaded and others.
 */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
