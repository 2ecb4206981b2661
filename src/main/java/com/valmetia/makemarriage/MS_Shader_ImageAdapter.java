/*
 * Shows a grid of shader image tiles read from the app's assets. Each entry of the name array is
 * opened under the asset folder held in MS_Utils.asst_color_shader, decoded into a bitmap, and
 * placed in the row's rounded-corner image view.
 */
package com.valmetia.makemarriage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

public class MS_Shader_ImageAdapter extends BaseAdapter {
	private Context mContext;
	private String[] listItem;
	int width;
	LayoutInflater inflater;
	Bitmap bm;

	public MS_Shader_ImageAdapter(Context context, String[] listItem) {
		this.mContext = context;
		this.listItem = listItem;
		inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		width = mContext.getResources().getDisplayMetrics().widthPixels / 2;

	}

	public int getCount() {

		return listItem.length;
	}

	public Object getItem(int position) {

		return null;
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * A view inflated on the first call is kept, with its ViewHolder stored as the tag. Later
	 * calls reuse that holder and skip findViewById, but every call decodes the bitmap from assets
	 * again.
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.ms_shader_adapter,
					parent, false);

			holder = new ViewHolder();

			holder.imageView = (MS_Roundcorner) convertView
					.findViewById(R.id.img_gif);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();

		}

		// On an IOException no bitmap is set, so a recycled row keeps the image it showed before.
		try {
			InputStream stream = mContext.getAssets().open(
					MS_Utils.asst_color_shader + "/" + listItem[position]);
			bm = BitmapFactory.decodeStream(stream);
			stream.close();
			holder.imageView.setImageBitmap(bm);
		} catch (IOException e) {
		}

		DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
		int width = displayMetrics.widthPixels;
		int height = displayMetrics.heightPixels;

		// Integer division sizes each cell from the full screen. For example, 1080x1920 gives
		// 1080/7 = 154 wide and 1920/11 = 174 tall.
		int row_width = width / 7;

		convertView.setLayoutParams(new ViewGroup.LayoutParams(row_width,
				height / 11));

		return convertView;
	}

	static class ViewHolder {

		public TextView title;
		private MS_Roundcorner imageView;

	}
}
