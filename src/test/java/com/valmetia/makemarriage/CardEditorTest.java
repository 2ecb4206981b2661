/*
 * Robolectric tests that drive the card editor like a user. Setup fills the shared MS_Utils form
 * fields, opens the editor on theme 2 and lets its background theme load finish. The tests then
 * tap texts, panels and dialogs and check the resulting text, font, colour, shadow, shader, size,
 * position and saved file. Small helpers here reach views inside the editor's edit popup and the
 * colour picker dialog. Each test relies on the fonts and card bitmap being in place after setup.
 */
package com.valmetia.makemarriage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CardEditorTest extends ScreenTest {

	MS_Redymade_card card;
	TextView boy;

	@Before
	public void openTheEditor() throws Exception {
		// Every text on the card starts from these shared fields, which the assertions below
		// compare against.
		MS_Utils.Boyname = "Arjun";
		MS_Utils.Girlname = "Meera";
		MS_Utils.Date = "12/05/2027";
		MS_Utils.Time = "06:30 PM";
		MS_Utils.Wedding_title = "Together Forever";
		MS_Utils.Location = "Goa";
		List<Runnable> background = new ArrayList<>();
		// Each AsyncTask execution is collected in the list instead of being run, so the test
		// decides when the theme task runs.
		ShadowPausedAsyncTask.overrideExecutor(background::add);
		card = start(MS_Redymade_card.class, new Intent().putExtra("theme_pos", 2));
		idle(300);
		// The theme loads in a background task, here on its own thread once the screen is laid
		// out, as on a device; its fonts land when the task posts its result.
		Thread task = new Thread(() -> background.forEach(Runnable::run));
		task.start();
		task.join();
		idle(0);
		// The panel tests check this view without tapping it first, so it is the text they expect
		// the panels to act on.
		boy = (TextView) card.findViewById(R.id.boyname);
	}

	/** Text width in the given asset font at the view's size: tells which font a view draws in. */
	float width(String font, TextView view) {
		Paint paint = new Paint();
		paint.setTypeface(Typeface.createFromAsset(card.getAssets(), font));
		paint.setTextSize(view.getTextSize());
		return paint.measureText(view.getText().toString());
	}

	@Test
	public void showsTheFormValuesInTheThemeFonts() {
		int[] ids = { R.id.boyname, R.id.txt_and, R.id.girlname, R.id.date, R.id.time, R.id.location,
				R.id.invite_title, R.id.wed_title };
		// null skips the text check for the invitation title but still checks its font.
		String[] texts = { "Arjun", "and", "Meera", "12/05/2027", "06:30 PM", "Goa", null, "Together Forever" };
		for (int i = 0; i < ids.length; i++) {
			TextView text = (TextView) card.findViewById(ids[i]);
			if (texts[i] != null) {
				assertEquals(texts[i], text.getText().toString());
			}
			// Equal widths within 0.01 show that the view draws in font_03, the font the test
			// expects theme 2 to use.
			assertEquals(width("font/font_03.ttf", text), text.getPaint().measureText(text.getText().toString()), 0.01);
		}
		// The editor is expected to share the card bitmap, which the pixel picker reads.
		assertNotNull(MS_Utils.send_bitmap);
	}

	/** Opens a bottom panel and taps cell `position` of its horizontal list. */
	AdapterView<?> tapCell(int panel, int list, int position) {
		click(card, panel);
		AdapterView<?> cells = (AdapterView<?>) card.findViewById(list);
		// The horizontal list only creates its children during layout, so pending work must run
		// before getChildAt.
		idle(0);
		View cell = cells.getChildAt(position);
		// Two pixels inside the cell's left edge falls within the left-inclusive range the list's
		// tap handler checks.
		touch(cells, cell.getLeft() + 2, 2, 0, 0);
		return cells;
	}

	/** Sets every bar of the colour picker that is showing, then presses the button. */
	void pick(int button, int hue, int alpha) {
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// Saturation and value at 100 leave the hue as the only choice; when there is no alpha
		// bar, the fourth value is never used.
		int[] values = { hue, 100, 100, alpha };
		int bar = 0;
		// android.R.id.custom is the frame that AlertDialog puts the setView layout into, so child
		// 0 is the picker's vertical layout.
		ViewGroup bars = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
		for (int i = 0; i < bars.getChildCount(); i++) {
			if (bars.getChildAt(i) instanceof SeekBar) {
				((SeekBar) bars.getChildAt(i)).setProgress(values[bar++]);
			}
		}
		press(dialog, button);
	}

	EditText popup() {
		return (EditText) MS_Redymade_card.popupEditText.getContentView().findViewById(R.id.ed_text);
	}

	void done() {
		MS_Redymade_card.popupEditText.getContentView().findViewById(R.id.btndone).performClick();
	}

	@Test
	public void tappingATextRetypesItAndEmptyKeepsTheOldText() {
		tap(boy);
		assertTrue(MS_Redymade_card.popupEditText.isShowing());
		assertEquals("Arjun", popup().getText().toString());
		popup().setText("Rahul");
		done();
		assertEquals("Rahul", boy.getText().toString());
		assertFalse(MS_Redymade_card.popupEditText.isShowing());

		tap(boy);
		// An empty entry is expected to leave the previous name in place.
		popup().setText("");
		done();
		assertEquals("Rahul", boy.getText().toString());
	}

	@Test
	public void dateAndClockButtonsShowOnlyForTheirTextsAndFillThePopup() {
		// Location is neither a date nor a time, so its popup should hide the calendar button.
		tap(card.findViewById(R.id.location));
		View calendar = MS_Redymade_card.popupEditText.getContentView().findViewById(R.id.cal_img);
		assertEquals(View.GONE, calendar.getVisibility());

		tap(card.findViewById(R.id.date));
		calendar = MS_Redymade_card.popupEditText.getContentView().findViewById(R.id.cal_img);
		assertEquals(View.VISIBLE, calendar.getVisibility());
		calendar.performClick();
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePickerDialog months start at 0, so this is 9 January 2027, expected back as
		// day/month/year without padding.
		date.updateDate(2027, 0, 9);
		press(date, DialogInterface.BUTTON_POSITIVE);
		assertEquals("9/1/2027", popup().getText().toString());
		done();
		assertEquals("9/1/2027", ((TextView) card.findViewById(R.id.date)).getText().toString());

		tap(card.findViewById(R.id.time));
		MS_Redymade_card.popupEditText.getContentView().findViewById(R.id.clock_img).performClick();
		TimePickerDialog clock = (TimePickerDialog) ShadowDialog.getLatestDialog();
		// 19:15 on the clock is expected as a zero-padded 12-hour time with PM.
		clock.updateTime(19, 15);
		press(clock, DialogInterface.BUTTON_POSITIVE);
		assertEquals("07:15 PM", popup().getText().toString());
	}

	@Test
	public void formatPanelAlignsAndStylesEachSelectedTextOnItsOwn() {
		TextView girl = (TextView) card.findViewById(R.id.girlname);
		tap(girl);
		done();
		click(card, R.id.lin_format);
		assertEquals(View.VISIBLE, card.findViewById(R.id.rel_format_line).getVisibility());
		int[][] aligns = { { R.id.left_align, Gravity.LEFT }, { R.id.right_align, Gravity.RIGHT },
				{ R.id.center_align, Gravity.CENTER_HORIZONTAL } };
		for (int[] align : aligns) {
			click(card, align[0]);
			assertEquals(align[1], girl.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
		}

		click(card, R.id.format_bold);
		assertEquals(Typeface.BOLD, girl.getTypeface().getStyle());
		// A second bold click turns bold off and leaves no typeface at all.
		click(card, R.id.format_bold);
		assertNull(girl.getTypeface());
		click(card, R.id.format_italic);
		assertEquals(Typeface.ITALIC, girl.getTypeface().getStyle());

		click(card, R.id.format_underline);
		// Underline and strikethrough are spans on the text, so their count shows the toggle state
		// while the string stays the same.
		assertEquals(1, spans(girl, UnderlineSpan.class));
		click(card, R.id.format_scretch);
		assertEquals(1, spans(girl, StrikethroughSpan.class));
		click(card, R.id.format_scretch);
		assertEquals(0, spans(girl, StrikethroughSpan.class));
		assertEquals("Meera", girl.getText().toString());

		// Meera's four toggles are now all on; Arjun's still start off.
		click(card, R.id.format_bold);
		click(card, R.id.format_scretch);
		tap(boy);
		done();
		click(card, R.id.format_bold);
		assertEquals(Typeface.BOLD, boy.getTypeface().getStyle());
		click(card, R.id.format_italic);
		assertEquals(Typeface.ITALIC, boy.getTypeface().getStyle());
		click(card, R.id.format_underline);
		assertEquals(1, spans(boy, UnderlineSpan.class));
		click(card, R.id.format_scretch);
		assertEquals(1, spans(boy, StrikethroughSpan.class));
	}

	int spans(TextView view, Class<?> kind) {
		Spanned text = (Spanned) view.getText();
		return text.getSpans(0, text.length(), kind).length;
	}

	@Test
	public void fontPanelListsTheAssetFontsAndAppliesTheTappedOne() throws Exception {
		click(card, R.id.lin_font);
		AdapterView<?> fonts = (AdapterView<?>) card.findViewById(R.id.ho_font_list);
		// One cell per file in assets/font.
		assertEquals(card.getAssets().list("font").length, fonts.getAdapter().getCount());
		// A sideways drag of three cells brings the fourth font under the finger.
		int cell = fonts.getChildAt(0).getWidth();
		touch(fonts, 4 * cell, 2, -3 * cell, 0);
		// The tap at x=2 now lands on child 3, whose left edge sits at three cells minus the
		// three-cell scroll, that is 0.
		touch(fonts, 2, 2, 0, 0);
		assertEquals(width("font/font_04.ttf", boy), boy.getPaint().measureText("Arjun"), 0.01);
		// Picking a font keeps the font list open.
		assertEquals(View.VISIBLE, card.findViewById(R.id.rel_font_list).getVisibility());

		click(card, R.id.lin_font);
		// A second tap on the font button is expected to hide the whole format area.
		assertEquals(View.GONE, card.findViewById(R.id.relative_format).getVisibility());
	}

	@Test
	public void colourPanelSwatchAndPickerColourTheText() {
		int[] codes = card.getResources().getIntArray(R.array.Color_code);
		tapCell(R.id.lin_color, R.id.ho_color_list, 2);
		// Swatch 2 is expected to colour the name with entry 2 of the Color_code array.
		assertEquals(codes[2], boy.getCurrentTextColor());

		click(card, R.id.btn_color_picker);
		pick(DialogInterface.BUTTON_POSITIVE, 120, 255);
		// Hue 120 at full saturation and value is pure green, 0xff00ff00.
		assertEquals(0xff00ff00, boy.getCurrentTextColor());

		click(card, R.id.btn_color_picker);
		pick(DialogInterface.BUTTON_NEGATIVE, 240, 255);
		// Cancel leaves the green from the previous pick.
		assertEquals(0xff00ff00, boy.getCurrentTextColor());
	}

	@Test
	public void pixelPickerReturnsTheCardColourUnderTheFinger() {
		click(card, R.id.lin_color);
		click(card, R.id.btn_image_picker);
		Intent asked = shadowOf(card).getNextStartedActivityForResult().intent;
		// The picker is started by hand with the intent the editor asked for, since Robolectric
		// only records started activities.
		MS_Pixcel_color picker = start(MS_Pixcel_color.class, asked);
		View image = picker.findViewById(R.id.img_pick);
		// A touch at half the width and an eighth of the height maps to the same fractions of the
		// bitmap in MS_Pixcel_color.
		touch(image, image.getWidth() / 2f, image.getHeight() / 8f, 0, 0);
		assertTrue(picker.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		Bitmap shown = MS_Utils.send_bitmap;
		int expected = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 8);
		Intent result = shadowOf(picker).getResultIntent();
		assertEquals(expected, result.getIntExtra("color_code", 0));

		// Handing the result back makes the editor colour the name with the picked pixel.
		shadowOf(card).receiveResult(asked, Activity.RESULT_OK, result);
		assertEquals(expected, boy.getCurrentTextColor());
	}

	@Test
	public void shadowPanelSetsTheOffsetAndThePickedShadowColour() {
		tapCell(R.id.lin_shadow, R.id.ho_shadow_list, 3);
		// Shadow cell 3 is expected to give an 8 pixel offset on both axes in grey 0xff585858.
		assertEquals(8f, boy.getShadowDx(), 0);
		assertEquals(8f, boy.getShadowDy(), 0);
		assertEquals(0xff585858, boy.getShadowColor());

		click(card, R.id.btn_shadow_color_picker);
		pick(DialogInterface.BUTTON_POSITIVE, 0, 255);
		// Hue 0 gives pure red, and the offset stays as it was.
		assertEquals(0xffff0000, boy.getShadowColor());
		assertEquals(8f, boy.getShadowDx(), 0);
	}

	@Test
	public void shaderPanelPaintsAPatternAndTheFirstCellResetsToGrey() {
		AdapterView<?> patterns = tapCell(R.id.lin_shader, R.id.ho_shader_list, 2);
		assertTrue(boy.getPaint().getShader() instanceof BitmapShader);

		// The first pattern cell is expected to remove the shader and set the grey 0xff72706b.
		touch(patterns, patterns.getChildAt(0).getLeft() + 2, 2, 0, 0);
		assertNull(boy.getPaint().getShader());
		assertEquals(0xff72706b, boy.getCurrentTextColor());
	}

	@Test
	public void sizeBarSetsTheTextSize() {
		float size = boy.getTextSize();
		click(card, R.id.lin_fontsize);
		// Opening the size panel must not change the size by more than half a pixel.
		assertEquals(size, boy.getTextSize(), 0.5);
		((SeekBar) card.findViewById(R.id.seekBar)).setProgress(40);
		// Bar progress is taken as sp, so the expected pixel size follows the screen density.
		float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 40, card.getResources().getDisplayMetrics());
		assertEquals(px, boy.getTextSize(), 0.01);
	}

	@Test
	public void saveWritesTheCardAsAJpegAndShowsIt() {
		click(card, R.id.btn_save);
		String path = next(card, MS_Display_image_collection.class).getStringExtra("image_path");
		File saved = new File(path);
		assertEquals(new File(android.os.Environment.getExternalStorageDirectory(), card.getString(R.string.app_name)),
				saved.getParentFile());
		BitmapFactory.Options size = new BitmapFactory.Options();
		size.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, size);
		assertEquals("image/jpeg", size.outMimeType);
		// The saved JPEG is 950 by 1380, the same shape the saved-cards grid uses for its cells.
		assertEquals(950, size.outWidth);
		assertEquals(1380, size.outHeight);
	}

	@Test
	public void draggingMovesTheText() {
		float x = boy.getX();
		float y = boy.getY();
		// The view should follow the finger by the drag distance, and unlike on the drag test
		// screen no toast appears.
		touch(boy, 5, 5, 60, 40);
		idle(100);
		assertEquals(x + 60, boy.getX(), 0.5);
		assertEquals(y + 40, boy.getY(), 0.5);
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void dragTestScreenMovesTheViewAndThanksOnRelease() {
		MS_Test test = start(MS_Test.class);
		View text = test.findViewById(R.id.custom_text_view);
		int left = ((ViewGroup.MarginLayoutParams) text.getLayoutParams()).leftMargin;
		touch(text, 5, 5, 30, 20);
		// The drag test screen moves its view by layout margin rather than by position, and shows
		// a toast on release.
		assertEquals(left + 30, ((ViewGroup.MarginLayoutParams) text.getLayoutParams()).leftMargin);
		assertEquals("thanks for new location!", ShadowToast.getTextOfLatestToast());
	}
}
