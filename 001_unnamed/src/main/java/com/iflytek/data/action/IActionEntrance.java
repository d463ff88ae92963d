package com.iflytek.data.action;

/**
 * Where the KTV event screens were opened from: the nearby events, or one KTV's detail page.
 */
public enum IActionEntrance {
	NEAR_ACTION, KTV_DETAIL
}
