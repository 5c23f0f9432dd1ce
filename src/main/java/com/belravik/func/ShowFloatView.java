/*
 * Shows or hides the platform's floating view depending on one integer argument.
 */
package com.belravik.func;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.norvania.dianjinweb.DianJinPlatform;

public class ShowFloatView implements FREFunction {
	private String TAG = "belravik.ShowFloatView";

	@Override
	public FREObject call(FREContext context, FREObject[] argv) {
		try {
			int value = argv[0].getAsInt();
			Log.d(TAG,"getValue:"+value);
			// For example, 1 shows the view, while 0 or -1 hides it. A missing argument throws,
			// the exception is logged, and the view stays as it was.
			if(value > 0){
				DianJinPlatform.showFloatView(context.getActivity());
			}
			else{
				DianJinPlatform.hideFloatView(context.getActivity());
			}
		} catch (Exception e) {
			Log.d(TAG, e.toString());
		}
		return null;
	}

}
