/*
 * Shows one banner on the current activity. Repeated calls reuse the same view: it is detached
 * from any earlier parent, added again with wrap-content size, and restarted.
 */
package com.belravik.func;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.TableLayout;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.norvania.dianjinweb.banner.DianJinBanner;

public class ShowBanner implements FREFunction {
	/**
	 * Static, so it is created with the first calling activity and kept across calls and contexts.
	 */
	private static DianJinBanner banner;
	private String TAG = "belravik.ShowBanner";

	@Override
	public FREObject call(FREContext context, FREObject[] argv) {
		try {
			Log.d(TAG,"get in show banner");
			if(banner == null){
				banner = new DianJinBanner(context.getActivity());
			}
			// A view can have only one parent. Adding it again without removing it first would
			// throw IllegalStateException.
			if(banner.getParent() != null){
				((ViewGroup) banner.getParent()).removeView(banner);
			}
			TableLayout.LayoutParams params = new TableLayout.LayoutParams(
					TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT);
			// 将Banner控件加入到Activity中
			context.getActivity().addContentView(banner, params);
			// 显示Banner
			banner.startBanner();
		} catch (Exception e) {
			Log.d(TAG, e.toString());
		}
		return null;
	}

}
