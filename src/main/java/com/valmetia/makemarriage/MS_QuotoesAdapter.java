/*
 * Adapter that shows each quote string as one row of text.
 */
package com.valmetia.makemarriage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Rows of the quote dialog, one line of text per quote.
 */
public class MS_QuotoesAdapter extends BaseAdapter {

	private Context mContext;
	private String[] quotes;
	LayoutInflater inflater;

	public MS_QuotoesAdapter(Context context, String[] quotes) {
		this.mContext = context;
		this.quotes = quotes;
		inflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		return quotes.length;
	}

	@Override
	public Object getItem(int position) {
		return quotes[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// simple_list_item_1 has a TextView as its root, which is what allows the cast below;
			// inflating against the parent without attaching gives the row the list's layout
			// params.
			convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
		}
		((TextView) convertView).setText(quotes[position]);
		return convertView;
	}
}
