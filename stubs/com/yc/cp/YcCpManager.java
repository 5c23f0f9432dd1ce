// Stand-in for the interstitial ad SDK: no ad server, its ad is a plain placeholder dialog.
package com.yc.cp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class YcCpManager {

	private static final YcCpManager instance = new YcCpManager();
	private OnFinishShowCpReceiver finishReceiver;
	private OnFailureShowCpReceiver failureReceiver;

	public static YcCpManager getInstance() {
		return instance;
	}

	public void setOnFinishShowCpReceiver(Context context, OnFinishShowCpReceiver receiver) {
		finishReceiver = receiver;
	}

	public void OnFailureShowCpReceiver(Context context, OnFailureShowCpReceiver receiver) {
		failureReceiver = receiver;
	}

	/** Shows the placeholder ad on the activity; closing it calls the finish receiver. */
	public void showCp(Context context, int type) {
		if (!(context instanceof Activity) || ((Activity) context).isFinishing()
				|| ((Activity) context).isDestroyed()) {
			if (failureReceiver != null) {
				failureReceiver.onFailureShowCp();
			}
			return;
		}
		TextView ad = new TextView(context);
		ad.setText("Interstitial ad");
		ad.setTextColor(Color.BLACK);
		ad.setBackgroundColor(Color.rgb(255, 200, 0));
		ad.setGravity(Gravity.CENTER);
		ad.setPadding(48, 96, 48, 96);
		Dialog dialog = new Dialog(context);
		dialog.setContentView(ad);
		final OnFinishShowCpReceiver receiver = finishReceiver;
		dialog.setOnDismissListener(d -> {
			if (receiver != null) {
				receiver.onFinishShowCp();
			}
		});
		dialog.show();
	}
}
