/*
 * Keeps one balance per user in a properties file that holds a key entry and a value entry. load
 * must run before getBalance, because getBalance reads properties outside its try block.
 * getBalance converts the value with bs.a, runs it through cm.b with the key from readKey, and
 * parses the result as JSON. It returns the balance only when the JSON's id matches the current
 * user id from bm; otherwise it writes a new key and saves.
 */
package com.norvania.dianjinweb.a;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

import org.json.JSONObject;

/**
 * 积分存储
 * 
 */
public class BalanceStore {

	/**
	 * The entry names in the file are the bs.a results of these words, not the words themselves.
	 */
	private final static String KEY_PROP = bs.a("key".getBytes());
	private final static String VALUE_PROP = bs.a("value".getBytes());

	private Properties properties;
	/**
	 * Created lazily under the class lock by getInstance.
	 */
	private static BalanceStore instance = null;

	private BalanceStore() {
	}

	/**
	 * 单例化
	 * 
	 * @return
	 */
	public synchronized static BalanceStore getInstance() {
		if (instance == null)
			instance = new BalanceStore();
		return instance;
	}

	/**
	 * 获取积分
	 * 
	 * @param context
	 * @return
	 */
	public synchronized long getBalance(Context context) {
		long result = 0;
		// Any exception from cm.b or JSON parsing below ends in a balance of 0.
		String value = properties.getProperty(VALUE_PROP, "");
		byte[] valueBytes = bs.a(value);
		byte[] keyBytes = readKey();
		try {
			String json = new String(cm.b(valueBytes, keyBytes));
			JSONObject object = new JSONObject(json);
			int userId = object.optInt("id", 0);
			// For example, a file written for user 5 but read while user 7 is active takes the
			// else branch and is reset.
			if (userId == bm.a().f(context)) {
				result = object.optLong("balance", 0);
			} else {
				String key = cm.a();
				String newKey = encode(key);
				// Clearing also drops the value entry, so every later read finds no balance and
				// returns 0.
				properties.clear();
				properties.setProperty(KEY_PROP, newKey);
				save(context);
				result = 0;
			}
		} catch (Exception e) {
			result = 0;
		}
		return result;
	}

	/**
	 * 保存
	 * 
	 * @param context
	 * @return
	 */
	private boolean save(Context context) {
		boolean result = false;
		// properties.store rewrites the whole file. save returns false when opening or writing
		// fails, and the callers here ignore that result.
		File file = new File(getFilePath(context));
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		try {
			FileOutputStream fos = new FileOutputStream(file);
			properties.store(fos, null);
			fos.close();
			result = true;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}

	public Properties getProperties() {
		return properties;
	}

	/**
	 * 加载属性文件
	 * 
	 * @param context
	 */
	public void load(Context context) {
		File file = new File(getFilePath(context));
		// A new Properties object replaces any earlier one, so entries that were never saved are
		// lost.
		properties = new Properties();
		if (!file.exists()) {
			try {
				// For a new file, the key comes from cm.a(), goes through encode, and is saved at
				// once.
				file.createNewFile();
				FileInputStream fis = new FileInputStream(file);
				properties.load(fis);
				String key = cm.a();
				String newKey = encode(key);
				properties.setProperty(KEY_PROP, newKey);
				save(context);
				fis.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			try {
				FileInputStream fis = new FileInputStream(file);
				properties.load(fis);
				fis.close();
				// The existing key is read back, passed through encode again with a fresh prefix,
				// and saved on every load.
				String oldKey = new String(readKey());
				String newKey = encode(oldKey);
				properties.setProperty(KEY_PROP, newKey);
				save(context);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 获取文件路径
	 * 
	 * @param context
	 * @return
	 */
	private String getFilePath(Context context) {
		// The file name is built from the current user id, so a different user id reads and writes
		// a different file.
		return new StringBuilder(String.valueOf(co.b(context)))
				.append(cp.a(String.valueOf(bm.a().f(context)).getBytes()))
				.append(".properties").toString();
	}

	/**
	 * 读取key
	 * 
	 * @return
	 */
	private byte[] readKey() {
		String property = new String(bs.a(properties.getProperty(KEY_PROP, "")));
		// Keeps everything after the first 8 characters. For example, a 12-character string leaves
		// a 4-character key, and 8 or fewer characters leave no key bytes.
		if (property.length() > 8) {
			property = property.substring(8);
		} else {
			property = "";
		}
		return property.getBytes();
	}

	/**
	 * 编码
	 * 
	 * @param key
	 * @return
	 */
	private String encode(String key) {
		// Puts the cm.a(8) result in front of the key before bs.a. readKey later removes this
		// prefix by position.
		String preStr = cm.a(8);
		StringBuilder sb = new StringBuilder(preStr);
		sb.append(key);
		return bs.a(sb.toString().getBytes());
	}
}
