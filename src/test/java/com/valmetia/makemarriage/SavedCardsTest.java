/*
 * Tests the background chooser (MS_Select_theme), the saved card gallery
 * (MS_Save_Image_collection) and the single card viewer (MS_Display_image_collection). card()
 * writes a real JPEG into a folder named after app_name under external storage, which the gallery
 * lists; show() opens the viewer with that file's absolute path under "image_path". Each test uses
 * its own file name, so the files can be told apart.
 */
package com.valmetia.makemarriage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

public class SavedCardsTest extends ScreenTest {

	/**
	 * A blank 95×138 bitmap at JPEG quality 80 is enough, because the screens only need a file to
	 * exist. mkdirs creates the folder on first use, and try-with-resources closes the stream
	 * before any screen reads the file.
	 */
	static File card(String name) throws Exception {
		File folder = new File(Environment.getExternalStorageDirectory(),
				RuntimeEnvironment.getApplication().getString(R.string.app_name));
		folder.mkdirs();
		File file = new File(folder, name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(95, 138, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
		}
		return file;
	}

	static MS_Display_image_collection show(File file) {
		return start(MS_Display_image_collection.class,
				new Intent().putExtra("image_path", file.getAbsolutePath()));
	}

	@Test
	public void themeChoiceShowsTheBackgroundsAndOpensTheEditorOnOne() {
		// A different value is set first, so the check below shows that the chooser itself sets
		// "Theme_img".
		MS_Utils.asst_color_shader = "Color_pick";
		MS_Select_theme themes = start(MS_Select_theme.class);
		GridView grid = (GridView) themes.findViewById(R.id.grid_theme);
		assertEquals(20, grid.getAdapter().getCount());
		assertEquals("Theme_img", MS_Utils.asst_color_shader);
		grid.performItemClick(grid.getChildAt(4), 4, 4);
		// The clicked position goes to the editor as "theme_pos"; the default of -1 makes a
		// missing extra fail.
		assertEquals(4, next(themes, MS_Redymade_card.class).getIntExtra("theme_pos", -1));
	}

	@Test
	public void savedCardsListsTheFolderAfreshAndOpensACard() throws Exception {
		ActivityController<MS_Save_Image_collection> saved =
				Robolectric.buildActivity(MS_Save_Image_collection.class).setup();
		GridView grid = (GridView) saved.get().findViewById(R.id.grid_images);
		// With no saved files the gallery starts empty.
		assertEquals(0, grid.getAdapter().getCount());

		File card = card("Wedding_card_1.jpg");
		// Stopping, restarting, starting and resuming runs the gallery's return path, which must
		// list the folder again; idle(0) runs any posted work before counting.
		saved.stop().restart().start().resume();
		idle(0);
		assertEquals(1, grid.getAdapter().getCount());
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		// The gallery passes the file's absolute path to the viewer.
		assertEquals(card.getAbsolutePath(),
				next(saved.get(), MS_Display_image_collection.class).getStringExtra("image_path"));
	}

	@Test
	public void deleteAsksAndRemovesTheCardOnlyOnYes() throws Exception {
		File card = card("Wedding_card_2.jpg");
		MS_Display_image_collection shown = show(card);
		click(shown, R.id.img_delete);
		Dialog ask = ShadowDialog.getLatestDialog();
		assertTrue(ask.isShowing());
		// Answering no closes the dialog and leaves the file in place.
		ask.findViewById(R.id.alert_no).performClick();
		assertFalse(ask.isShowing());
		assertTrue(card.exists());

		click(shown, R.id.img_delete);
		// The same dialog object is used after it opens again, and yes deletes the file, returns
		// to the gallery and closes the viewer.
		ask.findViewById(R.id.alert_yes).performClick();
		assertFalse(card.exists());
		next(shown, MS_Save_Image_collection.class);
		assertTrue(shown.isFinishing());
	}

	@Test
	public void shareHandsTheCardToAChooserAsAContentUri() throws Exception {
		MS_Display_image_collection shown = show(card("Wedding_card_3.jpg"));
		click(shown, R.id.img_share);
		Intent chooser = shadowOf(shown).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The share intent is wrapped in a chooser under EXTRA_INTENT, and its stream must be a
		// content URI whose authority is file_provider_authority; masking the flags isolates the
		// read grant bit.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals("content", uri.getScheme());
		assertEquals(shown.getString(R.string.file_provider_authority), uri.getAuthority());
		assertTrue(uri.getPath().endsWith("Wedding_card_3.jpg"));
		assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
	}

	@Test
	public void homeAndBackLeaveTheSavedCard() throws Exception {
		File card = card("Wedding_card_4.jpg");
		MS_Display_image_collection shown = show(card);
		// Home leads to the main menu and closes the viewer; back leads to the gallery.
		click(shown, R.id.img_home);
		next(shown, MS_MainActivity.class);
		assertTrue(shown.isFinishing());

		shown = show(card);
		click(shown, R.id.btnback);
		next(shown, MS_Save_Image_collection.class);
	}
}
