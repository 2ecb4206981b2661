/*
 * Adapter for a font list in which every cell shows the sample "Aa" drawn in one font. Inflated
 * cells are reused through a ViewHolder kept in the view's tag. Entry 0 is never read from assets;
 * every other entry is a file name under font/ in the assets.
 */
package com.valmetia.makemarriage;

import android.content.Context;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Lists the fonts of assets/font. Each cell previews "Aa" in its font; position 0 stands for the
 * system sans-serif-medium, as the card editor applies it.
 */
public class MS_FontStyleAdapter extends BaseAdapter {
	private Context context;
	private String[] fonts;

	public MS_FontStyleAdapter(String[] fonts, Context mainContext) {
		this.fonts = fonts;
		this.context = mainContext;
	}

	@Override
	public int getCount() {
		return fonts.length;
	}

	@Override
	public Object getItem(int position) {
		return fonts[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder;
		if (view == null) {
			// Inflated without a parent, so the layout params are set by hand below.
			view = LayoutInflater.from(context).inflate(
					R.layout.ms_font_option_dropdown_layout, null);
			holder = new ViewHolder();
			holder.txt_font_name = (TextView) view.findViewById(R.id.txt_font_name);
			holder.img_cancel = (ImageView) view.findViewById(R.id.cancel_image);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		// Set on every call, since a recycled cell keeps whatever the last position left on it.
		holder.img_cancel.setVisibility(View.GONE);
		holder.txt_font_name.setText("Aa");
		holder.txt_font_name.setTextSize(20.0f);
		if (position == 0) {
			holder.txt_font_name.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
		} else {
			holder.txt_font_name.setTypeface(Typeface.createFromAsset(
					context.getAssets(), "font/" + fonts[position]));
		}

		// Same cell size as the other editor lists: width/7 by height/11.
		DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
		// For example, a 1080 by 1920 screen gives cells of 154 by 174 pixels.
		view.setLayoutParams(new ViewGroup.LayoutParams(displayMetrics.widthPixels / 7,
				displayMetrics.heightPixels / 11));
		return view;
	}

	class ViewHolder {
		public TextView txt_font_name;
		public ImageView img_cancel;
	}
}
