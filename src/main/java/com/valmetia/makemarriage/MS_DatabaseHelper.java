/*
 * Stores card profiles in one SQLite table of an autoincrement ID plus six text columns.
 * SQLiteOpenHelper runs onCreate when the database is first opened and onUpgrade when the version
 * given to the constructor rises. Every read and write goes through getWritableDatabase, which
 * opens the file on first use. Insert and update share one ContentValues builder, and lookup,
 * update and delete all select rows by ID.
 */
package com.valmetia.makemarriage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Holds the saved profiles, one row per card's names, date, time, wedding title and location.
 * The column names are the same strings that MS_New_Card reads as literals.
 */
public class MS_DatabaseHelper extends SQLiteOpenHelper {

	public static final String DATABASE_NAME = "profiles.db";
	public static final String TABLE_NAME = "profile_table";
	public static final String ID = "ID";
	public static final String NAME = "NAME";
	public static final String PRT_NAME = "PRT_NAME";
	public static final String DATE = "DATE";
	public static final String TIME = "TIME";
	public static final String VD_MESSAGE = "VD_MESSAGE";
	public static final String LOCATION = "LOCATION";

	public MS_DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE_NAME + " (" + ID
				+ " INTEGER PRIMARY KEY AUTOINCREMENT, " + NAME + " TEXT, "
				+ PRT_NAME + " TEXT, " + DATE + " TEXT, " + TIME + " TEXT, "
				+ VD_MESSAGE + " TEXT, " + LOCATION + " TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any version change drops the table before rebuilding it, so saved rows do not survive an
		// upgrade.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
		onCreate(db);
	}

	/**
	 * ID is left out, so insert lets SQLite assign it and update never changes it.
	 */
	private ContentValues values(String name, String prt_name, String date,
			String time, String vd_message, String location) {
		ContentValues contentValues = new ContentValues();
		contentValues.put(NAME, name);
		contentValues.put(PRT_NAME, prt_name);
		contentValues.put(DATE, date);
		contentValues.put(TIME, time);
		contentValues.put(VD_MESSAGE, vd_message);
		contentValues.put(LOCATION, location);
		return contentValues;
	}

	public boolean insertData(String name, String prt_name, String date,
			String time, String vd_message, String location) {
		// insert returns the new row id, or -1 when the row could not be written.
		return getWritableDatabase().insert(TABLE_NAME, null,
				values(name, prt_name, date, time, vd_message, location)) != -1;
	}

	public Cursor getAllData() {
		// The caller owns the returned cursor and must close it.
		return getWritableDatabase().rawQuery("SELECT * FROM " + TABLE_NAME, null);
	}

	public Cursor getData(int id) {
		return getWritableDatabase().rawQuery("SELECT * FROM " + TABLE_NAME
				+ " WHERE " + ID + " = ?", new String[] { String.valueOf(id) });
	}

	public boolean updateData(int id, String name, String prt_name, String date,
			String time, String vd_message, String location) {
		// True only when at least one row has this ID; an unknown ID updates nothing and gives
		// false.
		return getWritableDatabase().update(TABLE_NAME,
				values(name, prt_name, date, time, vd_message, location),
				ID + " = ?", new String[] { String.valueOf(id) }) > 0;
	}

	public boolean deleteData(int id) {
		// Same rule as updateData: false when no row has this ID.
		return getWritableDatabase().delete(TABLE_NAME, ID + " = ?",
				new String[] { String.valueOf(id) }) > 0;
	}
}
