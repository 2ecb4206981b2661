/*
 * Shows a splash layout with the screen kept on, then opens MS_MainActivity after 3000 ms and
 * finishes itself. Pressing back ends the process instead of continuing.
 */
package com.valmetia.makemarriage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

public class Spalsh extends Activity {

	Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.splash);
		// The delay is in milliseconds and runs on the main thread's Handler.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				Intent i = new Intent(Spalsh.this, MS_MainActivity.class);
				startActivity(i);
				finish();
			}

		}, 3000);

	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		super.onStop();
	}

	@Override
	public void onBackPressed() {
		finish();
		System.exit(0);
	}

	@Override
	protected void onDestroy() {
		// Removing pending callbacks stops the delayed runnable, so leaving the splash early does
		// not launch the main activity afterward.
		handler.removeCallbacksAndMessages(null);
		System.gc();
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		super.onDestroy();
	}
}
