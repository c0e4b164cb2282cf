package com.seltenix.tenjin;

public final class R {

    public static final class styleable {
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
        public static final int[] AdsAttrs = {2130772002, 2130772003, 2130772004};
        public static final int[] LoadingImageView = {2130772173, 2130772174, 2130772175};
        public static final int[] SignInButton = {2130772208, 2130772209, 2130772210};
    }

    public static final class style {
        public static final int Theme_AppInvite_Preview = 2131296556;
        public static final int Theme_AppInvite_Preview_Base = 2131296291;
        public static final int Theme_IAPTheme = 2131296557;
        public static final int dialog_style = 2131296649;
    }

    public static final class string {
        public static final int adpush_dialog_button1 = 2131165399;
        public static final int adpush_dialog_button2 = 2131165400;
        public static final int common_google_play_services_enable_button = 2131165226;
        public static final int common_google_play_services_enable_text = 2131165227;
        public static final int common_google_play_services_enable_title = 2131165228;
        public static final int common_google_play_services_install_button = 2131165229;
        public static final int common_google_play_services_install_text = 2131165230;
        public static final int common_google_play_services_install_title = 2131165231;
        public static final int common_google_play_services_notification_channel_name = 2131165232;
        public static final int common_google_play_services_notification_ticker = 2131165233;
        public static final int common_google_play_services_unknown_issue = 2131165234;
        public static final int common_google_play_services_unsupported_text = 2131165235;
        public static final int common_google_play_services_update_button = 2131165236;
        public static final int common_google_play_services_update_text = 2131165237;
        public static final int common_google_play_services_update_title = 2131165238;
        public static final int common_google_play_services_updating_text = 2131165239;
        public static final int common_google_play_services_wear_update_text = 2131165240;
        public static final int common_open_on_phone = 2131165241;
        public static final int common_signin_button_text = 2131165242;
        public static final int common_signin_button_text_long = 2131165243;
        public static final int custom_dialog_button1 = 2131165338;
        public static final int custom_dialog_button2 = 2131165339;
        public static final int custom_dialog_title = 2131165340;
        public static final int exitapp_dialog_button1 = 2131165341;
        public static final int exitapp_dialog_button2 = 2131165342;
        public static final int exitapp_dialog_title = 2131165343;
        public static final int s1 = 2131165244;
        public static final int s2 = 2131165245;
        public static final int s3 = 2131165246;
        public static final int s4 = 2131165247;
        public static final int s5 = 2131165248;
        public static final int s6 = 2131165249;
        public static final int s7 = 2131165250;
    }

    public static final class layout {
        public static final int adpush_dialog = 2130903069;
        public static final int exitapp_dialog = 2130903075;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131558403;
    }

    public static final class id {
        public static final int adjust_height = 2131492918;
        public static final int adjust_width = 2131492919;
        public static final int auto = 2131492928;
        public static final int bodyLayout = 2131493014;
        public static final int btnLayer = 2131493016;
        public static final int button1 = 2131493017;
        public static final int button2 = 2131493018;
        public static final int closeBtn = 2131492996;
        public static final int dark = 2131492929;
        public static final int dialogMessage = 2131493012;
        public static final int icon_only = 2131492925;
        public static final int imageview = 2131492995;
        public static final int light = 2131492930;
        public static final int none = 2131492885;
        public static final int openBtn = 2131492997;
        public static final int split_bottom = 2131493015;
        public static final int split_top = 2131493013;
        public static final int standard = 2131492926;
        public static final int titleLayer = 2131493011;
        public static final int wide = 2131492927;
    }

    public static final class drawable {
        public static final int adpush_btn_close = 2130837587;
        public static final int adpush_btn_open = 2130837588;
        public static final int adpush_dlg_bg = 2130837589;
        public static final int adpush_dlg_btn_bg = 2130837590;
        public static final int common_full_open_on_phone = 2130837631;
        public static final int common_google_signin_btn_icon_dark = 2130837632;
        public static final int common_google_signin_btn_icon_dark_focused = 2130837633;
        public static final int common_google_signin_btn_icon_dark_normal = 2130837634;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2130837635;
        public static final int common_google_signin_btn_icon_disabled = 2130837636;
        public static final int common_google_signin_btn_icon_light = 2130837637;
        public static final int common_google_signin_btn_icon_light_focused = 2130837638;
        public static final int common_google_signin_btn_icon_light_normal = 2130837639;
        public static final int common_google_signin_btn_icon_light_normal_background = 2130837640;
        public static final int common_google_signin_btn_text_dark = 2130837641;
        public static final int common_google_signin_btn_text_dark_focused = 2130837642;
        public static final int common_google_signin_btn_text_dark_normal = 2130837643;
        public static final int common_google_signin_btn_text_dark_normal_background = 2130837644;
        public static final int common_google_signin_btn_text_disabled = 2130837645;
        public static final int common_google_signin_btn_text_light = 2130837646;
        public static final int common_google_signin_btn_text_light_focused = 2130837647;
        public static final int common_google_signin_btn_text_light_normal = 2130837648;
        public static final int common_google_signin_btn_text_light_normal_background = 2130837649;
        public static final int exitapp_btn_bg = 2130837652;
        public static final int exitapp_dlg_bg = 2130837653;
        public static final int exitapp_dlg_title_bg = 2130837654;
        public static final int googleg_disabled_color_18 = 2130837655;
        public static final int googleg_standard_color_18 = 2130837656;
        public static final int ic_plusone_medium_off_client = 2130837660;
        public static final int ic_plusone_small_off_client = 2130837661;
        public static final int ic_plusone_standard_off_client = 2130837662;
        public static final int ic_plusone_tall_off_client = 2130837663;
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 2131427571;
        public static final int common_google_signin_btn_text_dark_default = 2131427329;
        public static final int common_google_signin_btn_text_dark_disabled = 2131427330;
        public static final int common_google_signin_btn_text_dark_focused = 2131427331;
        public static final int common_google_signin_btn_text_dark_pressed = 2131427332;
        public static final int common_google_signin_btn_text_light = 2131427572;
        public static final int common_google_signin_btn_text_light_default = 2131427333;
        public static final int common_google_signin_btn_text_light_disabled = 2131427334;
        public static final int common_google_signin_btn_text_light_focused = 2131427335;
        public static final int common_google_signin_btn_text_light_pressed = 2131427336;
        public static final int common_google_signin_btn_tint = 2131427573;
    }

    public static final class attr {
        public static final int adSize = 2130772002;
        public static final int adSizes = 2130772003;
        public static final int adUnitId = 2130772004;
        public static final int buttonSize = 2130772208;
        public static final int circleCrop = 2130772175;
        public static final int colorScheme = 2130772209;
        public static final int imageAspectRatio = 2130772174;
        public static final int imageAspectRatioAdjust = 2130772173;
        public static final int scopeUris = 2130772210;
    }
}
