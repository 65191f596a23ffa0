/* Stand-in for the Facebook Audience Network SDK (no ad network here): nothing is ever loaded. */
package com.facebook.ads;

/** Only used as a field type. */
public class NativeAdsManager {
}
