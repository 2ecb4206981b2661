/*
 * Main menu screen: it reads the stored theme colour into a shared static, tints its title bar
 * with it on every resume, and wires five buttons to start other screens.
 */
package com.valmetia.makemarriage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Main menu. Loads the saved theme colour into MS_Utils.theme_color and opens the other screens.
 */
public class MS_MainActivity extends Activity {

	RelativeLayout rel_title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ms_main_activity);

		// MS_Theme writes "color_name"; before any pick one of its colours (#5632b6) is used.
		MS_Utils.theme_color = PreferenceManager.getDefaultSharedPreferences(this)
				.getString("color_name", "#5632b6");
		rel_title = (RelativeLayout) findViewById(R.id.rel_title);

		open(R.id.btn_new_card, MS_New_Card.class);
		open(R.id.btn_my_profiles, MS_MyQuotesActivity.class);
		open(R.id.btn_saved_cards, MS_Save_Image_collection.class);
		open(R.id.btn_theme, MS_Theme.class);
		open(R.id.btn_privacy, MS_priv_policy.class);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reapplied on each return so a colour chosen on the theme screen shows here.
		rel_title.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
	}

	/**
	 * Each click starts a new instance of the given screen on top of this one.
	 */
	private void open(int button, final Class<?> screen) {
		findViewById(button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MS_MainActivity.this, screen));
			}
		});
	}
}
