/*
 * Holds the int IDs of dimension resources. Code hands these to calls such as
 * Resources.getDimensionPixelSize, which return the size converted to pixels for the current
 * display; the class itself stores no sizes. The 129 constants cover every number from 2131296256
 * to 2131296384 exactly once, so each name maps to its own entry. As compile-time constants they
 * are copied into every class that reads them, so those classes must be compiled again when a
 * value here changes.
 */
package com.iflytek.xmmusic.activitys;

public final class R$dimen {
    /**
     * Subtracting the base 2131296256 (0x7F090000, type byte 0x09) gives an entry index, so
     * activity_horizontal_margin is 2131296331 − 2131296256 = 75.
     */
    public static final int activity_horizontal_margin = 2131296331;
    public static final int activity_vertical_margin = 2131296332;
    public static final int alphabet_size = 2131296382;
    public static final int back_btn_left_padding = 2131296291;
    public static final int back_btn_right_padding = 2131296292;
    public static final int barrage_list_outter_margin = 2131296355;
    public static final int barrage_single_item_left_right_margin = 2131296352;
    public static final int barrage_single_item_left_right_padding = 2131296353;
    public static final int barrage_text_size = 2131296354;
    public static final int coin_add_symbol_size = 2131296363;
    public static final int coin_charge_money_text_size = 2131296361;
    public static final int coin_first_charge_tip_text_size = 2131296360;
    public static final int coin_subtract_symbol_size = 2131296362;
    public static final int coupon_item_bg_corner = 2131296378;
    /**
     * The dialog margins are numbered left, top, right, bottom: 2131296308, 2131296309, 2131296310
     * and 2131296311. That is not the order in which they are listed here.
     */
    public static final int dialog_bottom_margin = 2131296311;
    public static final int dialog_btn_close_right_margin = 2131296312;
    public static final int dialog_btn_close_top_margin = 2131296313;
    public static final int dialog_corner = 2131296314;
    public static final int dialog_left_margin = 2131296308;
    public static final int dialog_right_margin = 2131296310;
    public static final int dialog_top_margin = 2131296309;
    /**
     * The dip_ names hold 2131296263 to 2131296288 and are numbered mostly by the size of their
     * suffix, not by the alphabetical listing. dip_10 is entry 9, while dip_100, listed right
     * after it, is entry 25.
     */
    public static final int dip_10 = 2131296265;
    public static final int dip_100 = 2131296281;
    public static final int dip_12 = 2131296266;
    public static final int dip_120 = 2131296282;
    public static final int dip_130 = 2131296283;
    public static final int dip_143 = 2131296284;
    public static final int dip_15 = 2131296267;
    public static final int dip_150 = 2131296285;
    public static final int dip_16 = 2131296268;
    public static final int dip_160 = 2131296286;
    public static final int dip_18 = 2131296269;
    public static final int dip_2 = 2131296263;
    public static final int dip_20 = 2131296270;
    public static final int dip_200 = 2131296287;
    public static final int dip_23 = 2131296271;
    /**
     * dip_25 (2131296273) and dip_30 (2131296272) break that pattern, as do dip_48 (2131296274)
     * and dip_35 (2131296275). Nothing in these constants ties a suffix to the size stored in the
     * resource, so pick an ID by its name and not by its place.
     */
    public static final int dip_25 = 2131296273;
    public static final int dip_30 = 2131296272;
    public static final int dip_300 = 2131296288;
    public static final int dip_35 = 2131296275;
    public static final int dip_48 = 2131296274;
    public static final int dip_5 = 2131296264;
    public static final int dip_50 = 2131296276;
    public static final int dip_60 = 2131296277;
    public static final int dip_66 = 2131296278;
    public static final int dip_75 = 2131296279;
    public static final int dip_80 = 2131296280;
    public static final int faceiv_top = 2131296297;
    public static final int fir_sec_row_hor_space = 2131296365;
    public static final int fir_sec_row_text_top_margin = 2131296366;
    public static final int gridview_height = 2131296306;
    public static final int header_footer_left_right_padding = 2131296259;
    public static final int header_footer_top_bottom_padding = 2131296260;
    /**
     * The indicator_ dimensions take the lowest entries. indicator_right_padding is 2131296256
     * (entry 0), and the corner radius and internal padding follow at entries 1 and 2.
     */
    public static final int indicator_corner_radius = 2131296257;
    public static final int indicator_internal_padding = 2131296258;
    public static final int indicator_right_padding = 2131296256;
    public static final int input = 2131296296;
    public static final int input_room_num_height = 2131296328;
    public static final int inviate_code_text = 2131296318;
    public static final int inviate_code_text_hint = 2131296317;
    public static final int inviate_title_size = 2131296316;
    public static final int invite_share_icon_text_vertical_space = 2131296379;
    public static final int invite_share_text_size = 2131296380;
    public static final int k_friends_k_height = 2131296307;
    public static final int leftMenu_top = 2131296324;
    public static final int leftpart_rightpart_space = 2131296369;
    public static final int line = 2131296295;
    public static final int list_padding = 2131296320;
    public static final int listview_bottom_padding = 2131296359;
    public static final int listview_left_padding = 2131296356;
    public static final int listview_right_padding = 2131296357;
    public static final int listview_top_padding = 2131296358;
    public static final int login_top = 2131296305;
    /**
     * margin_right is numbered first, at 2131296344, followed by margin_left, margin_top and
     * margin_bottom at 2131296345 to 2131296347. The navibar_ margins likewise start with right,
     * at 2131296334.
     */
    public static final int margin_bottom = 2131296347;
    public static final int margin_left = 2131296345;
    public static final int margin_right = 2131296344;
    public static final int margin_top = 2131296346;
    public static final int nametv_top = 2131296298;
    public static final int navibar_button_height = 2131296339;
    public static final int navibar_edit_height = 2131296338;
    public static final int navibar_margin_left = 2131296335;
    public static final int navibar_margin_method = 2131296336;
    public static final int navibar_margin_right = 2131296334;
    public static final int navibar_margin_top = 2131296337;
    public static final int navibar_text_size = 2131296333;
    public static final int naviroute_navi_height = 2131296340;
    public static final int navisetting_margin_bottom = 2131296341;
    public static final int navisetting_subtext_size = 2131296342;
    public static final int new_main_magin = 2131296377;
    public static final int online_ktv_sing_view_hei = 2131296330;
    public static final int online_shadow_height = 2131296351;
    public static final int order_stars_horizontal_space = 2131296381;
    public static final int photo_item_rec_height = 2131296262;
    public static final int photo_item_textsize = 2131296261;
    public static final int photos_space = 2131296368;
    public static final int rank_top = 2131296301;
    public static final int right_btn_left_padding = 2131296294;
    public static final int right_btn_right_padding = 2131296293;
    public static final int room_icon_size = 2131296370;
    public static final int room_icon_text_size = 2131296372;
    public static final int room_pkg_ndicator_height = 2131296376;
    public static final int room_rank_top = 2131296302;
    public static final int room_text_icon_space = 2131296371;
    public static final int room_total_top = 2131296303;
    public static final int route_text_size = 2131296350;
    public static final int row_ver_space = 2131296367;
    public static final int scan_num_size = 2131296327;
    public static final int screen_sp = 2131296315;
    public static final int search_height = 2131296329;
    public static final int select_song_radius = 2131296326;
    public static final int select_song_tab_height = 2131296325;
    public static final int setting_margin_bottom = 2131296349;
    public static final int setting_margin_top = 2131296348;
    public static final int shadow_width = 2131296321;
    public static final int sing_history_order_text_size = 2131296364;
    public static final int sing_name_top = 2131296299;
    public static final int singer_top = 2131296300;
    public static final int slidingmenu_offset = 2131296319;
    public static final int tab_title_padding_top = 2131296323;
    public static final int tab_title_size = 2131296322;
    public static final int title_bar_height = 2131296289;
    public static final int title_text_size = 2131296290;
    public static final int titletext_size = 2131296343;
    /**
     * The two umeng_socialize_pad_window_ sizes hold the top entries, 127 and 128 (2131296383 and
     * 2131296384), which closes the range of 129 entries.
     */
    public static final int umeng_socialize_pad_window_height = 2131296383;
    public static final int umeng_socialize_pad_window_width = 2131296384;
    public static final int user_center_icon_size = 2131296373;
    public static final int user_center_icon_text_size = 2131296375;
    public static final int user_center_text_icon_space = 2131296374;
    public static final int wenzi = 2131296304;
}
