// Stand-in for the interstitial ad SDK: told when an ad can't be shown.
package com.yc.cp;

public interface OnFailureShowCpReceiver {

	void onFailureShowCp();
}
