// Stand-in for the DianJin ad SDK: the listener of its channel request.
package com.norvania.dianjinweb.listener;

public interface ChannelListener {

	void onError(int errorCode, String message);

	void onSuccess(boolean isChannelEnable);
}
