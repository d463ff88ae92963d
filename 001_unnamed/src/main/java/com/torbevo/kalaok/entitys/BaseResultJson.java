package com.torbevo.kalaok.entitys;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.List;
import java.util.Map;

/**
 * The server's reply to every call: a result code, its message and the body, which is kept as
 * JSON text and parsed by whoever knows its shape.
 */
public class BaseResultJson {

	public int code;

	public String message;

	/**
	 * JSON text of the reply's body; an object or array in the reply arrives here as its text.
	 */
	public String body;

	/**
	 * Tip shown to the user, filled in by the request layer from message or a default.
	 */
	public String clientForTip;

	/**
	 * When true the body holds the request ID and polling settings of an asynchronous call
	 * instead of its result.
	 */
	public boolean async;

	/**
	 * Server time in milliseconds.
	 */
	public long timeStamp;

	/**
	 * Parses the body as a JSON array of the given type.
	 */
	public <T> List<T> getListBody(Class<T> clazz) {
		return JSON.parseArray(body, clazz);
	}

	/**
	 * Parses the body as a JSON object; every value comes back as text, numbers included.
	 */
	public Map<String, String> getMapBody() {
		return JSON.parseObject(body, new TypeReference<Map<String, String>>() {
		});
	}

	/**
	 * Parses the body as a JSON object whose values are of the given type.
	 */
	public <T> Map<String, T> getMapBody(Class<T> clazz) {
		return JSON.parseObject(body, new TypeReference<Map<String, T>>(clazz) {
		});
	}
}
