package com.valmetia.makemarriage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Shows the card image from MS_Utils.send_bitmap. A touch returns the colour of the pixel under
 * the finger in the "color_code" extra.
 */
public class MS_Pixcel_color extends Activity {

	ImageView img_pick, back;
	RelativeLayout rel_title;

	@SuppressLint("ClickableViewAccessibility")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ms_pixcel_color);

		img_pick = (ImageView) findViewById(R.id.img_pick);
		back = (ImageView) findViewById(R.id.back);
		rel_title = (RelativeLayout) findViewById(R.id.rel_title);
		if (MS_Utils.theme_color != null) {
			rel_title.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
		}
		final Bitmap bitmap = MS_Utils.send_bitmap;
		img_pick.setImageBitmap(bitmap);

		img_pick.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() != MotionEvent.ACTION_DOWN) {
					return true;
				}
				// The image is stretched over the whole view, so view and bitmap coordinates
				// differ by the same ratio on each axis.
				int x = (int) (event.getX() * bitmap.getWidth() / v.getWidth());
				int y = (int) (event.getY() * bitmap.getHeight() / v.getHeight());
				x = Math.max(0, Math.min(bitmap.getWidth() - 1, x));
				y = Math.max(0, Math.min(bitmap.getHeight() - 1, y));
				setResult(RESULT_OK, new Intent().putExtra("color_code", bitmap.getPixel(x, y)));
				finish();
				return true;
			}
		});

		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}
}
