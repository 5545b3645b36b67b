package com.google.android.gms.plus;

public final class R {

    public static final class styleable {
        public static final int[] LoadingImageView = {com.dalvebex.moonrise.R.attr.imageAspectRatioAdjust, com.dalvebex.moonrise.R.attr.imageAspectRatio, com.dalvebex.moonrise.R.attr.circleCrop};
        public static final int[] SignInButton = {com.dalvebex.moonrise.R.attr.buttonSize, com.dalvebex.moonrise.R.attr.colorScheme, com.dalvebex.moonrise.R.attr.scopeUris};
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
    }

    public static final class style {
    }

    public static final class string {
        public static final int common_google_play_services_enable_button = 2131034125;
        public static final int common_google_play_services_enable_text = 2131034126;
        public static final int common_google_play_services_enable_title = 2131034127;
        public static final int common_google_play_services_install_button = 2131034128;
        public static final int common_google_play_services_install_title = 2131034130;
        public static final int common_google_play_services_notification_ticker = 2131034131;
        public static final int common_google_play_services_unknown_issue = 2131034132;
        public static final int common_google_play_services_unsupported_text = 2131034133;
        public static final int common_google_play_services_update_button = 2131034134;
        public static final int common_google_play_services_update_text = 2131034135;
        public static final int common_google_play_services_update_title = 2131034136;
        public static final int common_google_play_services_updating_text = 2131034137;
        public static final int common_google_play_services_wear_update_text = 2131034138;
        public static final int common_open_on_phone = 2131034139;
        public static final int common_signin_button_text = 2131034140;
        public static final int common_signin_button_text_long = 2131034141;
    }

    public static final class raw {
    }

    public static final class layout {
    }

    public static final class integer {
        public static final int google_play_services_version = 2131296257;
    }

    public static final class id {
        public static final int adjust_height = 2131427347;
        public static final int adjust_width = 2131427348;
        public static final int auto = 2131427357;
        public static final int dark = 2131427358;
        public static final int icon_only = 2131427354;
        public static final int light = 2131427359;
        public static final int none = 2131427346;
        public static final int normal = 2131427335;
        public static final int standard = 2131427355;
        public static final int wide = 2131427356;
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 2130837591;
        public static final int common_google_signin_btn_icon_dark = 2130837592;
        public static final int common_google_signin_btn_icon_dark_disabled = 2130837593;
        public static final int common_google_signin_btn_icon_dark_focused = 2130837594;
        public static final int common_google_signin_btn_icon_dark_normal = 2130837595;
        public static final int common_google_signin_btn_icon_dark_pressed = 2130837596;
        public static final int common_google_signin_btn_icon_light = 2130837597;
        public static final int common_google_signin_btn_icon_light_disabled = 2130837598;
        public static final int common_google_signin_btn_icon_light_focused = 2130837599;
        public static final int common_google_signin_btn_icon_light_normal = 2130837600;
        public static final int common_google_signin_btn_icon_light_pressed = 2130837601;
        public static final int common_google_signin_btn_text_dark = 2130837602;
        public static final int common_google_signin_btn_text_dark_disabled = 2130837603;
        public static final int common_google_signin_btn_text_dark_focused = 2130837604;
        public static final int common_google_signin_btn_text_dark_normal = 2130837605;
        public static final int common_google_signin_btn_text_dark_pressed = 2130837606;
        public static final int common_google_signin_btn_text_light = 2130837607;
        public static final int common_google_signin_btn_text_light_disabled = 2130837608;
        public static final int common_google_signin_btn_text_light_focused = 2130837609;
        public static final int common_google_signin_btn_text_light_normal = 2130837610;
        public static final int common_google_signin_btn_text_light_pressed = 2130837611;
        public static final int ic_plusone_medium_off_client = 2130837613;
        public static final int ic_plusone_small_off_client = 2130837614;
        public static final int ic_plusone_standard_off_client = 2130837615;
        public static final int ic_plusone_tall_off_client = 2130837616;
    }

    public static final class dimen {
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 2131361804;
        public static final int common_google_signin_btn_text_dark_default = 2131361795;
        public static final int common_google_signin_btn_text_dark_disabled = 2131361796;
        public static final int common_google_signin_btn_text_dark_focused = 2131361797;
        public static final int common_google_signin_btn_text_dark_pressed = 2131361798;
        public static final int common_google_signin_btn_text_light = 2131361805;
        public static final int common_google_signin_btn_text_light_default = 2131361799;
        public static final int common_google_signin_btn_text_light_disabled = 2131361800;
        public static final int common_google_signin_btn_text_light_focused = 2131361801;
        public static final int common_google_signin_btn_text_light_pressed = 2131361802;
    }

    public static final class attr {
        public static final int buttonSize = 2130772069;
        public static final int circleCrop = 2130772062;
        public static final int colorScheme = 2130772070;
        public static final int imageAspectRatio = 2130772061;
        public static final int imageAspectRatioAdjust = 2130772060;
        public static final int scopeUris = 2130772071;
    }
}
