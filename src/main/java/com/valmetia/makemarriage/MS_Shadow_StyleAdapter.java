/*
 * Fills a dropdown in which each entry previews a shadow offset on the sample text "Aa". A value
 * of 0 shows the cancel image instead of text. Any other value is used as both the x and y offset
 * of a fixed green shadow. Cells get the same screen-relative size as the shader grid.
 */
package com.valmetia.makemarriage;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class MS_Shadow_StyleAdapter extends BaseAdapter {
	private Context context;
	private int shadow_no[];

	private Typeface robotoRegular, robotoRegular1;

	public MS_Shadow_StyleAdapter(int[] shadow_no, Context mainContext) {

		this.shadow_no = shadow_no;
		this.context = mainContext;

	}

	@Override
	public int getCount() {
		return shadow_no.length;
	}

	@Override
	public Object getItem(int position) {
		return shadow_no[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		// A new holder is built on every call. When the view is reused it is replaced by the
		// holder stored in the tag, so setData always works on the views that belong to this row.
		ViewHolder holder = new ViewHolder();
		if (view == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			view = inflater.inflate(R.layout.ms_font_option_dropdown_layout,
					null);

			setView(holder, view);
			view.setTag(holder);
		} else {

			holder = (ViewHolder) view.getTag();
		}
		// The data is rebound on each call because a recycled view may still show the visibility
		// and shadow of a different position.
		setData(holder, position);

		DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
		int width = displayMetrics.widthPixels;
		int height = displayMetrics.heightPixels;
		int row_width = width / 7;

		view.setLayoutParams(new ViewGroup.LayoutParams(row_width, height / 11));
		return view;
	}

	class ViewHolder {
		public TextView txt_font_name;
		public ImageView img_cancel;

	}

	private void setView(ViewHolder holder, View v) {
		holder.txt_font_name = (TextView) v.findViewById(R.id.txt_font_name);
		holder.img_cancel = (ImageView) v.findViewById(R.id.cancel_image);
	}

	/**
	 * Both views are switched each time so no state carries over from a recycled row. For example,
	 * a value of 3 makes a shadow with a 1.5 radius drawn 3 pixels right and 3 pixels down, while
	 * 0 hides the text and shows the cancel image.
	 */
	private void setData(ViewHolder holder, final int position) {

		holder.txt_font_name.setText("Aa");
		holder.txt_font_name.setTextSize(20.0f);

		if (shadow_no[position] == 0) {
			holder.img_cancel.setVisibility(View.VISIBLE);
			holder.txt_font_name.setVisibility(View.GONE);
		} else {

			holder.img_cancel.setVisibility(View.GONE);
			holder.txt_font_name.setVisibility(View.VISIBLE);


			holder.txt_font_name.setShadowLayer(1.5f, shadow_no[position], shadow_no[position], Color.parseColor("#FF3D803D"));

		}

	}
}
