/*
 * Adapter that turns each colour string into a plain View painted that colour, sized as a square
 * one fifth of the screen width.
 */
package com.valmetia.makemarriage;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

/**
 * MS_Theme's grid: one square swatch per colour code.
 */
public class MS_Grid_Color_ImageAdapter extends BaseAdapter {

	private Context mContext;
	private String[] color_code;
	int size;

	public MS_Grid_Color_ImageAdapter(Context context, String[] color_code) {
		this.mContext = context;
		this.color_code = color_code;
		// Worked out once; a 1080 pixel wide screen gives 216 pixel squares.
		size = mContext.getResources().getDisplayMetrics().widthPixels / 5;
	}

	@Override
	public int getCount() {
		return color_code.length;
	}

	@Override
	public Object getItem(int position) {
		return color_code[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = new View(mContext);
			convertView.setLayoutParams(new AbsListView.LayoutParams(size, size));
		}
		// Color.parseColor throws IllegalArgumentException on a string it cannot read; recycled
		// views keep their size and only get the new colour.
		convertView.setBackgroundColor(Color.parseColor(color_code[position]));
		return convertView;
	}
}
