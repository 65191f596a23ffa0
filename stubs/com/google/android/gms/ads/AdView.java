/* Stand-in for the Google Mobile Ads SDK (no ad network here): every load reports that no ad was loaded. */
package com.google.android.gms.ads;

/** Only used as a field type; no banner is ever shown. */
public class AdView {
}
