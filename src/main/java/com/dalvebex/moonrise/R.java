package com.dalvebex.moonrise;

public final class R {

    public static final class attr {
        public static final int buttonSize = 2130772069;
        public static final int circleCrop = 2130772062;
        public static final int colorScheme = 2130772070;
        public static final int imageAspectRatio = 2130772061;
        public static final int imageAspectRatioAdjust = 2130772060;
        public static final int scopeUris = 2130772071;
    }
}
