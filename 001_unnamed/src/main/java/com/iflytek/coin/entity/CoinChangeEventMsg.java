package com.iflytek.coin.entity;

/**
 * Posted when the user's K coin balance changed.
 */
public class CoinChangeEventMsg {
}
