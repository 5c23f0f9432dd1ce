// Stand-in for the DianJin ad SDK: no server and no ads, each call is written to the log.
package com.norvania.dianjinweb;

import android.content.Context;
import android.util.Log;

import com.norvania.dianjinweb.listener.ChannelListener;

public class DianJinPlatform {

	private static final String TAG = "DianJinPlatform";
	private static Integer appId;
	private static String appKey;
	private static int channelId;

	public static void initialize(Context context, int appId, String appKey, int channelId) {
		DianJinPlatform.appId = appId;
		DianJinPlatform.appKey = appKey;
		DianJinPlatform.channelId = channelId;
		Log.d(TAG, "initialize appId=" + appId + " appKey=" + appKey + " channelId=" + channelId);
	}

	public static void requestChannelEnable(Context context, ChannelListener listener) {
		if (appId == null) {
			listener.onError(-1, "not initialized");
		} else {
			listener.onSuccess(true);
		}
	}

	public static void showFloatView(Context context) {
		Log.d(TAG, "showFloatView appId=" + appId);
	}

	public static void hideFloatView(Context context) {
		Log.d(TAG, "hideFloatView appId=" + appId);
	}

	public static void showOfferWall(Context context) {
		Log.d(TAG, "showOfferWall appId=" + appId);
	}

	public static void destory(Context context) {
		Log.d(TAG, "destory appId=" + appId);
		appId = null;
		appKey = null;
		channelId = 0;
	}
}
