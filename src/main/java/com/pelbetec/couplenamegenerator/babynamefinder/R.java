package com.pelbetec.couplenamegenerator.babynamefinder;

public final class R {
    private R() {}

    public static final class string {
        private string() {}

        public static int Admob_app_id = 0x7f130000;
        public static int ad_attribution = 0x7f13001c;
        public static int ad_loading = 0x7f13001d;
        public static int ads_loading = 0x7f13001e;
        public static int app_name = 0x7f130020;
        public static int baby_name_combiner = 0x7f130022;
        public static int back = 0x7f130023;
        public static int bf_gf_name_combiner = 0x7f130024;
        public static int btn_skip = 0x7f13002f;
        public static int cancel = 0x7f130030;
        public static int child_name_combiner = 0x7f130034;
        public static int child_s_name_combiner = 0x7f130035;
        public static int choose_option = 0x7f130036;
        public static int clear = 0x7f130037;
        public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f130039;
        public static int copy = 0x7f13004c;
        public static int couple_name_combiner = 0x7f13004e;
        public static int couple_prompt = 0x7f13004f;
        public static int create_baby_name = 0x7f130050;
        public static int data_not_found = 0x7f130051;
        public static int dummyText = 0x7f130052;
        public static int enter_name = 0x7f130053;
        public static int enter_your_name = 0x7f130054;
        public static int enter_your_partner_name = 0x7f130055;
        public static int exit = 0x7f130058;
        public static int exit_app = 0x7f130059;
        public static int gcm_defaultSenderId = 0x7f130061;
        public static int google_api_key = 0x7f130062;
        public static int google_app_id = 0x7f130063;
        public static int google_crash_reporting_api_key = 0x7f130064;
        public static int google_storage_bucket = 0x7f130065;
        public static int history = 0x7f130067;
        public static int home = 0x7f130068;
        public static int let_s_start = 0x7f13006b;
        public static int love_calculator = 0x7f13006c;
        public static int main_screen_text_2 = 0x7f13007d;
        public static int more = 0x7f130094;
        public static int multiple_select = 0x7f1300d3;
        public static int name_combiner = 0x7f1300d4;
        public static int navigation_drawer_close = 0x7f1300d8;
        public static int navigation_drawer_open = 0x7f1300d9;
        public static int next = 0x7f1300da;
        public static int no = 0x7f1300db;
        public static int no_internet_connection = 0x7f1300dc;
        public static int privacy_policy = 0x7f1300ed;
        public static int project_id = 0x7f1300ee;
        public static int rate = 0x7f1300ef;
        public static int rate_app = 0x7f1300f0;
        public static int recheck = 0x7f1300f1;
        public static int share = 0x7f1300fd;
        public static int sharing = 0x7f1300fe;
        public static int status_check = 0x7f130102;
        public static int test = 0x7f130103;
        public static int test_your_love = 0x7f130104;
        public static int turn_off = 0x7f130105;
        public static int usb_debug = 0x7f130106;
        public static int welcome_to_couple_name_combiner = 0x7f130108;
        public static int yes = 0x7f130109;
    }

    public static final class color {
        private color() {}

        public static int appcolor = 0x7f06001d;
        public static int black = 0x7f060022;
        public static int darkMode_dots = 0x7f06003e;
        public static int dark_white = 0x7f06003f;
        public static int hint_txt = 0x7f060070;
        public static int ic_launcher_background = 0x7f060071;
        public static int light_black = 0x7f060072;
        public static int light_purple = 0x7f060073;
        public static int purple_200 = 0x7f060309;
        public static int purple_500 = 0x7f06030a;
        public static int purple_700 = 0x7f06030b;
        public static int selected_dots = 0x7f060312;
        public static int teal_200 = 0x7f060319;
        public static int teal_700 = 0x7f06031a;
        public static int unSelected_dots = 0x7f06031d;
        public static int white = 0x7f06031e;
        public static int white_background = 0x7f06031f;
    }

    public static final class array {
        private array() {}

        public static int prompts_array = 0x7f030000;
    }

    public static final class anim {
        private anim() {}

        public static int zoomout = 0x7f02002c;
    }

    public static final class font {
        private font() {}

        public static int source_seriflight = 0x7f090000;
        public static int source_serifpro = 0x7f090001;
        public static int source_serifregular = 0x7f090002;
    }

    public static final class drawable {
        private drawable() {}

        public static int alert = 0x7f08007b;
        public static int baby_name_image = 0x7f08007e;
        public static int back = 0x7f08007f;
        public static int background = 0x7f080080;
        public static int bg_dark = 0x7f080081;
        public static int bg_white = 0x7f080082;
        public static int border = 0x7f080083;
        public static int border_dark = 0x7f080084;
        public static int btnnext = 0x7f08008f;
        public static int button_cancel_dark = 0x7f080090;
        public static int button_cancel_light = 0x7f080091;
        public static int button_check = 0x7f080092;
        public static int button_check_dark = 0x7f080093;
        public static int button_clear_dark = 0x7f080094;
        public static int button_clear_light = 0x7f080095;
        public static int button_next_dark = 0x7f080096;
        public static int button_next_light = 0x7f080097;
        public static int button_turn_off_dark = 0x7f080098;
        public static int button_turn_off_light = 0x7f080099;
        public static int capsule_deselect_shape = 0x7f08009a;
        public static int capsule_deselect_shape_dark = 0x7f08009b;
        public static int capsule_shape = 0x7f08009c;
        public static int capsule_shape_dark = 0x7f08009d;
        public static int child_image = 0x7f08009e;
        public static int circular_progress_bar = 0x7f08009f;
        public static int circular_progress_bar_dark = 0x7f0800a0;
        public static int circular_shape = 0x7f0800a1;
        public static int copy = 0x7f0800b5;
        public static int couple_image = 0x7f0800b6;
        public static int custom_dialog_background_dark = 0x7f0800b7;
        public static int custom_dialog_background_light = 0x7f0800b8;
        public static int customadbg = 0x7f0800b9;
        public static int delete = 0x7f0800ba;
        public static int dr_banner = 0x7f0800c0;
        public static int dr_exit = 0x7f0800c1;
        public static int dr_history = 0x7f0800c2;
        public static int dr_home = 0x7f0800c3;
        public static int dr_privacy = 0x7f0800c4;
        public static int dr_rate = 0x7f0800c5;
        public static int dr_share = 0x7f0800c6;
        public static int edittext_shape_dark = 0x7f0800c7;
        public static int edittext_shape_light = 0x7f0800c8;
        public static int empty_view = 0x7f0800c9;
        public static int gf_bf_image = 0x7f0800ca;
        public static int ic_launcher_background = 0x7f0800d1;
        public static int ic_launcher_foreground = 0x7f0800d2;
        public static int icon_background = 0x7f0800db;
        public static int image_couple_prompt = 0x7f0800dc;
        public static int image_love_match = 0x7f0800dd;
        public static int image_name_combine = 0x7f0800de;
        public static int imageview_main = 0x7f0800df;
        public static int imageview_main_dark = 0x7f0800e0;
        public static int imageview_small_dark = 0x7f0800e1;
        public static int imageview_small_light = 0x7f0800e2;
        public static int main_more = 0x7f0800ee;
        public static int main_rate = 0x7f0800ef;
        public static int main_share = 0x7f0800f0;
        public static int menu = 0x7f0800fb;
        public static int prompt_background = 0x7f080130;
        public static int prompt_background_dark = 0x7f080131;
        public static int shape = 0x7f080132;
        public static int shape1 = 0x7f080133;
        public static int shape2 = 0x7f080134;
        public static int share_white = 0x7f080135;
        public static int slider1 = 0x7f080136;
        public static int slider2 = 0x7f080137;
        public static int slider3 = 0x7f080138;
        public static int test_love = 0x7f08013a;
        public static int view_pager_background = 0x7f08013d;
    }

    public static final class id {
        private id() {}

        public static int activity_combine = 0x7f0a004a;
        public static int activity_history = 0x7f0a004b;
        public static int ad_advertiser = 0x7f0a004c;
        public static int ad_app_icon = 0x7f0a004d;
        public static int ad_body = 0x7f0a004e;
        public static int ad_call_to_action = 0x7f0a004f;
        public static int ad_headline = 0x7f0a0050;
        public static int ad_media = 0x7f0a0051;
        public static int ad_stars = 0x7f0a0052;
        public static int appName = 0x7f0a005f;
        public static int app_bar_background = 0x7f0a0060;
        public static int app_bar_main = 0x7f0a0061;
        public static int app_header = 0x7f0a0062;
        public static int app_share = 0x7f0a0063;
        public static int btn_Share = 0x7f0a007c;
        public static int btn_back = 0x7f0a007d;
        public static int btn_backPress = 0x7f0a007e;
        public static int btn_cancel = 0x7f0a007f;
        public static int btn_copy = 0x7f0a0080;
        public static int btn_layouts = 0x7f0a0081;
        public static int btn_menu = 0x7f0a0082;
        public static int btn_next = 0x7f0a0083;
        public static int cancel_button = 0x7f0a0087;
        public static int cancel_text = 0x7f0a0088;
        public static int card_prompt = 0x7f0a0089;
        public static int check = 0x7f0a0093;
        public static int copy_button = 0x7f0a00a7;
        public static int couple_prompt = 0x7f0a00aa;
        public static int couple_prompts = 0x7f0a00ab;
        public static int cv_baby = 0x7f0a00b1;
        public static int cv_children = 0x7f0a00b2;
        public static int cv_couple = 0x7f0a00b3;
        public static int cv_gf_bf = 0x7f0a00b4;
        public static int cv_love_match = 0x7f0a00b5;
        public static int cv_material = 0x7f0a00b6;
        public static int display_activity = 0x7f0a00cd;
        public static int display_copy = 0x7f0a00ce;
        public static int display_share = 0x7f0a00cf;
        public static int drawer_header = 0x7f0a00d8;
        public static int drawer_layout = 0x7f0a00d9;
        public static int drawer_menu = 0x7f0a00da;
        public static int edit_name = 0x7f0a00e1;
        public static int edit_partner_name = 0x7f0a00e2;
        public static int enter_name = 0x7f0a00eb;
        public static int exit = 0x7f0a00ec;
        public static int exit_App = 0x7f0a00ee;
        public static int exit_dialog = 0x7f0a00ef;
        public static int fragment_container = 0x7f0a0100;
        public static int go = 0x7f0a0106;
        public static int header_border = 0x7f0a010e;
        public static int history = 0x7f0a0111;
        public static int home = 0x7f0a0112;
        public static int idIV = 0x7f0a0119;
        public static int idLLDots = 0x7f0a011a;
        public static int idRLSlider = 0x7f0a011b;
        public static int idTVheading = 0x7f0a011c;
        public static int idTVtitle = 0x7f0a011d;
        public static int idViewPager = 0x7f0a011e;
        public static int imageViewBack_Drawer = 0x7f0a0123;
        public static int image_empty = 0x7f0a0124;
        public static int image_one = 0x7f0a0125;
        public static int img_back = 0x7f0a0126;
        public static int internet_card = 0x7f0a012b;
        public static int iv_clear = 0x7f0a0130;
        public static int iv_couple = 0x7f0a0131;
        public static int iv_delete = 0x7f0a0132;
        public static int iv_next = 0x7f0a0133;
        public static int iv_nm_baby_combine = 0x7f0a0134;
        public static int iv_nm_bf_gf_combine = 0x7f0a0135;
        public static int iv_nm_children_combine = 0x7f0a0136;
        public static int iv_nm_couple_combine = 0x7f0a0137;
        public static int iv_nm_love_match = 0x7f0a0138;
        public static int layout = 0x7f0a013c;
        public static int layoutAd = 0x7f0a013d;
        public static int layout_History = 0x7f0a013e;
        public static int layout_button = 0x7f0a013f;
        public static int layout_button1 = 0x7f0a0140;
        public static int layout_couple = 0x7f0a0141;
        public static int layout_empty = 0x7f0a0142;
        public static int layout_iv = 0x7f0a0143;
        public static int layout_love_match = 0x7f0a0144;
        public static int layout_toolbar = 0x7f0a0145;
        public static int lets_start = 0x7f0a0149;
        public static int listName = 0x7f0a014f;
        public static int ll_title = 0x7f0a0151;
        public static int llbanner = 0x7f0a0152;
        public static int logo_main = 0x7f0a0158;
        public static int loveMatch = 0x7f0a015a;
        public static int love_Match = 0x7f0a015b;
        public static int love_match = 0x7f0a015c;
        public static int love_title = 0x7f0a015d;
        public static int main_more = 0x7f0a015f;
        public static int main_rate = 0x7f0a0160;
        public static int main_share = 0x7f0a0161;
        public static int match = 0x7f0a0164;
        public static int more = 0x7f0a0185;
        public static int multiple_select_button = 0x7f0a019e;
        public static int name_combine = 0x7f0a01a0;
        public static int name_combiner = 0x7f0a01a1;
        public static int nativeAd = 0x7f0a01a2;
        public static int nativeAds = 0x7f0a01a3;
        public static int nav_view = 0x7f0a01a4;
        public static int no_button = 0x7f0a01b1;
        public static int no_connection = 0x7f0a01b2;
        public static int option_text = 0x7f0a01cd;
        public static int press_back = 0x7f0a01df;
        public static int press_next = 0x7f0a01e0;
        public static int privacy = 0x7f0a01e2;
        public static int progress_bar = 0x7f0a01e3;
        public static int progress_layout = 0x7f0a01e6;
        public static int progress_text = 0x7f0a01e7;
        public static int progress_text1 = 0x7f0a01e8;
        public static int prompt_border = 0x7f0a01e9;
        public static int prompt_next = 0x7f0a01ea;
        public static int prompt_text = 0x7f0a01eb;
        public static int rate = 0x7f0a01ed;
        public static int rec_cardView = 0x7f0a01ef;
        public static int rec_history = 0x7f0a01f0;
        public static int recheck = 0x7f0a01f1;
        public static int result_text = 0x7f0a01f5;
        public static int retry = 0x7f0a01f6;
        public static int select_screen_back = 0x7f0a0214;
        public static int selectname_dialog = 0x7f0a0217;
        public static int share = 0x7f0a0218;
        public static int share_button = 0x7f0a0219;
        public static int share_nameCombine = 0x7f0a021a;
        public static int skip_btn = 0x7f0a0223;
        public static int splashLayout = 0x7f0a022e;
        public static int status_check = 0x7f0a023f;
        public static int swipeRecyclerView = 0x7f0a0245;
        public static int tabLayout = 0x7f0a0246;
        public static int text_back = 0x7f0a025c;
        public static int text_clear = 0x7f0a025d;
        public static int text_cn_baby = 0x7f0a025e;
        public static int text_cn_bf_gf = 0x7f0a025f;
        public static int text_cn_children = 0x7f0a0260;
        public static int text_cn_combiner = 0x7f0a0261;
        public static int text_cn_love_match = 0x7f0a0262;
        public static int text_connectivity = 0x7f0a0263;
        public static int text_layout = 0x7f0a0267;
        public static int text_message = 0x7f0a0268;
        public static int text_next = 0x7f0a0269;
        public static int text_no = 0x7f0a026a;
        public static int text_prompt = 0x7f0a026b;
        public static int title = 0x7f0a0273;
        public static int titleHeader = 0x7f0a0275;
        public static int title_border = 0x7f0a0276;
        public static int txtName = 0x7f0a0285;
        public static int txtPName = 0x7f0a0286;
        public static int txt_couple_prompt = 0x7f0a0287;
        public static int txt_error = 0x7f0a0288;
        public static int txt_love_match = 0x7f0a0289;
        public static int txt_more = 0x7f0a028a;
        public static int txt_name_combiner = 0x7f0a028b;
        public static int txt_pname = 0x7f0a028c;
        public static int txt_rate = 0x7f0a028d;
        public static int txt_share = 0x7f0a028e;
        public static int user1 = 0x7f0a0294;
        public static int user2 = 0x7f0a0295;
        public static int viewPager = 0x7f0a0297;
        public static int view_bar = 0x7f0a0298;
        public static int view_cancel = 0x7f0a0299;
        public static int view_container = 0x7f0a029a;
        public static int yes_button = 0x7f0a02ad;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 0x7f100000;
        public static int ic_launcher_foreground = 0x7f100001;
        public static int ic_launcher_round = 0x7f100002;
    }

    public static final class menu {
        private menu() {}

        public static int activity_main_drawer = 0x7f0f0000;
    }

    public static final class style {
        private style() {}

        public static int TabLayoutTextStyle = 0x7f140193;
        public static int Theme = 0x7f14020c;
        public static int Theme_AdAttribution = 0x7f14020d;
        public static int Theme_NameMixer = 0x7f140275;
        public static int Theme_SplashScreen = 0x7f140276;
    }

    public static final class layout {
        private layout() {}

        public static int activity_couple_prompts = 0x7f0d001c;
        public static int activity_display_combine_name = 0x7f0d001d;
        public static int activity_history = 0x7f0d001e;
        public static int activity_main = 0x7f0d001f;
        public static int activity_name_combine = 0x7f0d0020;
        public static int activity_select_type = 0x7f0d0021;
        public static int activity_slider = 0x7f0d0022;
        public static int ad_native = 0x7f0d0023;
        public static int adv_layout = 0x7f0d0025;
        public static int app_bar_main = 0x7f0d0026;
        public static int content_main = 0x7f0d002a;
        public static int dialog_exit = 0x7f0d003b;
        public static int dialog_usb_mode = 0x7f0d003c;
        public static int fragment_name = 0x7f0d003d;
        public static int fragment_partner__name_ = 0x7f0d003e;
        public static int internet_dialog = 0x7f0d003f;
        public static int nav_header_main = 0x7f0d0073;
        public static int progress_loading = 0x7f0d007b;
        public static int raw_combinename = 0x7f0d007c;
        public static int rec_item_history = 0x7f0d007d;
        public static int selected_name_dialog = 0x7f0d0081;
        public static int slider_layout = 0x7f0d0082;
        public static int splashscreen = 0x7f0d0083;
        public static int view_out = 0x7f0d0085;
    }

    public static final class xml {
        private xml() {}

        public static int backup_rules = 0x7f160000;
        public static int data_extraction_rules = 0x7f160001;
    }

    public static final class raw {
        private raw() {}

        public static int loader = 0x7f120002;
        public static int noconnection = 0x7f120003;
    }
}
