/*
 * Gives the int IDs of the custom XML attributes that layouts and styles can set on the app's
 * views. It has no logic, only compile-time constants that callers copy in when they are compiled.
 */
package com.iflytek.xmmusic.activitys;

public final class R$attr {
    /**
     * The 32 values fill 2130771968 (0x7F010000) to 2130771999 with no gap and no repeat, but they
     * are not listed in numeric order. adapterViewBackground is entry 19, while
     * ptrRefreshableViewBackground, listed lower down, is entry 0.
     */
    public static final int adapterViewBackground = 2130771987;
    public static final int border_color = 2130771993;
    public static final int border_width = 2130771992;
    public static final int headerBackground = 2130771988;
    public static final int headerTextColor = 2130771989;
    public static final int mode = 2130771990;
    public static final int normal = 2130771999;
    public static final int pressed = 2130771998;
    public static final int ptrAdapterViewBackground = 2130771984;
    public static final int ptrAnimationStyle = 2130771980;
    public static final int ptrDrawable = 2130771974;
    public static final int ptrDrawableBottom = 2130771986;
    public static final int ptrDrawableEnd = 2130771976;
    public static final int ptrDrawableStart = 2130771975;
    public static final int ptrDrawableTop = 2130771985;
    public static final int ptrHeaderBackground = 2130771969;
    public static final int ptrHeaderSubTextColor = 2130771971;
    public static final int ptrHeaderTextAppearance = 2130771978;
    public static final int ptrHeaderTextColor = 2130771970;
    public static final int ptrListViewExtrasEnabled = 2130771982;
    public static final int ptrMode = 2130771972;
    public static final int ptrOverScroll = 2130771977;
    public static final int ptrRefreshableViewBackground = 2130771968;
    public static final int ptrRotateDrawableWhilePulling = 2130771983;
    public static final int ptrScrollingWhileRefreshingEnabled = 2130771981;
    public static final int ptrShowIndicator = 2130771973;
    public static final int ptrSubHeaderTextAppearance = 2130771979;
    /**
     * The five names from horizontalSpacing down come after the ptr group, outside alphabetical
     * order, and hold entries 29, 27, 28, 23 and 26. A name's place in this listing says nothing
     * about its number.
     */
    public static final int horizontalSpacing = 2130771997;
    public static final int hwPer = 2130771995;
    public static final int radius = 2130771996;
    public static final int vpiIconPageIndicatorStyle = 2130771991;
    public static final int widthPer = 2130771994;
}
