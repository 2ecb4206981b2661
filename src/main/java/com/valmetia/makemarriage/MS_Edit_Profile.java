/*
 * Edits one stored wedding profile whose row id comes from the "intVariableName" intent extra,
 * which defaults to 0. onCreate first puts the current date and time into the fields, then
 * replaces every field with the values that myDb.getData returns for that id. The date is picked
 * through the managed showDialog/onCreateDialog pair, and the time through a TimePickerDialog that
 * writes 12-hour text. Saving runs check_validation, which sets invalid_flag. Only when that flag
 * is false is updateData called, followed by a toast and onBackPressed, which opens
 * MS_MyQuotesActivity.
 */
package com.valmetia.makemarriage;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class MS_Edit_Profile extends Activity {

	EditText BoyName, GirlName, WedingTitle, Location;
	ImageView back, quote;
	TextView tvDate, tvTime;
	LinearLayout Add;
	Cursor cursor;
	int profile_id, id, year, month, day;
	MS_DatabaseHelper myDb;
	Calendar dateSelected = Calendar.getInstance();
	Dialog dialog;
	String[] quote_array;
	ListView quote_list;
	RelativeLayout rel_title,rel_title_pro;

	RelativeLayout Topbar;
	LinearLayout LocationBackGround, bottombar;
	TextView bg_boyname, bg_girlname, bg_date, bg_time, bg_wedtitle,
			bg_location;

	

	/**
	 * Stores the picked date in mYear, mMonth and mDay, then writes it without zero padding. Day 5
	 * of month index 2 gives "5/3/" plus the year, while the default set in onCreate is padded as
	 * "05/03/".
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener = 
	        new DatePickerDialog.OnDateSetListener() {
	    
	    @Override
	    public void onDateSet(DatePicker view, int year, int monthOfYear,
	            int dayOfMonth) {
	        mYear = year;
	        mMonth = monthOfYear;
	        mDay = dayOfMonth;
	        
	        
	        tvDate.setText(new StringBuilder()
            // Month is 0 based so add 1
            .append(mDay).append("/").append(mMonth + 1).append("/")
            .append(mYear));
	        
	    }
	};
	
	/**
	 * Key passed to showDialog and matched in onCreateDialog.
	 */
	static final int DATE_DIALOG_ID = 0;
	
	boolean invalid_flag = false;
	
    /**
     * The date the picker opens on, set to today in onCreate. Activity.showDialog creates the
     * dialog once and then reuses it, so these values seed only its first display.
     */
    private int mYear;
    private int mMonth;
    private int mDay;

	/**
	 * The current clock time, read each time the time picker opens, rather than the time already
	 * shown in tvTime.
	 */
	private int CalendarHour, CalendarMinute;

	String AM_PM,format;
	Calendar calendar,mcalendar;
	TimePickerDialog timepickerdialog;
	DatePickerDialog datePickerDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ms_edit_profile);

		profile_id = getIntent().getIntExtra("intVariableName", 0);
		myDb = new MS_DatabaseHelper(MS_Edit_Profile.this);

		back = (ImageView) findViewById(R.id.back);

		BoyName = (EditText) findViewById(R.id.edBoyName);
		GirlName = (EditText) findViewById(R.id.edgirlName);
		tvDate = (TextView) findViewById(R.id.tvDate);
		tvTime = (TextView) findViewById(R.id.tvtime);
		WedingTitle = (EditText) findViewById(R.id.edWeddingMsg);
		Location = (EditText) findViewById(R.id.edLocation);
		Add = (LinearLayout) findViewById(R.id.btn_add);
		quote = (ImageView) findViewById(R.id.btn_quote);
		// The quote dialog is built once. rel_title is looked up inside the dialog, so the theme
		// tint below also colors the dialog header.
		dialog = new Dialog(MS_Edit_Profile.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.ms_quote_list);
		quote_list = (ListView) dialog.findViewById(R.id.listview);
		rel_title = (RelativeLayout) dialog.findViewById(R.id.rel_title);
		quote_array = getResources().getStringArray(R.array.quotes);
		
		Topbar = (RelativeLayout) findViewById(R.id.topbar);
		LocationBackGround = (LinearLayout) findViewById(R.id.llLocationBackGround);
		bottombar = (LinearLayout) findViewById(R.id.bottombar);
		bg_boyname = (TextView) findViewById(R.id.tvBoyNameTitle);
		bg_girlname = (TextView) findViewById(R.id.tvgirlNameTitle);
		bg_date = (TextView) findViewById(R.id.tvDateTitle);
		bg_time = (TextView) findViewById(R.id.tvtimeTitle);
		bg_wedtitle = (TextView) findViewById(R.id.tvWedingTitle);
		bg_location = (TextView) findViewById(R.id.tvLocation);

		if (MS_Utils.theme_color != null) {
			Topbar.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
			LocationBackGround.setBackgroundColor(Color
					.parseColor(MS_Utils.theme_color));
			bottombar.setBackgroundColor(Color
					.parseColor(MS_Utils.theme_color));
			rel_title.setBackgroundColor(Color
		        	.parseColor(MS_Utils.theme_color));
			bg_boyname.setBackgroundColor(Color
					.parseColor(MS_Utils.theme_color));
			bg_girlname.setBackgroundColor(Color
					.parseColor(MS_Utils.theme_color));
			bg_date.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
			bg_time.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
			bg_wedtitle.setBackgroundColor(Color
					.parseColor(MS_Utils.theme_color));
			bg_location.setBackgroundColor(Color
					.parseColor(MS_Utils.theme_color));

		}
		

		
		// -----------set date,time-----------

        final Calendar c = Calendar.getInstance();
        // Today's date and time serve as defaults; the database row overwrites them if one is
        // found.
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        
        
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        String strdate = simpleDateFormat.format(c.getTime());
        
        tvDate.setText(strdate);
        
		// get hour, 12 for 0 as picked times show it
		int hour = c.get(Calendar.HOUR) == 0 ? 12 : c.get(Calendar.HOUR);
		// get minutes
		int minutes = c.get(Calendar.MINUTE);
		// get am/pm
		int amPm = c.get(Calendar.AM_PM);
		// set am/pm indicator
		if (amPm == Calendar.AM) {
		AM_PM = "am";
		} else {
		AM_PM = "pm";
		}
        
        // Calendar.HOUR gives 0 for both midnight and noon, which is mapped to 12 above. So 9:05
        // in the morning shows as "09:05 am", in lowercase, while the time picker writes "AM" or
        // "PM".
        tvTime.setText(String.format("%02d", hour) + ":"
				+ String.format("%02d", minutes) + " " + AM_PM);
        

		// ---------query data to get all values-------------

		cursor = myDb.getData(profile_id);
		// Every returned row is walked. If there are several rows, the last one's values stay; if
		// there are none, the defaults remain. The id read here is not used by the update, which
		// uses profile_id.
		if (cursor.moveToFirst()) {
			do {
				id = cursor.getInt(cursor.getColumnIndex(myDb.ID));

				BoyName.setText(cursor.getString(cursor
						.getColumnIndex(myDb.NAME)));
				GirlName.setText(cursor.getString(cursor
						.getColumnIndex(myDb.PRT_NAME)));
				tvDate.setText(cursor.getString(cursor
						.getColumnIndex(myDb.DATE)));
				tvTime.setText(cursor.getString(cursor
						.getColumnIndex(myDb.TIME)));
				WedingTitle.setText(cursor.getString(cursor
						.getColumnIndex(myDb.VD_MESSAGE)));
				Location.setText(cursor.getString(cursor
						.getColumnIndex(myDb.LOCATION)));
			} while (cursor.moveToNext());
		}
		// The cursor is closed right after the fields are copied out, since nothing else reads it.
		cursor.close();

		tvDate.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                
                showDialog(DATE_DIALOG_ID);
                
            }
        });


		tvTime.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The picker uses 12-hour view (the final false) but passes and receives 24-hour
				// values.
				calendar = Calendar.getInstance();
				CalendarHour = calendar.get(Calendar.HOUR_OF_DAY);
				CalendarMinute = calendar.get(Calendar.MINUTE);

				timepickerdialog = new TimePickerDialog(
						MS_Edit_Profile.this,
						new TimePickerDialog.OnTimeSetListener() {

							@Override
							public void onTimeSet(TimePicker view,
									int hourOfDay, int minute) {

								// Maps a 24-hour value to 12-hour text: 0 becomes 12 AM, 12 stays
								// 12 PM, 13 to 23 lose 12 and become PM, and 1 to 11 are AM. For
								// example, 18:07 becomes "06:07 PM".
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

								tvTime.setText(String.format("%02d",
										hourOfDay)
										+ ":"
										+ String.format("%02d", minute) + " "
										+ format);
							}
						}, CalendarHour, CalendarMinute, false);
				timepickerdialog.show();

			}
		});

		Add.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// invalid_flag is true when a field is empty, and the update is skipped.
				check_validation();
				
				if (!invalid_flag) {

					// Saves all six fields as typed, including the date and time text, against
					// profile_id. The boolean result only chooses which toast to show.
					boolean isUpdated = myDb
							.updateData(
									profile_id, // profile_id
									BoyName.getText().toString(), // boy name
									GirlName.getText().toString(), // girl name
									tvDate.getText().toString(), // date
									tvTime.getText().toString(), // time
									WedingTitle.getText().toString(), // weding
																		// title
									Location.getText().toString()); // location

					if (isUpdated)
						Toast.makeText(MS_Edit_Profile.this,
								"Data Updated", Toast.LENGTH_LONG).show();
					else
						Toast.makeText(MS_Edit_Profile.this,
								"Data not Updated", Toast.LENGTH_LONG)
								.show();

					// Leaves the screen whether or not the update succeeded; only a failed
					// validation keeps the user here.
					onBackPressed();

				}

			}
		});

		quote.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.show();
				// A new adapter is built on every open.
				MS_QuotoesAdapter quotes = new MS_QuotoesAdapter(
						MS_Edit_Profile.this, quote_array);
				quote_list.setAdapter(quotes);

			}
		});

		quote_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// position indexes quote_array directly, so the adapter must list the quotes in
				// array order.
				WedingTitle.setText(quote_array[position]);
				dialog.dismiss();
			}

		});

		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onBackPressed();
			}
		});

	}

	@Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
        case DATE_DIALOG_ID:
            return new DatePickerDialog(this, 
                        mDateSetListener,
                        mYear, mMonth, mDay);

        }
        return null;
    }
	
	@Override
	public void onBackPressed() {
		// super.onBackPressed finishes this activity. MS_MyQuotesActivity is then started
		// explicitly, so back always lands there.
		super.onBackPressed();

		Intent myIntent = new Intent(getApplicationContext(),MS_MyQuotesActivity.class);
		startActivity(myIntent);
		finish();

	}
	
	/**
	 * Fields are checked in screen order; only the first empty one gets the error and focus.
	 * isEmpty tests length only, so whitespace passes. Every branch assigns invalid_flag, so an
	 * earlier failure never sticks.
	 */
	public void check_validation() {
		String name = BoyName.getText().toString();
		String prt_name = GirlName.getText().toString();
		String date = tvDate.getText().toString();
		String time = tvTime.getText().toString();
		String title = WedingTitle.getText().toString();
		String location = Location.getText().toString();
		
		if (TextUtils.isEmpty(name)) {
			BoyName.setError("Enter Name");
			BoyName.requestFocus();
			invalid_flag = true;
		} else if (TextUtils.isEmpty(prt_name)) {
			GirlName.requestFocus();
			GirlName.setError("Enter Name");
			invalid_flag = true;
		} else if (TextUtils.isEmpty(date)) {
			// onCreate always fills tvDate and tvTime, so these two branches fail only when the
			// stored row held an empty or null value.
			tvDate.requestFocus();
			tvDate.setError("Enter Date");
			invalid_flag = true;
		} else if (TextUtils.isEmpty(time)) {
			tvTime.requestFocus();
			tvTime.setError("Enter Time");
			invalid_flag = true;
		} else if (TextUtils.isEmpty(title)) {
			WedingTitle.requestFocus();
			WedingTitle.setError("Enter Data");
			invalid_flag = true;
		} else if (TextUtils.isEmpty(location)) {
			Location.requestFocus();
			Location.setError("Enter Location");
			invalid_flag = true;
		} else {
			invalid_flag = false;
		}
	}
}
