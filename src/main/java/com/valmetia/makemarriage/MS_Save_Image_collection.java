/*
 * Lists the files in the app-named folder of external storage and shows them as thumbnails in a
 * grid. The images array is shared by the adapter and the click handler, so a grid position points
 * to the same file in both. Tapping a cell passes that file's absolute path to the display screen.
 */
package com.valmetia.makemarriage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.File;

/**
 * Saved cards: a grid of the images in the folder where the card editor saves. A tap opens one.
 */
public class MS_Save_Image_collection extends Activity {

	GridView grid;
	ImageView back;
	RelativeLayout rel_title;
	/**
	 * Starts as an empty array rather than null, so the adapter always has something to count.
	 */
	File[] images = new File[0];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ms_save_image_collection);

		grid = (GridView) findViewById(R.id.grid_images);
		back = (ImageView) findViewById(R.id.back);
		rel_title = (RelativeLayout) findViewById(R.id.rel_title);
		if (MS_Utils.theme_color != null) {
			rel_title.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
		}

		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(MS_Save_Image_collection.this,
						MS_Display_image_collection.class);
				intent.putExtra("image_path", images[position].getAbsolutePath());
				startActivity(intent);
			}
		});

		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Listed again on each start, so images saved while this screen was away appear; listFiles
		// returns null when the folder is missing or unreadable, which becomes an empty grid.
		File[] files = new File(Environment.getExternalStorageDirectory(),
				getString(R.string.app_name)).listFiles();
		images = files != null ? files : new File[0];
		grid.setAdapter(new ImageAdapter());
	}

	class ImageAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return images.length;
		}

		@Override
		public Object getItem(int position) {
			return images[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView imageView = (ImageView) convertView;
			if (imageView == null) {
				imageView = new ImageView(MS_Save_Image_collection.this);
				// Cells keep the 950 by 1380 card shape: a 1080 pixel wide screen gives 360 by
				// 522.
				int size = getResources().getDisplayMetrics().widthPixels / 3;
				imageView.setLayoutParams(new GridView.LayoutParams(size, size * 1380 / 950));
				imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			}
			BitmapFactory.Options options = new BitmapFactory.Options();
			// Decodes at a quarter of each side, a sixteenth of the pixels.
			options.inSampleSize = 4;
			imageView.setImageBitmap(BitmapFactory.decodeFile(
					images[position].getAbsolutePath(), options));
			return imageView;
		}
	}
}
