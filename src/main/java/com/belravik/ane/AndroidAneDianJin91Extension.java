/*
 * Gives the AIR runtime its native context for this extension. The context lives in a public
 * static field, so other code can reach the current instance. dispose drops that reference, and
 * initialize only writes to the log.
 */
package com.belravik.ane;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class AndroidAneDianJin91Extension implements FREExtension {

	private final static String TAG = "com.belravik.androidExtension";

	/**
	 * Null before the first createContext call and again after dispose.
	 */
	public static FREContext context = null;

	@Override
	public FREContext createContext(String contextType) {
		Log.d(TAG, "[AndroidExtension] createContext");
		// Every createContext call returns the same context whatever contextType is, until dispose clears
		// it.
		if(context == null){
			context = new AndroidDianJin91Context();
		}
		return context;
	}

	@Override
	public void dispose() {
		Log.d(TAG, "[AndroidExtension] dispose");
		context = null;
	}

	@Override
	public void initialize() {
		Log.d(TAG, "[AndroidExtension] initialize");
	}
}
