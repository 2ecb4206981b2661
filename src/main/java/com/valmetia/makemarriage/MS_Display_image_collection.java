/*
 * Shows one saved image, whose path comes in the "image_path" intent extra, and lets the user
 * share it, delete it after a confirm dialog, or leave. An interstitial ad is requested in
 * onCreate. The share button and onBackPressed check whether the ad has loaded: if it has, they
 * run their action in the ad's onAdClosed callback, and otherwise they run it at once. Delete and
 * back both go through onBackPressed to MS_Save_Image_collection with CLEAR_TOP and CLEAR_TASK
 * set, while home goes to MS_MainActivity. When MS_Utils.theme_color is set, the title, bottom bar
 * and dialog are tinted with it.
 */
package com.valmetia.makemarriage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

public class MS_Display_image_collection extends Activity {
	WebView webviewActionView;
	ImageView img_home,back;
	RelativeLayout share, delete, more;
	File share_file;
	TextView txt_title;
	String applicationName, path,image_path;
	Bitmap save_file, selectedphoto, someBitmap;
	File file;
	RelativeLayout rel_title,btn_title,btn_yes,btn_no;
	Dialog alert_dialog;
	TextView alert_msg;
	LinearLayout rel_bottombar;
	PopupWindow pwindow;
	boolean bool = false;
	private File mGalleryFolder;
	File outputFile;
	private static  String FOLDER_NAME = "";
	int pos;
	InterstitialAd interstitialAd;
	
	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ms_display_image_collection);

		// The share listener and onBackPressed both use interstitialAd, so it must be created here
		// before any click can reach them.
		loadInterstitial();
		
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		txt_title = (TextView) findViewById(R.id.textView1);
		img_home = (ImageView) findViewById(R.id.img_home);
		rel_bottombar = (LinearLayout) findViewById(R.id.rel_bottombar);

		rel_title = (RelativeLayout) findViewById(R.id.rel_title);
		
		// One confirm dialog is built here and reused for every delete; its yes and no buttons are
		// wired near the end of onCreate.
		alert_dialog = new Dialog(MS_Display_image_collection.this);
		alert_dialog.setContentView(R.layout.ms_alert_dialog);
		alert_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		btn_title = (RelativeLayout) alert_dialog.findViewById(R.id.alert_title);
		btn_yes = (RelativeLayout) alert_dialog.findViewById(R.id.alert_yes);
		btn_no = (RelativeLayout) alert_dialog.findViewById(R.id.alert_no);
		alert_msg = (TextView) alert_dialog.findViewById(R.id.txt_msg);
		alert_msg.setText(" Are you sure you want delete this file ?");

		applicationName = getResources().getString(R.string.app_name);

		delete = (RelativeLayout) findViewById(R.id.img_delete);
		share = (RelativeLayout) findViewById(R.id.img_share);

		// Color.parseColor runs only when a theme string is present, and it applies the same color
		// to all five views.
		if(MS_Utils.theme_color != null) {
			rel_title.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
			rel_bottombar.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
			btn_title.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
			btn_yes.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
			btn_no.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
			
		}
		
		ImageView img = (ImageView) findViewById(R.id.imgView);
		
		image_path = getIntent().getStringExtra("image_path");

		// BitmapFactory.decodeFile returns null when the file cannot be decoded, and the ImageView
		// then stays empty; share_file holds the same path.
		File imgFile = new File(image_path);
		Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
		img.setImageBitmap(myBitmap);
		share_file = new File(image_path);

		back = (ImageView) findViewById(R.id.btnback);

		delete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				alert_dialog.show();
								
			}
		});

		share.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
				// When the ad is ready, the share intent is built inside onAdClosed so that the
				// chooser opens only after the ad is dismissed. The else branch builds the same
				// intent right away, so a change to one branch must also be made in the other.
				if (interstitialAd.isLoaded()) {
					interstitialAd.setAdListener(new AdListener() {
						public void onAdClosed() {

							Intent shareIntent = new Intent();
							shareIntent.setAction(Intent.ACTION_SEND);
							shareIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {});
							shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));

							File file = new File(image_path);
							// The authority string must match the FileProvider declared for the
							// app. The content URI together with FLAG_GRANT_READ_URI_PERMISSION
							// lets the receiving app read the file.
							Uri uri = FileProvider.getUriForFile(MS_Display_image_collection.this, getString(R.string.file_provider_authority), file);

							shareIntent.putExtra(Intent.EXTRA_TEXT, "Get " + getString(R.string.app_name) + " aplication from here http://play.google.com/store/apps/details?id=" + getPackageName());
							shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
							shareIntent.setType("image/*");
							shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
							Intent intentChooser = Intent.createChooser(shareIntent, "Share image");
							startActivity(intentChooser);

						}
					});

					interstitialAd.show();
				
				}else{
					Intent shareIntent = new Intent();
					shareIntent.setAction(Intent.ACTION_SEND);
					shareIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {});
					shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));

					File file = new File(image_path);
					Uri uri = FileProvider.getUriForFile(MS_Display_image_collection.this, getString(R.string.file_provider_authority), file);

					shareIntent.putExtra(Intent.EXTRA_TEXT, "Get " + getString(R.string.app_name) + " aplication from here http://play.google.com/store/apps/details?id=" + getPackageName());
					shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
					shareIntent.setType("image/*");
					shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
					Intent intentChooser = Intent.createChooser(shareIntent, "Share image");
					startActivity(intentChooser);
				}

			}
		});

		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
			
		});
		
		img_home.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The activity finishes before the main screen is started from the application
				// context.
				Intent intent = new Intent(getApplicationContext(),
						MS_MainActivity.class);
				finish();
				startActivity(intent);

			}
		});
		
		btn_yes.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Existence is checked again after delete(), so the toast appears whenever the
				// file is gone, including when it was already missing. A failed delete gives no
				// message. The dialog is then dismissed and onBackPressed runs, which may show the
				// ad first.
				File fdelete = new File(image_path);
				if (fdelete.exists()) {
					fdelete.delete();
				}
				if (!fdelete.exists()) {
					Toast.makeText(getApplicationContext(),
							"Image Deleted Successfully", Toast.LENGTH_SHORT).show();
				}
				alert_dialog.dismiss();
				onBackPressed();
			}
		});
		
		btn_no.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				alert_dialog.dismiss();
				
			}
		});

	}

	/**
	 * Asks the media scanner to index the given path; the completion callback does nothing.
	 */
	private void scanFile(String path) {

		MediaScannerConnection.scanFile(this, new String[] { path }, null,
				new MediaScannerConnection.OnScanCompletedListener() {

					public void onScanCompleted(String path, Uri uri) {

					}
				});

	}

	/**
	 * Requests the same indexing through an ACTION_MEDIA_SCANNER_SCAN_FILE broadcast with a file
	 * URI.
	 */
	private void refreshPic(final String path) {
		Intent it = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		File file = new File(path);
		it.setData(Uri.fromFile(file));
		sendBroadcast(it);
	}
	
	@Override
	public void onBackPressed() {
		// Does not call super. When the ad is loaded, starting MS_Save_Image_collection waits for
		// onAdClosed, but the finish() at the end runs right after show(). The else branch reaches
		// finish() twice.
		if (interstitialAd.isLoaded()) {
			interstitialAd.setAdListener(new AdListener() {
				public void onAdClosed() {
				    Intent myIntent = new Intent(getApplicationContext(), MS_Save_Image_collection.class);
					myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
	    			startActivity(myIntent);
					
				}
			});
			interstitialAd.show();
		} else {
			Intent myIntent = new Intent(getApplicationContext(),
					MS_Save_Image_collection.class);
			myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(myIntent);
			finish();
		}

	    finish();
	}
	
	/**
	 * The request comes from ConsentSDK.getAdRequest. loadAd works asynchronously, so isLoaded()
	 * stays false until loading completes, and an early tap takes the no-ad path.
	 */
	private void loadInterstitial() {
		interstitialAd = new InterstitialAd(MS_Display_image_collection.this);
		interstitialAd.setAdUnitId(getString(R.string.fullscreen_id));
		interstitialAd.loadAd(ConsentSDK.getAdRequest(this));
	}
	


}
