/*
 * Recording sample rates in hertz; getValue is passed to AudioRecord and to the MP3 encoder setup.
 */
package com.iflytek.record;

public enum ESampleType {
    /**
     * 16K
     */
    _16K(16000),

    /**
     * 22K
     */
    _22K(22050),

    /**
     * 44K
     */
    _44K(44100),

    /**
     * 48K
     */
    _48K(48000);

    private int smapleRate;

    ESampleType(int smapleRate) {
        this.smapleRate = smapleRate;
    }

    public final int getValue() {
        return smapleRate;
    }
}
