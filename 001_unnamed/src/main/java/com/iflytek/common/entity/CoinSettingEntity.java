package com.iflytek.common.entity;

/**
 * K coin settings of the app.
 */
public class CoinSettingEntity {
}
