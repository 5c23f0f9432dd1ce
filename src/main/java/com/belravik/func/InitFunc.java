/*
 * Sets up DianJinPlatform from three ActionScript arguments, then asks the platform,
 * asynchronously, whether ads are enabled for the channel. The answer is only logged and never
 * sent back to ActionScript.
 */
package com.belravik.func;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.norvania.dianjinweb.DianJinPlatform;
import com.norvania.dianjinweb.listener.ChannelListener;

public class InitFunc implements FREFunction {

	private String TAG = "belravik.InitFunc";

	@Override
	public FREObject call(FREContext context, FREObject[] argv) {
		try {
			// Expects argv as an int app id, a String key and an int channel id. A shorter array
			// or a wrong type throws, and after the catch logs it, neither platform call runs.
			int appId = argv[0].getAsInt();
			String appKey = argv[1].getAsString();
			int channelId = argv[2].getAsInt();

			Log.d(TAG,"appid:"+appId+" appKey:"+appKey+" channelId:"+channelId);

			DianJinPlatform.initialize(context.getActivity(), appId, appKey, channelId);
			// Runs after initialize with the same activity. Its callbacks fire later and only
			// write to the log.
			DianJinPlatform.requestChannelEnable(context.getActivity(), new ChannelListener() {
				@Override
				public void onError(int errorCode, String message) {
					Log.d(TAG,"在线参数获取失败，请检查网络！");
				}

				@Override
				public void onSuccess(boolean isChannelEnable) {
					Log.d(TAG,"在线参数，是否在该渠道获取广告="+isChannelEnable);
				}
			});

		} catch (Exception e) {
			Log.d(TAG, e.toString());
		}
		return null;
	}
}
