package org.cocos2dx.lib;

public final class R {
	
	public static final class attr {
		public static final int coordinatorLayoutStyle = 0x7f010000;
		public static final int fontProviderAuthority = 0x7f0100c0;
		public static final int fontProviderPackage = 0x7f0100c1;
		public static final int fontProviderQuery = 0x7f0100c2;
		public static final int fontProviderCerts = 0x7f0100c3;
		public static final int fontProviderFetchStrategy = 0x7f0100c4;
		public static final int fontProviderFetchTimeout = 0x7f0100c5;
		public static final int font = 0x7f0100c7;
		public static final int fontStyle = 0x7f0100c6;
		public static final int fontWeight = 0x7f0100c8;
		public static final int gif_src = 0x7f0100c9;
		public static final int keylines = 0x7f0100b0;
		public static final int layout_anchor = 0x7f0100b3;
		public static final int layout_anchorGravity = 0x7f0100b5;
		public static final int layout_behavior = 0x7f0100b2;
		public static final int layout_dodgeInsetEdges = 0x7f0100b7;
		public static final int layout_insetEdge = 0x7f0100b6;
		public static final int layout_keyline = 0x7f0100b4;
		public static final int statusBarBackground = 0x7f0100b1;
	}
	
	public static final class dimen {
		public static final int compat_button_inset_horizontal_material = 0x7f080070;
		public static final int compat_button_inset_vertical_material = 0x7f080071;
		public static final int compat_button_padding_horizontal_material = 0x7f080072;
		public static final int compat_button_padding_vertical_material = 0x7f080073;
		public static final int compat_control_corner_material = 0x7f080074;
		public static final int notification_action_icon_size = 0x7f080085;
		public static final int notification_action_text_size = 0x7f080086;
		public static final int notification_big_circle_margin = 0x7f080087;
		public static final int notification_content_margin_start = 0x7f080018;
		public static final int notification_large_icon_height = 0x7f080088;
		public static final int notification_large_icon_width = 0x7f080089;
		public static final int notification_main_column_padding_top = 0x7f080019;
		public static final int notification_media_narrow_margin = 0x7f08001a;
		public static final int notification_right_icon_size = 0x7f08008a;
		public static final int notification_right_side_padding_top = 0x7f080016;
		public static final int notification_small_icon_background_padding = 0x7f08008b;
		public static final int notification_small_icon_size_as_large = 0x7f08008c;
		public static final int notification_subtext_size = 0x7f08008d;
		public static final int notification_top_pad = 0x7f08008e;
		public static final int notification_top_pad_large_text = 0x7f08008f;
		public static final int qamaster_dialog_horizontal_margin = 0x7f080014;
		public static final int qamaster_dialog_vertical_margin = 0x7f080015;
		public static final int qamaster_report_dialog_buttons_distance = 0x7f080008;
		public static final int qamaster_screenshot_height = 0x7f080090;
		public static final int qamaster_screenshot_thumbnail_edit_button_height = 0x7f080091;
		public static final int qamaster_screenshot_width = 0x7f080092;
	}
	
	public static final class string {
		public static final int first_start_permission_prompt = 0x7f0700a0;
		public static final int second_start_permission_prompt = 0x7f0700a8;
		public static final int sdk_permission_prompt_one = 0x7f0700a6;
		public static final int sdk_permission_prompt_two = 0x7f0700a7;
		public static final int permission_prompt_check_button = 0x7f0700a5;
		public static final int exitapp_dialog_title = 0x7f07009f;
		public static final int exitapp_dialog_button1 = 0x7f07009d;
		public static final int exitapp_dialog_button2 = 0x7f07009e;
		public static final int gameexitapp_dialog_title = 0x7f0700a3;
		public static final int gameexitapp_dialog_button1 = 0x7f0700a1;
		public static final int gameexitapp_dialog_button2 = 0x7f0700a2;
		public static final int custom_dialog_title = 0x7f07009c;
		public static final int custom_dialog_button1 = 0x7f07009a;
		public static final int custom_dialog_button2 = 0x7f07009b;
		public static final int adpush_dialog_button1 = 0x7f0700d7;
		public static final int adpush_dialog_button2 = 0x7f0700d8;
		public static final int status_bar_notification_info_overflow = 0x7f070044;
		public static final int qamaster_library_name = 0x7f070141;
		public static final int qamaster_library_version = 0x7f070142;
		public static final int qamaster_rate_this_application = 0x7f070170;
		public static final int qamaster_feedback_header_title = 0x7f070137;
		public static final int qamaster_feedback_title = 0x7f07013c;
		public static final int qamaster_feedback_options_start = 0x7f07013b;
		public static final int qamaster_feedback_no_rating_store = 0x7f07013a;
		public static final int qamaster_feedback_desc = 0x7f070136;
		public static final int qamaster_feedback_hint = 0x7f070138;
		public static final int qamaster_report_a_bug = 0x7f070171;
		public static final int qamaster_problem_header_title = 0x7f07016a;
		public static final int qamaster_problem_title = 0x7f07016e;
		public static final int qamaster_report_header_title = 0x7f070175;
		public static final int qamaster_test_cycle_hint = 0x7f070183;
		public static final int qamaster_report_contact_hint = 0x7f070174;
		public static final int qamaster_include_screenshot = 0x7f070140;
		public static final int qamaster_accept_icon = 0x7f070126;
		public static final int qamaster_eraser_icon = 0x7f070135;
		public static final int qamaster_spray_icon = 0x7f070182;
		public static final int qamaster_close_icon = 0x7f070129;
		public static final int qamaster_trash_icon = 0x7f070190;
		public static final int qamaster_pencil_icon = 0x7f070167;
		public static final int qamaster_feedback_icon = 0x7f070139;
		public static final int qamaster_bug_icon = 0x7f070128;
		public static final int qamaster_hide_icon = 0x7f07013f;
		public static final int qamaster_next_screenshot_icon = 0x7f07015f;
		public static final int qamaster_send_icon = 0x7f07017f;
		public static final int qamaster_dialog_or = 0x7f07012f;
		public static final int qamaster_dialog_info = 0x7f07012e;
		public static final int qamaster_disabled_build_title = 0x7f070132;
		public static final int qamaster_disabled_build_body = 0x7f070130;
		public static final int qamaster_disabled_build_kill_button = 0x7f070131;
		public static final int qamaster_welcome_screen_header = 0x7f070192;
		public static final int qamaster_welcome_screen_confirm = 0x7f070191;
		public static final int qamaster_welcome_screen_temp_text = 0x7f070193;
		public static final int qamaster_login_progress = 0x7f070159;
		public static final int qamaster_login_title = 0x7f07015c;
		public static final int qamaster_login_subtitle = 0x7f07015b;
		public static final int qamaster_login_beta_title = 0x7f07014c;
		public static final int qamaster_login_beta_subtitle = 0x7f07014b;
		public static final int qamaster_login_beta_hint = 0x7f07014a;
		public static final int qamaster_login_beta_go_back = 0x7f070149;
		public static final int qamaster_login_beta_get_passcode_label = 0x7f070147;
		public static final int qamaster_login_beta_get_passcode_button = 0x7f070145;
		public static final int qamaster_login_beta_get_passcode_success = 0x7f070148;
		public static final int qamaster_login_beta_get_passcode_failure = 0x7f070146;
		public static final int qamaster_login_forgot_passcode = 0x7f070155;
		public static final int qamaster_login_username_hint = 0x7f07015d;
		public static final int qamaster_login_password_hint = 0x7f070158;
		public static final int qamaster_login_failed = 0x7f070154;
		public static final int qamaster_login_wrong_credentials = 0x7f07015e;
		public static final int qamaster_login_anon_login_button = 0x7f070143;
		public static final int qamaster_login_quick_subtitle = 0x7f07015a;
		public static final int qamaster_login_login_button = 0x7f070157;
		public static final int qamaster_login_app_version = 0x7f070144;
		public static final int qamaster_login_choose_from_list = 0x7f07014d;
		public static final int qamaster_login_error_box_title = 0x7f070153;
		public static final int qamaster_login_error_TOO_MANY_DEVICES = 0x7f070152;
		public static final int qamaster_login_error_BAD_APPLICATION = 0x7f07014f;
		public static final int qamaster_login_error_APPLICATION_INACTIVE = 0x7f07014e;
		public static final int qamaster_login_error_BAD_CREDENTIALS = 0x7f070150;
		public static final int qamaster_login_error_BAD_ENVIRONMENT = 0x7f070151;
		public static final int qamaster_login_identifyProgress = 0x7f070156;
		public static final int qamaster_toast_mandatory_update = 0x7f07018c;
		public static final int qamaster_toast_recommended_update = 0x7f07018d;
		public static final int qamaster_toast_unknown_recommended_update = 0x7f07018f;
		public static final int qamaster_toast_too_many_devices = 0x7f07018e;
		public static final int qamaster_toast_application_inactive = 0x7f070188;
		public static final int qamaster_toast_bad_credentials = 0x7f07018a;
		public static final int qamaster_toast_application_blocked = 0x7f070187;
		public static final int qamaster_toast_bad_application = 0x7f070189;
		public static final int qamaster_toast_cant_identify = 0x7f07018b;
		public static final int qamaster_test_cycles_title = 0x7f070186;
		public static final int qamaster_test_cycles_select = 0x7f070185;
		public static final int qamaster_test_cycles_manual = 0x7f070184;
		public static final int qamaster_notification_text_report = 0x7f070162;
		public static final int qamaster_notification_text_report_with_feedback = 0x7f070163;
		public static final int qamaster_notification_text_login = 0x7f070161;
		public static final int qamaster_notification_text_auto_login = 0x7f070160;
		public static final int qamaster_notification_update_ticker = 0x7f070165;
		public static final int qamaster_notification_update_title = 0x7f070166;
		public static final int qamaster_notification_update_text = 0x7f070164;
		public static final int qamaster_wrong_manifest = 0x7f070194;
		public static final int qamaster_problem_desc = 0x7f070168;
		public static final int qamaster_problem_hint = 0x7f07016b;
		public static final int qamaster_problem_header_test_cycle = 0x7f070169;
		public static final int qamaster_problem_includes = 0x7f07016c;
		public static final int qamaster_problem_toast_no_message = 0x7f07016f;
		public static final int qamaster_report_back = 0x7f070172;
		public static final int qamaster_report_commit = 0x7f070173;
		public static final int qamaster_report_method_hint = 0x7f070177;
		public static final int qamaster_add_screenshot_icon = 0x7f070127;
		public static final int qamaster_delete_screenshot_title = 0x7f07012d;
		public static final int qamaster_delete_screenshot_positive = 0x7f07012c;
		public static final int qamaster_delete_screenshot_negative = 0x7f07012b;
		public static final int qamaster_edit_screenshot_short = 0x7f070134;
		public static final int qamaster_report_success = 0x7f07017c;
		public static final int qamaster_select_test_cycle_desc = 0x7f07017e;
		public static final int qamaster_report_options_title = 0x7f07017b;
		public static final int qamaster_report_options_description = 0x7f070179;
		public static final int qamaster_report_options_cancel = 0x7f070178;
		public static final int qamaster_report_options_end = 0x7f07017a;
		public static final int qamaster_send_screenshot_desc = 0x7f070180;
		public static final int qamaster_edit_screenshot = 0x7f070133;
		public static final int qamaster_shake_for_next_screenshot = 0x7f070181;

		public static final int qamaster_report_title_hint = 0x7f07017d;
		public static final int qamaster_default_variant = 0x7f07012a;
		public static final int qamaster_feedback_toast_no_rating = 0x7f07013d;
        public static final int qamaster_report_message_hint = 0x7f070176;
        public static final int qamaster_give_feedback = 0x7f07013e;
        public static final int qamaster_problem_options_start = 0x7f07016d;
	}
	
	public static final class id {
		public static final int qamaster_report_cancel_divider_ll = 0x7f0c00dc;
		public static final int qamaster_report_cancel_btn = 0x7f0c00db;
		public static final int qamaster_report_end_btn = 0x7f0c00dd;
        public static final int bottom = 0x7f0c0021;
        public static final int center = 0x7f0c0022;
        public static final int center_horizontal = 0x7f0c0023;
        public static final int center_vertical = 0x7f0c0024;
        public static final int end = 0x7f0c0027;
        public static final int fill = 0x7f0c0028;
        public static final int fill_horizontal = 0x7f0c0029;
        public static final int fill_vertical = 0x7f0c002a;
        public static final int left = 0x7f0c002b;
        public static final int right = 0x7f0c002c;
        public static final int start = 0x7f0c002d;
        public static final int top = 0x7f0c002e;
        public static final int async = 0x7f0c0030;
        public static final int blocking = 0x7f0c0031;
        public static final int chronometer = 0x7f0c00b1;
        public static final int notification_background = 0x7f0c00b4;
        public static final int notification_main_column = 0x7f0c00ae;
        public static final int notification_main_column_container = 0x7f0c00ad;
        public static final int right_icon = 0x7f0c00b3;
        public static final int right_side = 0x7f0c00af;
        public static final int time = 0x7f0c00b0;
        public static final int action_text = 0x7f0c00a7;
        public static final int info = 0x7f0c00b2;
        
        public static final int qamaster_feedback_include_screenshot_check_box = 0x7f0c00c9;
        public static final int qamaster_report_title = 0x7f0c00ca;
        public static final int qamaster_feedback_rating_bar = 0x7f0c00c8;
        
        public static final int qamaster_generic_dialog_positive_btn = 0x7f0c00bf;
        public static final int qamaster_generic_dialog_negative_btn = 0x7f0c00be;
        public static final int qamaster_generic_dialog_body = 0x7f0c00bd;
        public static final int qamaster_generic_dialog_title = 0x7f0c00bc;
        public static final int qamaster_report_message_edit = 0x7f0c00cc;
        public static final int qamaster_testcycles_users_list = 0x7f0c00ff;
        public static final int qamaster_test_cycle_name = 0x7f0c00fb;
        public static final int qamaster_test_cycles_layouts_flipper = 0x7f0c00fc;
        public static final int qamaster_feedback_start_btn = 0x7f0c00d9;
        public static final int qamaster_test_cycles_manual_edit = 0x7f0c00fd;
        public static final int qamaster_report_add_screenshot = 0x7f0c00ef;
        public static final int action_container = 0x7f0c00a5;
        public static final int qamaster_report_divider_ = 0x7f0c00cd;
        public static final int qamaster_screenshot_overlay = 0x7f0c00f7;
        public static final int qamaster_forgot_passcode_edit = 0x7f0c00e5;
        public static final int qamaster_login_app_version = 0x7f0c00bb;
        public static final int qamaster_header_quick_subheader = 0x7f0c00e0;
        public static final int qamaster_login_forgot_passcode = 0x7f0c00de;
        public static final int qamaster_problem_horizontal_list = 0x7f0c00ee;
        public static final int qamaster_report_divider = 0x7f0c00cb;
        public static final int qamaster_overlay_eraser = 0x7f0c00c7;
        public static final int qamaster_overlay_header = 0x7f0c00c1;
        public static final int qamaster_overlay_go_report = 0x7f0c00c2;
        public static final int qamaster_overlay_toolbar = 0x7f0c00c4;
        public static final int qamaster_overlay_pencil = 0x7f0c00c5;
        public static final int qamaster_overlay_spray = 0x7f0c00c6;
        public static final int qamaster_login_page_animator = 0x7f0c00b9;
        public static final int qamaster_login_dialog_password_auth_view = 0x7f0c00b8;
        public static final int qamaster_user_name = 0x7f0c0101;
        public static final int qamaster_user_avatar = 0x7f0c0100;
        public static final int qamaster_login_users_list = 0x7f0c00eb;
        public static final int qamaster_forgot_passcode_action = 0x7f0c00e6;
        public static final int qamaster_login_password_edit = 0x7f0c00e8;
        public static final int qamaster_login_email_edit = 0x7f0c00e7;
        public static final int qamaster_problem_start_btn = 0x7f0c00da;
        public static final int qamaster_report_dialog_bug = 0x7f0c00f3;
        public static final int qamaster_report_dialog_feedback = 0x7f0c00f4;
        public static final int qamaster_feedback_overlay = 0x7f0c00cf;
        public static final int qamaster_feedback_overlay_header = 0x7f0c00d0;
        public static final int qamaster_feedback_overlay_eraser = 0x7f0c00d6;
        public static final int qamaster_feedback_overlay_text = 0x7f0c00d5;
        public static final int qamaster_feedback_overlay_toolbar = 0x7f0c00d3;
        public static final int qamaster_feedback_overlay_pencil = 0x7f0c00d4;
        public static final int qamaster_feedback_overlay_report = 0x7f0c00d2;
        public static final int qamaster_forgot_passcode_action_cancel = 0x7f0c00e4;
        public static final int qamaster_login_error_close = 0x7f0c00e3;
        public static final int qamaster_login_loading_page = 0x7f0c00ba;
        public static final int qamaster_login_progress_container = 0x7f0c00ec;
        public static final int qamaster_login_error_text = 0x7f0c00e2;
        public static final int qamaster_login_error_container = 0x7f0c00e1;
        public static final int qamaster_login_btn_login = 0x7f0c00e9;
        public static final int qamaster_welcome_screen_confirm_btn = 0x7f0c0104;
        public static final int qamaster_login_progress_user = 0x7f0c00ed;
        public static final int qamaster_welcome_screen_content = 0x7f0c0103;
        public static final int qamaster_gallery_next = 0x7f0c00f9;
        public static final int qamaster_feedback_overlay_cancel = 0x7f0c00d1;
        public static final int qamaster_welcome_screen_container = 0x7f0c0102;
        public static final int qamaster_login_btn_anon_login = 0x7f0c00df;
        public static final int qamaster_screenshot_label = 0x7f0c00f8;
        public static final int qamaster_screenshot_loader = 0x7f0c00fa;
        public static final int qamaster_overlay_delete_screenshot = 0x7f0c00c3;
        public static final int qamaster_screenshot_small = 0x7f0c00f6;
        public static final int qamaster_login_anonymous_layout = 0x7f0c00ea;
        public static final int qamaster_report_contact_edit = 0x7f0c00ce;
        public static final int qamaster_feedback_title_tv = 0x7f0c00d8;
        public static final int qamaster_overlay = 0x7f0c00c0;
        public static final int qamaster_report_bug_test_cycle_name = 0x7f0c00f1;
        public static final int qamaster_report_bug_title = 0x7f0c00f0;
        public static final int qamaster_screenshot_container = 0x7f0c00f5;
        public static final int qamaster_send_report = 0x7f0c00d7;
        public static final int qamaster_show_info = 0x7f0c00f2;
        public static final int qamaster_test_cycles_select_cycle_btn = 0x7f0c00fe;
        public static final int rl_select = 0x7f0c007f;

        public static final int id_clipImageLayout = 0x7f0c0081;
        public static final int iv_select = 0x7f0c0080;
       
        public static final int italic = 0x7f0c0033;
        public static final int actions = 0x7f0c00b5;
        public static final int clip_horizontal = 0x7f0c0025;
        public static final int clip_vertical = 0x7f0c0026;
        public static final int normal = 0x7f0c0011;
        public static final int all = 0x7f0c002f;
        public static final int line3 = 0x7f0c0007;
        public static final int none = 0x7f0c0015;
        public static final int line1 = 0x7f0c0006;
        public static final int forever = 0x7f0c0032;
        public static final int title = 0x7f0c000e;
        public static final int action_divider = 0x7f0c00ac;
        public static final int text = 0x7f0c000c;
        public static final int text2 = 0x7f0c000d;
        public static final int icon = 0x7f0c0056;
        public static final int icon_group = 0x7f0c00b6;
        public static final int tag_transition_group = 0x7f0c000b;
        public static final int action_image = 0x7f0c00a6;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 0x7f0a0000;
    }

    public static final class style {
        public static final int Widget_Compat_NotificationActionContainer = 0x7f090097;
        public static final int Widget_Compat_NotificationActionText = 0x7f090098;
        public static final int Widget_Support_CoordinatorLayout = 0x7f09017f;
        public static final int qamaster_dialog = 0x7f09018d;
        public static final int qamaster_blue_rating_bar = 0x7f09018b;
        public static final int qamaster_button = 0x7f09018c;
        public static final int qamaster_editor_button = 0x7f09018e;
        public static final int qamaster_input = 0x7f09018f;
        public static final int qamaster_or_text_divider = 0x7f090190;
        public static final int qamaster_alert_dialog = 0x7f09018a;
        public static final int dialog_style = 0x7f090189;
        public static final int TextAppearance_Compat_Notification = 0x7f090091;
        public static final int TextAppearance_Compat_Notification_Info = 0x7f090092;
        public static final int TextAppearance_Compat_Notification_Time = 0x7f090093;
        public static final int TextAppearance_Compat_Notification_Title = 0x7f090094;
        public static final int TextAppearance_Compat_Notification_Line2 = 0x7f09011a;
    }

    public static final class styleable {
        public static final int CoordinatorLayout_keylines = 0;
        public static final int CoordinatorLayout_statusBarBackground = 1;
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
        public static final int CoordinatorLayout_Layout_layout_behavior = 1;
        public static final int CoordinatorLayout_Layout_layout_anchor = 2;
        public static final int CoordinatorLayout_Layout_layout_keyline = 3;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 4;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 6;

        public static final int[] GifImageView = {
             0x7f0100c9
        };
        public static final int[] CoordinatorLayout = {
             0x7f0100b0, 0x7f0100b1
        };
        public static final int[] CoordinatorLayout_Layout = {
            android.R.attr.layout_gravity,
            0x7f0100b2, 0x7f0100b3, 0x7f0100b4,
            0x7f0100b5, 0x7f0100b6, 0x7f0100b7,
        };
        public static final int[] FontFamily = {
             0x7f0100c0, 0x7f0100c1, 0x7f0100c2,
             0x7f0100c3, 0x7f0100c4, 0x7f0100c5
        };
        public static final int[] FontFamilyFont = {
            android.R.attr.font,
            android.R.attr.fontWeight,
            android.R.attr.fontStyle,
            0x7f0100c6, 0x7f0100c7, 0x7f0100c8
        };
        public static final int GifImageView_gif_src = 0;
        public static final int FontFamilyFont_font = 4;
        public static final int FontFamilyFont_fontStyle = 3;
        public static final int FontFamilyFont_fontWeight = 5;
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 3;
        public static final int FontFamily_fontProviderFetchStrategy = 4;
        public static final int FontFamily_fontProviderFetchTimeout = 5;
        public static final int FontFamily_fontProviderPackage = 1;
        public static final int FontFamily_fontProviderQuery = 2;
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 0x7f0d0004;
    }

    public static final class drawable {
        public static final int qamaster_background = 0x7f0200c3;
        public static final int qamaster_button = 0x7f0200cb;
        public static final int qamaster_star_pressed = 0x7f0200e4;
        public static final int qamaster_rating = 0x7f0200dd;
        public static final int qamaster_popupwindow_background = 0x7f0200dc;
        public static final int qamaster_textbox = 0x7f0200e5;
        public static final int qamaster_loader = 0x7f0200db;

		public static final int qamaster_dialog_background = 0x7f0200d3;
		public static final int qamaster_dialog_header_background = 0x7f0200d6;
		public static final int qamaster_dialog_footer_background = 0x7f0200d5;
		public static final int qamaster_dialog_button = 0x7f0200d4;
		public static final int qamaster_header_button = 0x7f0200d8;
		public static final int qamaster_button_dark = 0x7f0200cc;
		public static final int qamaster_input = 0x7f0200da;
		public static final int qamaster_editor_button = 0x7f0200d7;
		public static final int qamaster_checkbox = 0x7f0200cf;
		public static final int qamaster_btn_check_on_pressed_holo_dark = 0x7f0200ca;
		public static final int qamaster_btn_check_on_focused_holo_dark = 0x7f0200c8;
		public static final int qamaster_btn_check_on_holo_dark = 0x7f0200c9;
		public static final int qamaster_btn_check_off_pressed_holo_dark = 0x7f0200c7;
		public static final int qamaster_btn_check_off_focused_holo_dark = 0x7f0200c5;
		public static final int qamaster_btn_check_off_holo_dark = 0x7f0200c6;
		public static final int qamaster_screenshot_thumbnail_overlay = 0x7f0200e0;
		public static final int qamaster_star = 0x7f0200e1;
		public static final int qamaster_alertdialog_button_textcolor = 0x7f0200c0;
		public static final int back = 0x7f020058;
		public static final int bugtag_hint = 0x7f02005e;
		public static final int clear = 0x7f020061;
		public static final int landscapet_launch_image = 0x7f0200a5;
		public static final int notification_action_background = 0x7f0200b2;
		public static final int notification_bg = 0x7f0200b3;
		public static final int notification_bg_low = 0x7f0200b4;
		public static final int notification_bg_low_normal = 0x7f0200b5;
		public static final int notification_bg_low_pressed = 0x7f0200b6;
		public static final int notification_bg_normal = 0x7f0200b7;
		public static final int notification_bg_normal_pressed = 0x7f0200b8;
		public static final int notification_icon_background = 0x7f0200b9;
		public static final int notification_template_icon_bg = 0x7f020154;
		public static final int notification_template_icon_low_bg = 0x7f020155;
		public static final int notification_tile_bg = 0x7f0200ba;
		public static final int notify_panel_notification_icon_bg = 0x7f0200bb;
		public static final int pencil = 0x7f0200bd;
		public static final int portrait_launch_image = 0x7f0200be;
		public static final int qamaster_avatar = 0x7f0200c1;
		public static final int qamaster_avatar_mask = 0x7f0200c2;
		public static final int qamaster_beta_dialog_header_background = 0x7f0200c4;
		public static final int qamaster_button_feedback = 0x7f0200cd;
		public static final int qamaster_button_problem = 0x7f0200ce;
		public static final int qamaster_circle_button = 0x7f0200d0;
		public static final int qamaster_circle_button_feedback = 0x7f0200d1;
		public static final int qamaster_circle_button_problem = 0x7f0200d2;
		public static final int qamaster_ic_warn = 0x7f0200d9;
		public static final int qamaster_report_bug_circle = 0x7f0200de;
		public static final int qamaster_report_feedback_circle = 0x7f0200df;
		public static final int qamaster_star_active = 0x7f0200e2;
		public static final int qamaster_star_normal = 0x7f0200e3;
		public static final int qamaster_user_list_background = 0x7f0200e6;
		public static final int qamaster_user_list_textcolor = 0x7f0200e7;
		public static final int select = 0x7f0200e8;
		public static final int success = 0x7f0200ed;
		public static final int text = 0x7f0200ee;
	}

    public static final class layout {
        public static final int qamaster_screenshot_loader = 0x7f030055;
        public static final int qamaster_report = 0x7f030052;
        public static final int qamaster_login_page_credentials = 0x7f03004c;
        public static final int notification_action = 0x7f03002c;
        public static final int qamaster_feedback_title = 0x7f030045;
        public static final int qamaster_welcome_screen = 0x7f03005c;
        public static final int qamaster_feedback_options = 0x7f030044;
        public static final int qamaster_problem_description = 0x7f03004f;
        public static final int qamaster_problem = 0x7f03004e;
        public static final int qamaster_feedback_editor = 0x7f030042;
        public static final int qamaster_editor = 0x7f03003f;
        public static final int qamaster_bugtag_hint = 0x7f03003c;
        public static final int qamaster_header_normal = 0x7f030047;
        public static final int qamaster_problem_sub_header = 0x7f030051;
        public static final int qamaster_dialog_generic = 0x7f03003e;
        public static final int qamaster_login_error_box = 0x7f030049;
        public static final int qamaster_beta_login_page = 0x7f03003b;
        public static final int qamaster_dialog_footer = 0x7f03003d;
        public static final int qamaster_report_success = 0x7f030053;
        public static final int qamaster_feedback_description = 0x7f030041;
        public static final int qamaster_feedback_header = 0x7f030043;

		public static final int qamaster_header_beta = 0x7f030046;
		public static final int qamaster_header_quick = 0x7f030048;
		public static final int qamaster_problem_header = 0x7f030050;
		public static final int qamaster_testcycle = 0x7f030056;
		public static final int qamaster_testcycles = 0x7f030057;
		public static final int qamaster_testcycles_header = 0x7f030058;
		public static final int qamaster_testcycles_input = 0x7f030059;
		public static final int qamaster_testcycles_list = 0x7f03005a;
		public static final int qamaster_user = 0x7f03005b;
		public static final int notification_action_tombstone = 0x7f03002d;
		public static final int activity_clip = 0x7f03001b;
		public static final int qamaster_screenshot_element = 0x7f030054;
		public static final int qamaster_feedback = 0x7f030040;
		public static final int notification_template_custom_big = 0x7f030034;
		public static final int notification_template_icon_group = 0x7f030035;
		public static final int notification_template_part_chronometer = 0x7f030039;
		public static final int notification_template_part_time = 0x7f03003a;
		public static final int qamaster_login_forgot_passcode = 0x7f03004a;
		public static final int qamaster_login_normal = 0x7f03004b;
		public static final int qamaster_login_quick = 0x7f03004d;
    }

    public static final class xml {
        public static final int file_paths = 0x7f050000;
    }

    public static final class raw {
        public static final int qamaster_font_awesome = 0x7f060000;
        public static final int qamaster_font_montserrat_bold = 0x7f060001;
    }

    public static final class anim {
        public static final int qamaster_edit_screeshot_fadein = 0x7f04000a;
        public static final int qamaster_edit_screeshot_fadeout = 0x7f04000b;
        public static final int qamaster_forgot_passcode_in = 0x7f04000c;
        public static final int qamaster_forgot_passcode_out = 0x7f04000d;
        public static final int qamaster_login_fadein = 0x7f04000e;
        public static final int qamaster_login_fadeout = 0x7f04000f;
        public static final int qamaster_slide_in = 0x7f040010;
        public static final int qamaster_slide_out = 0x7f040011;
    }

    public static final class color {
        public static final int notification_action_color_filter = 0x7f0b0000;
        public static final int notification_icon_bg_color = 0x7f0b0050;
        public static final int qamaster_alertdialog_button_text = 0x7f0b005b;
        public static final int qamaster_alertdialog_button_text_pressed = 0x7f0b005c;
        public static final int qamaster_beta_forgot_passcode = 0x7f0b005d;
        public static final int qamaster_beta_title = 0x7f0b005e;
        public static final int qamaster_black = 0x7f0b005f;
        public static final int qamaster_blue = 0x7f0b0060;
        public static final int qamaster_brightRed = 0x7f0b0061;
        public static final int qamaster_button_bg = 0x7f0b0062;
        public static final int qamaster_button_bg_disabled = 0x7f0b0063;
        public static final int qamaster_button_bg_pressed = 0x7f0b0064;
        public static final int qamaster_button_dark_bg = 0x7f0b0065;
        public static final int qamaster_button_dark_bg_disabled = 0x7f0b0066;
        public static final int qamaster_button_dark_bg_pressed = 0x7f0b0067;
        public static final int qamaster_button_dark_text = 0x7f0b0068;
        public static final int qamaster_button_feedback_bg = 0x7f0b0069;
        public static final int qamaster_button_feedback_bg_disabled = 0x7f0b006a;
        public static final int qamaster_button_feedback_bg_pressed = 0x7f0b006b;
        public static final int qamaster_button_feedback_text = 0x7f0b006c;
        public static final int qamaster_button_problem_bg = 0x7f0b006d;
        public static final int qamaster_button_problem_bg_disabled = 0x7f0b006e;
        public static final int qamaster_button_problem_bg_pressed = 0x7f0b006f;
        public static final int qamaster_button_problem_text = 0x7f0b0070;
        public static final int qamaster_button_text = 0x7f0b0071;
        public static final int qamaster_button_text_shadow = 0x7f0b0072;
        public static final int qamaster_darkBlack = 0x7f0b0073;
        public static final int qamaster_darkBlue = 0x7f0b0074;
        public static final int qamaster_darkGreen = 0x7f0b0075;
        public static final int qamaster_darkGrey = 0x7f0b0076;
        public static final int qamaster_darkLime = 0x7f0b0077;
        public static final int qamaster_darkOrange = 0x7f0b0078;
        public static final int qamaster_darkRed = 0x7f0b0079;
        public static final int qamaster_darkSteel = 0x7f0b007a;
        public static final int qamaster_darkWhite = 0x7f0b007b;
        public static final int qamaster_darkYellow = 0x7f0b007c;
        public static final int qamaster_dialog_bg = 0x7f0b007d;
        public static final int qamaster_dialog_button_bg = 0x7f0b007e;
        public static final int qamaster_dialog_button_bg_pressed = 0x7f0b007f;
        public static final int qamaster_dialog_button_text = 0x7f0b0080;
        public static final int qamaster_dialog_button_text_primary = 0x7f0b0081;
        public static final int qamaster_dialog_divider = 0x7f0b0082;
        public static final int qamaster_dialog_panel_bg = 0x7f0b0083;
        public static final int qamaster_dialog_panel_header = 0x7f0b0084;
        public static final int qamaster_dialog_panel_text = 0x7f0b0085;
        public static final int qamaster_dialog_shadow = 0x7f0b0086;
        public static final int qamaster_dialog_text = 0x7f0b0087;
        public static final int qamaster_dialog_title = 0x7f0b0088;
        public static final int qamaster_editor_bg = 0x7f0b0089;
        public static final int qamaster_editor_footer_bg = 0x7f0b008a;
        public static final int qamaster_editor_header_bg = 0x7f0b008b;
        public static final int qamaster_editor_header_text = 0x7f0b008c;
        public static final int qamaster_error_bg = 0x7f0b008d;
        public static final int qamaster_error_text = 0x7f0b008e;
        public static final int qamaster_feedback_dialog_bug_circle_color = 0x7f0b008f;
        public static final int qamaster_feedback_dialog_bug_circle_color_pressed = 0x7f0b0090;
        public static final int qamaster_feedback_header_bg = 0x7f0b0091;
        public static final int qamaster_feedback_header_text = 0x7f0b0092;
        public static final int qamaster_footer_text = 0x7f0b0093;
        public static final int qamaster_green = 0x7f0b0094;
        public static final int qamaster_grey = 0x7f0b0095;
        public static final int qamaster_header_bg = 0x7f0b0096;
        public static final int qamaster_header_button_bg = 0x7f0b0097;
        public static final int qamaster_header_button_bg_pressed = 0x7f0b0098;
        public static final int qamaster_header_text = 0x7f0b0099;
        public static final int qamaster_input_bg = 0x7f0b009a;
        public static final int qamaster_input_border = 0x7f0b009b;
        public static final int qamaster_input_border_active = 0x7f0b009c;
        public static final int qamaster_input_hint = 0x7f0b009d;
        public static final int qamaster_input_text = 0x7f0b009e;
        public static final int qamaster_lightBlack = 0x7f0b009f;
        public static final int qamaster_lightBlue = 0x7f0b00a0;
        public static final int qamaster_lightGreen = 0x7f0b00a1;
        public static final int qamaster_lightGrey = 0x7f0b00a2;
        public static final int qamaster_lightRed = 0x7f0b00a3;
        public static final int qamaster_lightSteel = 0x7f0b00a4;
        public static final int qamaster_lightYellow = 0x7f0b00a5;
        public static final int qamaster_lime = 0x7f0b00a6;
        public static final int qamaster_orange = 0x7f0b00a7;
        public static final int qamaster_paleBlack = 0x7f0b00a8;
        public static final int qamaster_paleBlue = 0x7f0b00a9;
        public static final int qamaster_paleGrey = 0x7f0b00aa;
        public static final int qamaster_paleSteel = 0x7f0b00ab;
        public static final int qamaster_problem_header_bg = 0x7f0b00ac;
        public static final int qamaster_problem_header_text = 0x7f0b00ad;
        public static final int qamaster_red = 0x7f0b00ae;
        public static final int qamaster_report_dialog_bug_circle_color = 0x7f0b00af;
        public static final int qamaster_report_dialog_bug_circle_color_pressed = 0x7f0b00b0;
        public static final int qamaster_report_second_text = 0x7f0b00b1;
        public static final int qamaster_report_text = 0x7f0b00b2;
        public static final int qamaster_steel = 0x7f0b00b3;
        public static final int qamaster_subheader_bg = 0x7f0b00b4;
        public static final int qamaster_subheader_text = 0x7f0b00b5;
        public static final int qamaster_transparent = 0x7f0b00b6;
        public static final int qamaster_transparent_grey = 0x7f0b00b7;
        public static final int qamaster_transparent_palegrey = 0x7f0b00b8;
        public static final int qamaster_user_list_bg = 0x7f0b00b9;
        public static final int qamaster_user_list_bg_pressed = 0x7f0b00ba;
        public static final int qamaster_user_list_divider = 0x7f0b00bb;
        public static final int qamaster_user_list_text = 0x7f0b00bc;
        public static final int qamaster_user_list_text_pressed = 0x7f0b00bd;
        public static final int qamaster_violet = 0x7f0b00be;
        public static final int qamaster_welcome_content_text = 0x7f0b00bf;
        public static final int qamaster_white = 0x7f0b00c0;
        public static final int qamaster_yellow = 0x7f0b00c1;
        public static final int ripple_material_light = 0x7f0b00c4;
        public static final int secondary_text_default_material_light = 0x7f0b00c6;
    }

}
