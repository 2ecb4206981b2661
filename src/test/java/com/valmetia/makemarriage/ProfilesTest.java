/*
 * Tests the profile form (MS_New_Card), the saved profile list (MS_MyQuotesActivity) and the edit
 * screen (MS_Edit_Profile) against the real MS_DatabaseHelper. The helpers fill sets the form's
 * four text fields, save inserts a row directly and returns its id, and count reads the number of
 * rows. Screens also pass chosen values onward through static MS_Utils fields, which the tests
 * read. Dialog contents are reached through ShadowDialog.getLatestDialog, so each test opens a
 * dialog right before it uses it.
 */
package com.valmetia.makemarriage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ProfilesTest extends ScreenTest {

	/**
	 * The arguments map, in order, to the groom name, partner name, title message and location
	 * fields; passing "" is how tests trigger the form's checks.
	 */
	static void fill(android.app.Activity form, String name, String partner, String title, String place) {
		((EditText) form.findViewById(R.id.edBoyName)).setText(name);
		((EditText) form.findViewById(R.id.edgirlName)).setText(partner);
		((EditText) form.findViewById(R.id.edWeddingMsg)).setText(title);
		((EditText) form.findViewById(R.id.edLocation)).setText(place);
	}

	/**
	 * Every row gets the same date "1/6/2027", message "Together Forever" and location "Pune",
	 * which later assertions expect. The id is read from the last row of getAllData, so this
	 * relies on a new row being listed last.
	 */
	static int save(String name, String partner) {
		MS_DatabaseHelper db = new MS_DatabaseHelper(RuntimeEnvironment.getApplication());
		db.insertData(name, partner, "1/6/2027", "05:00 PM", "Together Forever", "Pune");
		Cursor all = db.getAllData();
		all.moveToLast();
		return all.getInt(all.getColumnIndex(MS_DatabaseHelper.ID));
	}

	/**
	 * A new helper each call means the count reflects the database as it is now, after any
	 * screen's writes.
	 */
	static int count() {
		return new MS_DatabaseHelper(RuntimeEnvironment.getApplication()).getAllData().getCount();
	}

	@Test
	public void newCardWithAnEmptyFieldShowsTheErrorAndGoesNowhere() {
		MS_New_Card form = start(MS_New_Card.class);
		fill(form, "Arjun", "", "Together Forever", "Goa");
		click(form, R.id.btn_add);
		// The missing partner name is flagged on its own field; no next screen and no row means
		// validation stops before any insert.
		assertEquals("Enter Name", ((EditText) form.findViewById(R.id.edgirlName)).getError());
		assertNull(shadowOf(form).getNextStartedActivity());
		assertEquals(0, count());
	}

	@Test
	public void newCardSavesAProfileAndOpensTheThemeChoice() {
		MS_New_Card form = start(MS_New_Card.class);
		fill(form, "Arjun", "Meera", "Together Forever", "Goa");
		click(form, R.id.btn_add);
		next(form, MS_Select_theme.class);
		// After saving, the form publishes its values to MS_Utils for the following screens; the
		// date is compared with whatever text tvDate shows, since the test never sets it.
		assertEquals("Meera", MS_Utils.Girlname);
		assertEquals("Goa", MS_Utils.Location);
		assertEquals(((TextView) form.findViewById(R.id.tvDate)).getText().toString(), MS_Utils.Date);
		Cursor all = new MS_DatabaseHelper(form).getAllData();
		assertTrue(all.moveToFirst());
		assertEquals("Arjun", all.getString(all.getColumnIndex(MS_DatabaseHelper.NAME)));
		assertEquals("Together Forever", all.getString(all.getColumnIndex(MS_DatabaseHelper.VD_MESSAGE)));
	}

	@Test
	public void datePickerAndClockFillTheForm() {
		MS_New_Card form = start(MS_New_Card.class);
		click(form, R.id.tvDate);
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// The month passed to updateDate is zero-based, so 2 is March and the label reads
		// day/month/year as "5/3/2027".
		date.updateDate(2027, 2, 5);
		press(date, DialogInterface.BUTTON_POSITIVE);
		assertEquals("5/3/2027", ((TextView) form.findViewById(R.id.tvDate)).getText().toString());

		// Each row holds hour, minute and the expected label: hour 0 shows as 12 AM, 12 as 12 PM,
		// 13 as 01 PM, and single digits are padded, as in 09:45.
		String[][] times = { { "0", "5", "12:05 AM" }, { "12", "30", "12:30 PM" }, { "13", "7", "01:07 PM" },
				{ "9", "45", "09:45 AM" } };
		for (String[] time : times) {
			// Each round opens a fresh picker, so the latest dialog is the one just shown.
			click(form, R.id.tvtime);
			TimePickerDialog clock = (TimePickerDialog) ShadowDialog.getLatestDialog();
			clock.updateTime(Integer.parseInt(time[0]), Integer.parseInt(time[1]));
			press(clock, DialogInterface.BUTTON_POSITIVE);
			assertEquals(time[2], ((TextView) form.findViewById(R.id.tvtime)).getText().toString());
		}
	}

	@Test
	public void aTappedQuoteBecomesTheWeddingTitle() {
		String[] quotes = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.quotes);
		MS_New_Card form = start(MS_New_Card.class);
		click(form, R.id.btn_quote);
		ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview);
		assertEquals(quotes.length, list.getAdapter().getCount());
		// The item click passes a null view at position 2, so the list's handler must pick the
		// quote by position; the dialog then closes.
		list.performItemClick(null, 2, 2);
		assertEquals(quotes[2], ((EditText) form.findViewById(R.id.edWeddingMsg)).getText().toString());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		// The edit screen is started without a profile id and must offer the same quote list.
		MS_Edit_Profile edit = start(MS_Edit_Profile.class);
		click(edit, R.id.btn_quote);
		((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview)).performItemClick(null, 4, 4);
		assertEquals(quotes[4], ((EditText) edit.findViewById(R.id.edWeddingMsg)).getText().toString());
	}

	@Test
	public void theProfileDialogFillsTheFormFromASavedProfile() {
		save("Rohan", "Isha");
		int id = save("Karan", "Nisha");
		MS_New_Card form = start(MS_New_Card.class);
		click(form, R.id.btn_profile);
		ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview);
		assertEquals(2, list.getAdapter().getCount());
		// Row 1 is built fresh with no recycled view, and in this dialog its dustbin view picks
		// the profile rather than deleting it: the form is filled from the second saved row.
		list.getAdapter().getView(1, null, list).findViewById(R.id.dustbin).performClick();
		assertEquals("Karan", ((EditText) form.findViewById(R.id.edBoyName)).getText().toString());
		assertEquals("Nisha", ((EditText) form.findViewById(R.id.edgirlName)).getText().toString());
		// "Pune" and the id both come from save(), confirming the whole row was copied into
		// MS_Utils.
		assertEquals("Pune", MS_Utils.Location);
		assertEquals(id, MS_Utils.Id);
	}

	@Test
	public void myProfilesDeletesAProfileAndOpensOneForEditing() {
		save("Rohan", "Isha");
		int second = save("Karan", "Nisha");
		MS_MyQuotesActivity profiles = start(MS_MyQuotesActivity.class);
		ListView list = (ListView) profiles.findViewById(R.id.listview);
		assertEquals(2, list.getAdapter().getCount());

		// Deleting row 0 (Rohan) must drop both the database count and the adapter count to 1, so
		// the list refreshes its data after the delete.
		list.getAdapter().getView(0, null, list).findViewById(R.id.dustbin).performClick();
		assertEquals(1, count());
		assertEquals(1, list.getAdapter().getCount());
		TextView name = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.txt_name);
		assertEquals("Karan", name.getText().toString());

		// After the delete, row 0 is Karan, so its edit view must send Karan's id under
		// "intVariableName" and close the list.
		list.getAdapter().getView(0, null, list).findViewById(R.id.edit).performClick();
		assertEquals(second, next(profiles, MS_Edit_Profile.class).getIntExtra("intVariableName", 0));
		assertTrue(profiles.isFinishing());
	}

	@Test
	public void editProfileIsPrefilledAndUpdatesTheProfile() {
		int id = save("Karan", "Nisha");
		MS_Edit_Profile edit = start(MS_Edit_Profile.class, new Intent().putExtra("intVariableName", id));
		EditText place = (EditText) edit.findViewById(R.id.edLocation);
		// The form is prefilled from the row that save() wrote.
		assertEquals("Pune", place.getText().toString());
		assertEquals("1/6/2027", ((TextView) edit.findViewById(R.id.tvDate)).getText().toString());

		place.setText("Jaipur");
		click(edit, R.id.btn_add);
		// Saving shows a toast, returns to the list, and changes only the edited column in the
		// stored row.
		assertEquals("Data Updated", ShadowToast.getTextOfLatestToast());
		next(edit, MS_MyQuotesActivity.class);
		Cursor row = new MS_DatabaseHelper(edit).getData(id);
		assertTrue(row.moveToFirst());
		assertEquals("Jaipur", row.getString(row.getColumnIndex(MS_DatabaseHelper.LOCATION)));
		assertEquals("Karan", row.getString(row.getColumnIndex(MS_DatabaseHelper.NAME)));
	}

	@Test
	public void editProfileWithAnEmptyFieldKeepsTheProfile() {
		int id = save("Karan", "Nisha");
		MS_Edit_Profile edit = start(MS_Edit_Profile.class, new Intent().putExtra("intVariableName", id));
		((EditText) edit.findViewById(R.id.edWeddingMsg)).setText("");
		click(edit, R.id.btn_add);
		// An empty message is flagged with "Enter Data", nothing is started, and the stored
		// message stays the original one.
		assertEquals("Enter Data", ((EditText) edit.findViewById(R.id.edWeddingMsg)).getError());
		assertNull(shadowOf(edit).getNextStartedActivity());
		Cursor row = new MS_DatabaseHelper(edit).getData(id);
		row.moveToFirst();
		assertEquals("Together Forever", row.getString(row.getColumnIndex(MS_DatabaseHelper.VD_MESSAGE)));
	}
}
