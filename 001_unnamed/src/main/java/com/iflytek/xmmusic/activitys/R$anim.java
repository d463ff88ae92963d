/*
 * Maps each animation resource name to the int ID that Android calls take in place of the
 * resource, and holds nothing but static final int constants. The 56 values run from 2130968576 to
 * 2130968631 with no gap. They rise in the same alphabetical order as the names, so each name has
 * its own ID. Every initializer is a compile-time constant, so Java copies the number into each
 * class that reads it. A changed value therefore reaches a caller only once that caller is
 * compiled again.
 */
package com.iflytek.xmmusic.activitys;

public final class R$anim {
    /**
     * 2130968576 is 0x7F040000. In Android's ID layout the top byte is the package, the next byte
     * is the resource type and the low 16 bits are the entry index, so this is entry 0 of type
     * 0x04, and the other IDs here differ only in that index.
     */
    public static final int activity_close = 2130968576;
    public static final int activity_open = 2130968577;
    public static final int alpha_loading = 2130968578;
    public static final int collapse = 2130968579;
    public static final int dialog_bottom_enter = 2130968580;
    public static final int dialog_bottom_exit = 2130968581;
    public static final int expand = 2130968582;
    public static final int hyperspace_in = 2130968583;
    public static final int hyperspace_out = 2130968584;
    public static final int in_from_down = 2130968585;
    public static final int in_from_down_def = 2130968586;
    public static final int in_right_anim = 2130968587;
    public static final int invite_keycode_in_from_right = 2130968588;
    public static final int new_dync_in_from_right = 2130968589;
    public static final int new_dync_out_to_left = 2130968590;
    public static final int online_lyric_in_from_bottom = 2130968591;
    public static final int online_lyric_out_to_bottom = 2130968592;
    public static final int online_performer_in_from_top = 2130968593;
    public static final int online_performer_out_to_top = 2130968594;
    public static final int out_from_top = 2130968595;
    public static final int out_right_anim = 2130968596;
    public static final int push_left_in = 2130968597;
    public static final int push_left_in_anim = 2130968598;
    public static final int push_left_out = 2130968599;
    public static final int push_left_out_anim = 2130968600;
    public static final int push_right_in = 2130968601;
    public static final int push_right_out = 2130968602;
    public static final int push_up_in = 2130968603;
    public static final int push_up_out = 2130968604;
    public static final int room_scale_1st = 2130968605;
    public static final int room_scale_2nd = 2130968606;
    public static final int room_scale_3rd = 2130968607;
    public static final int room_scale_4th = 2130968608;
    public static final int rotate_action = 2130968609;
    public static final int scale_to_normal = 2130968610;
    public static final int scale_to_zero = 2130968611;
    public static final int service_waiting_anim = 2130968612;
    public static final int slide_in_from_bottom = 2130968613;
    public static final int slide_in_from_top = 2130968614;
    public static final int slide_in_up = 2130968615;
    public static final int slide_out_down = 2130968616;
    public static final int slide_out_to_bottom = 2130968617;
    public static final int slide_out_to_top = 2130968618;
    public static final int song_in_down = 2130968619;
    public static final int song_out_top = 2130968620;
    /**
     * The umeng_socialize_ animations take entries 45 to 50 (2130968621 to 2130968626), right
     * after song_out_top at entry 44.
     */
    public static final int umeng_socialize_fade_in = 2130968621;
    public static final int umeng_socialize_fade_out = 2130968622;
    public static final int umeng_socialize_shareboard_animation_in = 2130968623;
    public static final int umeng_socialize_shareboard_animation_out = 2130968624;
    public static final int umeng_socialize_slide_in_from_bottom = 2130968625;
    public static final int umeng_socialize_slide_out_from_bottom = 2130968626;
    public static final int upload_pic_anim = 2130968627;
    public static final int upload_pic_slide = 2130968628;
    public static final int voice_ring_shake = 2130968629;
    public static final int voice_scale_bg_big = 2130968630;
    /**
     * This is the last entry, 55. If the packaged resource table has no matching entry for an ID,
     * Android lookups throw Resources.NotFoundException, so these numbers must stay in step with
     * the table built alongside them.
     */
    public static final int voice_scale_bg_small = 2130968631;
}
