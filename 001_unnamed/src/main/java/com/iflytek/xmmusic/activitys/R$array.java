/*
 * Holds the ID of the only array resource, 2131427328, which is 0x7F0B0000: entry 0 of type 0x0B.
 */
package com.iflytek.xmmusic.activitys;

public final class R$array {
    public static final int preference_values_tts_role = 2131427328;
}
