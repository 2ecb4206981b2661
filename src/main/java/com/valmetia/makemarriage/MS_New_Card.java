/*
 * Collects two names, a date, a time, a title and a location in a form that starts filled with the
 * current date and time. On Add it validates, copies the values into static fields of MS_Utils,
 * inserts a record through MS_DatabaseHelper and starts MS_Select_theme. onCreate also loads every
 * stored record into seven parallel lists that back a profile dialog, and itemClickOnGrid turns a
 * position in those lists into an ID, then fills the form and the same static fields from that
 * record. A second dialog lists quote strings from resources, and picking one fills the title
 * field.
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class MS_New_Card extends Activity {
    TextView tvDate, tvTime;
    /**
     * mYear, mMonth and mDay seed the date dialog and are updated when a date is picked; mMonth is
     * zero-based, as Calendar uses it.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Id passed to showDialog and matched in onCreateDialog.
     */
    static final int DATE_DIALOG_ID = 0;
    EditText BoyName, GirlName, WedingTitle, Location;
    LinearLayout Add, Add_Profle, LocationBackGround;
    ImageView quote, back;
    RelativeLayout Topbar, rel_title, rel_title_pro;
    LinearLayout bottombar;
    TextView bg_boyname, bg_girlname, bg_date, bg_time, bg_wedtitle, bg_location;

    Calendar dateSelected = Calendar.getInstance();
    MS_DatabaseHelper databaseHelper;
    Cursor cursor;
    /**
     * These seven lists are filled in step from one query, so the same index in each refers to the
     * same stored row; itemClickOnGrid reads ID by position.
     */
    ArrayList<Integer> ID = new ArrayList<Integer>();
    ArrayList<String> NAME = new ArrayList<String>();
    ArrayList<String> PTR_NAME = new ArrayList<String>();
    ArrayList<String> DATE = new ArrayList<String>();
    ArrayList<String> TIME = new ArrayList<String>();
    ArrayList<String> TITLE = new ArrayList<String>();
    ArrayList<String> LOCATION = new ArrayList<String>();

    ListView quote_list, profile_list;
    String[] quote_array;
    Dialog dialog, dialog_profile;
    /**
     * Set only by check_validation; the Add handler reads it right after calling it.
     */
    boolean invalid_flag = false;
    int year;
    int month;
    int day;
    DatePickerDialog datePickerDialog;
    /**
     * Holds lower-case am or pm for the starting time text only; the time picker writes upper case
     * into format instead.
     */
    String AM_PM;
    Calendar mcalendar;
    private int CalendarHour, CalendarMinute;
    String format;
    Calendar calendar;
    TimePickerDialog timepickerdialog;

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
        setContentView(R.layout.ms_new_card);
        databaseHelper = new MS_DatabaseHelper(MS_New_Card.this);

        BoyName = (EditText) findViewById(R.id.edBoyName);
        GirlName = (EditText) findViewById(R.id.edgirlName);
        tvDate = (TextView) findViewById(R.id.tvDate);
        tvTime = (TextView) findViewById(R.id.tvtime);
        WedingTitle = (EditText) findViewById(R.id.edWeddingMsg);
        Location = (EditText) findViewById(R.id.edLocation);
        Add = (LinearLayout) findViewById(R.id.btn_add);
        Add_Profle = (LinearLayout) findViewById(R.id.btn_profile);
        quote = (ImageView) findViewById(R.id.btn_quote);
        back = (ImageView) findViewById(R.id.back);

        // Both dialogs are built once here and only shown or dismissed later, so their lists and
        // title bars can be themed and wired before they first appear.
        dialog = new Dialog(MS_New_Card.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.ms_quote_list);

        quote_list = (ListView) dialog.findViewById(R.id.listview);
        rel_title = (RelativeLayout) dialog.findViewById(R.id.rel_title);
        quote_array = getResources().getStringArray(R.array.quotes);
        dialog_profile = new Dialog(MS_New_Card.this);
        dialog_profile.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_profile.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog_profile.setContentView(R.layout.ms_user_profile_list);

        rel_title_pro = (RelativeLayout) dialog_profile.findViewById(R.id.rel_title1);

        profile_list = (ListView) dialog_profile.findViewById(R.id.listview);

        Topbar = (RelativeLayout) findViewById(R.id.topbar);
        LocationBackGround = (LinearLayout) findViewById(R.id.llLocationBackGround);
        bottombar = (LinearLayout) findViewById(R.id.bottombar);
        bg_boyname = (TextView) findViewById(R.id.tvBoyNameTitle);
        bg_girlname = (TextView) findViewById(R.id.tvgirlNameTitle);
        bg_date = (TextView) findViewById(R.id.tvDateTitle);
        bg_time = (TextView) findViewById(R.id.tvtimeTitle);
        bg_wedtitle = (TextView) findViewById(R.id.tvWedingTitle);
        bg_location = (TextView) findViewById(R.id.tvLocation);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
        // theme_color must hold a valid color string whenever it is non-null.
        if (MS_Utils.theme_color != null) {
            Topbar.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
            LocationBackGround.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
            bottombar.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
            rel_title_pro.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
            rel_title.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
            bg_boyname.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
            bg_girlname.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
            bg_date.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
            bg_time.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
            bg_wedtitle.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
            bg_location.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
        }
        // One instant supplies both the date picker's starting values and the starting date and
        // time text, so both fields begin non-empty and pass their checks in check_validation
        // unless that text is replaced later.
        final Calendar cal = Calendar.getInstance();
        mYear = cal.get(Calendar.YEAR);
        mMonth = cal.get(Calendar.MONTH);
        mDay = cal.get(Calendar.DAY_OF_MONTH);

        // The starting date is zero padded; day 5 of month 3 shows as 05/03 followed by the
        // four-digit year.
        SimpleDateFormat dateformat = new SimpleDateFormat("dd/MM/yyyy");
        String formattedDate = dateformat.format(cal.getTime());
        tvDate.setText(formattedDate);
        // HOUR runs 0 to 11; 0 shows as 12, as picked times do. For example, 14:05 shows as
        // "02:05 pm".
        int hour = cal.get(Calendar.HOUR) == 0 ? 12 : cal.get(Calendar.HOUR);
        int minute = cal.get(Calendar.MINUTE);
        int ampm = cal.get(Calendar.AM_PM);
        if (ampm == Calendar.AM) {
            AM_PM = "am";
        } else {
            AM_PM = "pm";
        }
        tvTime.setText(String.format("%02d", hour) + ":" + String.format("%02d", minute) + " " + AM_PM);

        // The lists are cleared before the cursor is read so no row is listed twice; an empty
        // table makes moveToFirst false and leaves them empty.
        cursor = databaseHelper.getAllData();
        ID.clear();
        NAME.clear();
        PTR_NAME.clear();
        DATE.clear();
        TIME.clear();
        TITLE.clear();
        LOCATION.clear();
        if (cursor.moveToFirst()) {
            do {

                ID.add(cursor.getInt(cursor.getColumnIndex("ID")));
                NAME.add(cursor.getString(cursor.getColumnIndex("NAME")));
                PTR_NAME.add(cursor.getString(cursor.getColumnIndex("PRT_NAME")));
                DATE.add(cursor.getString(cursor.getColumnIndex("DATE")));
                TIME.add(cursor.getString(cursor.getColumnIndex("TIME")));
                TITLE.add(cursor.getString(cursor.getColumnIndex("VD_MESSAGE")));
                LOCATION.add(cursor.getString(cursor.getColumnIndex("LOCATION")));

            } while (cursor.moveToNext());

        }
        cursor.close();

        // The adapter is given the same lists that itemClickOnGrid indexes, so a row position maps
        // to a stored ID by that index.
        MS_User_profile_list_Adapter adapter = new MS_User_profile_list_Adapter(MS_New_Card.this, ID, NAME, PTR_NAME,
                DATE, TIME, TITLE, LOCATION);
        profile_list.setAdapter(adapter);

        profile_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        tvDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showDialog(DATE_DIALOG_ID);
            }
        });

        tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh Calendar on each click opens the picker at the current time, not at the
                // last chosen one; the final false selects the 12-hour display.
                calendar = Calendar.getInstance();
                CalendarHour = calendar.get(Calendar.HOUR_OF_DAY);
                CalendarMinute = calendar.get(Calendar.MINUTE);

                timepickerdialog = new TimePickerDialog(MS_New_Card.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

                        // Converts 24-hour input to 12-hour text: 0 becomes 12 AM, 12 stays 12 PM,
                        // 13 to 23 drop by 12 as PM, and 1 to 11 stay AM; for example 18:07 shows
                        // as 06:07 PM.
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
                        tvTime.setText(String.format("%02d", hourOfDay) + ":" + String.format("%02d", minute) + " "
                                + format);
                    }
                }, CalendarHour, CalendarMinute, false);
                timepickerdialog.show();
            }
        });

        Add.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Validation must run first, because it sets invalid_flag, which is read below.
                check_validation();
                // These values are copied into MS_Utils even when validation fails; only the
                // insert and the navigation wait on the flag.
                MS_Utils.Boyname = BoyName.getText().toString();
                MS_Utils.Girlname = GirlName.getText().toString();
                MS_Utils.Date = tvDate.getText().toString();
                MS_Utils.Time = tvTime.getText().toString();
                MS_Utils.Wedding_title = WedingTitle.getText().toString();
                MS_Utils.Location = Location.getText().toString();
                // invalid_flag is true when a field is empty, so navigation happens only when every
                // field is filled.
                if (!invalid_flag) {
                    // A new row is inserted on each successful Add, including when the form was
                    // filled from a stored record through itemClickOnGrid.
                    databaseHelper.insertData(MS_Utils.Boyname, MS_Utils.Girlname, MS_Utils.Date, MS_Utils.Time,
                            MS_Utils.Wedding_title, MS_Utils.Location);
                    Intent startintent = new Intent(getApplicationContext(), MS_Select_theme.class);
                    startActivity(startintent);

                }
            }
        });

        Add_Profle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog_profile.show();
            }
        });

        quote.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.show();
                // A new adapter is set each time the quote dialog opens; the item listener below
                // uses the reported position as an index into quote_array directly.
                MS_QuotoesAdapter adapter = new MS_QuotoesAdapter(MS_New_Card.this, quote_array);
                quote_list.setAdapter(adapter);
            }
        });

        quote_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                WedingTitle.setText(quote_array[position]);
                dialog.dismiss();
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });
    }

    /**
     * Closes the profile dialog, maps the position to a stored ID through the list loaded in
     * onCreate, and reads that record, writing each column to its field and copying it into the
     * matching MS_Utils field. If the query returns several rows the last one wins; if it returns
     * none, the form and MS_Utils stay unchanged. A position outside the ID list throws
     * IndexOutOfBoundsException.
     */
    public void itemClickOnGrid(int position) {
        dialog_profile.dismiss();
        int id = ID.get(position);

        cursor = databaseHelper.getData(id);

        if (cursor.moveToFirst()) {
            do {
                MS_Utils.Id = cursor.getInt(cursor.getColumnIndex("ID"));
                BoyName.setText(cursor.getString(cursor.getColumnIndex("NAME")));
                MS_Utils.Boyname = BoyName.getText().toString();
                GirlName.setText(cursor.getString(cursor.getColumnIndex("PRT_NAME")));
                MS_Utils.Girlname = GirlName.getText().toString();
                tvDate.setText(cursor.getString(cursor.getColumnIndex("DATE")));
                MS_Utils.Date = tvDate.getText().toString();
                tvTime.setText(cursor.getString(cursor.getColumnIndex("TIME")));
                MS_Utils.Time = tvTime.getText().toString();
                WedingTitle.setText(cursor.getString(cursor.getColumnIndex("VD_MESSAGE")));
                MS_Utils.Wedding_title = WedingTitle.getText().toString();
                Location.setText(cursor.getString(cursor.getColumnIndex("LOCATION")));
                MS_Utils.Location = Location.getText().toString();

            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    /**
     * Called through showDialog(DATE_DIALOG_ID). The Activity keeps the dialog returned for an id
     * and reuses it, so this runs once and later openings keep the picker's own last state. Any
     * other id yields null.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
        case DATE_DIALOG_ID:
            return new DatePickerDialog(this, mDateSetListener, mYear, mMonth, mDay);
        }
        return null;
    }

    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            // monthOfYear is zero-based, so 1 is added. The parts are not zero padded: day 5 and
            // monthOfYear 2 give 5/3/ followed by the year, unlike the starting dd/MM/yyyy text.
            tvDate.setText(new StringBuilder().append(mDay).append("/").append(mMonth + 1).append("/").append(mYear));
        }
    };

    /**
     * Checks the fields in order and flags only the first empty one. It sets invalid_flag to true
     * when something is missing and false when all are filled.
     */
    public void check_validation() {
        String name = BoyName.getText().toString();
        String prt_name = GirlName.getText().toString();
        String date = tvDate.getText().toString();
        String time = tvTime.getText().toString();
        String title = WedingTitle.getText().toString();
        String address = Location.getText().toString();

        // Because the chain stops at the first empty field, each Add click shows at most one error
        // and moves focus only once.
        if (TextUtils.isEmpty(name)) {
            BoyName.setError("Enter Name");
            BoyName.requestFocus();
            invalid_flag = true;
        } else if (TextUtils.isEmpty(prt_name)) {
            GirlName.requestFocus();
            GirlName.setError("Enter Name");
            invalid_flag = true;
        }

        else if (TextUtils.isEmpty(date)) {
            tvDate.requestFocus();
            tvDate.setError("Enter Date");
            invalid_flag = true;
        } else if (TextUtils.isEmpty(time)) {
            tvTime.requestFocus();
            tvTime.setError("Enter Time");
            invalid_flag = true;
        }

        else if (TextUtils.isEmpty(title)) {
            WedingTitle.requestFocus();
            WedingTitle.setError("Enter Data");
            invalid_flag = true;
        }

        else if (TextUtils.isEmpty(address)) {
            Location.requestFocus();
            Location.setError("Enter Location");
            invalid_flag = true;
        } else {
            // Reached only when all six strings are non-empty; this reset lets a later Add succeed
            // after an earlier one failed.
            invalid_flag = false;
        }
    }

    @Override
    public void onBackPressed() {

        // Ends this activity directly instead of using the default back handling; the back icon in
        // the top bar also routes here.
        finish();
    }
}
