/*
 * Shows the page named by the privacy_link string resource in an in-app WebView, with zoom
 * controls and JavaScript turned on. It sizes the header bar and back icon in proportion to the
 * screen, and the back icon closes the screen.
 */
package com.valmetia.makemarriage;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class MS_priv_policy extends Activity {

	WebView wv;
	ImageView back;
	RelativeLayout imgHeader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ms_priv_policy);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

		wv = (WebView) findViewById(R.id.wv);
		WebSettings webSettings = wv.getSettings();
		webSettings.setBuiltInZoomControls(true);
		webSettings.setJavaScriptEnabled(true);
		TextView title = (TextView) findViewById(R.id.title);

		imgHeader = (RelativeLayout) findViewById(R.id.imgHeader);
		// Sizes are scaled from a 1080x1920 reference. The header spans the full width, and its
		// height is 150/1920 of the screen height. For example, a 2400-pixel-tall screen gives
		// 187.
		RelativeLayout.LayoutParams parms_header = new RelativeLayout.LayoutParams(
				getResources().getDisplayMetrics().widthPixels * 1080 / 1080,
				getResources().getDisplayMetrics().heightPixels * 150 / 1920);
		imgHeader.setLayoutParams(parms_header);

		back = (ImageView) findViewById(R.id.back);
		// The back icon is a square with a side of 75/1080 of the screen width. For example, 1440
		// wide gives 100 pixels on both sides.
		RelativeLayout.LayoutParams parms_icon = new RelativeLayout.LayoutParams(
				getResources().getDisplayMetrics().widthPixels * 75 / 1080,
				getResources().getDisplayMetrics().widthPixels * 75 / 1080);
		parms_icon.addRule(RelativeLayout.CENTER_VERTICAL);
		parms_icon.setMargins(10, 0, 0, 0);
		back.setLayoutParams(parms_icon);

		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		// Setting a WebViewClient whose shouldOverrideUrlLoading defers to the default keeps
		// followed links inside this WebView instead of handing them to another app.
		wv.setWebViewClient(new WebViewClient());
		wv.loadUrl(getString(R.string.privacy_link));
	}

	private class WebViewClient extends android.webkit.WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			return super.shouldOverrideUrlLoading(view, url);
		}
	}
}
