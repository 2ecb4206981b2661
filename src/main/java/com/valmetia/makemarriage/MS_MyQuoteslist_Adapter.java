/*
 * Binds parallel lists of saved records to list rows, one row per entry of the ID list, showing
 * the name, partner name, date, time and location found at the same index of each list. Rows keep
 * a holder in the view's tag, so child lookups happen only when a row is first inflated. Each
 * row's two icons call back into the hosting MS_MyQuotesActivity with the row position. The delete
 * icon then removes that position from the ID list and refreshes, which lowers the row count by
 * one.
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

public class MS_MyQuoteslist_Adapter extends BaseAdapter {

    private Context mContext;
    /**
     * The row count comes from this list, so each other list read in getView must hold at least as
     * many entries, or get throws IndexOutOfBoundsException.
     */
    ArrayList<Integer> ID = new ArrayList<Integer>();
    ArrayList<String> NAME = new ArrayList<String>();
    ArrayList<String> PRT_NAME = new ArrayList<String>();
    ArrayList<String> DATE = new ArrayList<String>();
    ArrayList<String> TIME = new ArrayList<String>();
    ArrayList<String> TITLE = new ArrayList<String>();
    ArrayList<String> LOCATION = new ArrayList<String>();
    LayoutInflater inflater;
    Boolean[] bool;
    Bitmap bm;
    int width;

    /**
     * Stores the caller's list objects by reference, so changes the caller makes to them show
     * after notifyDataSetChanged. The context must be an MS_MyQuotesActivity for the casts in the
     * click handlers to succeed.
     */
    public MS_MyQuoteslist_Adapter(Context c, ArrayList<Integer> id, ArrayList<String> name,
            ArrayList<String> prt_name, ArrayList<String> date, ArrayList<String> time,
            ArrayList<String> title, ArrayList<String> location) {
        mContext = c;

        ID = id;
        NAME = name;
        PRT_NAME = prt_name;
        DATE = date;
        TIME = time;
        LOCATION = location;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        ViewHolder viewHolder;
        // A null convertView means no recycled row is available, so a new one is inflated with
        // attachToRoot false, because the ListView adds the row itself.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.ms_my_quoteslist_adapter, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.name = (TextView) convertView.findViewById(R.id.txt_name);
            viewHolder.prt_name = (TextView) convertView.findViewById(R.id.txt_prt_name);
            viewHolder.date = (TextView) convertView.findViewById(R.id.txt_date);
            viewHolder.time = (TextView) convertView.findViewById(R.id.txt_time);
            viewHolder.location = (TextView) convertView.findViewById(R.id.txt_location);
            viewHolder.image = (ImageView) convertView.findViewById(R.id.dustbin);
            viewHolder.edit = (ImageView) convertView.findViewById(R.id.edit);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.name.setText(NAME.get(position));
        viewHolder.prt_name.setText(PRT_NAME.get(position));
        viewHolder.date.setText(DATE.get(position));
        viewHolder.time.setText(TIME.get(position));
        viewHolder.location.setText(LOCATION.get(position));

        // Listeners are set on every bind, not only on inflate, so a recycled row's icons capture
        // its current position rather than the one it showed before.
        viewHolder.image.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ((MS_MyQuotesActivity) mContext).itemClickOnGrid(position);
                // Removing from ID is what lowers getCount; the host is called first, while the
                // position still refers to the entry that was tapped.
                ID.remove(position);
                notifyDataSetChanged();
            }
        });
        viewHolder.edit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ((MS_MyQuotesActivity) mContext).edititemClickOnGrid(position);
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    static class ViewHolder {
        public TextView name, prt_name, date, time, location;
        ImageView image, edit;
    }
}
