/*
 * ImageView whose onDraw clips the canvas to a rounded rectangle before the normal image drawing
 * runs.
 */
package com.valmetia.makemarriage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that draws its image clipped to rounded corners.
 */
public class MS_Roundcorner extends ImageView {

	private final Path clip = new Path();

	public MS_Roundcorner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The corner radius is a fifth of the shorter side: a 200 by 100 view gets 20 pixel
		// corners.
		float radius = Math.min(getWidth(), getHeight()) / 5f;
		clip.reset();
		clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius,
				Path.Direction.CW);
		canvas.clipPath(clip);
		super.onDraw(canvas);
	}
}
