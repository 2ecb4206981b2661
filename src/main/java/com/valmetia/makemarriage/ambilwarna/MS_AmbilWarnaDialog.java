/*
 * Builds an AlertDialog around a vertical layout that holds a colour preview and seek bars. The
 * colour is kept as hue, saturation and value in hsv plus a separate alpha. Every bar move writes
 * one of these and repaints the preview from getColor. The constructor only creates the dialog, so
 * callers must call show. The listener gets the colour as it stands when OK is pressed.
 */
package com.valmetia.makemarriage.ambilwarna;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Colour picker dialog: hue, saturation and value bars (and alpha when asked for) with a preview
 * of the result. OK hands the chosen ARGB colour to the listener; Cancel and back call onCancel.
 */
public class MS_AmbilWarnaDialog {

	public interface OnAmbilWarnaListener {
		void onCancel(MS_AmbilWarnaDialog dialog);

		void onOk(MS_AmbilWarnaDialog dialog, int color);
	}

	final AlertDialog dialog;
	final float[] hsv = new float[3];
	int alpha;
	final View preview;

	public MS_AmbilWarnaDialog(Context context, int color, boolean supportsAlpha,
			final OnAmbilWarnaListener listener) {
		Color.colorToHSV(color, hsv);
		// Without alpha support the colour is fully opaque, whatever the alpha of the colour
		// passed in.
		alpha = supportsAlpha ? Color.alpha(color) : 0xff;

		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setPadding(24, 24, 24, 24);
		preview = new View(context);
		layout.addView(preview, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 120));
		// Saturation and value run from 0 to 1 in hsv but from 0 to 100 on the bars, so they are
		// scaled by 100 here and divided by 100 when a bar moves.
		addBar(context, layout, "Hue", 360, (int) hsv[0], 0);
		addBar(context, layout, "Saturation", 100, (int) (hsv[1] * 100), 1);
		addBar(context, layout, "Value", 100, (int) (hsv[2] * 100), 2);
		if (supportsAlpha) {
			addBar(context, layout, "Alpha", 255, alpha, 3);
		}
		// Called once here because setProgress runs before each bar's listener is attached.
		updatePreview();

		dialog = new AlertDialog.Builder(context)
				.setView(layout)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						listener.onOk(MS_AmbilWarnaDialog.this, getColor());
					}
				})
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						listener.onCancel(MS_AmbilWarnaDialog.this);
					}
				})
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface d) {
						listener.onCancel(MS_AmbilWarnaDialog.this);
					}
				})
				.create();
	}

	/** Bar 0 to 2 sets hue, saturation or value; bar 3 sets alpha. */
	private void addBar(Context context, LinearLayout layout, String label, int max,
			int progress, final int part) {
		TextView title = new TextView(context);
		title.setText(label);
		layout.addView(title);
		SeekBar bar = new SeekBar(context);
		bar.setMax(max);
		bar.setProgress(progress);
		bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
				if (part == 0) {
					// Keeps the hue under 360, although the bar's maximum is 360.
					hsv[0] = Math.min(value, 359);
				} else if (part == 3) {
					alpha = value;
				} else {
					// Parts 1 and 2 index hsv directly: the saturation bar at 50 stores 0.5.
					hsv[part] = value / 100f;
				}
				updatePreview();
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
		layout.addView(bar);
	}

	private void updatePreview() {
		preview.setBackgroundColor(getColor());
	}

	int getColor() {
		return Color.HSVToColor(alpha, hsv);
	}

	public void show() {
		dialog.show();
	}
}
