/*
 * Names three medal ranks in gold, silver, bronze order, so their ordinals run from 0 to 2.
 */
package com.iflytek.fightsong.rank;

public enum ERankDes {

    GOLD_MEDAL,SILVER_MEDAL,BRONZE_MEDAL
}
