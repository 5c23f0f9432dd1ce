// Stand-in for the Adobe AIR runtime's Java API (the host that loads this extension); not the runtime itself.
package com.adobe.fre;

import android.app.Activity;
import android.util.Log;

import java.util.Map;

public abstract class FREContext {

	private Activity activity;

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public Activity getActivity() {
		return activity;
	}

	/** The host's side: AIR hands the context the app's activity. */
	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	/** What the ActionScript side would receive as a StatusEvent goes to the log here. */
	public void dispatchStatusEventAsync(String code, String level) {
		Log.i("FREContext", level + ": " + code);
	}
}
