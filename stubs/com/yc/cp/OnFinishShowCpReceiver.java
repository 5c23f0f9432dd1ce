// Stand-in for the interstitial ad SDK: told when an ad is closed.
package com.yc.cp;

public interface OnFinishShowCpReceiver {

	void onFinishShowCp();
}
