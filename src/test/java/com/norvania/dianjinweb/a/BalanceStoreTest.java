/*
 * Tests BalanceStore through the properties file it keeps in the app's files folder. The test
 * reads that file directly. storeValue writes a JSON value that is AES-encrypted under the key the
 * store saved, then load reads it back. Each test calls load before anything else, so the file and
 * key exist before storeValue reads them.
 */
package com.norvania.dianjinweb.a;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Base64;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class BalanceStoreTest {

	/** Base64 of "key" and "value", the store's property names. */
	private static final String KEY_PROP = "a2V5";
	private static final String VALUE_PROP = "dmFsdWU=";

	/**
	 * loadOnNewInstall asserts that the file is absent at the start, so it needs a files folder
	 * that has no store file yet.
	 */
	private final Context context = RuntimeEnvironment.getApplication();
	/** Named from the MD5 of user id 0, nobody being signed in. */
	private final File file = new File(context.getFilesDir(), "cfcd208495d565ef66e7dff9f98764da.properties");
	private final BalanceStore store = BalanceStore.getInstance();

	private Properties stored() throws Exception {
		Properties properties = new Properties();
		try (FileInputStream in = new FileInputStream(file)) {
			properties.load(in);
		}
		return properties;
	}

	/** Encrypts json under the file's key, past its 8-character prefix, and stores it as the value. */
	private void storeValue(String json) throws Exception {
		Properties properties = stored();
		// The decoded key property is an 8-character prefix followed by the AES key; for example,
		// 24 decoded bytes leave a 16-byte AES-128 key.
		byte[] wrapped = Base64.getDecoder().decode(properties.getProperty(KEY_PROP));
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOfRange(wrapped, 8, wrapped.length), "AES"));
		// Encrypted with AES/ECB/PKCS5Padding, the same mode the cipher stub decrypts with, then
		// Base64-encoded.
		properties.setProperty(VALUE_PROP, Base64.getEncoder().encodeToString(cipher.doFinal(json.getBytes())));
		try (FileOutputStream out = new FileOutputStream(file)) {
			// Rewrites the whole file, key property included.
			properties.store(out, null);
		}
	}

	@Test
	public void loadOnNewInstallCreatesFileWithKey() throws Exception {
		assertFalse(file.exists());
		store.load(context);
		// 24 bytes are the 8-character prefix plus a 16-character key.
		assertEquals(24, Base64.getDecoder().decode(stored().getProperty(KEY_PROP)).length);
		assertEquals(0, store.getBalance(context));
	}

	@Test
	public void storedBalanceCountsOnlyForCurrentUser() throws Exception {
		store.load(context);
		// The id 0 matches the signed-in user id, so the stored balance of 120 is returned.
		storeValue("{\"id\":0,\"balance\":120}");
		store.load(context);
		assertEquals(120, store.getBalance(context));

		// An id of 7 differs from the user id 0, so the balance must be ignored.
		storeValue("{\"id\":7,\"balance\":120}");
		store.load(context);
		// Read after load but before getBalance, so the later inequality expects getBalance, not
		// load, to replace the key.
		String oldKey = stored().getProperty(KEY_PROP);
		assertEquals(0, store.getBalance(context));
		Properties left = stored();
		// Only the key property is left; the value property is gone.
		assertEquals(1, left.size());
		// Compares the key parts after the 8-character prefix: the old key and the new key must
		// differ.
		assertNotEquals(new String(Base64.getDecoder().decode(oldKey)).substring(8),
				new String(Base64.getDecoder().decode(left.getProperty(KEY_PROP))).substring(8));
	}
}
