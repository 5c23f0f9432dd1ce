// Replaces the DianJin SDK's internal Base64 helper, with java.util.Base64.
package com.norvania.dianjinweb.a;

import java.util.Base64;

public class bs {

	/** The bytes as one line of Base64 text. */
	public static String a(byte[] bytes) {
		return Base64.getEncoder().encodeToString(bytes);
	}

	/** The bytes of Base64 text; "" gives none. */
	public static byte[] a(String text) {
		return Base64.getDecoder().decode(text);
	}
}
