package com.valmetia.makemarriage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.IOException;

/**
 * Grid of the card backgrounds in assets/Theme_img. A tap opens the card editor on that theme.
 */
public class MS_Select_theme extends Activity {

	GridView grid;
	ImageView back;
	RelativeLayout rel_title;
	String[] themes;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ms_select_theme);

		grid = (GridView) findViewById(R.id.grid_theme);
		back = (ImageView) findViewById(R.id.back);
		rel_title = (RelativeLayout) findViewById(R.id.rel_title);
		if (MS_Utils.theme_color != null) {
			rel_title.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
		}

		try {
			themes = getAssets().list("Theme_img");
		} catch (IOException e) {
			themes = new String[0];
		}

		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(MS_Select_theme.this, MS_Redymade_card.class);
				intent.putExtra("theme_pos", position);
				startActivity(intent);
			}
		});

		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The card editor points this shared field at its own asset folders, so the thumbnails
		// set it back before the adapter reads it.
		MS_Utils.asst_color_shader = "Theme_img";
		grid.setAdapter(new MS_Shader_ImageAdapter(this, themes));
	}
}
