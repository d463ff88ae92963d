/*
 * JSON-mapped settings holder with a configuration version number and the title and message text
 * for a button.
 */
package com.iflytek.config;

import com.iflytek.utils.json.Jsonable;

public class Config implements Jsonable {
    /**
     * A long, so version values beyond the int range are kept whole.
     */
    private long confVersion;
    private String ubdBtnTitle;
    private String ubdBtnMessage;


    public long getConfVersion() {
        return confVersion;
    }

    public void setConfVersion(long confVersion) {
        this.confVersion = confVersion;
    }

    public String getUbdBtnTitle() {
        return ubdBtnTitle;
    }

    public void setUbdBtnTitle(String ubdBtnTitle) {
        this.ubdBtnTitle = ubdBtnTitle;
    }

    public String getUbdBtnMessage() {
        return ubdBtnMessage;
    }

    public void setUbdBtnMessage(String ubdBtnMessage) {
        this.ubdBtnMessage = ubdBtnMessage;
    }
}
