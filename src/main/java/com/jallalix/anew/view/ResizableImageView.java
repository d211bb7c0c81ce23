/*
 * Image view that sizes its height from the drawable's aspect ratio at the width the parent
 * offers, and falls back to normal ImageView measuring when no drawable is set.
 */
package com.jallalix.anew.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ResizableImageView extends ImageView {

	public ResizableImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ResizableImageView(Context context) {
		super(context);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		Drawable d = getDrawable();
		
		if (d != null) {
			// keep the drawable's aspect ratio at the measured width
			int width = MeasureSpec.getSize(widthMeasureSpec);
		    // Rounded up, so a fractional height gains a pixel instead of losing one; e.g. width
		    // 300 with a 200x100 drawable gives ceil(300 * 100 / 200) = 150.
		    int height =(int) Math.ceil((float) width * (float) d.getIntrinsicHeight() / (float) d.getIntrinsicWidth());
			setMeasuredDimension(width, height);
		} else
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
