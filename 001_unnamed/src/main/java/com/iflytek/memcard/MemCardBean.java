/*
 * Holds one membership card's id, balance, bound phone, validation code and owner name. It is a
 * Jsonable and Serializable bean with plain accessors and no checks.
 */
package com.iflytek.memcard;

import java.io.Serializable;

import com.iflytek.utils.json.Jsonable;

/**
 * 会员卡信息
 */
public class MemCardBean implements Jsonable, Serializable {
    /**
     * A fixed serialVersionUID keeps serialized copies readable after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    private String cardId;
    /**
     * Stored as a float, so amounts carry binary rounding; for example, 0.1f is held as about
     * 0.100000001.
     */
    private float balance;
    private String phone;
    private String validCode;
    private String ownerName;

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public float getBalance() {
        return balance;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getValidCode() {
        return validCode;
    }

    public void setValidCode(String validCode) {
        this.validCode = validCode;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }
}
