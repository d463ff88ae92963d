/*
 * Holds a fixed table of 581 named int constants and nothing else: there are no methods and no
 * mutable state. The values form one unbroken run from 0x7f030000 to 0x7f030244 and rise by
 * exactly one per field. The names appear in ascending character order, so a name's zero-based
 * position equals its value minus 0x7f030000. Each field is a public static final int set from a
 * literal, which makes it a compile-time constant. Java copies that value into any class that
 * reads it when that class is compiled, so a changed value only reaches code that is recompiled.
 */
package com.iflytek.xmmusic.activitys;

/**
 * Declared final and given only static members, so it cannot be subclassed and nothing in it
 * depends on an instance. Because no constructor is written, Java still supplies a public
 * no-argument one, but an instance reaches nothing that the class name does not already reach.
 */
public final class R$layout {
    /**
     * First entry and base of the whole run: 0x7f030000 is 2130903040 in decimal. Every later
     * value is this base plus the entry's zero-based position, so abs_title_layout is base + 1 and
     * abs_viewpager_fragment is base + 2. The top byte 0x7f keeps every value below
     * Integer.MAX_VALUE (0x7fffffff). All 581 values are therefore positive and order the same way
     * whether read as signed or unsigned ints.
     */
    public static final int abs_browser_layout = 0x7f030000;
    public static final int abs_title_layout = 0x7f030001;
    public static final int abs_viewpager_fragment = 0x7f030002;
    public static final int account_bind_layout = 0x7f030003;
    public static final int activity_drag_gridview = 0x7f030004;
    public static final int activity_head = 0x7f030005;
    public static final int activity_main = 0x7f030006;
    public static final int activity_navicustom = 0x7f030007;
    public static final int activity_navisetting = 0x7f030008;
    public static final int activity_navistander = 0x7f030009;
    /**
     * From here the low hex digit moves from 9 into letters. activity_navistander is 0x7f030009
     * and activity_navistart is 0x7f03000a, which is simply offset 10. The run stays consecutive
     * across this change, so reading the literals as plain counters is the way to check that no
     * number was skipped or repeated.
     */
    public static final int activity_navistart = 0x7f03000a;
    public static final int activity_route = 0x7f03000b;
    public static final int activity_set = 0x7f03000c;
    public static final int activity_user_center = 0x7f03000d;
    public static final int activity_user_modify = 0x7f03000e;
    public static final int adapter_listview_header_refresh = 0x7f03000f;
    /**
     * adapter_listview_header_refresh, at 0x7f03000f (offset 15), is the last entry whose offset
     * fits in one hex digit. add_group_member_view carries over to 0x7f030010 (offset 16). Name
     * order and value order keep matching across the carry, because the value only counts
     * position.
     */
    public static final int add_group_member_view = 0x7f030010;
    public static final int add_to_black_dialog = 0x7f030011;
    public static final int addgroupmember = 0x7f030012;
    public static final int addmember_item = 0x7f030013;
    public static final int anim_btn_layout = 0x7f030014;
    public static final int anonymous_login_layout = 0x7f030015;
    public static final int barrage_item = 0x7f030016;
    public static final int barrage_multicol_item = 0x7f030017;
    public static final int barrage_view = 0x7f030018;
    /**
     * barrage_view (0x7f030018) sorts before barrate_single_item (0x7f030019) because the names
     * first differ at their sixth character, where 'g' comes before 't'. Order is decided
     * character by character on the names exactly as spelled here. The spelling of a name
     * therefore fixes where it sits in the run and which value it carries.
     */
    public static final int barrate_single_item = 0x7f030019;
    public static final int base_gift_layout = 0x7f03001a;
    public static final int bind_mail_suffis_item = 0x7f03001b;
    public static final int bind_user = 0x7f03001c;
    public static final int bind_user_phone = 0x7f03001d;
    public static final int blacklist = 0x7f03001e;
    public static final int blacklist_item = 0x7f03001f;
    public static final int bottom_dialog_layout = 0x7f030020;
    public static final int bottom_select_photo_layout = 0x7f030021;
    public static final int box_fragment_layout = 0x7f030022;
    public static final int box_game_item = 0x7f030023;
    public static final int box_game_list = 0x7f030024;
    public static final int box_topic = 0x7f030025;
    public static final int branchktvlist = 0x7f030026;
    public static final int brwoser_album_layout = 0x7f030027;
    public static final int buy_wine_item = 0x7f030028;
    public static final int charge_prop_item = 0x7f030029;
    public static final int chat_face_item = 0x7f03002a;
    public static final int chat_face_item_layout = 0x7f03002b;
    /**
     * chat_face_item (0x7f03002a) and chat_face_item_layout (0x7f03002b) show the prefix rule.
     * When one name is the start of another, the shorter name sorts first and takes the lower
     * value. The same rule recurs throughout, for example in the umeng_socialize_titile_bar pair
     * and the umeng_socialize_ucenter pair near the end.
     */
    public static final int chat_foot_layout = 0x7f03002c;
    public static final int chat_footerview = 0x7f03002d;
    public static final int chat_fragment_layout = 0x7f03002e;
    public static final int chat_group_view = 0x7f03002f;
    public static final int chat_input_view = 0x7f030030;
    public static final int chat_item_opt_layout = 0x7f030031;
    public static final int chat_view = 0x7f030032;
    /**
     * chatting_contest_item (0x7f030033) follows chat_view (0x7f030032) because the comparison
     * stops at the fifth character. There '_' (code 95) sorts before 't' (code 116). The
     * underscore ranks below every lowercase letter, so a name continuing with '_' always precedes
     * a name continuing the same prefix with a letter.
     */
    public static final int chatting_contest_item = 0x7f030033;
    public static final int chatting_item_del_layout = 0x7f030034;
    public static final int chatting_msg_left_item = 0x7f030035;
    public static final int chatting_msg_right_item = 0x7f030036;
    public static final int chatting_pic_left_item = 0x7f030037;
    public static final int chatting_pic_right_item = 0x7f030038;
    public static final int chatting_time_item = 0x7f030039;
    public static final int child_album_layout = 0x7f03003a;
    public static final int city_list_item = 0x7f03003b;
    /**
     * The coin_ entries sit in one contiguous block from 0x7f03003c to 0x7f030044, which is nine
     * values. A shared prefix keeps names adjacent under this ordering, so each prefix group below
     * is also contiguous. Its size is its last value minus its first value plus one: 0x44 - 0x3c +
     * 1 = 9.
     */
    public static final int coin_charge_activity = 0x7f03003c;
    public static final int coin_charge_dlg = 0x7f03003d;
    public static final int coin_charge_item = 0x7f03003e;
    public static final int coin_gettted_toast_layout = 0x7f03003f;
    public static final int coin_main_activity_layout = 0x7f030040;
    public static final int coin_menu_item = 0x7f030041;
    public static final int coin_mission_fragment_layout = 0x7f030042;
    public static final int coin_mission_item = 0x7f030043;
    public static final int coin_task_change_toast_layout = 0x7f030044;
    public static final int columns_left_item = 0x7f030045;
    public static final int come_into_room_fail = 0x7f030046;
    /**
     * The common_ block runs from common_dialog_layout at 0x7f030047 to common_webview_layout at
     * 0x7f030050, so it holds 0x50 - 0x47 + 1 = 10 entries. comp_chat_view follows at 0x7f030051
     * because "comm" sorts before "comp", since 'm' comes before 'p'.
     */
    public static final int common_dialog_layout = 0x7f030047;
    public static final int common_gridview_layout = 0x7f030048;
    public static final int common_listview_layout = 0x7f030049;
    public static final int common_pager_layout = 0x7f03004a;
    public static final int common_pager_merge_layout = 0x7f03004b;
    public static final int common_right_btn_layout = 0x7f03004c;
    public static final int common_right_title_text_view = 0x7f03004d;
    public static final int common_share_right_btn_layout = 0x7f03004e;
    public static final int common_tab_frg_layout = 0x7f03004f;
    public static final int common_webview_layout = 0x7f030050;
    public static final int comp_chat_view = 0x7f030051;
    public static final int comp_not_bind_layout = 0x7f030052;
    public static final int contacts_menu_item = 0x7f030053;
    public static final int container_fragment_layout = 0x7f030054;
    public static final int content_select_photo_layout = 0x7f030055;
    public static final int contest_rank_item = 0x7f030056;
    public static final int coupon_item_layout = 0x7f030057;
    public static final int cover_playback_layout = 0x7f030058;
    public static final int cover_playback_right_btn_layout = 0x7f030059;
    public static final int create_group_head_view = 0x7f03005a;
    public static final int create_group_right_layout = 0x7f03005b;
    public static final int creategroup = 0x7f03005c;
    public static final int ctm_mv_select_song_layout = 0x7f03005d;
    public static final int custom_mv_main_activity = 0x7f03005e;
    /**
     * A worked conversion: custom_mv_search_song_layout is 0x7f03005f, so its offset from the base
     * is 0x5f = 95. Its decimal value is 2130903040 + 95 = 2130903135. It is the ninety-sixth
     * field, counting abs_browser_layout as the first. Any field's value can be checked this way
     * against its position in the list.
     */
    public static final int custom_mv_search_song_layout = 0x7f03005f;
    public static final int custom_mv_selected_layout = 0x7f030060;
    public static final int customize_view_layout = 0x7f030061;
    public static final int danmu_activity = 0x7f030062;
    public static final int danmu_color_item = 0x7f030063;
    public static final int danmu_color_sel_view = 0x7f030064;
    public static final int danmu_color_view = 0x7f030065;
    public static final int danmu_footer_view = 0x7f030066;
    public static final int danmu_item = 0x7f030067;
    public static final int dashline_with_circle = 0x7f030068;
    public static final int dial_tips_layout = 0x7f030069;
    /**
     * Every value here is distinct, and each field is a compile-time constant. Any of these fields
     * can therefore appear as a case label in a switch on an int, and no two of them will clash in
     * the same switch. If two fields ever held the same value, using both as labels in one switch
     * would stop that code from compiling.
     */
    public static final int dialog_layout = 0x7f03006a;
    public static final int dialog_progress = 0x7f03006b;
    public static final int diy_talent_user_layout = 0x7f03006c;
    public static final int drag_grid_item = 0x7f03006d;
    public static final int edit_avatar_right_layout = 0x7f03006e;
    public static final int edit_group_head_view = 0x7f03006f;
    public static final int edit_nick_dialog = 0x7f030070;
    public static final int editgroup = 0x7f030071;
    /**
     * The entercomp_ block spans 0x7f030072 to 0x7f03007d, which is 0x7d - 0x72 + 1 = 12 entries.
     * Inside it, shorter names come before their extensions: entercomp_item_sing_gift precedes
     * entercomp_item_sing_gift_close, and entercomp_item_userinfo precedes
     * entercomp_item_userinfo_footmark. This follows the prefix rule.
     */
    public static final int entercomp_item_sing_buttom = 0x7f030072;
    public static final int entercomp_item_sing_gift = 0x7f030073;
    public static final int entercomp_item_sing_gift_close = 0x7f030074;
    public static final int entercomp_item_sing_gift_gridview = 0x7f030075;
    public static final int entercomp_item_sing_gift_viewpager = 0x7f030076;
    public static final int entercomp_item_userinfo = 0x7f030077;
    public static final int entercomp_item_userinfo_footmark = 0x7f030078;
    public static final int entercomp_item_userinfo_gridview = 0x7f030079;
    public static final int entercomp_item_userinfo_listview = 0x7f03007a;
    public static final int entercomp_item_userinfo_top = 0x7f03007b;
    public static final int entercomp_item_users = 0x7f03007c;
    public static final int entercomp_item_users_userinfo = 0x7f03007d;
    public static final int exp_rule_activity = 0x7f03007e;
    public static final int face_group_item = 0x7f03007f;
    public static final int face_item = 0x7f030080;
    public static final int face_list = 0x7f030081;
    public static final int favorite_item = 0x7f030082;
    public static final int feedback = 0x7f030083;
    public static final int fengexian_layout = 0x7f030084;
    public static final int fight_record_layout = 0x7f030085;
    public static final int fight_song_list_item = 0x7f030086;
    public static final int fight_song_rank_item_layout = 0x7f030087;
    public static final int fight_song_reocrd_item_layout = 0x7f030088;
    public static final int fighting_song_area_item = 0x7f030089;
    public static final int fightsong_layout = 0x7f03008a;
    public static final int find_friend_item = 0x7f03008b;
    public static final int find_friend_layout = 0x7f03008c;
    public static final int follow_item = 0x7f03008d;
    public static final int foot_mark = 0x7f03008e;
    public static final int foot_mark_item = 0x7f03008f;
    public static final int foot_mark_work_item = 0x7f030090;
    public static final int forget = 0x7f030091;
    public static final int forget_updata = 0x7f030092;
    public static final int fragment_foot_mark_item = 0x7f030093;
    public static final int gift_view = 0x7f030094;
    public static final int gray_divide_line = 0x7f030095;
    public static final int group_detail = 0x7f030096;
    public static final int group_detail_head_view = 0x7f030097;
    public static final int group_list_right_layout = 0x7f030098;
    public static final int group_setting = 0x7f030099;
    public static final int guess_game_already_bet = 0x7f03009a;
    public static final int guess_game_confirm = 0x7f03009b;
    public static final int guess_game_join = 0x7f03009c;
    public static final int guess_game_join_person = 0x7f03009d;
    public static final int guess_game_person_item = 0x7f03009e;
    public static final int guess_game_select_song = 0x7f03009f;
    /**
     * The guess_game_ entries run from 0x7f03009a to 0x7f0300a1, and guess_number follows at
     * 0x7f0300a2. guessgame_activity_home comes last at 0x7f0300a3 rather than beside the other
     * game names. After "guess", the '_' in the first nine names ranks below the 'g' in guessgame,
     * so those nine names come first.
     */
    public static final int guess_game_splash = 0x7f0300a0;
    public static final int guess_game_status = 0x7f0300a1;
    public static final int guess_number = 0x7f0300a2;
    public static final int guessgame_activity_home = 0x7f0300a3;
    public static final int guide_ui = 0x7f0300a4;
    public static final int hint_view = 0x7f0300a5;
    public static final int history_song_item = 0x7f0300a6;
    public static final int iconpage_indicator_layout = 0x7f0300a7;
    public static final int input_invitecode_layout = 0x7f0300a8;
    public static final int input_invitecode_nickname_layout = 0x7f0300a9;
    public static final int input_room_number = 0x7f0300aa;
    public static final int inviate_user = 0x7f0300ab;
    /**
     * The k_friends_ entries (0x7f0300ac to 0x7f0300b0) are split from the kfriends_ entries
     * (0x7f0300b2 to 0x7f0300b5) by kaixinloginwithoutwebview at 0x7f0300b1. After the leading
     * 'k', '_' sorts lowest, then 'a', then 'f'. The two spellings therefore never form a single
     * block.
     */
    public static final int k_friends_group_item = 0x7f0300ac;
    public static final int k_friends_meet = 0x7f0300ad;
    public static final int k_friends_message = 0x7f0300ae;
    public static final int k_friends_message_delete = 0x7f0300af;
    public static final int k_friends_message_item = 0x7f0300b0;
    public static final int kaixinloginwithoutwebview = 0x7f0300b1;
    public static final int kfriends_contact_layout = 0x7f0300b2;
    public static final int kfriends_history_item = 0x7f0300b3;
    public static final int kfriends_layout = 0x7f0300b4;
    public static final int kfriends_list_layout = 0x7f0300b5;
    /**
     * The ktv_ block spans 0x7f0300b6 to 0x7f0300c4, which is 0xc4 - 0xb6 + 1 = 15 entries.
     * ktvbus, ktvdiscount and ktvuser_contacts_activity come right after it. In each of those
     * names a letter follows "ktv", and '_' sorts below all letters.
     */
    public static final int ktv_action_item = 0x7f0300b6;
    public static final int ktv_action_main_activity = 0x7f0300b7;
    public static final int ktv_competition_detail_activity = 0x7f0300b8;
    public static final int ktv_detail = 0x7f0300b9;
    public static final int ktv_display_layout = 0x7f0300ba;
    public static final int ktv_event_item = 0x7f0300bb;
    public static final int ktv_intro_photo_layout = 0x7f0300bc;
    public static final int ktv_introduce_frg_layout = 0x7f0300bd;
    public static final int ktv_photo_item = 0x7f0300be;
    public static final int ktv_photos = 0x7f0300bf;
    public static final int ktv_rank_layout = 0x7f0300c0;
    public static final int ktv_room_setting_activity = 0x7f0300c1;
    public static final int ktv_room_tab_layout = 0x7f0300c2;
    public static final int ktv_room_theme_item = 0x7f0300c3;
    public static final int ktv_user_info = 0x7f0300c4;
    public static final int ktvbus = 0x7f0300c5;
    public static final int ktvdiscount = 0x7f0300c6;
    public static final int ktvuser_contacts_activity = 0x7f0300c7;
    public static final int left_fragment_menu_layout = 0x7f0300c8;
    public static final int left_menu_container = 0x7f0300c9;
    public static final int left_menu_item = 0x7f0300ca;
    public static final int letter_item = 0x7f0300cb;
    public static final int letter_view = 0x7f0300cc;
    public static final int line_deep_black_bg = 0x7f0300cd;
    public static final int line_light_black_bg = 0x7f0300ce;
    public static final int line_white_bg = 0x7f0300cf;
    public static final int list_divider_line = 0x7f0300d0;
    public static final int list_more = 0x7f0300d1;
    public static final int local_photo_grid_item = 0x7f0300d2;
    public static final int local_photo_layout = 0x7f0300d3;
    public static final int local_photo_select_layout = 0x7f0300d4;
    public static final int local_select_photo_limit_layout = 0x7f0300d5;
    /**
     * login is a compile-time constant, like every field here, and its value 0x7f0300d6 (offset
     * 214) is copied into any class that uses it when that class is compiled. If this literal were
     * edited without recompiling every class that reads the field, those classes would keep the
     * old number. Each field works the same way.
     */
    public static final int login = 0x7f0300d6;
    public static final int mail_bind_exist = 0x7f0300d7;
    public static final int mail_suffis_item = 0x7f0300d8;
    public static final int mail_suffix = 0x7f0300d9;
    public static final int main_fragment_layout = 0x7f0300da;
    public static final int main_layout = 0x7f0300db;
    public static final int main_menu_left_item = 0x7f0300dc;
    public static final int make_custom_mv_layout = 0x7f0300dd;
    public static final int mall_activity = 0x7f0300de;
    public static final int mall_confirm_order_item = 0x7f0300df;
    public static final int mall_select_good_dlg = 0x7f0300e0;
    public static final int mall_select_room_act = 0x7f0300e1;
    public static final int mall_trolley_right_layout = 0x7f0300e2;
    public static final int mediacontroller = 0x7f0300e3;
    public static final int memcard_bind_activity = 0x7f0300e4;
    public static final int memcard_unbind_activity = 0x7f0300e5;
    public static final int menu_dialog_layout = 0x7f0300e6;
    public static final int menu_left_item = 0x7f0300e7;
    public static final int menu_mem_card_layout = 0x7f0300e8;
    public static final int message_right_layout = 0x7f0300e9;
    public static final int messagee_setting = 0x7f0300ea;
    public static final int more_layout = 0x7f0300eb;
    /**
     * The mv_ block runs from mv_cover_layout at 0x7f0300ec to mv_template_item_layout at
     * 0x7f0300f9, which is 0xf9 - 0xec + 1 = 14 entries. mvlist_play_layout follows at 0x7f0300fa,
     * because '_' after "mv" sorts below 'l'.
     */
    public static final int mv_cover_layout = 0x7f0300ec;
    public static final int mv_list_fragment = 0x7f0300ed;
    public static final int mv_list_layout = 0x7f0300ee;
    public static final int mv_main_layout = 0x7f0300ef;
    public static final int mv_make_item = 0x7f0300f0;
    public static final int mv_my_item = 0x7f0300f1;
    public static final int mv_select_photo_layout = 0x7f0300f2;
    public static final int mv_select_rec_listview_footer = 0x7f0300f3;
    public static final int mv_select_recommend_activity = 0x7f0300f4;
    public static final int mv_select_song_item = 0x7f0300f5;
    public static final int mv_song_list_headview = 0x7f0300f6;
    public static final int mv_template_gridview = 0x7f0300f7;
    public static final int mv_template_item = 0x7f0300f8;
    public static final int mv_template_item_layout = 0x7f0300f9;
    public static final int mvlist_play_layout = 0x7f0300fa;
    public static final int my_coupon_item = 0x7f0300fb;
    public static final int my_info = 0x7f0300fc;
    public static final int my_layout = 0x7f0300fd;
    public static final int my_more_feature_item = 0x7f0300fe;
    public static final int my_mv_item_control_layout = 0x7f0300ff;
    /**
     * This entry carries into the third hex digit of the offset. my_mv_item_control_layout is
     * 0x7f0300ff (offset 255) and my_mv_item_layout is 0x7f030100 (offset 256). In decimal that is
     * 2130903295 followed by 2130903296, so the run stays unbroken and the step is still exactly
     * one.
     */
    public static final int my_mv_item_layout = 0x7f030100;
    public static final int my_mv_list = 0x7f030101;
    public static final int my_mv_list_item = 0x7f030102;
    public static final int my_navigation_layout = 0x7f030103;
    public static final int my_pkrecord_headview = 0x7f030104;
    public static final int my_redpack_fragmentactivity = 0x7f030105;
    public static final int my_setting = 0x7f030106;
    public static final int my_user_center_item_layout = 0x7f030107;
    public static final int my_userinfo_modify_activity = 0x7f030108;
    public static final int mycover_item_layout = 0x7f030109;
    public static final int mycover_playback_bottom_layout = 0x7f03010a;
    public static final int near_by_user_fragment_layout = 0x7f03010b;
    public static final int near_user_layout = 0x7f03010c;
    public static final int nearby_ktv = 0x7f03010d;
    public static final int nearby_ktv_item = 0x7f03010e;
    public static final int nearby_person = 0x7f03010f;
    public static final int nearby_person_item = 0x7f030110;
    public static final int nearbyktv_layout = 0x7f030111;
    public static final int nearbyktv_list = 0x7f030112;
    public static final int new_main_bottom_layout = 0x7f030113;
    public static final int new_main_fragment_layout = 0x7f030114;
    public static final int new_main_top_layout = 0x7f030115;
    public static final int new_mv_template_layout = 0x7f030116;
    public static final int not_login_room_tips = 0x7f030117;
    public static final int notification_custom_builder = 0x7f030118;
    public static final int notification_swich = 0x7f030119;
    public static final int notify_bar = 0x7f03011a;
    public static final int now_song_activity = 0x7f03011b;
    public static final int now_song_list = 0x7f03011c;
    public static final int now_song_list_item = 0x7f03011d;
    public static final int official_mv_list_item = 0x7f03011e;
    public static final int offline_danmu_pager = 0x7f03011f;
    public static final int offline_gift_pager = 0x7f030120;
    public static final int offline_gift_view = 0x7f030121;
    /**
     * The online_ block spans 0x7f030122 to 0x7f030133, which is 18 entries. Within it, the
     * online_ktv_ names form their own block from 0x7f030125 to 0x7f03012c, which is eight
     * entries. The offline_ entries just before it stay separate because "of" sorts before "on".
     */
    public static final int online_gift_item = 0x7f030122;
    public static final int online_gift_view = 0x7f030123;
    public static final int online_history_item = 0x7f030124;
    public static final int online_ktv_chat_item = 0x7f030125;
    public static final int online_ktv_interaction = 0x7f030126;
    public static final int online_ktv_interaction_chat_header = 0x7f030127;
    public static final int online_ktv_list_item = 0x7f030128;
    public static final int online_ktv_pull_content = 0x7f030129;
    public static final int online_ktv_songlist = 0x7f03012a;
    public static final int online_ktv_songlist_item = 0x7f03012b;
    public static final int online_ktv_user_item = 0x7f03012c;
    public static final int online_photo_layout = 0x7f03012d;
    public static final int online_prop_item_gridview = 0x7f03012e;
    public static final int online_rank_item = 0x7f03012f;
    public static final int online_room_layout = 0x7f030130;
    public static final int online_select_song_fragment_layout = 0x7f030131;
    public static final int online_sing_view = 0x7f030132;
    public static final int online_tips_layout = 0x7f030133;
    public static final int other_user_album = 0x7f030134;
    public static final int othercover_playback_bottom_layout = 0x7f030135;
    public static final int out_room_dialog = 0x7f030136;
    public static final int outter_user_item = 0x7f030137;
    public static final int packagelist_item_layout = 0x7f030138;
    public static final int packagelistpanel_layout = 0x7f030139;
    /**
     * The pay_menu_ entries occupy 0x7f03013a to 0x7f03013f, which is six consecutive values.
     * pay_menu_choose_dialog sorts before pay_menu_dialog because 'c' comes before 'd'. The two
     * share the prefix only up to "pay_menu_".
     */
    public static final int pay_menu_alipay = 0x7f03013a;
    public static final int pay_menu_card = 0x7f03013b;
    public static final int pay_menu_choose_dialog = 0x7f03013c;
    public static final int pay_menu_dialog = 0x7f03013d;
    public static final int pay_menu_line = 0x7f03013e;
    public static final int pay_menu_wx = 0x7f03013f;
    public static final int personal_card = 0x7f030140;
    public static final int phone_register = 0x7f030141;
    public static final int photo_gridview_layout = 0x7f030142;
    public static final int photo_preview_item_layout = 0x7f030143;
    public static final int photo_thumb_layout = 0x7f030144;
    public static final int photos_menu_item = 0x7f030145;
    public static final int pic_song_topic_item = 0x7f030146;
    public static final int pk_record_list_item_layout = 0x7f030147;
    public static final int pk_result_dialog = 0x7f030148;
    public static final int pk_result_view = 0x7f030149;
    public static final int pk_select_song_footer_layout = 0x7f03014a;
    public static final int pk_shake_activity = 0x7f03014b;
    public static final int play_control = 0x7f03014c;
    public static final int ps_comm_item_layout = 0x7f03014d;
    public static final int ps_hist_item_layout = 0x7f03014e;
    public static final int pull_refresh_activity = 0x7f03014f;
    public static final int pull_refresh_listview = 0x7f030150;
    public static final int pull_refresh_listview_layout = 0x7f030151;
    public static final int pull_to_refresh_header_horizontal = 0x7f030152;
    public static final int pull_to_refresh_header_vertical = 0x7f030153;
    public static final int push_system = 0x7f030154;
    public static final int push_system_item = 0x7f030155;
    public static final int red_pack_getted_activity = 0x7f030156;
    public static final int redpack_detail_activity = 0x7f030157;
    public static final int redpack_item_layout = 0x7f030158;
    public static final int refresh_listview = 0x7f030159;
    public static final int register = 0x7f03015a;
    public static final int reserve_banner_item_layout = 0x7f03015b;
    public static final int reserve_room_layout = 0x7f03015c;
    public static final int right_account_item = 0x7f03015d;
    public static final int right_btn_layout = 0x7f03015e;
    public static final int right_fragment_menu_layout = 0x7f03015f;
    public static final int right_menu_container = 0x7f030160;
    /**
     * The room_ block is one of the larger runs: it goes from 0x7f030161 to 0x7f03017e, which is
     * 0x7e - 0x61 + 1 = 30 entries. It contains a room_order_ block from 0x7f030167 to 0x7f030172
     * (12 entries). roomorder_success_act comes only after the whole room_ block, at 0x7f03017f.
     */
    public static final int room_coupon_right_layout = 0x7f030161;
    public static final int room_coupons_item = 0x7f030162;
    public static final int room_coupons_view = 0x7f030163;
    public static final int room_fragment_layout = 0x7f030164;
    public static final int room_my_userinfo_view = 0x7f030165;
    public static final int room_now_song_view = 0x7f030166;
    public static final int room_order_commit_activity = 0x7f030167;
    public static final int room_order_fragment = 0x7f030168;
    public static final int room_order_hour_list_view = 0x7f030169;
    public static final int room_order_hour_sel_item = 0x7f03016a;
    public static final int room_order_hour_spinner = 0x7f03016b;
    public static final int room_order_hour_spinner_item = 0x7f03016c;
    public static final int room_order_layout = 0x7f03016d;
    public static final int room_order_seg_price_act = 0x7f03016e;
    public static final int room_order_time_frg_layout = 0x7f03016f;
    public static final int room_order_time_item_layout = 0x7f030170;
    public static final int room_order_time_sel_act = 0x7f030171;
    public static final int room_order_timeprice_item = 0x7f030172;
    public static final int room_package_day_item = 0x7f030173;
    public static final int room_package_frg = 0x7f030174;
    public static final int room_package_order_activity = 0x7f030175;
    public static final int room_package_pages_fragment = 0x7f030176;
    public static final int room_package_seg_item = 0x7f030177;
    public static final int room_photo_style_item = 0x7f030178;
    public static final int room_photo_style_one_item = 0x7f030179;
    public static final int room_photo_style_two_item = 0x7f03017a;
    public static final int room_pkg_des_item = 0x7f03017b;
    public static final int room_right_msg_btn = 0x7f03017c;
    public static final int room_seg_item = 0x7f03017d;
    public static final int room_seg_tab_layout = 0x7f03017e;
    public static final int roomorder_success_act = 0x7f03017f;
    public static final int route_activity = 0x7f030180;
    public static final int sang_song_tab_frg_layout = 0x7f030181;
    public static final int scan_twocode_tip_layout = 0x7f030182;
    public static final int search_city_item = 0x7f030183;
    public static final int search_history_tip_layout = 0x7f030184;
    public static final int search_item = 0x7f030185;
    public static final int search_layout = 0x7f030186;
    public static final int search_singer_text_item = 0x7f030187;
    public static final int search_song_act = 0x7f030188;
    public static final int search_song_item = 0x7f030189;
    public static final int select_album_layout = 0x7f03018a;
    /**
     * Another worked conversion: select_city_head is 0x7f03018b, which is offset 0x18b = 395 and
     * decimal 2130903435. The select_ block runs from 0x7f03018a to 0x7f030197 (14 entries).
     * selectedandsang_layout follows at 0x7f030198 because '_' sorts below 'e'.
     */
    public static final int select_city_head = 0x7f03018b;
    public static final int select_city_item = 0x7f03018c;
    public static final int select_city_item_layout = 0x7f03018d;
    public static final int select_city_top_layout = 0x7f03018e;
    public static final int select_number_layout = 0x7f03018f;
    public static final int select_photo_layout = 0x7f030190;
    public static final int select_photo_preview_layout = 0x7f030191;
    public static final int select_song = 0x7f030192;
    public static final int select_song_buttom = 0x7f030193;
    public static final int select_song_column_layout = 0x7f030194;
    public static final int select_song_fragment_layout = 0x7f030195;
    public static final int select_song_main_act = 0x7f030196;
    public static final int select_song_right_layout = 0x7f030197;
    public static final int selectedandsang_layout = 0x7f030198;
    public static final int send_phone_code = 0x7f030199;
    public static final int send_sound_layout = 0x7f03019a;
    public static final int set_item_apply = 0x7f03019b;
    public static final int set_item_sys = 0x7f03019c;
    public static final int set_title = 0x7f03019d;
    public static final int setting_btn_layout = 0x7f03019e;
    public static final int shangcheng_order_item_layout = 0x7f03019f;
    public static final int shared_dialog = 0x7f0301a0;
    public static final int shop_confirm_activity_layout = 0x7f0301a1;
    public static final int shop_confirm_bottom_layout = 0x7f0301a2;
    public static final int shop_confirm_listview_layout = 0x7f0301a3;
    public static final int shop_confirm_select_room_layout = 0x7f0301a4;
    public static final int shop_coupons_item = 0x7f0301a5;
    public static final int shop_coupons_view = 0x7f0301a6;
    public static final int shoppingcart_item_layout = 0x7f0301a7;
    public static final int shoppingcart_layout = 0x7f0301a8;
    public static final int shoppingcart_right_layout = 0x7f0301a9;
    public static final int sing_container = 0x7f0301aa;
    public static final int sing_history_header_layout = 0x7f0301ab;
    public static final int sing_history_item = 0x7f0301ac;
    public static final int sing_history_layout = 0x7f0301ad;
    public static final int sing_performer_view = 0x7f0301ae;
    /**
     * The singer_ block spans 0x7f0301af to 0x7f0301b9, which is 11 entries. The single_ names
     * come after it, from 0x7f0301ba to 0x7f0301bd, because "singe" sorts before "singl" when 'e'
     * is compared with 'l'.
     */
    public static final int singer_control_item = 0x7f0301af;
    public static final int singer_select_song = 0x7f0301b0;
    public static final int singer_select_song_fragment = 0x7f0301b1;
    public static final int singer_select_song_serach_song = 0x7f0301b2;
    public static final int singer_select_song_serach_song_letters = 0x7f0301b3;
    public static final int singer_select_song_view = 0x7f0301b4;
    public static final int singer_select_song_viewpager = 0x7f0301b5;
    public static final int singer_select_song_viewpager_gridview = 0x7f0301b6;
    public static final int singer_select_song_viewpager_top = 0x7f0301b7;
    public static final int singer_text_history_item = 0x7f0301b8;
    public static final int singer_text_item = 0x7f0301b9;
    public static final int single_col_dlg_layout = 0x7f0301ba;
    public static final int single_col_wheel_item = 0x7f0301bb;
    public static final int single_col_wheel_layout = 0x7f0301bc;
    public static final int single_stock_line_layout = 0x7f0301bd;
    public static final int song_history = 0x7f0301be;
    public static final int song_item = 0x7f0301bf;
    public static final int song_list_singer = 0x7f0301c0;
    public static final int song_score = 0x7f0301c1;
    public static final int song_score_item = 0x7f0301c2;
    public static final int song_search_edit = 0x7f0301c3;
    public static final int song_sets_layout = 0x7f0301c4;
    public static final int song_topics_layout = 0x7f0301c5;
    public static final int speech_msg_left_item = 0x7f0301c6;
    public static final int speech_msg_right_item = 0x7f0301c7;
    public static final int stock_item = 0x7f0301c8;
    public static final int stock_order_solidline_with_circle = 0x7f0301c9;
    public static final int strategy_inputs = 0x7f0301ca;
    public static final int suspensionbar_layout = 0x7f0301cb;
    public static final int ta_center_right_more_btn = 0x7f0301cc;
    public static final int ta_photo_item = 0x7f0301cd;
    public static final int ta_relation_menu_item = 0x7f0301ce;
    public static final int ta_userser_center_activity = 0x7f0301cf;
    public static final int tab_icons_layout = 0x7f0301d0;
    public static final int tab_indicator_item = 0x7f0301d1;
    public static final int tab_intecept_layout = 0x7f0301d2;
    public static final int tab_layout = 0x7f0301d3;
    public static final int tabpage_indicator_layout = 0x7f0301d4;
    /**
     * The tabs_ entries fill 0x7f0301d5 to 0x7f0301de, ten values. They come after tab_layout and
     * tabpage_indicator_layout. At the fourth character, '_' sorts before 'p', and 'p' sorts
     * before 's'.
     */
    public static final int tabs_diange = 0x7f0301d5;
    public static final int tabs_hudong = 0x7f0301d6;
    public static final int tabs_onlinektv_bangdan = 0x7f0301d7;
    public static final int tabs_onlinektv_diange = 0x7f0301d8;
    public static final int tabs_onlinektv_gedan = 0x7f0301d9;
    public static final int tabs_onlinektv_interaction = 0x7f0301da;
    public static final int tabs_onlinektv_xiaoxi = 0x7f0301db;
    public static final int tabs_yaokong = 0x7f0301dc;
    public static final int tabs_yidian = 0x7f0301dd;
    public static final int tabs_youxi = 0x7f0301de;
    public static final int temp_userinfo_activity = 0x7f0301df;
    public static final int test_layout = 0x7f0301e0;
    public static final int three_col_dlg_layout = 0x7f0301e1;
    public static final int three_col_wheel_layout = 0x7f0301e2;
    public static final int title_layout_fragment = 0x7f0301e3;
    public static final int topic_detail_layout = 0x7f0301e4;
    public static final int topic_item = 0x7f0301e5;
    public static final int topic_song_frg_layout = 0x7f0301e6;
    public static final int topic_song_item = 0x7f0301e7;
    public static final int topic_song_title = 0x7f0301e8;
    public static final int two_dimensional_code = 0x7f0301e9;
    /**
     * The umeng_socialize_ entries form the largest prefix block, from 0x7f0301ea to 0x7f030206.
     * That is 0x206 - 0x1ea + 1 = 29 entries. umeng_socialize_actionbar sits at offset 490, and
     * the block ends at offset 518.
     */
    public static final int umeng_socialize_actionbar = 0x7f0301ea;
    public static final int umeng_socialize_at_item = 0x7f0301eb;
    public static final int umeng_socialize_at_overlay = 0x7f0301ec;
    public static final int umeng_socialize_at_view = 0x7f0301ed;
    public static final int umeng_socialize_base_alert_dialog = 0x7f0301ee;
    public static final int umeng_socialize_base_alert_dialog_button = 0x7f0301ef;
    public static final int umeng_socialize_bind_select_dialog = 0x7f0301f0;
    public static final int umeng_socialize_comment_content = 0x7f0301f1;
    public static final int umeng_socialize_comment_detail = 0x7f0301f2;
    public static final int umeng_socialize_comment_detail_nomap = 0x7f0301f3;
    public static final int umeng_socialize_comment_item = 0x7f0301f4;
    public static final int umeng_socialize_comment_more = 0x7f0301f5;
    public static final int umeng_socialize_comment_view = 0x7f0301f6;
    public static final int umeng_socialize_composer_header = 0x7f0301f7;
    public static final int umeng_socialize_failed_load_page = 0x7f0301f8;
    public static final int umeng_socialize_full_alert_dialog = 0x7f0301f9;
    public static final int umeng_socialize_full_alert_dialog_item = 0x7f0301fa;
    public static final int umeng_socialize_full_curtain = 0x7f0301fb;
    public static final int umeng_socialize_oauth_dialog = 0x7f0301fc;
    public static final int umeng_socialize_post_comment = 0x7f0301fd;
    public static final int umeng_socialize_post_comment_platform = 0x7f0301fe;
    public static final int umeng_socialize_post_share = 0x7f0301ff;
    public static final int umeng_socialize_pull_to_refresh_header = 0x7f030200;
    public static final int umeng_socialize_shareboard_item = 0x7f030201;
    public static final int umeng_socialize_simple_spinner_item = 0x7f030202;
    public static final int umeng_socialize_titile_bar = 0x7f030203;
    public static final int umeng_socialize_titile_bar_comment = 0x7f030204;
    public static final int umeng_socialize_ucenter = 0x7f030205;
    public static final int umeng_socialize_ucenter_platform_item = 0x7f030206;
    /**
     * The updata_ entries take 0x7f030207 to 0x7f03020a. update_apk_layout follows at 0x7f03020b
     * because "updata" and "update" first differ at the sixth character, and 'a' comes before 'e'.
     */
    public static final int updata_apk = 0x7f030207;
    public static final int updata_password = 0x7f030208;
    public static final int updata_sign = 0x7f030209;
    public static final int updata_username = 0x7f03020a;
    public static final int update_apk_layout = 0x7f03020b;
    public static final int upload_pic_layout = 0x7f03020c;
    public static final int user_avatar_item = 0x7f03020d;
    public static final int user_center_item_layout = 0x7f03020e;
    public static final int user_item_layout = 0x7f03020f;
    public static final int user_photo = 0x7f030210;
    public static final int user_photo_item = 0x7f030211;
    public static final int user_picture = 0x7f030212;
    public static final int usr_pic_item = 0x7f030213;
    public static final int video_play_layout = 0x7f030214;
    public static final int video_play_view_layout = 0x7f030215;
    public static final int view_loading_video = 0x7f030216;
    public static final int voice_song = 0x7f030217;
    public static final int waichang_chat_fragment_layout = 0x7f030218;
    public static final int waichang_chat_layout = 0x7f030219;
    public static final int waiter_score_activity = 0x7f03021a;
    public static final int web_activity = 0x7f03021b;
    /**
     * The fields are public, so reflection can also find them by name. For example,
     * R$layout.class.getField("welcome").getInt(null) returns 0x7f03021c, which is offset 540.
     * Such a lookup needs the exact spelling shown here and throws NoSuchFieldException for any
     * other spelling.
     */
    public static final int welcome = 0x7f03021c;
    public static final int window_hint_view = 0x7f03021d;
    public static final int wine_image_item = 0x7f03021e;
    public static final int wine_msg_left_item = 0x7f03021f;
    public static final int wine_msg_right_item = 0x7f030220;
    public static final int xiami_sir_chat_item = 0x7f030221;
    public static final int xlistview_layout = 0x7f030222;
    /**
     * The xm_ block runs from xm_act_right_layout at 0x7f030223 to xm_tab_layout at 0x7f030242,
     * which is 32 entries. xmlogin_layout follows at 0x7f030243 because '_' after "xm" sorts below
     * 'l'.
     */
    public static final int xm_act_right_layout = 0x7f030223;
    public static final int xm_action_html_activity = 0x7f030224;
    public static final int xm_comp_chat_activity = 0x7f030225;
    public static final int xm_login_avatar_act = 0x7f030226;
    public static final int xm_login_bind_phone = 0x7f030227;
    public static final int xm_login_bind_weixin = 0x7f030228;
    public static final int xm_login_edit_userinfo = 0x7f030229;
    public static final int xm_login_wx_icon = 0x7f03022a;
    public static final int xm_order_days_item = 0x7f03022b;
    public static final int xm_order_hours_item = 0x7f03022c;
    public static final int xm_order_list_footer_layout = 0x7f03022d;
    public static final int xm_order_time_item = 0x7f03022e;
    public static final int xm_preset_song_activity = 0x7f03022f;
    public static final int xm_preset_song_menu_item_layout = 0x7f030230;
    public static final int xm_preset_song_title_right_view = 0x7f030231;
    public static final int xm_room_binded_hudong_right = 0x7f030232;
    public static final int xm_room_invite_fri_activity = 0x7f030233;
    public static final int xm_room_main_activiyt = 0x7f030234;
    public static final int xm_room_order_activity = 0x7f030235;
    public static final int xm_room_order_division_line = 0x7f030236;
    public static final int xm_room_order_headview = 0x7f030237;
    public static final int xm_room_order_list_item = 0x7f030238;
    public static final int xm_room_order_time_layout = 0x7f030239;
    public static final int xm_room_order_title_right_layout = 0x7f03023a;
    public static final int xm_room_tab_layout = 0x7f03023b;
    public static final int xm_room_tab_room_not_bind = 0x7f03023c;
    public static final int xm_room_tab_roombinded = 0x7f03023d;
    public static final int xm_select_photo_layout = 0x7f03023e;
    public static final int xm_share_right_layout = 0x7f03023f;
    public static final int xm_tab_headview = 0x7f030240;
    public static final int xm_tab_headview_merge_layout = 0x7f030241;
    public static final int xm_tab_layout = 0x7f030242;
    public static final int xmlogin_layout = 0x7f030243;
    /**
     * Last entry, at 0x7f030244: offset 580, decimal 2130903620. With the base at offset 0, the
     * run holds exactly 581 fields and has no gaps. A field added here would need a new value that
     * is distinct from all of these. To keep the pattern of consecutive values in name order,
     * every value after its position would have to move up by one.
     */
    public static final int yin_si_setting = 0x7f030244;
}
