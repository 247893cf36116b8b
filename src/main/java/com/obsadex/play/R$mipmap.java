/*
 * Maps each mipmap resource name to the integer ID that Android code passes to resource lookups
 * such as ImageView.setImageResource or Resources.getDrawable. Every value shares the high bytes
 * 0x7f0e, and the values rise by one from 0x7f0e0000 to 0x7f0e0207, so the 520 names form one
 * dense index in the character-code order of their names. Nothing here changes at runtime and no
 * call order applies. A number only means something while it agrees with the resource table built
 * into the same app; a value that drifts makes a lookup return another image or throw
 * Resources.NotFoundException.
 */
package com.obsadex.play;

/**
 * Being final with a private constructor, the class only acts as a namespace for its static fields
 * and can be neither instantiated nor subclassed. Every field is a static final int with a
 * constant initializer, so each is a compile-time constant: javac copies the number into every
 * class that reads it, and code compiled against an older table keeps the old numbers until it is
 * recompiled. The same property lets these fields serve as case labels in a switch.
 */
public final class R$mipmap {
    /**
     * Each ID splits into three parts: the top byte 0x7f marks the application package, the next
     * byte 0x0e is this table's mipmap type, and the low 16 bits are the entry index. For
     * ad_close, 0x7f0e0000 >>> 24 gives 0x7f, (id >> 16) & 0xff gives 0x0e and id & 0xffff gives
     * 0, the first entry. Other resource types in the same app use other type bytes, so a mipmap
     * ID never equals, say, a string ID.
     */
    public static final int ad_close = 0x7f0e0000;
    /**
     * The four beizi entries take indexes 1 through 4. Because entries pack with no holes, an
     * entry's index equals the number of names that sort before it; here only ad_close precedes
     * beizi_icon_arrow_fold, giving 1. Under this dense layout, adding or removing any earlier
     * name shifts every later value by one.
     */
    public static final int beizi_icon_arrow_fold = 0x7f0e0001;
    public static final int beizi_icon_arrow_unfold = 0x7f0e0002;
    public static final int beizi_icon_close = 0x7f0e0003;
    public static final int beizi_icon_download = 0x7f0e0004;
    /**
     * The bg group holds 32 entries, 0x05 through 0x24 (5 through 36): 36 − 5 + 1 = 32. Within it,
     * bg_top_class at 0x1d precedes bg_top_class_text at 0x1e, because a name that is a prefix of
     * a longer one sorts first.
     */
    public static final int bg_blood_action = 0x7f0e0005;
    public static final int bg_blood_match = 0x7f0e0006;
    public static final int bg_character = 0x7f0e0007;
    public static final int bg_clean_page = 0x7f0e0008;
    public static final int bg_constellaiton_query = 0x7f0e0009;
    public static final int bg_date_index = 0x7f0e000a;
    public static final int bg_edit_user_input = 0x7f0e000b;
    public static final int bg_female_active = 0x7f0e000c;
    public static final int bg_female_blood_type = 0x7f0e000d;
    public static final int bg_female_default = 0x7f0e000e;
    public static final int bg_found = 0x7f0e000f;
    public static final int bg_fraud_guide = 0x7f0e0010;
    public static final int bg_home_top = 0x7f0e0011;
    public static final int bg_index_desc = 0x7f0e0012;
    public static final int bg_index_rating = 0x7f0e0013;
    public static final int bg_main = 0x7f0e0014;
    public static final int bg_male_active = 0x7f0e0015;
    public static final int bg_male_blood_type = 0x7f0e0016;
    public static final int bg_male_default = 0x7f0e0017;
    public static final int bg_match_text = 0x7f0e0018;
    public static final int bg_set_wallpaper = 0x7f0e0019;
    public static final int bg_sign_img = 0x7f0e001a;
    public static final int bg_star_feature = 0x7f0e001b;
    public static final int bg_star_index = 0x7f0e001c;
    public static final int bg_top_class = 0x7f0e001d;
    public static final int bg_top_class_text = 0x7f0e001e;
    public static final int bg_wallpager_active = 0x7f0e001f;
    public static final int bg_wallpager_default = 0x7f0e0020;
    public static final int bg_zodiac_border = 0x7f0e0021;
    public static final int bg_zodiac_layer = 0x7f0e0022;
    public static final int bg_zodiac_match = 0x7f0e0023;
    public static final int bg_zodiac_match_result = 0x7f0e0024;
    /**
     * class_51 sorts ahead of class_bcm (0x25 against 0x26) because the digit '5' (0x35) has a
     * lower character code than 'b' (0x62). The eleven class entries end at 0x2f (47). The
     * classify entries come straight after them, because at the sixth character '_' (0x5f) sorts
     * below 'i' (0x69).
     */
    public static final int class_51 = 0x7f0e0025;
    public static final int class_bcm = 0x7f0e0026;
    public static final int class_gt = 0x7f0e0027;
    public static final int class_tx = 0x7f0e0028;
    public static final int class_vip = 0x7f0e0029;
    public static final int class_xdf = 0x7f0e002a;
    public static final int class_xes = 0x7f0e002b;
    public static final int class_yc = 0x7f0e002c;
    public static final int class_yd = 0x7f0e002d;
    public static final int class_yfd = 0x7f0e002e;
    public static final int class_zm = 0x7f0e002f;
    /**
     * The six classify entries run from 0x30 to 0x35 (48 to 53). The dialog entries follow
     * directly at 0x36, which shows that neighbouring groups share no padding. The size of any
     * prefix group is therefore its last index minus its first plus one.
     */
    public static final int classify_class = 0x7f0e0030;
    public static final int classify_location = 0x7f0e0031;
    public static final int classify_news = 0x7f0e0032;
    public static final int classify_ping = 0x7f0e0033;
    public static final int classify_search = 0x7f0e0034;
    public static final int classify_ticket = 0x7f0e0035;
    /**
     * Each resource name doubles as a Java identifier and comes from a resource file name. Android
     * limits such names to lower-case letters, digits and underscores, and every name in this
     * table keeps to that set, which is why none of them needs escaping.
     */
    public static final int dialog_close_icon = 0x7f0e0036;
    public static final int dialog_content_bg = 0x7f0e0037;
    public static final int dialog_left_line = 0x7f0e0038;
    public static final int dialog_right_line = 0x7f0e0039;
    /**
     * The dk group is the largest here: 104 entries from 0x3a (58) to 0xa1 (161), since 161 − 58 +
     * 1 = 104. It sits between dialog and game only because of name order; the IDs themselves
     * carry no grouping beyond the shared 0x7f0e prefix.
     */
    public static final int dk_align_ruler = 0x7f0e003a;
    public static final int dk_arrow_bottom = 0x7f0e003b;
    public static final int dk_arrow_normal = 0x7f0e003c;
    public static final int dk_arrow_open = 0x7f0e003d;
    public static final int dk_arrow_right = 0x7f0e003e;
    public static final int dk_arrow_selected = 0x7f0e003f;
    public static final int dk_arrow_unselected = 0x7f0e0040;
    public static final int dk_block_monitor = 0x7f0e0041;
    public static final int dk_brvah_sample_footer_loading = 0x7f0e0042;
    public static final int dk_checkbox_checked = 0x7f0e0043;
    public static final int dk_checkbox_unchecked = 0x7f0e0044;
    public static final int dk_close_icon = 0x7f0e0045;
    public static final int dk_close_icon_big = 0x7f0e0046;
    public static final int dk_close_white = 0x7f0e0047;
    public static final int dk_color_picker = 0x7f0e0048;
    public static final int dk_cpu = 0x7f0e0049;
    public static final int dk_crash_catch = 0x7f0e004a;
    public static final int dk_custom = 0x7f0e004b;
    public static final int dk_data_clean = 0x7f0e004c;
    public static final int dk_db_view = 0x7f0e004d;
    public static final int dk_dir_icon = 0x7f0e004e;
    public static final int dk_doraemon = 0x7f0e004f;
    public static final int dk_egg = 0x7f0e0050;
    public static final int dk_file_db = 0x7f0e0051;
    public static final int dk_file_explorer = 0x7f0e0052;
    public static final int dk_file_icon = 0x7f0e0053;
    public static final int dk_file_manager_banner = 0x7f0e0054;
    public static final int dk_float_button = 0x7f0e0055;
    public static final int dk_frame_hist = 0x7f0e0056;
    public static final int dk_gps_mock = 0x7f0e0057;
    public static final int dk_health = 0x7f0e0058;
    public static final int dk_health_bg = 0x7f0e0059;
    public static final int dk_health_next_page = 0x7f0e005a;
    public static final int dk_health_start = 0x7f0e005b;
    public static final int dk_health_stop = 0x7f0e005c;
    public static final int dk_health_title_bg = 0x7f0e005d;
    public static final int dk_ic_light_hint = 0x7f0e005e;
    public static final int dk_ic_pause = 0x7f0e005f;
    public static final int dk_ic_pause_disable = 0x7f0e0060;
    public static final int dk_ic_pause_pressed = 0x7f0e0061;
    public static final int dk_ic_play = 0x7f0e0062;
    public static final int dk_ic_play_disable = 0x7f0e0063;
    public static final int dk_ic_play_pressed = 0x7f0e0064;
    public static final int dk_ic_screen = 0x7f0e0065;
    public static final int dk_ic_volume = 0x7f0e0066;
    public static final int dk_ic_volume_hint = 0x7f0e0067;
    /**
     * dk_ic_volume_hint (0x67) precedes dk_icon_complete (0x68) even though the two share "dk_ic".
     * At the next character '_' (0x5f) sorts below 'o' (0x6f), so every dk_ic_ name lands before
     * every dk_icon_ name.
     */
    public static final int dk_icon_complete = 0x7f0e0068;
    public static final int dk_icon_file_manager = 0x7f0e0069;
    public static final int dk_icon_h5help = 0x7f0e006a;
    public static final int dk_icon_third_lib = 0x7f0e006b;
    public static final int dk_jpg_icon = 0x7f0e006c;
    public static final int dk_kit_devlop = 0x7f0e006d;
    public static final int dk_kit_item_checked = 0x7f0e006e;
    public static final int dk_kit_item_normal = 0x7f0e006f;
    public static final int dk_kit_local_lang = 0x7f0e0070;
    public static final int dk_kit_s_runing = 0x7f0e0071;
    public static final int dk_lbs_bus = 0x7f0e0072;
    public static final int dk_lbs_car = 0x7f0e0073;
    public static final int dk_lbs_end = 0x7f0e0074;
    public static final int dk_lbs_man = 0x7f0e0075;
    public static final int dk_lbs_start = 0x7f0e0076;
    public static final int dk_lbs_through = 0x7f0e0077;
    public static final int dk_log_info = 0x7f0e0078;
    public static final int dk_logo = 0x7f0e0079;
    public static final int dk_method_cost = 0x7f0e007a;
    public static final int dk_mock_highlight = 0x7f0e007b;
    public static final int dk_mock_location = 0x7f0e007c;
    public static final int dk_mock_location_route = 0x7f0e007d;
    public static final int dk_mock_normal = 0x7f0e007e;
    public static final int dk_more_icon = 0x7f0e007f;
    public static final int dk_net_mock = 0x7f0e0080;
    public static final int dk_net_monitor = 0x7f0e0081;
    public static final int dk_net_work_monitor_list = 0x7f0e0082;
    public static final int dk_net_work_monitor_list_selected = 0x7f0e0083;
    public static final int dk_net_work_monitor_summary = 0x7f0e0084;
    public static final int dk_net_work_monitor_summary_selected = 0x7f0e0085;
    public static final int dk_network_bar = 0x7f0e0086;
    public static final int dk_network_filter_bg = 0x7f0e0087;
    public static final int dk_network_pie = 0x7f0e0088;
    public static final int dk_next_icon = 0x7f0e0089;
    public static final int dk_performance_down_arrow = 0x7f0e008a;
    public static final int dk_performance_large_picture = 0x7f0e008b;
    public static final int dk_performance_up_arrow = 0x7f0e008c;
    public static final int dk_pre_icon = 0x7f0e008d;
    public static final int dk_ram = 0x7f0e008e;
    public static final int dk_refresh_arrow = 0x7f0e008f;
    public static final int dk_refresh_cpmplete_icon = 0x7f0e0090;
    public static final int dk_search = 0x7f0e0091;
    public static final int dk_search_icon = 0x7f0e0092;
    public static final int dk_shadow_bottom = 0x7f0e0093;
    public static final int dk_sp_modify = 0x7f0e0094;
    public static final int dk_sys_info = 0x7f0e0095;
    public static final int dk_template_highlight = 0x7f0e0096;
    public static final int dk_template_normal = 0x7f0e0097;
    public static final int dk_temporary_close = 0x7f0e0098;
    public static final int dk_time_counter = 0x7f0e0099;
    public static final int dk_txt_icon = 0x7f0e009a;
    public static final int dk_ui_performance = 0x7f0e009b;
    public static final int dk_view_border = 0x7f0e009c;
    public static final int dk_view_check = 0x7f0e009d;
    public static final int dk_weak_network = 0x7f0e009e;
    public static final int dk_web_door = 0x7f0e009f;
    public static final int dk_web_door_history_item_magnifier = 0x7f0e00a0;
    public static final int dk_web_door_history_qrcode = 0x7f0e00a1;
    /**
     * The fifteen game entries take 0xa2 to 0xb0 (162 to 176). hk alone follows at 0xb1 (177) and
     * sits between game and ic, because 'h' falls between 'g' and 'i'.
     */
    public static final int game_best = 0x7f0e00a2;
    public static final int game_bird = 0x7f0e00a3;
    public static final int game_cat = 0x7f0e00a4;
    public static final int game_cf = 0x7f0e00a5;
    public static final int game_dream = 0x7f0e00a6;
    public static final int game_gun = 0x7f0e00a7;
    public static final int game_human = 0x7f0e00a8;
    public static final int game_king = 0x7f0e00a9;
    public static final int game_ninja = 0x7f0e00aa;
    public static final int game_running = 0x7f0e00ab;
    public static final int game_san = 0x7f0e00ac;
    public static final int game_shark = 0x7f0e00ad;
    public static final int game_snake = 0x7f0e00ae;
    public static final int game_te = 0x7f0e00af;
    public static final int game_terraria = 0x7f0e00b0;
    public static final int hk = 0x7f0e00b1;
    /**
     * The ic group holds 79 entries, 0xb2 to 0x100 (178 to 256), and all of them precede the icon
     * entries for the same '_' versus 'o' reason as in the dk group. The group crosses from 0xff
     * to 0x100 without touching the 0x7f0e prefix, because the entry field is 16 bits wide and
     * holds indexes up to 0xffff.
     */
    public static final int ic_back_black = 0x7f0e00b2;
    public static final int ic_back_greybg = 0x7f0e00b3;
    public static final int ic_back_white = 0x7f0e00b4;
    public static final int ic_bad = 0x7f0e00b5;
    public static final int ic_birthday_cool = 0x7f0e00b6;
    public static final int ic_character = 0x7f0e00b7;
    public static final int ic_classify = 0x7f0e00b8;
    public static final int ic_delay_botton = 0x7f0e00b9;
    public static final int ic_delay_top = 0x7f0e00ba;
    public static final int ic_delete_history = 0x7f0e00bb;
    public static final int ic_delete_qury = 0x7f0e00bc;
    public static final int ic_download_video = 0x7f0e00bd;
    public static final int ic_good = 0x7f0e00be;
    public static final int ic_group_flag = 0x7f0e00bf;
    public static final int ic_image_loding = 0x7f0e00c0;
    public static final int ic_left_back_black = 0x7f0e00c1;
    public static final int ic_left_row = 0x7f0e00c2;
    public static final int ic_left_title_back = 0x7f0e00c3;
    public static final int ic_like = 0x7f0e00c4;
    public static final int ic_like_yes = 0x7f0e00c5;
    public static final int ic_net_point = 0x7f0e00c6;
    public static final int ic_net_success = 0x7f0e00c7;
    public static final int ic_nomarl_internet = 0x7f0e00c8;
    public static final int ic_nomarl_route = 0x7f0e00c9;
    public static final int ic_nomarl_speed = 0x7f0e00ca;
    public static final int ic_nomarl_speedup = 0x7f0e00cb;
    public static final int ic_nomarl_test_speed = 0x7f0e00cc;
    public static final int ic_nomarl_wifi = 0x7f0e00cd;
    public static final int ic_null_data = 0x7f0e00ce;
    public static final int ic_ping_1 = 0x7f0e00cf;
    public static final int ic_rotation = 0x7f0e00d0;
    public static final int ic_sd = 0x7f0e00d1;
    public static final int ic_search = 0x7f0e00d2;
    public static final int ic_search_button = 0x7f0e00d3;
    public static final int ic_set_wallpaper_video = 0x7f0e00d4;
    public static final int ic_speed_both = 0x7f0e00d5;
    public static final int ic_speed_bottom = 0x7f0e00d6;
    public static final int ic_speed_bottom_left = 0x7f0e00d7;
    public static final int ic_speed_bottom_right = 0x7f0e00d8;
    public static final int ic_speed_download = 0x7f0e00d9;
    public static final int ic_speed_ip = 0x7f0e00da;
    public static final int ic_speed_left = 0x7f0e00db;
    public static final int ic_speed_location = 0x7f0e00dc;
    public static final int ic_speed_net_point = 0x7f0e00dd;
    public static final int ic_speed_phone = 0x7f0e00de;
    public static final int ic_speed_point = 0x7f0e00df;
    public static final int ic_speed_right = 0x7f0e00e0;
    public static final int ic_speed_top = 0x7f0e00e1;
    public static final int ic_speed_upload = 0x7f0e00e2;
    public static final int ic_speed_user = 0x7f0e00e3;
    public static final int ic_tips = 0x7f0e00e4;
    public static final int ic_video_date = 0x7f0e00e5;
    public static final int ic_video_flag = 0x7f0e00e6;
    /**
     * The zodiac icons come in black and white pairs that stay adjacent because "_black" sorts
     * before "_white". For example, ic_zodiac_chick_black is 0xe7 (231) and ic_zodiac_chick_white
     * is 0xe8 (232).
     */
    public static final int ic_zodiac_chick_black = 0x7f0e00e7;
    public static final int ic_zodiac_chick_white = 0x7f0e00e8;
    public static final int ic_zodiac_cow_black = 0x7f0e00e9;
    public static final int ic_zodiac_cow_white = 0x7f0e00ea;
    public static final int ic_zodiac_dog_black = 0x7f0e00eb;
    public static final int ic_zodiac_dog_white = 0x7f0e00ec;
    public static final int ic_zodiac_dragon_black = 0x7f0e00ed;
    public static final int ic_zodiac_dragon_white = 0x7f0e00ee;
    public static final int ic_zodiac_horse_black = 0x7f0e00ef;
    public static final int ic_zodiac_horse_white = 0x7f0e00f0;
    public static final int ic_zodiac_mokey_black = 0x7f0e00f1;
    public static final int ic_zodiac_mokey_white = 0x7f0e00f2;
    public static final int ic_zodiac_mouse_black = 0x7f0e00f3;
    public static final int ic_zodiac_mouse_white = 0x7f0e00f4;
    /**
     * ic_zodiac_no_select (0xf5) falls between the mouse and pig pairs, and ic_zodiac_select
     * (0xfa) between the rabbit and sheep pairs, purely by spelling. One pair's ID therefore
     * cannot be reached from another by a fixed offset: mouse_white to pig_black is 2 apart, while
     * chick_white to cow_black is 1. Each ID has to be read by name.
     */
    public static final int ic_zodiac_no_select = 0x7f0e00f5;
    public static final int ic_zodiac_pig_black = 0x7f0e00f6;
    public static final int ic_zodiac_pig_white = 0x7f0e00f7;
    public static final int ic_zodiac_rabbit_black = 0x7f0e00f8;
    public static final int ic_zodiac_rabbit_white = 0x7f0e00f9;
    public static final int ic_zodiac_select = 0x7f0e00fa;
    public static final int ic_zodiac_sheep_black = 0x7f0e00fb;
    public static final int ic_zodiac_sheep_white = 0x7f0e00fc;
    public static final int ic_zodiac_snake_black = 0x7f0e00fd;
    public static final int ic_zodiac_snake_white = 0x7f0e00fe;
    public static final int ic_zodiac_tiger_black = 0x7f0e00ff;
    public static final int ic_zodiac_tiger_white = 0x7f0e0100;
    /**
     * The icon group holds 75 entries, 0x101 to 0x14b (257 to 331): 331 − 257 + 1 = 75.
     * icon_app_logo heads it because "app" is the lowest suffix after "icon_".
     */
    public static final int icon_app_logo = 0x7f0e0101;
    public static final int icon_arrow_blak = 0x7f0e0102;
    public static final int icon_baiyang = 0x7f0e0103;
    public static final int icon_black_back = 0x7f0e0104;
    public static final int icon_blood = 0x7f0e0105;
    public static final int icon_chunv = 0x7f0e0106;
    public static final int icon_close_dialog = 0x7f0e0107;
    public static final int icon_close_gold = 0x7f0e0108;
    public static final int icon_copy = 0x7f0e0109;
    /**
     * The icon_dialog entries form a run of 13, 0x10a to 0x116 (266 to 278), inside the icon
     * group. They sit between icon_copy and icon_duration_calculation_bg, because "di" sorts after
     * "co" and before "du".
     */
    public static final int icon_dialog_baiyang = 0x7f0e010a;
    public static final int icon_dialog_chunv = 0x7f0e010b;
    public static final int icon_dialog_jinniu = 0x7f0e010c;
    public static final int icon_dialog_juxie = 0x7f0e010d;
    public static final int icon_dialog_mojie = 0x7f0e010e;
    public static final int icon_dialog_reward = 0x7f0e010f;
    public static final int icon_dialog_sheshou = 0x7f0e0110;
    public static final int icon_dialog_shizi = 0x7f0e0111;
    public static final int icon_dialog_shuangyu = 0x7f0e0112;
    public static final int icon_dialog_shuangzi = 0x7f0e0113;
    public static final int icon_dialog_shuiping = 0x7f0e0114;
    public static final int icon_dialog_tiancheng = 0x7f0e0115;
    public static final int icon_dialog_tianxie = 0x7f0e0116;
    public static final int icon_duration_calculation_bg = 0x7f0e0117;
    public static final int icon_encouragement = 0x7f0e0118;
    public static final int icon_encouragement_2 = 0x7f0e0119;
    public static final int icon_error_network = 0x7f0e011a;
    public static final int icon_index_star = 0x7f0e011b;
    public static final int icon_jinniu = 0x7f0e011c;
    public static final int icon_juxie = 0x7f0e011d;
    public static final int icon_lib_battery = 0x7f0e011e;
    public static final int icon_love = 0x7f0e011f;
    public static final int icon_love_star_empty = 0x7f0e0120;
    public static final int icon_love_star_filled = 0x7f0e0121;
    public static final int icon_mojie = 0x7f0e0122;
    public static final int icon_play_sign = 0x7f0e0123;
    public static final int icon_question_active = 0x7f0e0124;
    public static final int icon_question_default = 0x7f0e0125;
    public static final int icon_recommend = 0x7f0e0126;
    public static final int icon_redpacket_default = 0x7f0e0127;
    public static final int icon_refresh_encouragement = 0x7f0e0128;
    public static final int icon_reward_sign = 0x7f0e0129;
    public static final int icon_reward_start = 0x7f0e012a;
    public static final int icon_search_bg = 0x7f0e012b;
    public static final int icon_select = 0x7f0e012c;
    public static final int icon_select_yes = 0x7f0e012d;
    public static final int icon_sex_female = 0x7f0e012e;
    public static final int icon_sex_male = 0x7f0e012f;
    public static final int icon_sheshou = 0x7f0e0130;
    public static final int icon_shizi = 0x7f0e0131;
    public static final int icon_shuangyu = 0x7f0e0132;
    public static final int icon_shuangzi = 0x7f0e0133;
    public static final int icon_shuiping = 0x7f0e0134;
    public static final int icon_sign_tips = 0x7f0e0135;
    public static final int icon_sign_tips_long = 0x7f0e0136;
    public static final int icon_slip_all_bg = 0x7f0e0137;
    public static final int icon_slip_play_white = 0x7f0e0138;
    public static final int icon_slip_red_gride = 0x7f0e0139;
    public static final int icon_slip_sign = 0x7f0e013a;
    public static final int icon_stroke_active = 0x7f0e013b;
    public static final int icon_stroke_default = 0x7f0e013c;
    public static final int icon_synthetical_star_empty = 0x7f0e013d;
    public static final int icon_synthetical_star_filled = 0x7f0e013e;
    public static final int icon_tiancheng = 0x7f0e013f;
    public static final int icon_tianxie = 0x7f0e0140;
    public static final int icon_tip_merit = 0x7f0e0141;
    public static final int icon_tip_work = 0x7f0e0142;
    public static final int icon_tips_zodiac = 0x7f0e0143;
    public static final int icon_title_back = 0x7f0e0144;
    public static final int icon_top_slip_bg = 0x7f0e0145;
    public static final int icon_trait = 0x7f0e0146;
    public static final int icon_wallpager_divider = 0x7f0e0147;
    public static final int icon_wealth_star_empty = 0x7f0e0148;
    public static final int icon_wealth_star_filled = 0x7f0e0149;
    public static final int icon_work_star_empty = 0x7f0e014a;
    public static final int icon_work_star_filled = 0x7f0e014b;
    /**
     * img (0x14c) comes before img_1 (0x14d) and img_character_tip (0x14e). The shorter name is a
     * prefix of the others and sorts first, and '1' (0x31) sorts below 'c' (0x63). The ten img
     * entries end at 0x155 (341).
     */
    public static final int img = 0x7f0e014c;
    public static final int img_1 = 0x7f0e014d;
    public static final int img_character_tip = 0x7f0e014e;
    public static final int img_femal_active_bg = 0x7f0e014f;
    public static final int img_female_blood = 0x7f0e0150;
    public static final int img_female_zodiac = 0x7f0e0151;
    public static final int img_male_active_bg = 0x7f0e0152;
    public static final int img_male_blood = 0x7f0e0153;
    public static final int img_male_zodiac = 0x7f0e0154;
    public static final int img_zodiac_quer = 0x7f0e0155;
    /**
     * live_loading and live_loading_cancel take 0x156 and 0x157, again prefix first. The three
     * network entries follow at 0x158 to 0x15a (344 to 346).
     */
    public static final int live_loading = 0x7f0e0156;
    public static final int live_loading_cancel = 0x7f0e0157;
    public static final int network_devices = 0x7f0e0158;
    public static final int network_set = 0x7f0e0159;
    public static final int network_wifi = 0x7f0e015a;
    /**
     * The news group holds 25 entries, 0x15b to 0x173 (347 to 371). The second_news names do not
     * follow it, because sorting compares whole names from their first character and names
     * starting with 's' come after those starting with 'n'.
     */
    public static final int news_bd = 0x7f0e015b;
    public static final int news_bj = 0x7f0e015c;
    public static final int news_db = 0x7f0e015d;
    public static final int news_dy = 0x7f0e015e;
    public static final int news_fh = 0x7f0e015f;
    public static final int news_fm = 0x7f0e0160;
    public static final int news_htt = 0x7f0e0161;
    public static final int news_kd = 0x7f0e0162;
    public static final int news_kkd = 0x7f0e0163;
    public static final int news_nd = 0x7f0e0164;
    public static final int news_pp = 0x7f0e0165;
    public static final int news_qc = 0x7f0e0166;
    public static final int news_qtt = 0x7f0e0167;
    public static final int news_rm = 0x7f0e0168;
    public static final int news_sh = 0x7f0e0169;
    public static final int news_sina = 0x7f0e016a;
    public static final int news_tencent = 0x7f0e016b;
    public static final int news_tt = 0x7f0e016c;
    public static final int news_uc = 0x7f0e016d;
    public static final int news_wy = 0x7f0e016e;
    public static final int news_xh = 0x7f0e016f;
    public static final int news_xj = 0x7f0e0170;
    public static final int news_yd = 0x7f0e0171;
    public static final int news_ys = 0x7f0e0172;
    public static final int news_zh = 0x7f0e0173;
    /**
     * scanning_myself and scanning_other (0x174, 0x175) precede the search entries because at the
     * second character 'c' sorts below 'e'. The six search entries then run from 0x176 to 0x17b
     * (374 to 379).
     */
    public static final int scanning_myself = 0x7f0e0174;
    public static final int scanning_other = 0x7f0e0175;
    public static final int search_360 = 0x7f0e0176;
    public static final int search_baidu = 0x7f0e0177;
    public static final int search_biying = 0x7f0e0178;
    public static final int search_sougou = 0x7f0e0179;
    public static final int search_what = 0x7f0e017a;
    public static final int search_youdao = 0x7f0e017b;
    /**
     * The second_news group holds 24 entries, 0x17c to 0x193 (380 to 403). It follows search
     * because at the third character 'a' in "search" sorts below 'c' in "second".
     */
    public static final int second_news_36 = 0x7f0e017c;
    public static final int second_news_bj = 0x7f0e017d;
    public static final int second_news_df = 0x7f0e017e;
    public static final int second_news_fh = 0x7f0e017f;
    public static final int second_news_hx = 0x7f0e0180;
    public static final int second_news_it = 0x7f0e0181;
    public static final int second_news_js = 0x7f0e0182;
    public static final int second_news_pp = 0x7f0e0183;
    public static final int second_news_qc = 0x7f0e0184;
    public static final int second_news_qq = 0x7f0e0185;
    public static final int second_news_rm = 0x7f0e0186;
    public static final int second_news_sh = 0x7f0e0187;
    public static final int second_news_tt = 0x7f0e0188;
    public static final int second_news_tx = 0x7f0e0189;
    public static final int second_news_uc = 0x7f0e018a;
    public static final int second_news_wy = 0x7f0e018b;
    public static final int second_news_xh = 0x7f0e018c;
    public static final int second_news_xj = 0x7f0e018d;
    public static final int second_news_xl = 0x7f0e018e;
    public static final int second_news_yd = 0x7f0e018f;
    public static final int second_news_ys = 0x7f0e0190;
    public static final int second_news_zaker = 0x7f0e0191;
    public static final int second_news_zgc = 0x7f0e0192;
    public static final int second_news_zh = 0x7f0e0193;
    /**
     * set_wallpaper_fail and set_wallpaper_success take 0x194 and 0x195 (404, 405), after
     * second_news because 'c' sorts below 't' at the third character.
     */
    public static final int set_wallpaper_fail = 0x7f0e0194;
    public static final int set_wallpaper_success = 0x7f0e0195;
    /**
     * The six snow entries run from 0x196 to 0x19b (406 to 411). snow_notif_default_icon comes
     * last because its fifth character 'n' follows the 'i' of the snow_ic_ names.
     */
    public static final int snow_ic_notif_pause = 0x7f0e0196;
    public static final int snow_ic_notif_play = 0x7f0e0197;
    public static final int snow_ic_notif_skip_to_next = 0x7f0e0198;
    public static final int snow_ic_notif_skip_to_previous = 0x7f0e0199;
    public static final int snow_ic_notif_small_icon = 0x7f0e019a;
    public static final int snow_notif_default_icon = 0x7f0e019b;
    /**
     * The sp group holds 34 entries, 0x19c to 0x1bd (412 to 445). sp_1688 heads it because digits
     * sort below letters.
     */
    public static final int sp_1688 = 0x7f0e019c;
    public static final int sp_bd = 0x7f0e019d;
    public static final int sp_dd = 0x7f0e019e;
    public static final int sp_dp = 0x7f0e019f;
    public static final int sp_dw = 0x7f0e01a0;
    public static final int sp_elm = 0x7f0e01a1;
    public static final int sp_fl = 0x7f0e01a2;
    public static final int sp_hlj = 0x7f0e01a3;
    public static final int sp_hm = 0x7f0e01a4;
    public static final int sp_hn = 0x7f0e01a5;
    public static final int sp_ht = 0x7f0e01a6;
    public static final int sp_jd = 0x7f0e01a7;
    public static final int sp_jddj = 0x7f0e01a8;
    public static final int sp_kl = 0x7f0e01a9;
    public static final int sp_klg = 0x7f0e01aa;
    public static final int sp_mt = 0x7f0e01ab;
    public static final int sp_my = 0x7f0e01ac;
    public static final int sp_pdd = 0x7f0e01ad;
    public static final int sp_sam = 0x7f0e01ae;
    public static final int sp_sn = 0x7f0e01af;
    public static final int sp_sq = 0x7f0e01b0;
    public static final int sp_tb = 0x7f0e01b1;
    public static final int sp_tm = 0x7f0e01b2;
    public static final int sp_tt = 0x7f0e01b3;
    public static final int sp_wph = 0x7f0e01b4;
    public static final int sp_ws = 0x7f0e01b5;
    public static final int sp_xy = 0x7f0e01b6;
    public static final int sp_yj = 0x7f0e01b7;
    public static final int sp_yjjj = 0x7f0e01b8;
    public static final int sp_ymt = 0x7f0e01b9;
    public static final int sp_ymx = 0x7f0e01ba;
    public static final int sp_yt = 0x7f0e01bb;
    public static final int sp_zlj = 0x7f0e01bc;
    public static final int sp_zz = 0x7f0e01bd;
    /**
     * The fourteen stream entries run from 0x1be to 0x1cb (446 to 459), after sp because 'p' sorts
     * below 't' at the second character.
     */
    public static final int stream_dy = 0x7f0e01be;
    public static final int stream_hj = 0x7f0e01bf;
    public static final int stream_jy = 0x7f0e01c0;
    public static final int stream_ks = 0x7f0e01c1;
    public static final int stream_miaop = 0x7f0e01c2;
    public static final int stream_mp = 0x7f0e01c3;
    public static final int stream_now = 0x7f0e01c4;
    public static final int stream_pop = 0x7f0e01c5;
    public static final int stream_ppx = 0x7f0e01c6;
    public static final int stream_up = 0x7f0e01c7;
    public static final int stream_ws = 0x7f0e01c8;
    public static final int stream_xhs = 0x7f0e01c9;
    public static final int stream_yk = 0x7f0e01ca;
    public static final int stream_yy = 0x7f0e01cb;
    /**
     * ticket_12306 heads the ticket group at 0x1cc (460), again by digit order. The ten ticket
     * entries end at 0x1d5 (469).
     */
    public static final int ticket_12306 = 0x7f0e01cc;
    public static final int ticket_auto = 0x7f0e01cd;
    public static final int ticket_city = 0x7f0e01ce;
    public static final int ticket_cow = 0x7f0e01cf;
    public static final int ticket_dragon = 0x7f0e01d0;
    public static final int ticket_flyping = 0x7f0e01d1;
    public static final int ticket_hand = 0x7f0e01d2;
    public static final int ticket_meituan = 0x7f0e01d3;
    public static final int ticket_smart = 0x7f0e01d4;
    public static final int ticket_xiecheng = 0x7f0e01d5;
    /**
     * title_back (0x1d6) and txt_match_tip (0x1d7) lie between the ticket and video groups. "tic"
     * sorts below "tit" because 'c' is lower than 't', and "ti" sorts below "tx".
     */
    public static final int title_back = 0x7f0e01d6;
    public static final int txt_match_tip = 0x7f0e01d7;
    /**
     * The video group holds 21 entries, 0x1d8 to 0x1ec (472 to 492): 492 − 472 + 1 = 21.
     */
    public static final int video_aqy = 0x7f0e01d8;
    public static final int video_bbbs = 0x7f0e01d9;
    public static final int video_bk = 0x7f0e01da;
    public static final int video_blbl = 0x7f0e01db;
    public static final int video_bs = 0x7f0e01dc;
    public static final int video_cb = 0x7f0e01dd;
    public static final int video_damai = 0x7f0e01de;
    public static final int video_dd = 0x7f0e01df;
    public static final int video_dy = 0x7f0e01e0;
    public static final int video_huya = 0x7f0e01e1;
    public static final int video_ls = 0x7f0e01e2;
    public static final int video_mango = 0x7f0e01e3;
    public static final int video_mdd = 0x7f0e01e4;
    public static final int video_migu = 0x7f0e01e5;
    public static final int video_pp = 0x7f0e01e6;
    public static final int video_renren = 0x7f0e01e7;
    public static final int video_td = 0x7f0e01e8;
    public static final int video_tencent = 0x7f0e01e9;
    public static final int video_watermelon = 0x7f0e01ea;
    public static final int video_xl = 0x7f0e01eb;
    public static final int video_youku = 0x7f0e01ec;
    /**
     * The wallpaper group closes the table with 27 entries, 0x1ed to 0x207 (493 to 519).
     */
    public static final int wallpaper_automobile = 0x7f0e01ed;
    public static final int wallpaper_comic = 0x7f0e01ee;
    public static final int wallpaper_movies = 0x7f0e01ef;
    public static final int wallpaper_other = 0x7f0e01f0;
    public static final int wallpaper_pet = 0x7f0e01f1;
    public static final int wallpaper_scenery = 0x7f0e01f2;
    /**
     * wallpaper_star (0x1f3) precedes wallpaper_static_automobile (0x1f4). The two names agree
     * through "wallpaper_sta", and then 'r' sorts below 't'.
     */
    public static final int wallpaper_star = 0x7f0e01f3;
    /**
     * The wallpaper_static entries form a run of 20, 0x1f4 to 0x207 (500 to 519), which makes up
     * most of the wallpaper group.
     */
    public static final int wallpaper_static_automobile = 0x7f0e01f4;
    public static final int wallpaper_static_beauty = 0x7f0e01f5;
    public static final int wallpaper_static_comic = 0x7f0e01f6;
    public static final int wallpaper_static_fashionstyle = 0x7f0e01f7;
    public static final int wallpaper_static_festivel = 0x7f0e01f8;
    public static final int wallpaper_static_funny = 0x7f0e01f9;
    public static final int wallpaper_static_game = 0x7f0e01fa;
    public static final int wallpaper_static_gufeng = 0x7f0e01fb;
    public static final int wallpaper_static_life = 0x7f0e01fc;
    public static final int wallpaper_static_logo = 0x7f0e01fd;
    public static final int wallpaper_static_lovely = 0x7f0e01fe;
    public static final int wallpaper_static_lovers = 0x7f0e01ff;
    public static final int wallpaper_static_millitary = 0x7f0e0200;
    public static final int wallpaper_static_movies = 0x7f0e0201;
    public static final int wallpaper_static_other = 0x7f0e0202;
    public static final int wallpaper_static_pet = 0x7f0e0203;
    public static final int wallpaper_static_plants = 0x7f0e0204;
    public static final int wallpaper_static_scenery = 0x7f0e0205;
    public static final int wallpaper_static_star = 0x7f0e0206;
    /**
     * The last index is 0x207 (519), so this mipmap type holds 520 entries. Under the dense sorted
     * layout, a mipmap added later either takes index 520 or, if its name sorts earlier, moves
     * this entry and others up by one.
     */
    public static final int wallpaper_static_tidachart = 0x7f0e0207;

    /**
     * Only code inside this class can reach the constructor, and none of it calls the constructor,
     * so normal code creates no instance. Every field is read through the class name.
     */
    private R$mipmap() {
    }
}
