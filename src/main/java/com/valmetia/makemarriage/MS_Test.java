/*
 * Lets the user drag an image, a text view and a custom text view around a RelativeLayout by
 * rewriting their margins as touch events arrive. All three share one listener type and a single
 * pair of offset fields.
 */
package com.valmetia.makemarriage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

public class MS_Test extends Activity {

	MS_CustomTextView custom_text_view;
	private ImageView image;
	private int xDelta;
	private int yDelta;
	private ViewGroup mainLayout;
	TextView text;

	@SuppressLint("ClickableViewAccessibility")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ms_test);

		mainLayout = (RelativeLayout) findViewById(R.id.main);
		image = (ImageView) findViewById(R.id.image);

		text = (TextView) findViewById(R.id.text1);

		custom_text_view = (MS_CustomTextView) findViewById(R.id.custom_text_view);

		image.setOnTouchListener(onTouchListener());

		text.setOnTouchListener(onTouchListener());

		custom_text_view.setOnTouchListener(onTouchListener());
	}

	/**
	 * Each call returns a new listener, but all of them write the same xDelta and yDelta fields.
	 * This works because one drag starts with ACTION_DOWN before its moves arrive. The cast needs
	 * each dragged view to sit in a RelativeLayout.
	 */
	private View.OnTouchListener onTouchListener() {
		return new View.OnTouchListener() {
			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				final int X = (int) event.getRawX();
				final int Y = (int) event.getRawY();
				switch (event.getAction() & MotionEvent.ACTION_MASK) {
				case MotionEvent.ACTION_DOWN:
					RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) view
							.getLayoutParams();
					// Stores the finger's distance from the view's left and top margins. For
					// example, raw x 500 with leftMargin 200 gives xDelta 300, so a later move to
					// 520 puts leftMargin at 220 and the view keeps its grip point.
					xDelta = X - lParams.leftMargin;
					yDelta = Y - lParams.topMargin;
					break;
				case MotionEvent.ACTION_UP:
					Toast.makeText(MS_Test.this,
							"thanks for new location!", Toast.LENGTH_SHORT)
							.show();
					break;
				case MotionEvent.ACTION_POINTER_DOWN:
					break;
				case MotionEvent.ACTION_POINTER_UP:
					break;
				case MotionEvent.ACTION_MOVE:
					RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view
							.getLayoutParams();
					layoutParams.leftMargin = X - xDelta;
					layoutParams.topMargin = Y - yDelta;
					// Right and bottom margins are cleared so that only the left and top margins
					// decide where the view sits.
					layoutParams.rightMargin = 0;
					layoutParams.bottomMargin = 0;
					view.setLayoutParams(layoutParams);
					break;
				}
				mainLayout.invalidate();
				// Returning true claims the gesture, so this listener keeps receiving the MOVE and
				// UP events that follow DOWN.
				return true;
			}
		};
	}
}
