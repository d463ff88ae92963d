/*
 * Lists the int IDs of the app's color resources, for code to pass to Android calls such as
 * Resources.getColor. No color value is stored here, only the number that the packaged resource
 * table maps to one. The 233 constants cover every number from 2131361792 to 2131362024 exactly
 * once, so no two names share a resource. They are compile-time constants, so each class that
 * reads them gets the numbers copied in at compile time and must be rebuilt if a value here
 * changes.
 */
package com.iflytek.xmmusic.activitys;

public final class R$color {
    /**
     * All IDs share the base 2131361792 (0x7F0A0000: package byte 0x7F, type byte 0x0A), which
     * app_bg_color holds as entry 0. Subtracting the base gives any constant's entry, so
     * action_text is 2131361810 − 2131361792 = 18.
     */
    public static final int action_text = 2131361810;
    /**
     * Names ending in _nor and _sel come in pairs with neighbouring IDs, here 2131361845 and
     * 2131361846. Each is its own entry, so code must name the suffix it needs; one does not stand
     * in for the other.
     */
    public static final int addgroup_nor = 2131361845;
    public static final int addgroup_sel = 2131361846;
    public static final int alpha_zero = 2131361814;
    public static final int alreadyAttention_color = 2131361913;
    public static final int alreadyFans_color = 2131361914;
    public static final int anoymous_dlg_button_unenable_color = 2131361923;
    public static final int app_bg_color = 2131361792;
    public static final int app_fg_black_color = 2131361793;
    public static final int app_fg_white_color = 2131361794;
    public static final int bg_color = 2131361963;
    /**
     * The listing is alphabetical but the numbers follow another order. blue is 2131361797, while
     * black, listed first, is 2131361798, so a name that sorts earlier does not imply a smaller
     * ID.
     */
    public static final int black = 2131361798;
    public static final int blue = 2131361797;
    public static final int body_bg_color = 2131361900;
    public static final int boxgame_item_nor = 2131361873;
    public static final int boxgame_item_sel = 2131361874;
    public static final int boxinteractive_item_nor = 2131361871;
    public static final int boxinteractive_item_sel = 2131361872;
    public static final int brown = 2131361800;
    public static final int btn_purple_disable = 2131361942;
    public static final int chat_item_opt_pressed = 2131361915;
    public static final int cinereus = 2131361819;
    public static final int city_item_nor = 2131361854;
    public static final int city_item_sel = 2131361855;
    public static final int coin_first_charge_disable_num_color = 2131361932;
    public static final int coin_first_charge_disable_tip_color = 2131361933;
    public static final int coin_pic_upload_btn_text_color_sel = 2131361931;
    /**
     * coin_task_item_bg_do_action is 2131361924, one below coin_task_item_bg_complete_state at
     * 2131361925, even though it is listed after it. The other coin_ colors continue the same run
     * up to 2131361933.
     */
    public static final int coin_task_item_bg_complete_state = 2131361925;
    public static final int coin_task_item_bg_do_action = 2131361924;
    public static final int coin_text_color_progress_blue = 2131361930;
    public static final int coin_text_color_rewardgetted_btn = 2131361929;
    public static final int coin_text_color_white_dark = 2131361928;
    public static final int coin_text_color_yellow_dark = 2131361927;
    public static final int coin_text_color_yellow_light = 2131361926;
    public static final int come_into_room_fail = 2131361804;
    /**
     * common_back_color opens the highest block of IDs, 2131362004 to 2131362024 (entries 212 to
     * 232). The 21 names in that block are scattered through the alphabetical listing and end with
     * xm_tab_text_color.
     */
    public static final int common_back_color = 2131362004;
    public static final int comp_chat_font_color = 2131361852;
    public static final int contents_text = 2131361964;
    public static final int contest_rank_vod_user_color = 2131361920;
    public static final int contest_text_nor = 2131361918;
    public static final int contest_text_sel = 2131361919;
    public static final int contest_textview_bg = 2131362005;
    /**
     * The coupon_ IDs do not form one run. coupon_diyong_color and coupon_duihuan_color are
     * 2131361937 and 2131361938, the room and stock ones are 2131361952 to 2131361956, and
     * cannot_use and other follow at 2131361957 and 2131361958.
     */
    public static final int coupon_cannot_use_color = 2131361957;
    public static final int coupon_diyong_color = 2131361937;
    public static final int coupon_duihuan_color = 2131361938;
    public static final int coupon_other_color = 2131361958;
    public static final int coupon_room_discount_color = 2131361952;
    public static final int coupon_room_diyong_color = 2131361953;
    public static final int coupon_stock_discount_color = 2131361954;
    public static final int coupon_stock_diyong_color = 2131361955;
    public static final int coupon_stock_duihuan_color = 2131361956;
    public static final int create_group_nor_color = 2131361906;
    public static final int create_group_sel_color = 2131361907;
    public static final int deep_purple = 2131361950;
    public static final int dialog_custom_item_bk_nor = 2131361842;
    public static final int dialog_custom_item_bk_sel = 2131361841;
    public static final int dialog_item_bk_nor = 2131361839;
    public static final int dialog_item_bk_sel = 2131361840;
    /**
     * dividerHeight is declared in this color class, so its ID, 2131361820 (entry 28), refers to a
     * color entry and not to a dimension.
     */
    public static final int dividerHeight = 2131361820;
    public static final int encode_view = 2131361965;
    public static final int exitbox_item_nor = 2131361877;
    public static final int exitbox_item_sel = 2131361878;
    public static final int fight_record_lose_circle_color = 2131361960;
    public static final int fight_record_lose_text_color = 2131361962;
    public static final int fight_record_win_circle_color = 2131361959;
    public static final int fight_record_win_text_color = 2131361961;
    public static final int forgetpassword_nor = 2131361843;
    public static final int forgetpassword_sel = 2131361844;
    public static final int gameing = 2131361879;
    /**
     * gray, gray_color, grey and grgray are four separate entries: 2131361796, 2131361904,
     * 2131361799 and 2131361990. The spelling chosen in code decides which resource is loaded.
     */
    public static final int gray = 2131361796;
    public static final int gray_color = 2131361904;
    /**
     * greed (2131361816), green (2131361825) and green_color (2131361903) are likewise three
     * distinct IDs.
     */
    public static final int greed = 2131361816;
    public static final int green = 2131361825;
    public static final int green_color = 2131361903;
    public static final int grey = 2131361799;
    public static final int grgray = 2131361990;
    public static final int group_tip_bg = 2131361847;
    /**
     * half_transparent (2131361985), transparent (2131361984) and alpha_zero (2131361814) are
     * separate entries, so code that uses one does not pick up the others.
     */
    public static final int half_transparent = 2131361985;
    public static final int happyktv_item_nor = 2131361858;
    public static final int happyktv_item_sel = 2131361859;
    public static final int header = 2131361989;
    public static final int help_button_view = 2131361966;
    public static final int help_view = 2131361967;
    public static final int human = 2131361812;
    public static final int kfriends_item_nor = 2131361867;
    public static final int kfriends_item_sel = 2131361868;
    public static final int ktv_room_intro_text_color = 2131362006;
    public static final int left_menu_bg = 2131361894;
    public static final int left_menu_city_bg = 2131361891;
    public static final int left_menu_color = 2131361853;
    public static final int left_menu_nearby_ktv_bg = 2131361892;
    public static final int left_menu_nearby_person_bg = 2131361893;
    public static final int line_deep_black_bg_color = 2131361948;
    public static final int line_light_black_bg_color = 2131361949;
    public static final int line_white_bg_color = 2131361947;
    public static final int list_bg = 2131361809;
    public static final int list_divider_color = 2131361834;
    public static final int login_bg = 2131361805;
    public static final int login_btn_text_color = 2131362007;
    public static final int lv_divider = 2131361902;
    public static final int man_color = 2131361831;
    public static final int mv_item_bg_before_color = 2131361922;
    public static final int mv_item_bg_behind_color = 2131361921;
    public static final int mv_template_name_selector = 2131362008;
    public static final int my_info_line_color = 2131361829;
    public static final int my_info_line_title = 2131361830;
    public static final int my_info_text_color = 2131361833;
    public static final int navigation_btn_color = 2131362009;
    public static final int nearaction_item_nor = 2131361865;
    public static final int nearaction_item_sel = 2131361866;
    public static final int nearbyktv_item_nor = 2131361860;
    public static final int nearbyktv_item_sel = 2131361861;
    public static final int nearbyperson_item_nor = 2131361862;
    public static final int nearbyperson_item_sel = 2131361863;
    public static final int nearperson_info_color = 2131361864;
    public static final int onlinektv_item_nor = 2131361856;
    public static final int onlinektv_item_sel = 2131361857;
    public static final int payattention_color = 2131361912;
    public static final int pic_upload_btn_text_color = 2131362010;
    public static final int pic_upload_goldnum_color = 2131362011;
    /**
     * pink is 2131361818 and pink_color is 2131361905, two unrelated entries despite the shared
     * stem.
     */
    public static final int pink = 2131361818;
    public static final int pink_color = 2131361905;
    public static final int pk_footer_select_song_text_color = 2131362012;
    public static final int play_control_font_color = 2131361851;
    public static final int possible_result_points = 2131361968;
    public static final int progress = 2131361802;
    public static final int purple_nor = 2131361940;
    public static final int purple_sel = 2131361941;
    public static final int read = 2131361803;
    public static final int red = 2131361824;
    public static final int result_image_border = 2131361969;
    public static final int result_minor_text = 2131361970;
    public static final int result_points = 2131361971;
    public static final int result_text = 2131361972;
    public static final int result_view = 2131361973;
    public static final int right_menu_account_bg = 2131361886;
    public static final int right_menu_bg_nor = 2131361889;
    public static final int right_menu_bg_sel = 2131361890;
    public static final int right_menu_contact_bg = 2131361883;
    public static final int right_menu_info_bg = 2131361881;
    public static final int right_menu_logout_bg = 2131361887;
    public static final int right_menu_msg_bg = 2131361882;
    public static final int right_menu_photo_bg = 2131361884;
    public static final int right_menu_setting_bg = 2131361885;
    public static final int right_menu_str_pop = 2131361880;
    public static final int right_munu_bg = 2131361888;
    public static final int room_coupon_right_text_color = 2131362013;
    public static final int room_line = 2131361808;
    public static final int room_seg_info_text_color = 2131362014;
    public static final int room_seg_order_text_color = 2131362015;
    public static final int room_tab_text_color = 2131362016;
    public static final int rose_red = 2131361939;
    public static final int rosiness = 2131361815;
    public static final int route_number_color = 2131361916;
    public static final int route_text_black_color = 2131361917;
    public static final int sbc_header_text = 2131361974;
    public static final int sbc_header_view = 2131361975;
    /**
     * sbc_layout_view is listed before sbc_list_item but holds the larger ID, 2131361977 against
     * 2131361976. The whole sbc_ group spans 2131361974 to 2131361979.
     */
    public static final int sbc_layout_view = 2131361977;
    public static final int sbc_list_item = 2131361976;
    public static final int sbc_page_number_text = 2131361978;
    public static final int sbc_snippet_text = 2131361979;
    public static final int scanning_text = 2131361807;
    public static final int search_text_color = 2131361908;
    public static final int selectSong_item_nor = 2131361875;
    public static final int selectSong_item_sel = 2131361876;
    public static final int select_city_curcity_textcolor = 2131361838;
    public static final int select_city_item_textcolor = 2131361837;
    public static final int select_city_label_bkcolor = 2131361835;
    public static final int select_city_label_textcolor = 2131361836;
    public static final int send_btn_text_color = 2131362017;
    public static final int set_item_nor = 2131361869;
    public static final int set_item_sel = 2131361870;
    public static final int set_text_color = 2131361827;
    public static final int set_text_color_select = 2131361828;
    public static final int shallowBlack = 2131361817;
    public static final int share_text = 2131361980;
    public static final int share_view = 2131361981;
    public static final int sing_buttom = 2131361806;
    public static final int singer_selected = 2131361826;
    public static final int sky_blue = 2131361821;
    public static final int smaller_text_color = 2131361795;
    public static final int splash_login_color = 2131362018;
    public static final int status_text = 2131361983;
    public static final int status_view = 2131361982;
    public static final int strength = 2131361811;
    public static final int tab_bg_not_selected = 2131361896;
    public static final int tab_bg_selected = 2131361895;
    public static final int tab_textcolor_not_selected = 2131361898;
    public static final int tab_textcolor_onlineinteraction_not_selected = 2131361899;
    public static final int tab_textcolor_selected = 2131361897;
    public static final int text_deep_black_color = 2131361945;
    public static final int text_deep_gray = 2131361944;
    public static final int text_light_black_color = 2131361946;
    public static final int text_light_gray = 2131361943;
    public static final int text_purple = 2131361951;
    public static final int title_bar_color = 2131361911;
    public static final int title_bg_color = 2131361813;
    public static final int title_btn_nor = 2131361909;
    public static final int title_btn_sel = 2131361910;
    public static final int title_btn_textview_bg = 2131362019;
    public static final int title_color = 2131361901;
    public static final int trandark = 2131361848;
    public static final int tranlight = 2131361849;
    public static final int tranred = 2131361850;
    public static final int transparent = 2131361984;
    /**
     * The umeng_socialize_ colors take the unbroken run 2131361991 to 2131362003, entries 199 to
     * 211, just below the highest block.
     */
    public static final int umeng_socialize_color_group = 2131361992;
    public static final int umeng_socialize_comments_bg = 2131361991;
    public static final int umeng_socialize_divider = 2131361995;
    public static final int umeng_socialize_edit_bg = 2131362002;
    public static final int umeng_socialize_grid_divider_line = 2131362003;
    public static final int umeng_socialize_list_item_bgcolor = 2131361994;
    public static final int umeng_socialize_list_item_textcolor = 2131361993;
    public static final int umeng_socialize_text_friends_list = 2131361998;
    public static final int umeng_socialize_text_share_content = 2131361999;
    public static final int umeng_socialize_text_time = 2131361996;
    public static final int umeng_socialize_text_title = 2131361997;
    public static final int umeng_socialize_text_ucenter = 2131362001;
    public static final int umeng_socialize_ucenter_bg = 2131362000;
    public static final int user_center_wx_text_color = 2131362020;
    public static final int user_lever_text_color = 2131362021;
    public static final int viewfinder_frame = 2131361986;
    public static final int viewfinder_laser = 2131361987;
    public static final int viewfinder_mask = 2131361988;
    public static final int white = 2131361801;
    public static final int woman_color = 2131361832;
    public static final int xm_black_light_text_color = 2131361935;
    public static final int xm_black_text_color = 2131361934;
    public static final int xm_comp_bottom_btn_text_color = 2131362022;
    public static final int xm_login_btn_color = 2131362023;
    public static final int xm_red_text_color = 2131361936;
    /**
     * 2131362024 is entry 232, the largest color ID. With 233 constants and entries 0 to 232 in
     * use, the range has no unused slot.
     */
    public static final int xm_tab_text_color = 2131362024;
    /**
     * yello (2131361822) and yellow (2131361823) are adjacent but separate entries; naming one
     * never reaches the other.
     */
    public static final int yello = 2131361822;
    public static final int yellow = 2131361823;
}
