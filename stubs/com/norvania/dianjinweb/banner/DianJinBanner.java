// Stand-in for the DianJin ad SDK: its banner is a plain placeholder strip, no ads.
package com.norvania.dianjinweb.banner;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.widget.TextView;

public class DianJinBanner extends TextView {

	public DianJinBanner(Context context) {
		super(context);
		setText("DianJin banner");
		setTextColor(Color.WHITE);
		setBackgroundColor(Color.rgb(0, 70, 140));
		setPadding(24, 12, 24, 12);
	}

	public void startBanner() {
		Log.d("DianJinPlatform", "startBanner");
	}
}
