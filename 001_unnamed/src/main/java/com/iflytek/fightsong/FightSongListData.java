/*
 * Empty Jsonable type with no fields or behavior.
 */
package com.iflytek.fightsong;

import com.iflytek.utils.json.Jsonable;

@SuppressWarnings("unused")
public class FightSongListData implements Jsonable {
}
