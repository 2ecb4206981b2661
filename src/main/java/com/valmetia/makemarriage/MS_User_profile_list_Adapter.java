/*
 * Binds parallel lists of profile data to list rows showing name, partner name, date, time and
 * location. Row i takes element i from each list. The count comes from the ID list, and a tap on a
 * row's dustbin icon calls back into the hosting MS_New_Card activity with the row position.
 */
package com.valmetia.makemarriage;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class MS_User_profile_list_Adapter extends BaseAdapter {

	ArrayList<Integer> ID = new ArrayList<Integer>();
	ArrayList<String> NAME = new ArrayList<String>();
	ArrayList<String> PRT_NAME = new ArrayList<String>();
	ArrayList<String> DATE = new ArrayList<String>();
	ArrayList<String> TIME = new ArrayList<String>();
	ArrayList<String> TITLE = new ArrayList<String>();
	ArrayList<String> LOCATION = new ArrayList<String>();

	Boolean bool[];
	int width;
	LayoutInflater inflater;
	Bitmap bm;

	private Context mContext;

	/**
	 * The list references are kept as given, so changes the caller makes to them show after
	 * notifyDataSetChanged. getCount uses ID.size(), so NAME, PRT_NAME, DATE, TIME and LOCATION
	 * must each be at least that long, or get(position) throws IndexOutOfBoundsException.
	 */
	public MS_User_profile_list_Adapter(Context context,
			ArrayList<Integer> ID, ArrayList<String> NAME,
			ArrayList<String> PRT_NAME, ArrayList<String> DATE,
			ArrayList<String> TIME, ArrayList<String> TITLE,
			ArrayList<String> LOCATION) {
		this.mContext = context;
		this.ID = ID;
		this.NAME = NAME;
		this.PRT_NAME = PRT_NAME;
		this.DATE = DATE;
		this.TIME = TIME;
		this.LOCATION = LOCATION;
		inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		width = mContext.getResources().getDisplayMetrics().widthPixels / 2;

	}

	@Override
	public int getCount() {
		return ID.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.ms_user_profile_list_adapter, parent, false);

			holder = new ViewHolder();

			holder.name = (TextView) convertView.findViewById(R.id.txt_name);
			holder.prt_name = (TextView) convertView
					.findViewById(R.id.txt_prt_name);
			holder.date = (TextView) convertView.findViewById(R.id.txt_date);
			holder.time = (TextView) convertView.findViewById(R.id.txt_time);
			holder.location = (TextView) convertView
					.findViewById(R.id.txt_location);
			holder.image = (ImageView) convertView.findViewById(R.id.dustbin);
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();

		}

		// Every text is set on every bind, because a recycled holder still shows the previous
		// row's values.
		holder.name.setText(NAME.get(position));
		holder.prt_name.setText(PRT_NAME.get(position));
		holder.date.setText(DATE.get(position));
		holder.time.setText(TIME.get(position));
		holder.location.setText(LOCATION.get(position));

		// A new listener is attached on each bind so that it captures this call's position rather
		// than the one the recycled view last held. The cast requires the adapter's context to be
		// the MS_New_Card activity itself. notifyDataSetChanged then redraws the rows after the
		// callback has had a chance to change the lists.
		holder.image.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				((MS_New_Card) mContext).itemClickOnGrid(position);
				notifyDataSetChanged();

			}
		});
		return convertView;
	}

	static class ViewHolder {

		public TextView name;
		public TextView prt_name;
		public TextView date;
		public TextView time;
		public TextView location;
		ImageView image;

	}
}
