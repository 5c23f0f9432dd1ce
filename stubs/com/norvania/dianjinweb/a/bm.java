// Stand-in for the DianJin SDK's account session: sign-in is the DianJin server's and is not rebuilt, so
// nobody is signed in here.
package com.norvania.dianjinweb.a;

import android.content.Context;

public class bm {

	private static final bm session = new bm();

	public static bm a() {
		return session;
	}

	/** The signed-in user's id; nobody signs in here, so it is 0. */
	public int f(Context context) {
		return 0;
	}
}
