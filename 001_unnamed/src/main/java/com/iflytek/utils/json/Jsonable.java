package com.iflytek.utils.json;

/**
 * Marker for the beans that go to and from JSON text through {@link FastJson}.
 */
public interface Jsonable {
}
