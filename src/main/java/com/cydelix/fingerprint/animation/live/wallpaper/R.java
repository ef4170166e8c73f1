package com.cydelix.fingerprint.animation.live.wallpaper;

public final class R {
    private R() {}

    public static final class anim {
        public static int sdp_screen_slide_in = 2130772012;
        public static int sdp_screen_slide_out = 2130772013;

        private anim() {}
    }

    public static final class color {
        public static int black = 2131034145;
        public static int black_card = 2131034146;
        public static int btn_color = 2131034157;
        public static int btn_selectd_color = 2131034158;
        public static int md_black_0 = 2131034820;
        public static int white = 2131034900;

        private color() {}
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131099729;
        public static int activity_vertical_margin = 2131099730;
        public static int cutout_margin = 2131099745;
        public static int simple_margin = 2131100441;

        private dimen() {}
    }

    public static final class drawable {
        public static int header = 2131165343;
        public static int ic_launcher_background = 2131165348;
        public static int ic_launcher_foreground = 2131165349;
        public static int icon_botbar_home = 2131165358;
        public static int more_app = 2131165380;
        public static int privacy_policy = 2131165433;

        public static int sdp_anim_1 = 2131165434;
        public static int sdp_anim_10 = 2131165435;
        public static int sdp_anim_11 = 2131165436;
        public static int sdp_anim_12 = 2131165437;
        public static int sdp_anim_13 = 2131165438;
        public static int sdp_anim_14 = 2131165439;
        public static int sdp_anim_2 = 2131165440;
        public static int sdp_anim_3 = 2131165441;
        public static int sdp_anim_4 = 2131165442;
        public static int sdp_anim_5 = 2131165443;
        public static int sdp_anim_6 = 2131165444;
        public static int sdp_anim_7 = 2131165445;
        public static int sdp_anim_8 = 2131165446;
        public static int sdp_anim_9 = 2131165447;

        public static int sdp_icon_botbar_me = 2131165448;
        public static int sdp_policy_24 = 2131165449;
        public static int sdp_rectangle_shape_trans = 2131165450;
        public static int sdp_selector = 2131165451;
        public static int sdp_share_24 = 2131165452;
        public static int sdp_star_rate_24 = 2131165453;

        public static int splash = 2131165454;

        private drawable() {}
    }

    public static final class id {
        public static int adLayout = 2131230790;
        public static int ad_view_container = 2131230791;
        public static int bottomNavigate = 2131230818;
        public static int hdrImage2 = 2131230938;
        public static int home = 2131230941;
        public static int listview_background_shape = 2131230973;
        public static int mainImageView = 2131230975;
        public static int moreApps = 2131231010;
        public static int policy = 2131231089;
        public static int rateUs = 2131231096;
        public static int recyclerView = 2131231099;
        public static int round_image = 2131231106;
        public static int setting = 2131231132;
        public static int shareApp = 2131231133;
        public static int themeView = 2131231202;
        public static int tvDate = 2131231219;
        public static int tvTime = 2131231220;

        private id() {}
    }

    public static final class layout {
        public static int sdp_activity_menu = 2131427433;
        public static int sdp_activity_setting = 2131427434;
        public static int sdp_activity_splash = 2131427435;
        public static int sdp_theme_adapter = 2131427436;

        private layout() {}
    }

    public static final class menu {
        public static int nav_menu = 2131558400;

        private menu() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_round = 2131623937;
        public static int icon_round = 2131623938;
        public static int icon_square = 2131623939;

        private mipmap() {}
    }

    public static final class string {
        public static int about = 2131755035;
        public static int app_name = 2131755037;
        public static int home = 2131755077;

        private string() {}
    }

    public static final class style {
        public static int Theme_FingerprintLiveAnimation = 2131821095;

        private style() {}
    }

    public static final class xml {
        public static int backup_rules = 2131951616;
        public static int data_extraction_rules = 2131951617;

        public static int wallpaper = 2131951620;

        private xml() {}
    }
}
