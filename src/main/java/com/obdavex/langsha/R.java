package com.obdavex.langsha;

public final class R {
    public static final class anim {
        public static final int alpha_in = 2131034112;
        public static final int alpha_out = 2131034113;
    }

    public static final class attr {
        public static final int riv_border_color = 2130771974;
        public static final int riv_border_width = 2130771973;
        public static final int riv_corner_radius = 2130771968;
        public static final int riv_corner_radius_bottom_left = 2130771971;
        public static final int riv_corner_radius_bottom_right = 2130771972;
        public static final int riv_corner_radius_top_left = 2130771969;
        public static final int riv_corner_radius_top_right = 2130771970;
        public static final int riv_mutate_background = 2130771975;
        public static final int riv_oval = 2130771976;
        public static final int riv_tile_mode = 2130771977;
        public static final int riv_tile_mode_x = 2130771978;
        public static final int riv_tile_mode_y = 2130771979;
    }

    public static final class color {
        public static final int umeng_socialize_color_group = 2131099648;
        public static final int umeng_socialize_comments_bg = 2131099649;
        public static final int umeng_socialize_divider = 2131099650;
        public static final int umeng_socialize_edit_bg = 2131099651;
        public static final int umeng_socialize_grid_divider_line = 2131099652;
        public static final int umeng_socialize_list_item_bgcolor = 2131099653;
        public static final int umeng_socialize_list_item_textcolor = 2131099654;
        public static final int umeng_socialize_shareactivity = 2131099655;
        public static final int umeng_socialize_shareactivitydefault = 2131099656;
        public static final int umeng_socialize_text_friends_list = 2131099657;
        public static final int umeng_socialize_text_share_content = 2131099658;
        public static final int umeng_socialize_text_time = 2131099659;
        public static final int umeng_socialize_text_title = 2131099660;
        public static final int umeng_socialize_text_ucenter = 2131099661;
        public static final int umeng_socialize_ucenter_bg = 2131099662;
        public static final int umeng_socialize_web_bg = 2131099663;
    }

    public static final class dimen {
        public static final int alphabet_size = 2131165184;
        public static final int umeng_socialize_pad_window_height = 2131165185;
        public static final int umeng_socialize_pad_window_width = 2131165186;
    }

    public static final class drawable {
        public static final int shape_update = 2130837504;
        public static final int shape_update_cancel = 2130837505;
        public static final int shape_update_download = 2130837506;
        public static final int umeng_socialize_back_icon = 2130837507;
        public static final int umeng_socialize_btn_bg = 2130837508;
        public static final int umeng_socialize_copy = 2130837509;
        public static final int umeng_socialize_copyurl = 2130837510;
        public static final int umeng_socialize_delete = 2130837511;
        public static final int umeng_socialize_edit_bg = 2130837512;
        public static final int umeng_socialize_fav = 2130837513;
        public static final int umeng_socialize_menu_default = 2130837514;
        public static final int umeng_socialize_more = 2130837515;
        public static final int umeng_socialize_qq = 2130837516;
        public static final int umeng_socialize_qzone = 2130837517;
        public static final int umeng_socialize_share_music = 2130837518;
        public static final int umeng_socialize_share_video = 2130837519;
        public static final int umeng_socialize_share_web = 2130837520;
        public static final int umeng_socialize_wechat = 2130837521;
        public static final int umeng_socialize_wxcircle = 2130837522;
    }

    public static final class id {
        public static final int btn_cancel = 2131361799;
        public static final int btn_update = 2131361800;
        public static final int clamp = 2131361792;
        public static final int mirror = 2131361793;
        public static final int progress_bar_parent = 2131361810;
        public static final int repeat = 2131361794;
        public static final int round_img = 2131361795;
        public static final int socialize_image_view = 2131361801;
        public static final int socialize_text_view = 2131361802;
        public static final int top_ll = 2131361796;
        public static final int tv_fix = 2131361811;
        public static final int umeng_back = 2131361805;
        public static final int umeng_share_btn = 2131361806;
        public static final int umeng_socialize_follow = 2131361807;
        public static final int umeng_socialize_follow_check = 2131361808;
        public static final int umeng_socialize_titlebar = 2131361803;
        public static final int umeng_title = 2131361804;
        public static final int update_rv = 2131361798;
        public static final int update_title = 2131361797;
        public static final int webView = 2131361809;
    }

    public static final class layout {
        public static final int activity_boot = 2130968576;
        public static final int layout_update = 2130968577;
        public static final int socialize_share_menu_item = 2130968578;
        public static final int umeng_socialize_oauth_dialog = 2130968579;
        public static final int update_item = 2130968580;
        public static final int wechat_pay_result = 2130968581;
    }

    public static final class mipmap {
        public static final int aty_boot = 2130903040;
        public static final int ic_launcher = 2130903041;
        public static final int update_bg = 2130903042;
    }

    public static final class string {
        public static final int app_name = 2131230720;
        public static final int define_roundedimageview = 2131230721;
        public static final int library_roundedimageview_author = 2131230722;
        public static final int library_roundedimageview_authorWebsite = 2131230723;
        public static final int library_roundedimageview_isOpenSource = 2131230724;
        public static final int library_roundedimageview_libraryDescription = 2131230725;
        public static final int library_roundedimageview_libraryName = 2131230726;
        public static final int library_roundedimageview_libraryVersion = 2131230727;
        public static final int library_roundedimageview_libraryWebsite = 2131230728;
        public static final int library_roundedimageview_licenseId = 2131230729;
        public static final int library_roundedimageview_repositoryLink = 2131230730;
        public static final int umeng_example_home_btn_plus = 2131230731;
        public static final int umeng_socialize_cancel_btn_str = 2131230732;
        public static final int umeng_socialize_content_hint = 2131230733;
        public static final int umeng_socialize_female = 2131230734;
        public static final int umeng_socialize_mail = 2131230735;
        public static final int umeng_socialize_male = 2131230736;
        public static final int umeng_socialize_send_btn_str = 2131230737;
        public static final int umeng_socialize_share = 2131230738;
        public static final int umeng_socialize_sina = 2131230739;
        public static final int umeng_socialize_sms = 2131230740;
        public static final int umeng_socialize_text_add_custom_platform = 2131230741;
        public static final int umeng_socialize_text_alipay_key = 2131230742;
        public static final int umeng_socialize_text_dingding_key = 2131230743;
        public static final int umeng_socialize_text_douban_key = 2131230744;
        public static final int umeng_socialize_text_dropbox_key = 2131230745;
        public static final int umeng_socialize_text_evernote_key = 2131230746;
        public static final int umeng_socialize_text_facebook_key = 2131230747;
        public static final int umeng_socialize_text_facebookmessager_key = 2131230748;
        public static final int umeng_socialize_text_flickr_key = 2131230749;
        public static final int umeng_socialize_text_foursquare_key = 2131230750;
        public static final int umeng_socialize_text_googleplus_key = 2131230751;
        public static final int umeng_socialize_text_instagram_key = 2131230752;
        public static final int umeng_socialize_text_kakao_key = 2131230753;
        public static final int umeng_socialize_text_laiwangdynamic_key = 2131230754;
        public static final int umeng_socialize_text_line_key = 2131230755;
        public static final int umeng_socialize_text_linkedin_key = 2131230756;
        public static final int umeng_socialize_text_more_key = 2131230757;
        public static final int umeng_socialize_text_pinterest_key = 2131230758;
        public static final int umeng_socialize_text_pocket_key = 2131230759;
        public static final int umeng_socialize_text_qq_key = 2131230760;
        public static final int umeng_socialize_text_qq_zone_key = 2131230761;
        public static final int umeng_socialize_text_renren_key = 2131230762;
        public static final int umeng_socialize_text_sina_key = 2131230763;
        public static final int umeng_socialize_text_tencent_key = 2131230764;
        public static final int umeng_socialize_text_tumblr_key = 2131230765;
        public static final int umeng_socialize_text_twitter_key = 2131230766;
        public static final int umeng_socialize_text_vkontakte_key = 2131230767;
        public static final int umeng_socialize_text_waitting_share = 2131230768;
        public static final int umeng_socialize_text_weixin_circle_key = 2131230769;
        public static final int umeng_socialize_text_weixin_fav_key = 2131230770;
        public static final int umeng_socialize_text_weixin_key = 2131230771;
        public static final int umeng_socialize_text_wenxin_fav = 2131230772;
        public static final int umeng_socialize_text_whatsapp_key = 2131230773;
        public static final int umeng_socialize_text_ydnote_key = 2131230774;
        public static final int umeng_socialize_text_yixin_key = 2131230775;
        public static final int umeng_socialize_text_yixincircle_key = 2131230776;
    }

    public static final class style {
        public static final int ACPLDialog = 2131296256;
        public static final int AppTheme = 2131296257;
        public static final int CustomDialogStyle = 2131296258;
        public static final int Theme_UMDefault = 2131296259;
        public static final int Theme_UMDialog = 2131296260;
        public static final int umeng_socialize_action_bar_item_im = 2131296261;
        public static final int umeng_socialize_action_bar_item_tv = 2131296262;
        public static final int umeng_socialize_action_bar_itemlayout = 2131296263;
        public static final int umeng_socialize_divider = 2131296264;
        public static final int umeng_socialize_edit_padding = 2131296265;
        public static final int umeng_socialize_list_item = 2131296266;
        public static final int umeng_socialize_popup_dialog = 2131296267;
    }

    public static final class styleable {
        public static final int[] RoundedImageView = new int[]{16843037, R.attr.riv_corner_radius, R.attr.riv_corner_radius_top_left, R.attr.riv_corner_radius_top_right, R.attr.riv_corner_radius_bottom_left, R.attr.riv_corner_radius_bottom_right, R.attr.riv_border_width, R.attr.riv_border_color, R.attr.riv_mutate_background, R.attr.riv_oval, R.attr.riv_tile_mode, R.attr.riv_tile_mode_x, R.attr.riv_tile_mode_y};
        public static final int RoundedImageView_android_scaleType = 0;
        public static final int RoundedImageView_riv_border_color = 7;
        public static final int RoundedImageView_riv_border_width = 6;
        public static final int RoundedImageView_riv_corner_radius = 1;
        public static final int RoundedImageView_riv_corner_radius_bottom_left = 4;
        public static final int RoundedImageView_riv_corner_radius_bottom_right = 5;
        public static final int RoundedImageView_riv_corner_radius_top_left = 2;
        public static final int RoundedImageView_riv_corner_radius_top_right = 3;
        public static final int RoundedImageView_riv_mutate_background = 8;
        public static final int RoundedImageView_riv_oval = 9;
        public static final int RoundedImageView_riv_tile_mode = 10;
        public static final int RoundedImageView_riv_tile_mode_x = 11;
        public static final int RoundedImageView_riv_tile_mode_y = 12;
    }
}
