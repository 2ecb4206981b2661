/*
 * Builds a wedding card on screen from a theme picture and eight movable text fields, then saves
 * it as a JPEG. The user drags a field, or taps it to edit its text in a bottom popup, and
 * restyles it from a bottom bar: alignment, bold, italic, underline, strike, font, size, color, an
 * image shader and a shadow. b_flag holds the index of the field last touched (0 Boyname, 1
 * txt_and, 2 Girlname, 3 Date, 4 Time, 5 Location, 6 Invit_title, 7 Wed_title), and each styling
 * handler uses it to pick its target. The bar's panel buttons share the relative_format container,
 * and opening one panel closes the others and clears their flags. MaskingImage loads the theme
 * bitmap and the per-theme fonts off the UI thread. Save renders mainLayout into MS_Utils.bits
 * through getBitmapFromView, writes it through saveImage, which sets file, and passes that path to
 * the collection activity.
 */
package com.valmetia.makemarriage;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.valmetia.makemarriage.ambilwarna.MS_AmbilWarnaDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class MS_Redymade_card extends Activity {
	/**
	 * Frame holding the theme image and the text fields; it is sized to the scaled theme bitmap in
	 * onCreate, and its drawing is what gets saved.
	 */
	private ViewGroup mainLayout;
	FrameLayout relative_format;
	private GestureDetector gestureDetector;
	private int xDelta, yDelta;
	/**
	 * Starts true; drag sets it false on every down, up and move event it receives, and a
	 * confirmed tap opens the edit popup only while it is false.
	 */
	boolean isMoving = true;
	Bitmap bmp;
	TextView Invit_title, Boyname, txt_and, Girlname, Date, Time, Location, Wed_title;
	RelativeLayout rel_title, lin_format, lin_font, lin_color, lin_shader, lin_shadow, lin_fonsize, lin_theme;
	LinearLayout lin_pop;
	LinearLayout format_bottom_bar, Format_bottmbar, rel_format_line, Format_bold,
			Format_italic, Format_underline, Format_strike;
	LinearLayout Left_align, Center_align, Right_align, rel_font_list, rel_font_size,rel_color_list;
	private static String FOLDER_NAME = "";
	/**
	 * Request code for the color-from-image picker; onActivityResult acts only when the result
	 * carries this code and RESULT_OK.
	 */
	private static final int IMAGE_PICKER_CODE = 1;
	MS_HorizontalListView ho_font_list, ho_color_list,ho_shadow_list,ho_shader_list,ho_picture_list,ho_sticker_list;
	ImageView btn_format, btn_font, btn_color, btn_shadow, btn_shader, btn_size,btn_color_picker,btn_image_picker,btn_shadow_color_picker;
	ImageView btnDone, Save, Back;
	ImageView Card_img, calender_img, clock_img;
	EditText edText;

	/**
	 * Open/closed state of each bar panel; opening any panel sets its own flag and clears the
	 * other five, and a second press on the same button closes it.
	 */
	boolean format_flag = false;
	boolean font_flag = false;
	boolean colorbar_flag = false;
	boolean shadow_flag=false;
	boolean shader_flag=false;
	boolean size_flag=false;

	/**
	 * Scratch copies of the selected field's style toggles, loaded from and stored back to the
	 * per-field arrays by the format buttons; strike() and underline() flip the matching one.
	 */
	boolean bold_flag = false;
	boolean italic_flag = false;
	boolean underline_flag = false;
	boolean strike_flag = false;
	// Each field's own toggles, indexed by b_flag. A format button loads the picked field's
	// state into the flag above and stores it back after the toggle.
	boolean[] field_bold = new boolean[8], field_italic = new boolean[8],
			field_underline = new boolean[8], field_strike = new boolean[8];

	/**
	 * Font size value: holds the field's size in pixels when the size panel opens, and the seek
	 * bar progress, read as sp, once the bar moves.
	 */
	int pro=0;
	/**
	 * Shadow offsets by list position; position 0 is handled apart as a zero-offset shadow, and
	 * any other position p gives offset shadow_no[p], so position 1 gives 10 and position 10 gives
	 * 1.
	 */
	int[] shadow_no={0,10,9,8,7,6,5,4,3,2,1};
	/**
	 * Offset last chosen from the shadow list, applied by set_shadow to both x and y; it stays 0
	 * until a list item other than the first is picked.
	 */
	int shadow_num=0;
	/**
	 * Shadow color; 0 means none chosen yet, and as an ARGB value it is fully transparent, so the
	 * shadow list swaps it for a fixed default before drawing an offset shadow.
	 */
	int color_shadwo=0;


	InputMethodManager imm;
	MS_SubFormat_model model;
	/**
	 * Replaced with a new window each time ShowActionPopup runs; the Done handler dismisses the
	 * current one.
	 */
	public static PopupWindow popupEditText;
	MS_HorizontalListView Horizontal_list;
	DisplayMetrics metrics;
	String[] Shader_img;
	String[] fonts,Colors;
	String format;
	/**
	 * h and w are the screen size in pixels, used to scale the theme image against a 720 by 1280
	 * reference; Theme_pos indexes the name list returned for the Theme_img asset folder.
	 */
	int h, w, Theme_pos;
	SeekBar seekbar_font;
	Calendar calendar;
	TimePickerDialog timepickerdialog;
	Bitmap bitmap=null;
	/**
	 * Id passed to showDialog from the popup's calendar icon and matched in onCreateDialog.
	 */
	static final int DATE_DIALOG_ID = 0;
	/**
	 * Start values for the date dialog, set to today in onCreate and overwritten by each date the
	 * user picks.
	 */
	private int mYear;
	private int mMonth;
	private int mDay;
	private int CalendarHour, CalendarMinute;
	/**
	 * Output file of the last saveImage call; the Save handler reads it to pass the path on, so
	 * saveImage must run first.
	 */
	File file;
	private File mGalleryFolder;
	String applicationName;
	TextView custom_text_view;
	InterstitialAd interstitialAd;
	/**
	 * Color values for the color list, loaded from the Color_code resource array when the color
	 * panel opens; position n of the list applies color_code[n].
	 */
	int[] color_code;
	LinearLayout rel_shadow_list,rel_shader_list;
	/**
	 * Index of the selected text field, 0 to 7; set by the touch listeners before a drag or popup,
	 * and read by every styling handler and by the popup's Done button.
	 */
	int b_flag = 0;
	/**
	 * Last color returned by either color dialog; it seeds the starting color of the next dialog.
	 */
	int color;

	protected void onPause() {
		super.onPause();
	}

	protected void onResume() {
		super.onResume();
	}
	
	@SuppressLint({"ShowToast", "ClickableViewAccessibility"})
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ms_redymade_card);
		loadInterstitial();
		metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Screen size in pixels, used below and in MaskingImage to scale the theme image.
		h = metrics.heightPixels;
		w = metrics.widthPixels;
		calendar = Calendar.getInstance();
		mYear = calendar.get(Calendar.YEAR);
		mMonth = calendar.get(Calendar.MONTH);
		mDay = calendar.get(Calendar.DAY_OF_MONTH);
		gestureDetector = new GestureDetector(MS_Redymade_card.this,
				new SingleTapConfirm());
		// Theme chosen on the previous screen; 0 when the extra is missing.
		Theme_pos=getIntent().getIntExtra("theme_pos", 0);
		applicationName = getResources().getString(R.string.app_name);
		FOLDER_NAME = "" + applicationName;
		// applicationName must be set before this call, since createFolders names the folder after
		// it.
		mGalleryFolder = createFolders();

		Invit_title = (TextView) findViewById(R.id.invite_title);
		Boyname = (TextView) findViewById(R.id.boyname);
		Girlname = (TextView) findViewById(R.id.girlname);
		Date = (TextView) findViewById(R.id.date);
		Time = (TextView) findViewById(R.id.time);
		Wed_title = (TextView) findViewById(R.id.wed_title);
		Location = (TextView) findViewById(R.id.location);
		txt_and = (TextView) findViewById(R.id.txt_and);
		Card_img = (ImageView) findViewById(R.id.card_img);
		mainLayout = (FrameLayout) findViewById(R.id.main);
		Back = (ImageView) findViewById(R.id.back);
		Save = (ImageView) findViewById(R.id.btn_save);

		// Initial card texts come from static fields in MS_Utils that earlier screens fill.
		Boyname.setText(MS_Utils.Boyname);
		txt_and.setText("and");
		Girlname.setText(MS_Utils.Girlname);
		Date.setText(MS_Utils.Date);
		Time.setText(MS_Utils.Time);
		Wed_title.setText(MS_Utils.Wedding_title);
		Location.setText(MS_Utils.Location);

		relative_format = (FrameLayout) findViewById(R.id.relative_format);
		rel_title = (RelativeLayout) findViewById(R.id.rel_title);
		lin_format = (RelativeLayout) findViewById(R.id.lin_format);
		lin_font = (RelativeLayout) findViewById(R.id.lin_font);
		lin_color = (RelativeLayout) findViewById(R.id.lin_color);
		lin_shadow=(RelativeLayout)findViewById(R.id.lin_shadow);
		lin_shader=(RelativeLayout)findViewById(R.id.lin_shader);
		lin_fonsize=(RelativeLayout)findViewById(R.id.lin_fontsize);
		lin_theme=(RelativeLayout)findViewById(R.id.lin_theme);

		format_bottom_bar = (LinearLayout) findViewById(R.id.format_bottom_bar);

		Left_align = (LinearLayout) findViewById(R.id.left_align);
		Center_align = (LinearLayout) findViewById(R.id.center_align);
		Right_align = (LinearLayout) findViewById(R.id.right_align);

		Format_bold = (LinearLayout) findViewById(R.id.format_bold);
		Format_italic = (LinearLayout) findViewById(R.id.format_italic);
		Format_underline = (LinearLayout) findViewById(R.id.format_underline);
		Format_strike = (LinearLayout) findViewById(R.id.format_scretch);

		rel_font_list = (LinearLayout) findViewById(R.id.rel_font_list);
		ho_font_list = (MS_HorizontalListView) findViewById(R.id.ho_font_list);
		ho_color_list = (MS_HorizontalListView) findViewById(R.id.ho_color_list);
		ho_shadow_list = (MS_HorizontalListView) findViewById(R.id.ho_shadow_list);
		ho_shader_list = (MS_HorizontalListView) findViewById(R.id.ho_shader_list);
	
		btn_format = (ImageView) findViewById(R.id.btn_format);
		btn_font = (ImageView) findViewById(R.id.btn_font);
		btn_color = (ImageView) findViewById(R.id.btn_color);
		btn_shadow=(ImageView) findViewById(R.id.btn_shadow);
		btn_shader=(ImageView) findViewById(R.id.btn_shader);
		btn_size=(ImageView) findViewById(R.id.btn_size);
		rel_color_list=(LinearLayout) findViewById(R.id.rel_color_list);
		rel_shadow_list=(LinearLayout)findViewById(R.id.rel_shadow_list);
		rel_shader_list=(LinearLayout)findViewById(R.id.rel_shader_list);

		rel_format_line = (LinearLayout) findViewById(R.id.rel_format_line);
		rel_font_list = (LinearLayout) findViewById(R.id.rel_font_list);
		rel_font_size=(LinearLayout) findViewById(R.id.rel_font_size);

		btn_image_picker=(ImageView)findViewById(R.id.btn_image_picker);
		btn_color_picker=(ImageView) findViewById(R.id.btn_color_picker);
		btn_shadow_color_picker=(ImageView)findViewById(R.id.btn_shadow_color_picker);

		// Color.parseColor throws on a malformed string, so the bars keep their layout color
		// unless a theme color was stored.
		if(MS_Utils.theme_color!=null){
			rel_title.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
			format_bottom_bar.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
		}

		seekbar_font=(SeekBar)findViewById(R.id.seekBar);
		
		try{
			// Picks the theme file by index in the asset listing; an index past the end throws and
			// lands in the empty catch below.
			String[] bgimg=getAssets().list("Theme_img");
			bmp = BitmapFactory.decodeStream(getApplicationContext()
					.getAssets()
					.open("Theme_img/" + bgimg[Theme_pos]));
			// Scales by screen size against 720 by 1280 with integer math: on a 1080 by 1920
			// screen a 720 by 1280 image becomes 1080 by 1920, and a 700 wide image becomes 1050.
			bmp = Bitmap.createScaledBitmap(bmp, (w*bmp.getWidth())/720,(h * bmp.getHeight())/1280, true);
			Handler handler = new Handler();
			// The bitmap is shown 300 ms later, after the layout below has been given the bitmap's
			// size.
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					Card_img.setImageBitmap(bmp);
				}
			}, 300L);
			MS_Utils.send_bitmap=bmp;
		}catch (Exception e)
		{

		}

		// The card frame takes the exact pixel size of the scaled bitmap and is centered, so the
		// saved render matches the image; the params type means the frame's parent is a
		// RelativeLayout.
		RelativeLayout.LayoutParams Lp = new RelativeLayout.LayoutParams(
				bmp.getWidth(), bmp.getHeight());
		Lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		mainLayout.setLayoutParams(Lp);
		MaskingImage();
		
		// Order matters: render the frame into MS_Utils.bits, save it, which sets file, then leave
		// for the collection screen with that path; with a loaded ad, leaving waits until the ad
		// is closed.
		Save.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				mainLayout.invalidate();
				getBitmapFromView(mainLayout);
				saveImage(MS_Utils.bits);
				if(interstitialAd.isLoaded()){
					interstitialAd.setAdListener(new AdListener() {
						@Override
						public void onAdClosed() {
							Intent in = new Intent(getApplicationContext(),
									MS_Display_image_collection.class);
							in.putExtra("image_path", file.toString());
							startActivity(in);
						}
					});
					interstitialAd.show();
				}
				else{
					Intent in = new Intent(getApplicationContext(),
							MS_Display_image_collection.class);
					in.putExtra("image_path",file.toString());
					startActivity(in);
				}
			}
		});
		lin_theme.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				MS_Redymade_card.this.onBackPressed();
			}
		});
		// setTextSize with a plain number uses sp, so a progress of 16 gives the field 16 sp; the
		// change applies only to the field b_flag names.
		seekbar_font.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				pro=progress;
				if(b_flag==0){
					Boyname.setTextSize(pro);
				}else if(b_flag==1){
					txt_and.setTextSize(pro);
				}else if(b_flag==2){
					Girlname.setTextSize(pro);
				}else if(b_flag==3){
					Date.setTextSize(pro);
				}else if(b_flag==4){
					Time.setTextSize(pro);
				}else if(b_flag==5){
					Location.setTextSize(pro);
				}else if(b_flag==6){
					Invit_title.setTextSize(pro);
				}else if(b_flag==7){
					Wed_title.setTextSize(pro);
				}
			}
		});
		// A tap confirmed by the gesture detector (a finger lifted without moving past touch slop)
		// selects the field and opens its edit popup; any other event selects it and goes to drag.
		// b_flag is set before ShowActionPopup because the popup reads it for its icons and its
		// Done button.
		Wed_title.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (gestureDetector.onTouchEvent(event)) {
					if (!isMoving) {
						b_flag = 7;
						String s = Wed_title.getText().toString();
						MS_Redymade_card.this.ShowActionPopup(s, v);
						Toast.makeText(getApplicationContext(), "single", Toast.LENGTH_SHORT).show();
					}
					return true;
				}
				b_flag = 7;
				drag(event, v);
				return true;
			}
		});

		// Same tap-or-drag handling as the wedding title, for field index 6.
		Invit_title.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (gestureDetector.onTouchEvent(event)) {
					if (!isMoving) {
						b_flag = 6;
						String s = Invit_title.getText().toString();
						MS_Redymade_card.this.ShowActionPopup(s, v);
						Toast.makeText(getApplicationContext(), "single", Toast.LENGTH_SHORT).show();
					}
					return true;
				}
				b_flag = 6;
				drag(event, v);
				return true;
			}
		});
		// Same tap-or-drag handling, for field index 0.
		Boyname.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (gestureDetector.onTouchEvent(event)) {
					if (!isMoving) {
						b_flag = 0;
						String s = Boyname.getText().toString();
						MS_Redymade_card.this.ShowActionPopup(s, v);
						Toast.makeText(getApplicationContext(), "single", Toast.LENGTH_SHORT).show();
					}
					return true;
				}
				b_flag = 0;
				drag(event, v);
				return true;
			}
		});

		// Same tap-or-drag handling, for field index 1.
		txt_and.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (gestureDetector.onTouchEvent(event)) {
					if (!isMoving) {
						b_flag = 1;
						String s = txt_and.getText().toString();
						MS_Redymade_card.this.ShowActionPopup(s, v);
						Toast.makeText(getApplicationContext(), "single", Toast.LENGTH_SHORT).show();
					}
					return true;
				}
				b_flag = 1;
				drag(event, v);
				return true;
			}
		});

		// Same tap-or-drag handling, for field index 2.
		Girlname.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (gestureDetector.onTouchEvent(event)) {
					if (!isMoving) {
						b_flag = 2;
						String s = Girlname.getText().toString();
						MS_Redymade_card.this.ShowActionPopup(s, v);
						Toast.makeText(getApplicationContext(), "single", Toast.LENGTH_SHORT).show();
					}
					return true;
				}
				b_flag = 2;
				drag(event, v);
				return true;
			}
		});

		// Same tap-or-drag handling, for field index 3; its popup shows the calendar icon.
		Date.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (gestureDetector.onTouchEvent(event)) {
					if (!isMoving) {
						b_flag = 3;
						String s = Date.getText().toString();
						MS_Redymade_card.this.ShowActionPopup(s, v);
						Toast.makeText(getApplicationContext(), "single", Toast.LENGTH_SHORT).show();
					}
					return true;
				}
				b_flag = 3;
				drag(event, v);
				return true;
			}
		});

		// Same tap-or-drag handling, for field index 4; its popup shows the clock icon.
		Time.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (gestureDetector.onTouchEvent(event)) {
					if (!isMoving) {
						b_flag = 4;
						String s = Time.getText().toString();
						MS_Redymade_card.this.ShowActionPopup(s, v);
						Toast.makeText(getApplicationContext(), "single", Toast.LENGTH_SHORT).show();
					}
					return true;
				}
				b_flag = 4;
				drag(event, v);
				return true;
			}
		});
		// Same tap-or-drag handling, for field index 5.
		Location.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (gestureDetector.onTouchEvent(event)) {
					if (!isMoving) {
						b_flag = 5;
						String s = Location.getText().toString();
						MS_Redymade_card.this.ShowActionPopup(s, v);
						Toast.makeText(getApplicationContext(), "single", Toast.LENGTH_SHORT).show();
					}
					return true;
				}
				b_flag = 5;
				drag(event, v);
				return true;
			}
		});




		// Toggles the alignment and format row; closing also hides the shared panel container,
		// while opening resets the other five buttons to their unpressed images and hides their
		// panels.
		lin_format.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				if (format_flag) {
					btn_format.setImageResource(R.drawable.format_unpressed);
					rel_format_line.setVisibility(View.GONE);
					format_flag = false;
					relative_format.setVisibility(View.GONE);
				} else {
					btn_format.setImageResource(R.drawable.format_pressed);
					btn_font.setImageResource(R.drawable.font_unpressed);
					btn_color.setImageResource(R.drawable.color_unpressed);
					btn_shadow.setImageResource(R.drawable.shadow_unpressed);
					btn_shader.setImageResource(R.drawable.shader_unpressed);
					btn_size.setImageResource(R.drawable.size_unpress);

					relative_format.setVisibility(View.VISIBLE);
					rel_font_list.setVisibility(View.GONE);
					font_flag = false;

					rel_color_list.setVisibility(View.GONE);
					colorbar_flag=false;

					rel_shadow_list.setVisibility(View.GONE);
					shadow_flag=false;

					rel_shader_list.setVisibility(View.GONE);
					shader_flag=false;

					rel_font_size.setVisibility(View.GONE);
					size_flag=false;

					rel_format_line.setVisibility(View.VISIBLE);
					format_flag = true;
				}
			}
		});



		// Gravity moves the text inside the selected field's own bounds; it does not move the
		// field on the card.
		Left_align.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (b_flag == 0) {
					Boyname.setGravity(Gravity.LEFT);
				} else if (b_flag == 1) {
					txt_and.setGravity(Gravity.LEFT);
				} else if (b_flag == 2) {
					Girlname.setGravity(Gravity.LEFT);
				} else if (b_flag == 3) {
					Date.setGravity(Gravity.LEFT);
				} else if (b_flag == 4) {
					Time.setGravity(Gravity.LEFT);
				} else if (b_flag == 5) {
					Location.setGravity(Gravity.LEFT);
				} else if (b_flag == 6) {
					Invit_title.setGravity(Gravity.LEFT);
				} else if (b_flag == 7) {
					Wed_title.setGravity(Gravity.LEFT);
				}
			}
		});
		
		Right_align.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (b_flag == 0) {
					Boyname.setGravity(Gravity.RIGHT);
				} else if (b_flag == 1) {
					txt_and.setGravity(Gravity.RIGHT);
				} else if (b_flag == 2) {
					Girlname.setGravity(Gravity.RIGHT);
				} else if (b_flag == 3) {
					Date.setGravity(Gravity.RIGHT);
				} else if (b_flag == 4) {
					Time.setGravity(Gravity.RIGHT);
				} else if (b_flag == 5) {
					Location.setGravity(Gravity.RIGHT);
				} else if (b_flag == 6) {
					Invit_title.setGravity(Gravity.RIGHT);
				} else if (b_flag == 7) {
					Wed_title.setGravity(Gravity.RIGHT);
				}
			}
		});
		
		Center_align.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (b_flag == 0) {
					Boyname.setGravity(Gravity.CENTER);
				} else if (b_flag == 1) {
					txt_and.setGravity(Gravity.CENTER);
				} else if (b_flag == 2) {
					Girlname.setGravity(Gravity.CENTER);
				} else if (b_flag == 3) {
					Date.setGravity(Gravity.CENTER);
				} else if (b_flag == 4) {
					Time.setGravity(Gravity.CENTER);
				} else if (b_flag == 5) {
					Location.setGravity(Gravity.CENTER);
				} else if (b_flag == 6) {
					Invit_title.setGravity(Gravity.CENTER);
				} else if (b_flag == 7) {
					Wed_title.setGravity(Gravity.CENTER);
				}
			}
		});


		// Passing null to setTypeface makes the field use the default family in the given style,
		// so a font picked earlier for this field is replaced.
		Format_bold.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				bold_flag = field_bold[b_flag];
				if (b_flag == 0) {
					if (bold_flag) {
						Boyname.setTypeface(null, Typeface.NORMAL);
						bold_flag = false;
					} else {
						Boyname.setTypeface(null, Typeface.BOLD);
						bold_flag = true;
					}
					
					
				} else if (b_flag == 1) {

					if (bold_flag) {
						txt_and.setTypeface(null, Typeface.NORMAL);
						bold_flag = false;
					} else {
						txt_and.setTypeface(null, Typeface.BOLD);
						bold_flag = true;
					}
					
					
				} else if (b_flag == 2) {
					if (bold_flag) {
						Girlname.setTypeface(null, Typeface.NORMAL);
						bold_flag = false;
					} else {
						Girlname.setTypeface(null, Typeface.BOLD);
						bold_flag = true;
					}
					
					
				} else if (b_flag == 3) {
					if (bold_flag) {
						Date.setTypeface(null, Typeface.NORMAL);
						bold_flag = false;
					} else {
						Date.setTypeface(null, Typeface.BOLD);
						bold_flag = true;
					}
				} else if (b_flag == 4) {
					if (bold_flag) {
						Time.setTypeface(null, Typeface.NORMAL);
						bold_flag = false;
					} else {
						Time.setTypeface(null, Typeface.BOLD);
						bold_flag = true;
					}
				} else if (b_flag == 5) {
					if (bold_flag) {
						Location.setTypeface(null, Typeface.NORMAL);
						bold_flag = false;
					} else {
						Location.setTypeface(null, Typeface.BOLD);
						bold_flag = true;
					}
				} else if (b_flag == 6) {
					if (bold_flag) {
						Invit_title.setTypeface(null, Typeface.NORMAL);
						bold_flag = false;
					} else {
						Invit_title.setTypeface(null, Typeface.BOLD);
						bold_flag = true;
					}
				}  else if (b_flag == 7) {
					if (bold_flag) {
						Wed_title.setTypeface(null, Typeface.NORMAL);
						bold_flag = false;
					} else {
						Wed_title.setTypeface(null, Typeface.BOLD);
						bold_flag = true;
					}
				}
				field_bold[b_flag] = bold_flag;
			}
		});

		// Works like bold: the field's italic state is loaded, flipped with a default-family
		// typeface, then stored back.
		Format_italic.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				italic_flag = field_italic[b_flag];
				if (b_flag == 0) {
					if (italic_flag) {
						Boyname.setTypeface(null, Typeface.NORMAL);
						italic_flag = false;
					} else {
						Boyname.setTypeface(null, Typeface.ITALIC);
						italic_flag = true;
					}
				} else if (b_flag == 1) {

					if (italic_flag) {
						txt_and.setTypeface(null, Typeface.NORMAL);
						italic_flag = false;
					} else {
						txt_and.setTypeface(null, Typeface.ITALIC);
						italic_flag = true;
					}

				} else if (b_flag == 2) {
					if (italic_flag) {
						Girlname.setTypeface(null, Typeface.NORMAL);
						italic_flag = false;
					} else {
						Girlname.setTypeface(null, Typeface.ITALIC);
						italic_flag = true;
					}
					
				} else if (b_flag == 3) {
					if (italic_flag) {
						Date.setTypeface(null, Typeface.NORMAL);
						italic_flag = false;
					} else {
						Date.setTypeface(null, Typeface.ITALIC);
						italic_flag = true;
					}
				} else if (b_flag == 4) {
					if (italic_flag) {
						Time.setTypeface(null, Typeface.NORMAL);
						italic_flag = false;
					} else {
						Time.setTypeface(null, Typeface.ITALIC);
						italic_flag = true;
					}
				} else if (b_flag == 5) {
					if (italic_flag) {
						Location.setTypeface(null, Typeface.NORMAL);
						italic_flag = false;
					} else {
						Location.setTypeface(null, Typeface.ITALIC);
						italic_flag = true;
					}
				} else if (b_flag == 6) {
					if (italic_flag) {
						Invit_title.setTypeface(null, Typeface.NORMAL);
						italic_flag = false;
					} else {
						Invit_title.setTypeface(null, Typeface.ITALIC);
						italic_flag = true;
					}
				} else if (b_flag == 7) {
					if (italic_flag) {
						Wed_title.setTypeface(null, Typeface.NORMAL);
						italic_flag = false;
					} else {
						Wed_title.setTypeface(null, Typeface.ITALIC);
						italic_flag = true;
					}
				} 
				field_italic[b_flag] = italic_flag;
			}
		});

		// underline() reads and flips underline_flag, which is why the field's state is copied in
		// before the call and out after it.
		Format_underline.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				underline_flag = field_underline[b_flag];
				if (b_flag == 0) {
					underline(Boyname);
				} else if (b_flag == 1) {
					underline(txt_and);
				} else if (b_flag == 2) {
					underline(Girlname);
				} else if (b_flag == 3) {
					underline(Date);
				} else if (b_flag == 4) {
					underline(Time);
				} else if (b_flag == 5) {
					underline(Location);
				} else if (b_flag == 6) {
					underline(Invit_title);
				} else if (b_flag == 7) {
					underline(Wed_title);
				}
				field_underline[b_flag] = underline_flag;


			}
		});

		// strike() reads and flips strike_flag, so the field's state is copied in before the call
		// and out after it.
		Format_strike.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				strike_flag = field_strike[b_flag];
				if (b_flag == 0) {
					strike(Boyname);
				} else if (b_flag == 1) {
					strike(txt_and);
				} else if (b_flag == 2) {
					strike(Girlname);
				} else if (b_flag == 3) {
					strike(Date);
				} else if (b_flag == 4) {
					strike(Time);
				} else if (b_flag == 5) {
					strike(Location);
				} else if (b_flag == 6) {
					strike(Invit_title);
				} else if (b_flag == 7) {
					strike(Wed_title);
				}
				field_strike[b_flag] = strike_flag;
			}
		});
		

		
		// Toggles the size panel; opening it also closes the other panels and moves the seek bar
		// to the selected field's current size.
		lin_fonsize.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				if(size_flag)
				{

					size_flag=false;
					relative_format.setVisibility(View.GONE);
					rel_font_size.setVisibility(View.GONE);
					btn_size.setImageResource(R.drawable.size_unpress);

				}else{

					btn_format.setImageResource(R.drawable.format_unpressed);
					btn_font.setImageResource(R.drawable.font_unpressed);
					btn_color.setImageResource(R.drawable.color_unpressed);
					btn_shadow.setImageResource(R.drawable.shadow_unpressed);
					btn_shader.setImageResource(R.drawable.shader_unpressed);
					btn_size.setImageResource(R.drawable.size_press);

					relative_format.setVisibility(View.VISIBLE);
					rel_font_size.setVisibility(View.VISIBLE);
					size_flag = true;
					rel_font_list.setVisibility(View.GONE);
					font_flag = false;
					rel_color_list.setVisibility(View.GONE);
					colorbar_flag=false;
					rel_format_line.setVisibility(View.GONE);
					format_flag = false;
					rel_shadow_list.setVisibility(View.GONE);
					shadow_flag=false;
					rel_shader_list.setVisibility(View.GONE);
					shader_flag=false;

					// pro takes the field's size in pixels, for example 48 px, which with a
					// scaledDensity of 3 puts the bar at 16 below.
					if (b_flag == 0) { 
						pro = (int) Boyname.getTextSize();
					} else if (b_flag == 1) {
						pro = (int) txt_and.getTextSize();
					} else if (b_flag == 2) {
						pro=(int) Girlname.getTextSize();
					} else if (b_flag == 3) { 
						pro = (int) Date.getTextSize();
					} else if (b_flag == 4) {
						pro = (int) Time.getTextSize();
					} else if (b_flag == 5) {
						pro = (int) Location.getTextSize();
					} else if (b_flag == 6) {
						pro = (int) Invit_title.getTextSize();
					} else if (b_flag == 7) {
						pro = (int) Wed_title.getTextSize();
					} 
					// getTextSize reports pixels, and the bar shows that size in sp. setProgress
					// calls the change listener when the value differs, which applies it to the
					// selected field as its size in sp, so the field keeps its size.
					seekbar_font.setProgress(Math.round(pro / getResources().getDisplayMetrics().scaledDensity));

				}

			}
		});
		
		// Toggles the font panel; each opening lists the font asset folder again and builds a new
		// adapter from it.
		lin_font.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				
				if(font_flag){
					btn_font.setImageResource(R.drawable.font_unpressed);
					rel_font_list.setVisibility(View.GONE);
					font_flag=false;
					relative_format.setVisibility(View.GONE);
					
				}else{
					
				btn_format.setImageResource(R.drawable.format_unpressed);
				btn_font.setImageResource(R.drawable.font_pressed);
				btn_color.setImageResource(R.drawable.color_unpressed);
				btn_shadow.setImageResource(R.drawable.shadow_unpressed);
				btn_shader.setImageResource(R.drawable.shader_unpressed);
				btn_size.setImageResource(R.drawable.size_unpress);
				
				relative_format.setVisibility(View.VISIBLE);
				rel_format_line.setVisibility(View.GONE);
				format_flag = false;
				rel_color_list.setVisibility(View.GONE);
				colorbar_flag=false;
				rel_shadow_list.setVisibility(View.GONE);
				shadow_flag=false;
				rel_shader_list.setVisibility(View.GONE);
				shader_flag=false;
				rel_font_size.setVisibility(View.GONE);
				size_flag=false;
				
				rel_font_list.setVisibility(View.VISIBLE);
						AssetManager am = getAssets();
						try {
							// On failure fonts keeps its earlier value, which is null on first
							// use.
							fonts = am.list("font");
						} catch (IOException e) {
							e.printStackTrace();
						}
						MS_FontStyleAdapter arr_adpt=new MS_FontStyleAdapter(fonts,MS_Redymade_card.this);
						ho_font_list.setAdapter(arr_adpt);
						font_flag=true;
						
					}
			}
		});

		
		ho_font_list.setOnItemClickListener(new	OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

			 // Position 0 sets the system sans-serif-medium family instead of loading an asset,
			 // and any other position loads font/ plus the name at that position in the list.
			 if (position == 0){
            	 if (b_flag == 0) {
     				Boyname.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));	
     			} else if (b_flag == 1) {
     				txt_and.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
     			} else if (b_flag == 2) {
     				Girlname.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));	
     			} else if (b_flag == 3) {
     				Date.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
     			} else if (b_flag == 4) {
     				Time.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
     			} else if (b_flag == 5) {
     				Location.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
     			} else if (b_flag == 6) {
     				Invit_title.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
     			}else if (b_flag == 7) {
     				Wed_title.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
     			}
             }else{
			// The loaded typeface is also kept in the shared MS_Utils.font_style.
			MS_Utils.font_style = Typeface.createFromAsset(getAssets(), "font/" + fonts[position]);
         
           if (b_flag == 0) {
				Boyname.setTypeface(MS_Utils.font_style);	
			} else if (b_flag == 1) {
				txt_and.setTypeface(MS_Utils.font_style);
			} else if (b_flag == 2) {
				Girlname.setTypeface(MS_Utils.font_style);	
			} else if (b_flag == 3) {
				Date.setTypeface(MS_Utils.font_style);
			} else if (b_flag == 4) {
				Time.setTypeface(MS_Utils.font_style);
			} else if (b_flag == 5) {
				Location.setTypeface(MS_Utils.font_style);
			} else if (b_flag == 6) {
				Invit_title.setTypeface(MS_Utils.font_style);
			}else if (b_flag == 7) {
				Wed_title.setTypeface(MS_Utils.font_style);
			}
           }
	
		}
			});



		ho_color_list.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {

				// Position n maps to color_code[n], so the resource array's order has to match the
				// Color_pick asset listing the adapter shows.
				int t_color =color_code[position];

				if (b_flag == 0) {
					// The shader is cleared first because a paint with a shader draws the shader
					// instead of the text color; the software layer matches the shader path.
					Boyname.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
					Boyname.getPaint().setShader(null);
					Boyname.setTextColor(t_color);
				} else if (b_flag == 1) {
					txt_and.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
					txt_and.getPaint().setShader(null);
					txt_and.setTextColor(t_color);
				} else if (b_flag ==2) {
					Girlname.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
					Girlname.getPaint().setShader(null);
					Girlname.setTextColor(t_color);
				} else if (b_flag == 3) {
					Date.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
					Date.getPaint().setShader(null);
					Date.setTextColor(t_color);
				} else if (b_flag == 4) {
					Time.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
					Time.getPaint().setShader(null);
					Time.setTextColor(t_color);
				} else if (b_flag == 5) {
					Location.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
					Location.getPaint().setShader(null);
					Location.setTextColor(t_color);
				} else if (b_flag == 6) {
					Invit_title.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
					Invit_title.getPaint().setShader(null);
					Invit_title.setTextColor(t_color);
				}else if (b_flag == 7) {
					Wed_title.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
					Wed_title.getPaint().setShader(null);
					Wed_title.setTextColor(t_color);
				}
			}
		});



		// Toggles the color panel; opening it lists Color_pick assets, records that folder name in
		// MS_Utils.asst_color_shader, and loads color_code before building the list.
		lin_color.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
				
				if(colorbar_flag){
					btn_color.setImageResource(R.drawable.color_unpressed);
					rel_color_list.setVisibility(View.GONE);
					colorbar_flag=false;
					relative_format.setVisibility(View.GONE);
					
				}else{
					
				btn_format.setImageResource(R.drawable.format_unpressed);
				btn_font.setImageResource(R.drawable.font_unpressed);
				btn_color.setImageResource(R.drawable.color_pressed);
				btn_shadow.setImageResource(R.drawable.shadow_unpressed);
				btn_shader.setImageResource(R.drawable.shader_unpressed);
				btn_size.setImageResource(R.drawable.size_unpress);
				
				relative_format.setVisibility(View.VISIBLE);
				rel_format_line.setVisibility(View.GONE);
				format_flag = false;
				rel_font_list.setVisibility(View.GONE);
				font_flag = false;
				rel_shadow_list.setVisibility(View.GONE);
				shadow_flag=false;
				rel_shader_list.setVisibility(View.GONE);
				shader_flag=false;
				rel_font_size.setVisibility(View.GONE);
				size_flag=false;
						
						rel_color_list.setVisibility(View.VISIBLE);
						AssetManager am = getAssets();
						try {
							Colors = am.list("Color_pick");
							MS_Utils.asst_color_shader="Color_pick";

						} catch (IOException e) {
							e.printStackTrace();
						}

						color_code = getResources().getIntArray(R.array.Color_code);

						// The same adapter class serves the shader panel, which stores shader_img
						// in MS_Utils.asst_color_shader before building its adapter.
						MS_Shader_ImageAdapter arr_adpt=new MS_Shader_ImageAdapter(MS_Redymade_card.this,Colors);
						ho_color_list.setAdapter(arr_adpt);

						colorbar_flag=true;
					}
			}
		});
		
		btn_color_picker.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The dialog starts from the last picked color; cancel changes nothing, and OK
				// stores the color and applies it as the color list does, clearing any shader.
				MS_AmbilWarnaDialog dialog = new MS_AmbilWarnaDialog(MS_Redymade_card.this, color, true,new MS_AmbilWarnaDialog.OnAmbilWarnaListener() {
					@Override
					public void onCancel(MS_AmbilWarnaDialog dialog) {
					}

					@Override
					public void onOk(MS_AmbilWarnaDialog dialog, int color_change) {
						color = color_change;
						
						if (b_flag == 0) {
							Boyname.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
							Boyname.getPaint().setShader(null);
							Boyname.setTextColor(color_change);
						} else if (b_flag == 1) { 
							txt_and.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
							txt_and.getPaint().setShader(null);
							txt_and.setTextColor(color_change);
						} else if (b_flag ==2) {
							Girlname.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
							Girlname.getPaint().setShader(null);
							Girlname.setTextColor(color_change);
						
						} else if (b_flag == 3) {
							Date.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
							Date.getPaint().setShader(null);
							Date.setTextColor(color_change);
						} else if (b_flag == 4) {
							Time.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
							Time.getPaint().setShader(null);
							Time.setTextColor(color_change);
						} else if (b_flag == 5) {
							Location.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
							Location.getPaint().setShader(null);
							Location.setTextColor(color_change);
						} else if (b_flag == 6){
							Invit_title.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
							Invit_title.getPaint().setShader(null);
							Invit_title.setTextColor(color_change);
						}else if (b_flag == 7){
							Wed_title.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
							Wed_title.getPaint().setShader(null);
							Wed_title.setTextColor(color_change);
						}
					}
				});
				dialog.show();
            }
		});

		
		
		btn_image_picker.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the activity that picks a color from an image; its result reaches
				// onActivityResult under IMAGE_PICKER_CODE.
				Intent i=new Intent(MS_Redymade_card.this,MS_Pixcel_color.class);
				startActivityForResult(i,IMAGE_PICKER_CODE);
			}
        });
		



		// Toggles the shadow panel; opening builds the list from shadow_no.
		lin_shadow.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				if(shadow_flag){
					btn_shadow.setImageResource(R.drawable.shadow_unpressed);
					rel_shadow_list.setVisibility(View.GONE);
					shadow_flag=false;
					relative_format.setVisibility(View.GONE);
					
				}else{
				btn_format.setImageResource(R.drawable.format_unpressed);
				btn_font.setImageResource(R.drawable.font_unpressed);
				btn_color.setImageResource(R.drawable.color_unpressed);
				btn_shadow.setImageResource(R.drawable.shadow_pressed);
				btn_shader.setImageResource(R.drawable.shader_unpressed);
				btn_size.setImageResource(R.drawable.size_unpress);
				
				relative_format.setVisibility(View.VISIBLE);
				rel_format_line.setVisibility(View.GONE);
				format_flag = false;
				rel_color_list.setVisibility(View.GONE);
				colorbar_flag=false;
				rel_font_list.setVisibility(View.GONE);
				font_flag = false;
				rel_shader_list.setVisibility(View.GONE);
				shader_flag=false;
				rel_font_size.setVisibility(View.GONE);
				size_flag=false;
				
				rel_shadow_list.setVisibility(View.VISIBLE);
				shadow_flag=true;
				MS_Shadow_StyleAdapter arr_adpt=new MS_Shadow_StyleAdapter(shadow_no, MS_Redymade_card.this);
				ho_shadow_list.setAdapter(arr_adpt);
				}
			}
		});

		
		ho_shadow_list.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				
				// The first item gives a 1.5 radius shadow with no offset in the current shadow
				// color, so with no color picked yet it draws nothing visible.
				if (position == 0) {
					if (b_flag == 0) {
						Boyname.setShadowLayer(1.5f, 0, 0, color_shadwo);
					} else if (b_flag == 1) {
						txt_and.setShadowLayer(1.5f, 0, 0, color_shadwo);
					} else if (b_flag == 2) {
						Girlname.setShadowLayer(1.5f, 0, 0, color_shadwo);
					} else if (b_flag == 3) {
						Date.setShadowLayer(1.5f, 0, 0, color_shadwo);
					} else if (b_flag == 4) {
						Time.setShadowLayer(1.5f, 0, 0, color_shadwo);
					} else if (b_flag == 5) {
						Location.setShadowLayer(1.5f, 0, 0, color_shadwo);
					} else if (b_flag == 6) {
						Invit_title.setShadowLayer(1.5f, 0, 0, color_shadwo);
					} else if (b_flag == 7) {
						Wed_title.setShadowLayer(1.5f, 0, 0, color_shadwo);
					}
				} else {
					
				// For example position 3 gives an offset of 8, drawn 8 px right and 8 px down.
				shadow_num=shadow_no[position];

				if(color_shadwo==0){
					color_shadwo=Color.parseColor("#585858");
				}

				if (b_flag == 0) {
					set_shadow(Boyname);
				} else if (b_flag == 1) {
					set_shadow(txt_and);
				} else if (b_flag ==2) {
					set_shadow(Girlname);
				} else if (b_flag == 3) {
					set_shadow(Date);
				} else if (b_flag == 4) {
					set_shadow(Time);
				} else if (b_flag == 5) {
					set_shadow(Location);
				} else if (b_flag == 6){
					set_shadow(Invit_title);
				} else if (b_flag == 7){
					set_shadow(Wed_title);
				}
			}
				
			}
		});
		

		// The new color becomes both the dialog seed and the shadow color, and is applied with the
		// current offset, which is 0, a centered shadow, until a list item is picked.
		btn_shadow_color_picker.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				MS_AmbilWarnaDialog dialog = new MS_AmbilWarnaDialog(MS_Redymade_card.this, color,true, new MS_AmbilWarnaDialog.OnAmbilWarnaListener() {
					@Override
					public void onCancel(MS_AmbilWarnaDialog dialog) {
					}
					
					@Override
					public void onOk(MS_AmbilWarnaDialog dialog, final int color_change) {
						color = color_change;
						color_shadwo=color_change;
						if (b_flag == 0) {
							set_shadow(Boyname);
						} else if (b_flag == 1) {
							set_shadow(txt_and);
						} else if (b_flag ==2) {
							set_shadow(Girlname);
						} else if (b_flag == 3) {
							set_shadow(Date);
						} else if (b_flag == 4) {
							set_shadow(Time);
						} else if (b_flag == 5) {
							set_shadow(Location);
						} else if (b_flag == 6){
							set_shadow(Invit_title);
						} else if (b_flag == 7){
							set_shadow(Wed_title);
						}
					}
				});
				dialog.show();
            }
		});


	// Toggles the shader panel; opening lists the shader_img assets into Shader_img, which item
	// clicks index.
	lin_shader.setOnClickListener(new OnClickListener() {
		@Override
		public void onClick(View v) {

			if(shader_flag){
				btn_shader.setImageResource(R.drawable.shader_unpressed);
				rel_shader_list.setVisibility(View.GONE);
				shader_flag=false;
				relative_format.setVisibility(View.GONE);

			}else{
			btn_format.setImageResource(R.drawable.format_unpressed);
			btn_font.setImageResource(R.drawable.font_unpressed);
			btn_color.setImageResource(R.drawable.color_unpressed);
			btn_shadow.setImageResource(R.drawable.shadow_unpressed);
			btn_shader.setImageResource(R.drawable.shader_pressed);
			btn_size.setImageResource(R.drawable.size_unpress);

			relative_format.setVisibility(View.VISIBLE);
			rel_format_line.setVisibility(View.GONE);
			format_flag = false;
			rel_color_list.setVisibility(View.GONE);
			colorbar_flag=false;
			rel_font_list.setVisibility(View.GONE);
			font_flag = false;
			rel_shadow_list.setVisibility(View.GONE);
			shadow_flag=false;
			rel_font_size.setVisibility(View.GONE);
			size_flag=false;

			rel_shader_list.setVisibility(View.VISIBLE);
					AssetManager am = getAssets();
					try {
						Shader_img = am.list("shader_img");
						MS_Utils.asst_color_shader="shader_img";

					} catch (IOException e) {
						e.printStackTrace();
					}


						MS_Shader_ImageAdapter aradp = new MS_Shader_ImageAdapter(MS_Redymade_card.this,Shader_img);
						ho_shader_list.setAdapter(aradp);
					shader_flag=true;
				}
		}
	});

    ho_shader_list.setOnItemClickListener(new OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView <?> arg0, View arg1, int position,
				long arg3) {
			// The first item removes any shader and sets a fixed text color.
			if (position == 0){
				if (b_flag == 0) {
					Boyname.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
					Boyname.getPaint().setShader(null);
					Boyname.setTextColor(Color.parseColor("#72706b"));
				} else if (b_flag == 1) {
					txt_and.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
					txt_and.getPaint().setShader(null);
					txt_and.setTextColor(Color.parseColor("#72706b"));
				} else if (b_flag ==2) {
					Girlname.getPaint().setShader(null);
					Girlname.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
					Girlname.setTextColor(Color.parseColor("#72706b"));
				} else if (b_flag == 3) {
					Date.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
					Date.getPaint().setShader(null);
					Date.setTextColor(Color.parseColor("#72706b"));
				} else if (b_flag == 4) {
					Time.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
					Time.getPaint().setShader(null);
					Time.setTextColor(Color.parseColor("#72706b"));
				} else if (b_flag == 5) {
					Location.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
					Location.getPaint().setShader(null);
					Location.setTextColor(Color.parseColor("#72706b"));
				} else if (b_flag == 6) {
					Invit_title.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
					Invit_title.getPaint().setShader(null);
					Invit_title.setTextColor(Color.parseColor("#72706b"));
				}else if (b_flag == 7) {
					Wed_title.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
					Wed_title.getPaint().setShader(null);
					Wed_title.setTextColor(Color.parseColor("#72706b"));
				}
			}else{
				try
				{
					// Position n opens shader_img/ plus Shader_img[n]; a read failure is caught
					// and leaves the field unchanged.
					InputStream stream=getAssets().open("shader_img/"+Shader_img[position]);
					bitmap = BitmapFactory.decodeStream(stream);
					stream.close();
					if(b_flag==0){
						// REPEAT tiles the image in both directions, so text larger than the image
						// still fills every glyph.
						BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
						Boyname.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
						Boyname.getPaint().setShader(shader);
					}else if(b_flag==1){
						BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
						txt_and.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
						txt_and.getPaint().setShader(shader);
					}else if(b_flag==2){
						BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
						Girlname.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
						Girlname.getPaint().setShader(shader);
					}else if(b_flag==3){
						BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
						Date.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
						Date.getPaint().setShader(shader);
					}else if(b_flag==4){
						BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
						Time.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
						Time.getPaint().setShader(shader);
					}else if(b_flag==5){
						BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
						Location.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
						Location.getPaint().setShader(shader);
					}else if(b_flag==6){
						BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
						Invit_title.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
						Invit_title.getPaint().setShader(shader);
					}else if(b_flag==7){
						BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
						Wed_title.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
						Wed_title.getPaint().setShader(shader);
					}
				}catch (IOException e){
				}

			}
		}


	});

		Back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onBackPressed();
			}
		});
		MaskingImage();
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == IMAGE_PICKER_CODE&& resultCode == RESULT_OK){
			// Color picked from the image by the picker activity
			int color_pick=data.getIntExtra("color_code",0);
			// Applied like the other color paths: software layer, shader removed, then the color;
			// a missing extra gives 0.
			if (b_flag == 0) { 
				Boyname.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
				Boyname.getPaint().setShader(null);
				Boyname.setTextColor(color_pick);
			} else if (b_flag == 1) { 
				txt_and.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
				txt_and.getPaint().setShader(null);
				txt_and.setTextColor(color_pick);
			} else if (b_flag ==2) { 
				Girlname.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
				Girlname.getPaint().setShader(null);
				Girlname.setTextColor(color_pick);
			} else if (b_flag == 3) {
				Date.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
				Date.getPaint().setShader(null);
				Date.setTextColor(color_pick);
			} else if (b_flag == 4) {
				Time.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
				Time.getPaint().setShader(null);
				Time.setTextColor(color_pick);
			} else if (b_flag == 5) {
				Location.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
				Location.getPaint().setShader(null);
				Location.setTextColor(color_pick);
			} else if (b_flag == 6) { 
				Invit_title.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
				Invit_title.getPaint().setShader(null);
				Invit_title.setTextColor(color_pick);
			} else if (b_flag == 7) { 
				Wed_title.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
				Wed_title.getPaint().setShader(null);
				Wed_title.setTextColor(color_pick);
			}
		}
	}

	/**
	 * Used by the legacy showDialog call; the activity creates the date dialog once per id and
	 * reuses it, so its start date comes from the fields at the first call.
	 */
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DATE_DIALOG_ID:
			return new DatePickerDialog(this, mDateSetListener, mYear, mMonth,
					mDay);
		}
		return null;
	}

	private android.app.DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			// The picked date is kept for the next dialog and written into the current popup's
			// edit box.
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			// monthOfYear counts from 0, so March arrives as 2 and is written as 3; numbers are
			// not zero-padded.
			edText.setText(new StringBuilder().append(mDay).append("/")
					.append(mMonth + 1).append("/").append(mYear));
		}
	};
	
	
	/**
	 * Opens a 12-hour time dialog at the current time and writes the chosen time into the popup's
	 * edit box.
	 */
	public void clock_show()
	{
		calendar = Calendar.getInstance();
		CalendarHour = calendar.get(Calendar.HOUR_OF_DAY);
		CalendarMinute = calendar.get(Calendar.MINUTE);

		timepickerdialog = new TimePickerDialog(this,
				new TimePickerDialog.OnTimeSetListener() {

					@Override
					public void onTimeSet(TimePicker view, int hourOfDay,
							int minute) {
						// Converts 24-hour input: 0 becomes 12 AM, 12 stays 12 PM, 13 to 23 lose
						// 12 and take PM, and 1 to 11 take AM, so 18:05 is written as 06:05 PM.
						if (hourOfDay == 0) {
							hourOfDay += 12;
							format = "AM";
						} else if (hourOfDay == 12) {
							format = "PM";
						} else if (hourOfDay > 12) {
							hourOfDay -= 12;
							format = "PM";
						} else {
							format = "AM";
						}
						edText.setText(String.format("%02d", hourOfDay) + ":"
								+ String.format("%02d", minute) + " " + format);
					}
				}, CalendarHour, CalendarMinute, false);
		timepickerdialog.show();
	}

	@SuppressWarnings("deprecation")
	@SuppressLint("InflateParams")
	private void ShowActionPopup(String s, View v) {
		// Each call inflates a new popup and reassigns the shared edText, btnDone and icon fields,
		// so later date and time dialogs write into this newest box.
		LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View popupView = layoutInflater.inflate(R.layout.ms_popup_addtext, null);
		lin_pop = (LinearLayout) popupView.findViewById(R.id.lin_pop);
		btnDone = (ImageView) popupView.findViewById(R.id.btndone);
		edText = (EditText) popupView.findViewById(R.id.ed_text);
		calender_img = (ImageView) popupView.findViewById(R.id.cal_img);
		clock_img = (ImageView) popupView.findViewById(R.id.clock_img);

		if(MS_Utils.theme_color!=null){
			lin_pop.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));}


		// Only the date field gets the calendar icon and only the time field the clock icon.
		if (b_flag == 3) {
			calender_img.setVisibility(View.VISIBLE);
		} else {
			calender_img.setVisibility(View.GONE);
		}
		if (b_flag == 4) {
			clock_img.setVisibility(View.VISIBLE);
		} else {
			clock_img.setVisibility(View.GONE);
		}
		
		
		calender_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialog(DATE_DIALOG_ID);
			}
		});
		
		clock_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MS_Redymade_card.this.clock_show();
			}
		});
		
		edText.setText(s);
		// The popup is 125 px high and full width. showAtLocation with Gravity.BOTTOM pins it to
		// the bottom edge, and ADJUST_RESIZE lets it sit above the keyboard.
		popupEditText = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
				125, true);
		popupEditText.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// A background drawable is set so outside touches and Back can dismiss the popup on
		// platform versions that need one.
		popupEditText.setBackgroundDrawable(new BitmapDrawable());
		popupEditText.setContentView(popupView);
		popupEditText.setOutsideTouchable(true);
		popupEditText.setFocusable(true);
		popupEditText.setTouchable(true);
		popupEditText.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		popupEditText.showAtLocation(v, Gravity.BOTTOM, 0, 0);
		
		try {
			edText.setOnFocusChangeListener(new OnFocusChangeListener() {
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					if (hasFocus) {
						InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED,0);
						inputManager.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
					} else {
						InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						inputManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,0);
						inputManager.showSoftInput(v, 3);
					}
				}
			});
		} catch (Exception e) {}
		// Focusing the box fires the listener above, which asks the input method to show the
		// keyboard.
		edText.requestFocus();
		
		btnDone.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Empty text is ignored, leaving the field as it was; any other text replaces the
				// field b_flag names, and the keyboard is hidden before the popup closes.
				String textTosave = edText.getText().toString();
				if (!(textTosave.equals("")))
				{
					if (b_flag == 0) {
						Boyname.setText(textTosave);
					} else if (b_flag == 1) { 
						txt_and.setText(textTosave);
					} else if (b_flag ==2) { 
						Girlname.setText(textTosave);
					} else if (b_flag == 3) { 
						Date.setText(textTosave);
					} else if (b_flag == 4) { 
						Time.setText(textTosave);
					} else if (b_flag == 5) { 
						Location.setText(textTosave);
					} else if (b_flag == 6) {
						Invit_title.setText(textTosave);
					} else if (b_flag == 7) {
						Wed_title.setText(textTosave);
					}
				}
				edText.clearFocus();
				imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(edText.getWindowToken(), 0);
				popupEditText.dismiss();
			}
		});
		if (!popupEditText.isShowing()) {
			imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(edText.getWindowToken(), 0);
		}
	}

	@SuppressLint("ShowToast")
	private void MaskingImage() {
		// Shows a blocking "Loading..." dialog while the theme and its text model load off the UI
		// thread. The card image and the fonts are then applied once the task finishes.
		new AsyncTask<Void, Void, Void>() {
			ProgressDialog pd;
			// This bmp shadows the activity field; it is filled in the background and set on the
			// card image after the task finishes.
			Bitmap bmp = null;

			@Override
			protected void onPreExecute() {
				pd = new ProgressDialog(MS_Redymade_card.this);
				pd.setMessage("Loading...");
				pd.setCanceledOnTouchOutside(false);
				pd.setCancelable(false);
				pd.show();

			}

			@Override
			protected Void doInBackground(Void... arg0) {
				try{
					
				String[] bgimg=getAssets().list("Theme_img");
				bmp = BitmapFactory.decodeStream(getApplicationContext()
						.getAssets()
						.open("Theme_img/" + bgimg[Theme_pos]));
				// Same scaling as in onCreate, but without filtering; the result replaces
				// MS_Utils.send_bitmap here and the card image back on the UI thread.
				bmp = Bitmap.createScaledBitmap(bmp, (w * bmp.getWidth() )/ 720,(h * bmp.getHeight() )/1280, false);
				MS_Utils.send_bitmap=bmp;
				new MS_TextDimention();
				// The text model for this theme is read from the static MS_TextDimention.models
				// list by the same Theme_pos.
				model = MS_TextDimention.models.get(Theme_pos);

				} catch (Exception e) {

				}
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				// If the background work failed, model may be null; the font block then throws
				// into the empty catch, and the dialog is still dismissed after it.
				Card_img.setImageBitmap(bmp);
				try{
					
				// font1 to font8 go to fields 0 to 7 in b_flag order, and a null entry falls back
				// to font/font_05.ttf.
				if (model.font1 != null) {
					Typeface typeface = Typeface.createFromAsset(getAssets(),model.font1);
					Boyname.setTypeface(typeface);
				} else {
					Typeface typeface = Typeface.createFromAsset(getAssets(),"font/font_05.ttf");
					Boyname.setTypeface(typeface);
				}

				if (model.font2 != null) {
					Typeface typeface = Typeface.createFromAsset(getAssets(),model.font2);
					txt_and.setTypeface(typeface);
				} else {
					Typeface typeface = Typeface.createFromAsset(getAssets(),"font/font_05.ttf");
					txt_and.setTypeface(typeface);
				}

				if (model.font3 != null) {
					Typeface typeface = Typeface.createFromAsset(getAssets(),model.font3);
					Girlname.setTypeface(typeface);
				} else {
					Typeface typeface = Typeface.createFromAsset(getAssets(),"font/font_05.ttf");
					Girlname.setTypeface(typeface);
				}

				if (model.font4 != null) {
					Typeface typeface = Typeface.createFromAsset(getAssets(), model.font4);
					Date.setTypeface(typeface);
				} else {
					Typeface typeface = Typeface.createFromAsset(getAssets(),"font/font_05.ttf");
					Date.setTypeface(typeface);
				}

				if (model.font5 != null) {
					Typeface typeface = Typeface.createFromAsset(getAssets(),model.font5);
					Time.setTypeface(typeface);
				} else {
					Typeface typeface = Typeface.createFromAsset(getAssets(),"font/font_05.ttf");
					Time.setTypeface(typeface);
				}

				if (model.font6 != null) {
					Typeface typeface = Typeface.createFromAsset(getAssets(),model.font6);
					Location.setTypeface(typeface);
				} else {
					Typeface typeface = Typeface.createFromAsset(getAssets(),"font/font_05.ttf");
					Location.setTypeface(typeface);
				}
				if (model.font7 != null) {
					Typeface typeface = Typeface.createFromAsset(getAssets(),model.font7);
					Invit_title.setTypeface(typeface);
				} else {
					Typeface typeface = Typeface.createFromAsset(getAssets(),"font/font_05.ttf");
					Invit_title.setTypeface(typeface);
				}
				if (model.font8 != null) {
					Typeface typeface = Typeface.createFromAsset(getAssets(),model.font8);
					Wed_title.setTypeface(typeface);
				} else {
					Typeface typeface = Typeface.createFromAsset(getAssets(),"font/font_05.ttf");
					Wed_title.setTypeface(typeface);
				}
			} catch (Exception e){
					
				}
				pd.dismiss();
			}

		}.execute();
	}

	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
	public void drag(MotionEvent event, View view)
	{
		// Cast from the view's layout params; the method moves the view through getX and getY
		// instead of these params.
		final FrameLayout.LayoutParams lParams = (FrameLayout.LayoutParams) view
				.getLayoutParams();
		// DOWN records the gap between the view's position and the finger's screen position, and
		// MOVE puts the view at finger plus gap, so the grabbed point stays under the finger. For
		// example a view at x 100 grabbed at raw x 300 gives dX -200, and moving to 350 places it
		// at 150.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			isMoving=false;
			dX = view.getX() - event.getRawX();
			dY = view.getY() - event.getRawY();
			break;
		case MotionEvent.ACTION_UP:
			isMoving=false;
			break;
		case MotionEvent.ACTION_MOVE:
			isMoving=false;
			view.animate().x(event.getRawX() + dX).y(event.getRawY() + dY)
					.setDuration(0).start();
			break;
		default:
			break;
		}
	}

	/**
	 * Finger-to-view offsets set on ACTION_DOWN in drag and used on each ACTION_MOVE.
	 */
	float dX;
	float dY;

	/**
	 * Only onSingleTapUp returns true, so the detector reports true just on the lift of a tap
	 * within touch slop, and a drag's lift goes to drag instead.
	 */
	private class SingleTapConfirm extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onSingleTapUp(MotionEvent event) {
			return true;
		}
	}

	@Override
	public void onBackPressed() {
		// The activity begins finishing before a loaded ad is shown, and the ad's close listener
		// does nothing.
		super.onBackPressed();
		if(interstitialAd.isLoaded()){
			interstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
				}
			});
			interstitialAd.show();
		}
		finish();
	}


	/**
	 * Toggle state lives in strike_flag, not in the text, so the next call decides on or off from
	 * that flag. The strike button loads it from and stores it back to field_strike.
	 */
	public void strike(TextView strike_text) {
		// Removing rebuilds plain text without spans, which also drops any underline, and resets
		// the typeface to the default normal style.
		if (strike_flag) {
			String t1 = strike_text.getText().toString();
			strike_text.setText(new SpannableString(t1));
			strike_text.setTypeface(null, Typeface.NORMAL);
			strike_flag = false;
		} else {
			String value = strike_text.getText().toString();
			StrikethroughSpan STRIKE_THROUGH_SPAN = new StrikethroughSpan();
			// Setting the text as a SPANNABLE buffer is what makes the cast of getText to
			// Spannable hold; the span covers the whole text, and an empty string gives a span
			// from 0 to 0.
			strike_text.setText(value, TextView.BufferType.SPANNABLE);
			Spannable spannable = (Spannable) strike_text.getText();
			spannable.setSpan(STRIKE_THROUGH_SPAN, 0, value.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			strike_flag = true;
		}
	}

	public void underline(TextView underline_text) {
		// Removing rebuilds plain text without spans, which also drops any strike, and resets the
		// typeface to the default normal style; adding covers the whole text with one span.
		if (underline_flag) {
			String t = underline_text.getText().toString();
			underline_text.setText(new SpannableString(t));
			underline_text.setTypeface(null, Typeface.NORMAL);
			underline_flag = false;
		} else {
			String text = underline_text.getText().toString();
			SpannableString sstr = new SpannableString(text);
			sstr.setSpan(new UnderlineSpan(), 0, text.length(), 0);
			underline_text.setText(sstr);
			underline_flag = true;
		}
	}

	public void set_shadow(TextView shadow_text)
	{
		// Radius 1.5 with the same offset on both axes; offset 10 draws the shadow 10 px right and
		// 10 px down.
		shadow_text.setShadowLayer(1.5f,shadow_num,shadow_num,color_shadwo);
	}
	
	
	public void getBitmapFromView(View view) {
		// Width and height come from the laid-out view; a view with zero size makes createBitmap
		// throw.
		Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(),view.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(returnedBitmap);
		Drawable bgDrawable = view.getBackground();
		// A white fill when there is no background means areas the children don't cover come out
		// white in the JPEG.
		if (bgDrawable != null)
			bgDrawable.draw(canvas);
		else
			canvas.drawColor(Color.WHITE);
		view.draw(canvas);
		MS_Utils.bits=returnedBitmap;
	}
	
	 private File createFolders() {
		File baseDir;
		// Both branches use the external storage root; the folder under it is named after the app.
		if (android.os.Build.VERSION.SDK_INT < 8) {
			baseDir = Environment.getExternalStorageDirectory();

		} else {
			baseDir = Environment.getExternalStorageDirectory();
		}

		if (baseDir == null)
			return Environment.getExternalStorageDirectory();

		File aviaryFolder = new File(baseDir, applicationName);

		// An existing folder is reused, and if it can't be created the storage root is returned
		// instead.
		if (aviaryFolder.exists())
			return aviaryFolder;
		if (aviaryFolder.mkdirs())
			return aviaryFolder;

		return Environment.getExternalStorageDirectory();
	}
	 
	 private boolean saveImage(Bitmap bitmap) {
		file = null;
		if (mGalleryFolder != null) {
			if (mGalleryFolder.exists()) {
				// The name carries the save time, with dots in the time part, so two saves within
				// the same second produce the same name.
				Calendar now = Calendar.getInstance();
				SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH.mm.ss");
				String date = formatter.format(now.getTime());
				String fname = "Wedding_card_" + date + ".jpg";
				file = new File(mGalleryFolder, fname);
			}
		}
		try {
			// Every card is stretched to 950 by 1380 whatever the screen's aspect ratio, then
			// written at JPEG quality 80.
			Bitmap out = Bitmap.createScaledBitmap(bitmap, 950,1380, true);
			try (FileOutputStream fos = new FileOutputStream(file)) {
				out.compress(Bitmap.CompressFormat.JPEG, 80, fos);
				fos.flush();
			}
			// Asks the media scanner to index the new file so galleries can list it.
			MediaScannerConnection.scanFile( this, new String[] { file.getAbsolutePath() }, new String[] { "image/*" }, null);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	 }
	 
	 private void loadInterstitial() {
		// The ad loads asynchronously; Save and Back check isLoaded and go on without the ad when
		// it isn't ready.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.fullscreen_id));
		interstitialAd.loadAd(ConsentSDK.getAdRequest(this));
	 }
	 
	}
