/*
 * Drives the extension end to end under Robolectric from a single test method, and prints every
 * log line to the console. The `call` helper prints each function's name, then looks it up in the
 * context's function map and invokes it with the given FREObjects. The order of steps matters: the
 * activity is set before any function runs, and `Init` runs before the float view calls so the
 * platform has an app id. The interstitial must be closed and the main looper idled before
 * `Destory`, so its status event prints first.
 */
package com.belravik.ane;

import android.app.Activity;
import android.os.Looper;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: plays the AIR runtime's part. It loads the extension, calls each function by its
 * name as ActionScript would, and prints the log, status events included.
 */
@RunWith(RobolectricTestRunner.class)
public class AirHostExample {

	@Test
	public void run() {
		// Sends Log output, including the status events the FREContext stub logs, to stdout, where
		// it interleaves with the "AIR calls" lines.
		ShadowLog.stream = System.out;
		// setup() takes the activity through create, start and resume, so its content view exists
		// for the banner and the ad dialog.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		FREExtension extension = new AndroidAneDianJin91Extension();
		extension.initialize();
		FREContext context = extension.createContext("");
		// Functions read the activity back through this context; it is null until set.
		context.setActivity(activity);
		Map<String, FREFunction> functions = context.getFunctions();
		// Arguments in order: app id 91, app key, channel id 1.
		call(functions, context, "Init", FREObject.newObject(91), FREObject.newObject("appkey-91"), FREObject.newObject(1));
		call(functions, context, "ShowFloatView", FREObject.newObject(1));
		call(functions, context, "ShowFloatView", FREObject.newObject(0));
		call(functions, context, "ShowBanner");
		call(functions, context, "ShowOfferWall");
		call(functions, context, "ShowCp");
		System.out.println("The user closes the interstitial ad");
		ShadowDialog.getLatestDialog().dismiss();
		// The dialog's dismiss callback runs only once the main looper is idled, so the close
		// event is sent here.
		shadowOf(Looper.getMainLooper()).idle();
		call(functions, context, "Destory");
		context.dispose();
		extension.dispose();
	}

	private static void call(Map<String, FREFunction> functions, FREContext context, String name, FREObject... args) {
		System.out.println("AIR calls " + name);
		// An unknown name gives a null function and a NullPointerException; the returned FREObject
		// is ignored.
		functions.get(name).call(context, args);
	}
}
