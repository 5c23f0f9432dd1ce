/*
 * Shows an ad through YcCpManager and reports the outcome to ActionScript as status events. Each
 * call registers a finish callback and a failure callback, then calls showCp with the value 2. The
 * callbacks build a JSON string through JsonYccpUtils and dispatch it with the level ShowCpFunc.
 */
package com.peldevik.func;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.peldevik.util.JsonYccpUtils;
import com.yc.cp.OnFailureShowCpReceiver;
import com.yc.cp.OnFinishShowCpReceiver;
import com.yc.cp.YcCpManager;

public class ShowCpFunc implements FREFunction {
	public static final String TAG = "com.peldevik.ShowCpFunc";
	/**
	 * Overwritten on each call. The callbacks read this field rather than a captured parameter, so
	 * they dispatch on the context of the latest call.
	 */
	private FREContext _context;
	/**
	 * Shared by both callbacks and holds the last JSON string dispatched.
	 */
	private String strJson;

	@Override
	public FREObject call(FREContext context, FREObject[] argv) {
		_context = context;
		try {
			YcCpManager.getInstance().setOnFinishShowCpReceiver(_context.getActivity(),
					new OnFinishShowCpReceiver() {
						@Override
						public void onFinishShowCp() {
							// Code 0 means the ad was closed, and code -1 below means it failed.
							// The third argument starts with a matching number.
							strJson = JsonYccpUtils.Instance().set("ShowCp",0,"0_点击关闭");
		                	_context.dispatchStatusEventAsync(strJson, "ShowCpFunc");
						}
					});
			YcCpManager.getInstance().OnFailureShowCpReceiver(_context.getActivity(),
					new OnFailureShowCpReceiver() {

						@Override
						public void onFailureShowCp() {
							strJson = JsonYccpUtils.Instance().set("ShowCp",-1,"1_插屏广告显示失败");
		                	_context.dispatchStatusEventAsync(strJson, "ShowCpFunc");
						}
					}
			);
			
	    	// Both receivers are registered before showCp, so any result reported during this call
	    	// already has a receiver.
	    	YcCpManager.getInstance().showCp(_context.getActivity(),2);
		} catch (Exception e) {
			Log.e(TAG, e.toString());
		}
		return null;
	}

}
