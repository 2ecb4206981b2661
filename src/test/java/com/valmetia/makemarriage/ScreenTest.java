package com.valmetia.makemarriage;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Starts screens the way the app does and touches them the way a user does. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

	@Before
	public void resetSharedState() {
		MS_Utils.theme_color = "#5632b6";
		MS_Utils.asst_color_shader = null;
	}

	static <T extends Activity> T start(Class<T> screen) {
		return start(screen, new Intent());
	}

	static <T extends Activity> T start(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent.setClassName("com.valmetia.makemarriage",
				screen.getName())).setup().get();
	}

	/** The next screen that this one started, checked to be the expected one. */
	static Intent next(Activity from, Class<?> expected) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		org.junit.Assert.assertNotNull("nothing was started", intent);
		org.junit.Assert.assertEquals(expected.getName(), intent.getComponent().getClassName());
		return intent;
	}

	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		idle(0);
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle(0);
	}

	/** A finger down at (x, y) of the view, moved by (dx, dy) when either is not 0, then up. */
	static void touch(View view, float x, float y, float dx, float dy) {
		long down = SystemClock.uptimeMillis();
		send(view, down, MotionEvent.ACTION_DOWN, x, y);
		if (dx != 0 || dy != 0) {
			send(view, down, MotionEvent.ACTION_MOVE, x + dx / 2, y + dy / 2);
			send(view, down, MotionEvent.ACTION_MOVE, x + dx, y + dy);
		}
		send(view, down, MotionEvent.ACTION_UP, x + dx, y + dy);
		idle(0);
	}

	static void tap(View view) {
		touch(view, 2, 2, 0, 0);
	}

	private static void send(View view, long down, int action, float x, float y) {
		view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0));
	}
}
