package com.valmetia.makemarriage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The text view of the drag test screen (ms_test's custom_text_view).
 */
public class MS_CustomTextView extends TextView {

	public MS_CustomTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
