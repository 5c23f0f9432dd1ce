/*
 * Native context that makes the extension's Java functions callable from ActionScript. Each
 * getFunctions call builds a new map from ActionScript names to FREFunction instances. dispose
 * sends one status event back to ActionScript before the context goes away.
 */
package com.belravik.ane;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.belravik.func.Destory;
import com.belravik.func.InitFunc;
import com.belravik.func.ShowBanner;
import com.belravik.func.ShowFloatView;
import com.belravik.func.ShowOfferWall;
import com.peldevik.func.ShowCpFunc;

import java.util.HashMap;
import java.util.Map;

public class AndroidDianJin91Context extends FREContext {

	private final static String TAG = "com.cp.androidExtension";
	/**
	 * The no-argument constructor, which the extension uses, leaves this at its initial value.
	 * Only the one-argument constructor sets what getIdentifier returns.
	 */
	private String extName="";
    public AndroidDianJin91Context(){
		Log.d(TAG, "[AndroidAneConext] construct");
	}
	public AndroidDianJin91Context(String extName){
		Log.d(TAG, "[AndroidAneConext] construct");
		this.extName=extName;
		
	}

	public String getIdentifier() {
		Log.d(TAG, "[AndroidAneConext] getIdentifier");
		return extName;
	}

	@Override
	public void dispose() {
		Log.d(TAG, "[AndroidAneConext] dispose");
		dispatchStatusEventAsync("AS3Context dispose", TAG);
	}

	@Override
	public Map<String, FREFunction> getFunctions() {
		Log.d(TAG, "[AndroidAneConext] setMap");
		Map<String, FREFunction> map = new HashMap<String, FREFunction>();
		map.put("Init", new InitFunc());
		map.put("ShowFloatView", new ShowFloatView());
		// ActionScript must call this function by this exact key, spelled Destory.
		map.put("Destory", new Destory());
		map.put("ShowOfferWall", new ShowOfferWall());
		map.put("ShowBanner", new ShowBanner());
		// This handler lives in another package but is registered the same way as the others.
		map.put("ShowCp", new ShowCpFunc());
		
		return map;
	}

}
