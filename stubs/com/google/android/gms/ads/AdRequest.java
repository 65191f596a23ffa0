/* Stand-in for the Google Mobile Ads SDK (no ad network here): every load reports that no ad was loaded. */
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
