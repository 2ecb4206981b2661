/*
 * Builds one child per adapter item whenever the data changes and places the children left to
 * right, shifted by the scroll offset. Touches go to a GestureDetector: a drag moves mScrollX
 * within 0 to mMaxScrollX and asks for a new layout, and a tap finds the child under the finger.
 * onLayout creates, measures and places the children and recomputes mMaxScrollX, so the scroll
 * limit comes from the last layout.
 */
package com.valmetia.makemarriage;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * A list laid out in one row that scrolls sideways with a drag. A tap on a cell is reported to
 * the OnItemClickListener with that cell's position.
 */
public class MS_HorizontalListView extends AdapterView<ListAdapter> {

	private ListAdapter mAdapter;
	private boolean mDataChanged;
	private int mScrollX;
	private int mMaxScrollX;
	private final GestureDetector mGesture;

	/**
	 * A data change only flags a rebuild; the children are replaced on the next layout pass.
	 */
	private final DataSetObserver mObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			mDataChanged = true;
			requestLayout();
		}

		@Override
		public void onInvalidated() {
			onChanged();
		}
	};

	public MS_HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// Claiming the down event keeps the rest of the gesture coming to this view.
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// Moving the finger left gives a positive distanceX, which raises mScrollX and
				// brings later cells into view.
				mScrollX = Math.max(0, Math.min(mMaxScrollX, mScrollX + (int) distanceX));
				requestLayout();
				return true;
			}

			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				for (int i = 0; i < getChildCount(); i++) {
					View child = getChildAt(i);
					if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
						// The child index equals the adapter position, because every item is added
						// in order.
						return performItemClick(child, i, mAdapter.getItemId(i));
					}
				}
				return false;
			}
		});
	}

	@Override
	public ListAdapter getAdapter() {
		return mAdapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (mAdapter != null) {
			mAdapter.unregisterDataSetObserver(mObserver);
		}
		mAdapter = adapter;
		if (mAdapter != null) {
			mAdapter.registerDataSetObserver(mObserver);
		}
		// A new adapter starts scrolled to the start and is rebuilt on the next layout.
		mScrollX = 0;
		mObserver.onChanged();
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setSelection(int position) {
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (mDataChanged) {
			removeAllViewsInLayout();
			for (int i = 0; mAdapter != null && i < mAdapter.getCount(); i++) {
				// No view is recycled: each rebuild asks the adapter for a fresh view per item.
				View child = mAdapter.getView(i, null, this);
				LayoutParams params = child.getLayoutParams();
				if (params == null) {
					params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
				}
				addViewInLayout(child, -1, params, true);
			}
			mDataChanged = false;
		}
		int height = bottom - top;
		int x = -mScrollX;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			LayoutParams params = child.getLayoutParams();
			// Width is left free unless the child asks for an exact width; for MATCH_PARENT the
			// height is pinned to this view's height.
			child.measure(
					getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, params.width),
					getChildMeasureSpec(MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY), 0, params.height));
			child.layout(x, 0, x + child.getMeasuredWidth(), Math.min(height, child.getMeasuredHeight()));
			x += child.getMeasuredWidth();
		}
		// Content width minus visible width: ten 100 pixel cells in a 400 pixel row give a limit
		// of 600.
		mMaxScrollX = Math.max(0, x + mScrollX - (right - left));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return mGesture.onTouchEvent(event);
	}
}
