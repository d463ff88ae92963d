/*
 * Holds the IDs of four raw resource files: entries 0 to 3 above the base 2131034112 (0x7F050000).
 */
package com.iflytek.xmmusic.activitys;

public final class R$raw {
    public static final int beep = 2131034112;
    public static final int ktv = 2131034113;
    public static final int notifi_voice = 2131034114;
    public static final int realm_properties = 2131034115;
}
