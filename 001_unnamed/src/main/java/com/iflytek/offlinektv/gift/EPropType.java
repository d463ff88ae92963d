/*
 * Two constants split gifts into paid and free kinds.
 */
package com.iflytek.offlinektv.gift;

/**
 * 礼物（道具）类型：收费或免费
 */
public enum EPropType {
    CHARGE, FREE
}
