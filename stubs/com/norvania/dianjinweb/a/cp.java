// Replaces the DianJin SDK's internal MD5 helper, with java.security.MessageDigest.
package com.norvania.dianjinweb.a;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class cp {

	/** The lower-case hex MD5 of the bytes. */
	public static String a(byte[] bytes) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
				sb.append(String.format("%02x", b));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
