/*
 * Holds only the card id returned by a membership card payment, with a getter and setter.
 */
package com.iflytek.memcard.pay;

import com.iflytek.utils.json.Jsonable;

/**
 * 会员卡支付的结果
 */
public class HmCardPayEntity implements Jsonable {
    private String cardId;

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }
}
