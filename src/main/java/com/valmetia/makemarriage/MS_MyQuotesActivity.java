/*
 * Reads every saved profile into seven parallel lists, one per column, and hands those same list
 * objects to the list adapter. Index i in each list describes one row, so a delete must remove the
 * entry at that index from all of them. The adapter calls itemClickOnGrid to delete a row and
 * edititemClickOnGrid to open the edit screen for it.
 */
package com.valmetia.makemarriage;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

/**
 * My profiles: lists the saved profiles. The list adapter calls back here to delete or edit one.
 */
public class MS_MyQuotesActivity extends Activity {

	MS_DatabaseHelper myDb;
	ListView listview;
	ImageView back;
	RelativeLayout rel_title;
	/**
	 * Row IDs from the table, used to address the database on delete and edit.
	 */
	ArrayList<Integer> ID = new ArrayList<Integer>();
	ArrayList<String> NAME = new ArrayList<String>();
	ArrayList<String> PRT_NAME = new ArrayList<String>();
	ArrayList<String> DATE = new ArrayList<String>();
	ArrayList<String> TIME = new ArrayList<String>();
	ArrayList<String> TITLE = new ArrayList<String>();
	ArrayList<String> LOCATION = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ms_my_quotes_activity);
		myDb = new MS_DatabaseHelper(this);

		listview = (ListView) findViewById(R.id.listview);
		back = (ImageView) findViewById(R.id.back);
		rel_title = (RelativeLayout) findViewById(R.id.rel_title);
		if (MS_Utils.theme_color != null) {
			rel_title.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
		}

		// Columns are looked up by name, so their order in the table does not matter.
		Cursor cursor = myDb.getAllData();
		while (cursor.moveToNext()) {
			ID.add(cursor.getInt(cursor.getColumnIndex(MS_DatabaseHelper.ID)));
			NAME.add(cursor.getString(cursor.getColumnIndex(MS_DatabaseHelper.NAME)));
			PRT_NAME.add(cursor.getString(cursor.getColumnIndex(MS_DatabaseHelper.PRT_NAME)));
			DATE.add(cursor.getString(cursor.getColumnIndex(MS_DatabaseHelper.DATE)));
			TIME.add(cursor.getString(cursor.getColumnIndex(MS_DatabaseHelper.TIME)));
			TITLE.add(cursor.getString(cursor.getColumnIndex(MS_DatabaseHelper.VD_MESSAGE)));
			LOCATION.add(cursor.getString(cursor.getColumnIndex(MS_DatabaseHelper.LOCATION)));
		}
		cursor.close();

		listview.setAdapter(new MS_MyQuoteslist_Adapter(this, ID, NAME, PRT_NAME,
				DATE, TIME, TITLE, LOCATION));

		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	/**
	 * Deletes the profile at this position. The adapter removes the ID entry itself right after
	 * this call, so only the other lists are trimmed here.
	 */
	public void itemClickOnGrid(int position) {
		myDb.deleteData(ID.get(position));
		NAME.remove(position);
		PRT_NAME.remove(position);
		DATE.remove(position);
		TIME.remove(position);
		TITLE.remove(position);
		LOCATION.remove(position);
	}

	public void edititemClickOnGrid(int position) {
		Intent intent = new Intent(this, MS_Edit_Profile.class);
		// The row ID, not the list position, is what the edit screen receives.
		intent.putExtra("intVariableName", ID.get(position));
		startActivity(intent);
		// Finishing drops this list, so it is rebuilt from the table when opened again.
		finish();
	}
}
