/*
 * Holds static, non-final ad settings: one on/off flag and three placement ID strings that any
 * class may read or reassign.
 */
package com.master.phone.cleaner;

public class Facebook_Id {

    public static boolean isActive_adMob = true;

    public static String FB_BANNER_AD_PUB_ID = "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID";
    public static String FB_INTRESTITIAL_AD_PUB_ID = "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID";
    public static String FB_NATIVE_AD_PUB_ID = "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID";
}
