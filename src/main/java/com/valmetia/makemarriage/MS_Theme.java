/*
 * Lets the user choose a theme color from a fixed palette shown in a grid. A tap recolors the
 * header, saves the hex string both to MS_Utils.theme_color and to default shared preferences
 * under "color_name", and then closes the screen.
 */
package com.valmetia.makemarriage;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class MS_Theme extends Activity {

	GridView grid;
	ImageView Back;
	RelativeLayout rel_theme;

	String[] color_code = { "#e6e013", "#33ee91", "#ff8f1f", "#8b4eb1",
			"#334256", "#e7be00", "#d5741a", "#d34337", "#5632b6", "#a41942",
			"#437ef0", "#ae48ed", "#ff80c0", "#b1b1b1", "#dc8c27", "#ff2b95",
			"#ff00ff", "#ff0000", "#00d2d2", "#0000ff", "#05a018", "#b45cb1",
			"#cf9e9e", "#46c2ff" };

	SharedPreferences pref;
	SharedPreferences.Editor editor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ms_theme);

		pref = PreferenceManager.getDefaultSharedPreferences(MS_Theme.this);
		editor = pref.edit();

		Back = (ImageView) findViewById(R.id.back);
		rel_theme = (RelativeLayout) findViewById(R.id.rel_theme);
		grid = (GridView) findViewById(R.id.grid_color);

		// MS_Utils.theme_color must already hold a string that Color.parseColor accepts before
		// this screen opens. Otherwise parsing fails here.
		rel_theme.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));

		MS_Grid_Color_ImageAdapter adap = new MS_Grid_Color_ImageAdapter(
				getApplicationContext(), color_code);
		grid.setAdapter(adap);

		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {

				rel_theme.setBackgroundColor(Color
						.parseColor(color_code[pos]));

				// The shared static field updates screens that are already running. The preference
				// keeps the choice across restarts. commit writes synchronously before the screen
				// closes.
				MS_Utils.theme_color = color_code[pos];

				editor.putString("color_name", MS_Utils.theme_color);

				editor.commit();
				// A single tap both applies the color and leaves the screen, so no separate
				// confirmation step exists.
				onBackPressed();
			}
		});

		Back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	/**
	 * finish follows the default back handling and ends this activity.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

}
