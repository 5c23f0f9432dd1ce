/*
 * Checks each extension function by reading the logs the stubs write: platform calls and
 * startBanner are logged under the tag "DianJinPlatform", and status events under "FREContext".
 * Each test gets a cleared log and a resumed activity set on the extension's context. Teardown
 * calls Destory and then disposes the extension. This resets the platform stub's static app id,
 * key and channel, so no test inherits another test's Init.
 */
package com.belravik.ane;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.belravik.func.Destory;
import com.belravik.func.InitFunc;
import com.belravik.func.ShowBanner;
import com.belravik.func.ShowFloatView;
import com.belravik.func.ShowOfferWall;
import com.norvania.dianjinweb.banner.DianJinBanner;
import com.peldevik.func.ShowCpFunc;
import com.torlelia.cmge.djsy.flappy2048.GetVersionCode;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AndroidDianJin91ContextTest {

	private final AndroidAneDianJin91Extension extension = new AndroidAneDianJin91Extension();
	private Activity activity;
	private FREContext context;

	@Before
	public void setUp() {
		// Cleared so that logs() returns only this test's entries.
		ShadowLog.clear();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		context = extension.createContext("");
		context.setActivity(activity);
	}

	@After
	public void tearDown() {
		// Without this, the platform stub keeps appId from an earlier Init, and showOfferWall's
		// "appId=null" check would depend on test order.
		call("Destory");
		extension.dispose();
	}

	/**
	 * Integer arguments become int FREObjects and all others are cast to String, so any other type
	 * throws here; the function's return value is passed back.
	 */
	private Object call(String name, Object... args) {
		FREObject[] argv = new FREObject[args.length];
		for (int i = 0; i < args.length; i++) {
			argv[i] = args[i] instanceof Integer ? FREObject.newObject((Integer) args[i])
					: FREObject.newObject((String) args[i]);
		}
		return context.getFunctions().get(name).call(context, argv);
	}

	/**
	 * Returns only the messages for one tag, in the order they were logged.
	 */
	private static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	@Test
	public void extensionHandsOutOneContextUntilDispose() {
		// The context type is ignored: "other" still gets the same context.
		assertSame(context, extension.createContext("other"));
		extension.dispose();
		// After dispose, createContext builds a new context.
		assertNotSame(context, extension.createContext(""));
	}

	@Test
	public void contextMapsEachNameAndDisposeSendsStatusEvent() {
		Map<String, ?> map = context.getFunctions();
		// Exactly six names are mapped, so adding a function means changing this count.
		assertEquals(6, map.size());
		assertTrue(map.get("Init") instanceof InitFunc);
		assertTrue(map.get("ShowFloatView") instanceof ShowFloatView);
		assertTrue(map.get("Destory") instanceof Destory);
		assertTrue(map.get("ShowOfferWall") instanceof ShowOfferWall);
		assertTrue(map.get("ShowBanner") instanceof ShowBanner);
		assertTrue(map.get("ShowCp") instanceof ShowCpFunc);
		context.dispose();
		// The stub logs level then code, so this is one event with level "com.cp.androidExtension"
		// and code "AS3Context dispose".
		assertEquals(List.of("com.cp.androidExtension: AS3Context dispose"), logs("FREContext"));
	}

	@Test
	public void versionCodePrintsVersion() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		// The version is printed to stdout, so stdout is swapped for a buffer and restored in
		// finally, even if main throws.
		System.setOut(new PrintStream(out));
		try {
			GetVersionCode.main(new String[0]);
		} finally {
			System.setOut(stdout);
		}
		assertEquals("1.2.1", out.toString().trim());
	}

	@Test
	public void initInitializesPlatformAndLogsChannelAnswer() {
		// Init returns null; the platform stub answers the channel request with onSuccess(true)
		// once initialized, and InitFunc logs that answer.
		assertNull(call("Init", 91, "key", 3));
		assertEquals(List.of("initialize appId=91 appKey=key channelId=3"), logs("DianJinPlatform"));
		assertTrue(logs("belravik.InitFunc").contains("在线参数，是否在该渠道获取广告=true"));
	}

	@Test
	public void initWithBadArgumentsOnlyLogs() {
		// Two arguments make reading the third throw ArrayIndexOutOfBoundsException, and "91" as a
		// String makes getAsInt throw ClassCastException. Both calls return null, leave the
		// platform uninitialized and log the errors in this order.
		assertNull(call("Init", 91, "key"));
		assertNull(call("Init", "91", "key", 3));
		assertTrue(logs("DianJinPlatform").isEmpty());
		List<String> errors = logs("belravik.InitFunc");
		assertTrue(errors.get(0).contains("ArrayIndexOutOfBoundsException"));
		assertTrue(errors.get(1).contains("ClassCastException"));
	}

	@Test
	public void showFloatViewShowsOnPositiveAndHidesOtherwise() {
		call("Init", 91, "key", 3);
		call("ShowFloatView", 1);
		call("ShowFloatView", 0);
		// Index 0 is the initialize entry, so entries 1 and 2 are the show and hide calls.
		assertEquals(List.of("showFloatView appId=91", "hideFloatView appId=91"),
				logs("DianJinPlatform").subList(1, 3));
	}

	@Test
	public void showOfferWallOpensOfferWall() {
		call("ShowOfferWall");
		assertEquals(List.of("showOfferWall appId=null"), logs("DianJinPlatform"));
	}

	@Test
	public void showBannerAddsBannerToActivityAndStartsIt() {
		call("ShowBanner");
		// The banner goes in as the last child of the activity's content frame.
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(content.getChildCount() - 1) instanceof DianJinBanner);
		assertEquals(List.of("startBanner"), logs("DianJinPlatform"));

		// A second call starts a banner again; the test checks only the last child, not how many
		// banners there are.
		call("ShowBanner");
		assertTrue(content.getChildAt(content.getChildCount() - 1) instanceof DianJinBanner);
		assertEquals(List.of("startBanner", "startBanner"), logs("DianJinPlatform"));
	}

	@Test
	public void destoryShutsPlatformDown() {
		call("Init", 91, "key", 3);
		call("Destory");
		// Index 1, because entry 0 is initialize.
		assertEquals("destory appId=91", logs("DianJinPlatform").get(1));
	}

	/** The one status event sent, at level "ShowCpFunc", as JSON. */
	private static JSONObject showCpEvent() throws Exception {
		// Takes the first FREContext entry, strips its "ShowCpFunc: " level prefix and parses the
		// remaining code as a JSON object with func, code and msg.
		String event = logs("FREContext").get(0);
		assertTrue(event.startsWith("ShowCpFunc: "));
		return new JSONObject(event.substring("ShowCpFunc: ".length()));
	}

	@Test
	public void showCpReportsClose() throws Exception {
		call("ShowCp");
		// No event is sent while the ad is still showing.
		assertTrue(logs("FREContext").isEmpty());
		ShadowDialog.getLatestDialog().dismiss();
		// Runs the dismiss callback, which calls the finish receiver that reports the close.
		shadowOf(Looper.getMainLooper()).idle();
		JSONObject json = showCpEvent();
		assertEquals("ShowCp", json.getString("func"));
		assertEquals(0, json.getInt("code"));
		assertEquals("0_点击关闭", json.getString("msg"));
	}

	@Test
	public void showCpOnFinishedActivityReportsFailure() throws Exception {
		// On a finishing activity, the ad stub calls the failure receiver at once, so this test
		// needs no dismiss or looper idle.
		activity.finish();
		call("ShowCp");
		JSONObject json = showCpEvent();
		assertEquals("ShowCp", json.getString("func"));
		assertEquals(-1, json.getInt("code"));
		assertEquals("1_插屏广告显示失败", json.getString("msg"));
	}
}
