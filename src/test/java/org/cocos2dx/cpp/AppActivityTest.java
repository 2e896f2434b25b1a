/*
 * Drives AppActivity through JniHelper under Robolectric, with the native callbacks shadowed so
 * that each one appends to a shared log string. Every test resets the log, starts a fresh
 * activity, calls a JniHelper method by name and runs the main looper. It then checks the toast,
 * dialog, notification, location or started intent, together with the log.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.location.*;
import java.lang.reflect.Method;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppActivityTest.Native.class)
public class AppActivityTest {
	static String log;

	/**
	 * Replaces the JniHelper callbacks. setVersionName runs in onCreate, so the log begins with
	 * the version name, which is 1.0 under the test runner.
	 */
	@Implements(JniHelper.class)
	public static class Native {
		@Implementation protected static void OnPositive() { log += "+"; }
		@Implementation protected static void OnNegative() { log += "-"; }
		@Implementation protected static void setVersionName(String s) { log += s; }
		@Implementation protected static void playFinish() { log += "end"; }
		@Implementation protected static void UpdateBaiDu(double x, double y) { log += " " + x + "," + y; }
	}

	AppActivity a;

	@Before
	public void start() {
		log = "";
		a = Robolectric.setupActivity(AppActivity.class);
	}

	/**
	 * Invokes every declared JniHelper method with this name, then idles the main looper so that
	 * anything posted to the handler is handled.
	 */
	static void call(String name, Object... args) {
		for (Method m : JniHelper.class.getDeclaredMethods())
			if (m.getName().equals(name)) try {
				m.setAccessible(true);
				m.invoke(null, args);
			} catch (Exception e) {
				throw new AssertionError(e);
			}
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void startToastAndDialogAnswersReachGame() {
		call("ShortText", "hi");
		assertEquals("hi", ShadowToast.getTextOfLatestToast());
		for (int b : new int[] {Dialog.BUTTON_POSITIVE, Dialog.BUTTON_NEGATIVE}) {
			call("ShowSysDialog", "T", "M", "No", "Yes");
			((AlertDialog) ShadowDialog.getLatestDialog()).getButton(b).performClick();
		}
		ShadowLooper.idleMainLooper();
		// The log holds the version 1.0, then the positive click, then the negative click, in that
		// order.
		assertEquals("1.0+-", log);
	}

	@Test
	public void notificationsPostWhenDueUnlessCancelled() {
		ShadowNotificationManager nm = shadowOf(a.getSystemService(NotificationManager.class));
		call("LocalNotification", 1, "T", "M", 5);
		call("LocalNotification", 2, "T", "N", 5);
		// Cancelling before the delay leaves only notification 1 to post once the delayed tasks
		// run.
		call("CancelNotification", 2);
		assertEquals(0, nm.size());
		ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
		assertEquals("M", shadowOf(nm.getNotification(1)).getContentText());
		assertEquals(1, nm.size());
		call("LocalNotification", 3, "T", "O", 5);
		call("CancelAllNotifi");
		ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
		assertEquals(0, nm.size());
	}

	@Test
	public void locationReachesGame() {
		Location l = new Location("network");
		l.setLatitude(2);
		for (String r : new String[] {"StartBaiDu", "requestBaiDuLocation"}) {
			call(r);
			shadowOf(a.getSystemService(LocationManager.class)).simulateLocation(l);
		}
		ShadowLooper.idleMainLooper();
		// Each of the two fixes logs longitude 0.0 and latitude 2.0 after the version name.
		assertEquals("1.0 0.0,2.0 0.0,2.0", log);
	}

	@Test
	public void addressesOpenAndVideoReturnReachesGame() {
		call("playVideo", "v");
		android.content.Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals("video/*", i.getType());
		shadowOf(a).receiveResult(i, 0, null);
		assertEquals("1.0end", log);
		call("DoVerDownload", "a");
		call("DoOpenUrl", "b");
		// The later DoOpenUrl intent is expected first.
		assertEquals("b", shadowOf(a).getNextStartedActivity().getDataString());
		assertEquals("a", shadowOf(a).getNextStartedActivity().getDataString());
	}
}
