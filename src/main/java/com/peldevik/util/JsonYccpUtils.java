package com.peldevik.util;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class JsonYccpUtils {

	private static final JsonYccpUtils instance = new JsonYccpUtils();

	public static JsonYccpUtils Instance() {
		return instance;
	}

	/**
	 * The JSON text of one object holding func, code and msg, as ShowCpFunc's status events carry
	 * it.
	 */
	public String set(String func, int code, String msg) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("func", func);
		map.put("code", code);
		map.put("msg", msg);
		return new JSONObject(map).toString();
	}
}
