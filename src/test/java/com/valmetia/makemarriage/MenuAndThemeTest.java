/*
 * Robolectric tests for the splash, main menu, theme picker and privacy screens, driven through
 * the base class helpers: start builds an activity up to resumed, click clicks a view and drains
 * the main looper, and next takes the intent a screen started and checks its target class.
 * MS_Utils.theme_color is static state read and written by several screens; the base class sets it
 * to "#5632b6" before each test, so tests that check loading clear it first.
 */
package com.valmetia.makemarriage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class MenuAndThemeTest extends ScreenTest {

	@Test
	public void splashOpensTheMainMenuAfterThreeSeconds() {
		Spalsh splash = start(Spalsh.class);
		// Advancing the looper clock by 2500 ms starts nothing, and another 500 ms (3000 in all)
		// must start the menu, so the splash delay lies above 2500 and at most 3000 ms.
		idle(2500);
		assertNull(shadowOf(splash).getNextStartedActivity());
		idle(500);
		next(splash, MS_MainActivity.class);
		assertTrue(splash.isFinishing());
	}

	@Test
	public void mainMenuLoadsTheSavedColourAndOpensEachScreen() {
		// Clearing the value set before each test means the assertion below passes only if the
		// menu itself reads the stored preference.
		MS_Utils.theme_color = null;
		// commit() writes synchronously, so the colour is stored before the menu is created.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("color_name", "#ff2b95").commit();
		MS_MainActivity menu = start(MS_MainActivity.class);
		assertEquals("#ff2b95", MS_Utils.theme_color);

		// The two arrays are paired by index: button i must start screen i, and next() removes
		// each started intent so the following round sees only the new one.
		int[] buttons = { R.id.btn_new_card, R.id.btn_my_profiles, R.id.btn_saved_cards,
				R.id.btn_theme, R.id.btn_privacy };
		Class<?>[] screens = { MS_New_Card.class, MS_MyQuotesActivity.class,
				MS_Save_Image_collection.class, MS_Theme.class, MS_priv_policy.class };
		for (int i = 0; i < buttons.length; i++) {
			click(menu, buttons[i]);
			next(menu, screens[i]);
		}
	}

	@Test
	public void firstStartUsesAThemeColourThatTheThemeScreenAccepts() {
		// The test sets no colour and stores none, so "#5632b6" after both screens start has to
		// come from the app's own first-start default.
		MS_Utils.theme_color = null;
		start(MS_MainActivity.class);
		start(MS_Theme.class);
		assertEquals("#5632b6", MS_Utils.theme_color);
	}

	@Test
	public void pickedThemeColourIsSavedAndTintsTheMenu() {
		// A controller is kept instead of using start() so the menu can be paused and resumed
		// after the colour is picked.
		ActivityController<MS_MainActivity> menu = Robolectric.buildActivity(MS_MainActivity.class).setup();
		click(menu.get(), R.id.btn_theme);
		// The theme screen is built from the exact intent the menu sent, as it would be in the
		// app.
		MS_Theme theme = start(MS_Theme.class, next(menu.get(), MS_Theme.class));
		GridView grid = (GridView) theme.findViewById(R.id.grid_color);
		assertEquals(24, grid.getAdapter().getCount());

		// Position 3 is the fourth cell, whose colour is "#8b4eb1"; picking it must set the static
		// value, store it under "color_name" and close the picker.
		grid.performItemClick(grid.getChildAt(3), 3, 3);
		assertEquals("#8b4eb1", MS_Utils.theme_color);
		assertEquals("#8b4eb1", PreferenceManager.getDefaultSharedPreferences(theme)
				.getString("color_name", null));
		assertTrue(theme.isFinishing());

		// Pausing and resuming runs the menu's resume path, which has to reapply the colour;
		// 0xff8b4eb1 is the same hex value with a full alpha byte in front.
		menu.pause().resume();
		assertEquals(0xff8b4eb1, ((ColorDrawable) menu.get().findViewById(R.id.rel_title)
				.getBackground()).getColor());
	}

	@Test
	public void privacyPolicyShowsThePolicyPage() {
		MS_priv_policy policy = start(MS_priv_policy.class);
		WebView web = (WebView) policy.findViewById(R.id.wv);
		assertEquals("file:///android_asset/privacy_policy.html", shadowOf(web).getLastLoadedUrl());
		click(policy, R.id.back);
		assertTrue(policy.isFinishing());
	}
}
