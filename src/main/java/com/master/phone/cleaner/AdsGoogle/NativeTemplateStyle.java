package com.master.phone.cleaner.AdsGoogle;

/**
 * Look of the native ad template; the default style is all that is used.
 */
public class NativeTemplateStyle {

    public static class Builder {
        /**
         * Every build gives a new default style; the builder takes no settings.
         */
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
