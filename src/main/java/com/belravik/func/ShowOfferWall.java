/*
 * Opens the platform's offer wall on the host activity. It ignores its arguments, only logs
 * failures, and always returns null.
 */
package com.belravik.func;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.norvania.dianjinweb.DianJinPlatform;

public class ShowOfferWall implements FREFunction {
	private String TAG = "belravik.ShowOfferWall";

	@Override
	public FREObject call(FREContext context, FREObject[] argv) {
		try {
			DianJinPlatform.showOfferWall(context.getActivity());
		} catch (Exception e) {
			Log.d(TAG, e.toString());
		}
		return null;
	}
	
}
