/*
 * LinearLayout that inflates a text view plus an operation row with a label and an arrow, and lets
 * long text toggle between two lines and unlimited lines. setDesc sets the text, arms the toggle
 * state and requests layout. onLayout then acts once per request, guarded by measured: it either
 * hides the row for text of two lines or fewer, or it posts a ToggleRunnable. Clicking the row
 * clears measured and requests layout again, so each click yields one more toggle. The static
 * getters and setState let the inner runnable read and write the view's fields.
 */
package com.jallalix.anew.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallalix.me.R;

/**
 * 可以收起的TextView
 * 使用方法：
 *   CollapsibleTextView collapse = (CollapsibleTextView) findViewById(R.id.desc);
     collapse.setDesc("sdfjskdfljkhk;fjsdk;hfjk;sdjfk;sdlfjk;dsdlfjk;sjdfk;ldsk;fjk;dslfdsf", TextView.BufferType.NORMAL);
     viewpager中使用时由于内容过长，最好不要设置setMaxline
 */
public class CollapsibleTextView extends LinearLayout implements View.OnClickListener {
	public static final int STATE_INIT = 0;
	public static final int STATE_EXPANDED = 1;
	public static final int STATE_COLLAPSED = 2;
	public TextView descText;
	public LinearLayout opLayout;
	public TextView opText;
	public ImageView arrowImage;
	public String collapseText = "收起";
	public String expandText = "查看更多";
	/**
	 * STATE_NEEDS_COLLAPSE has the same value 2 as STATE_COLLAPSED, so the two compare equal.
	 */
	public int state = STATE_INIT;
	/**
	 * Set by the first layout pass that handles the text. Later passes, including the ones the
	 * toggle itself triggers, return early until setDesc or a click clears it.
	 */
	public boolean measured;
	public static final int STATE_NEEDS_COLLAPSE = 2;

	public CollapsibleTextView(Context context) {
		this(context, null);
	}
	
	public static int getState(CollapsibleTextView view) {
		return view.state;
	}

	public static TextView getDescText(CollapsibleTextView view) {
		return view.descText;
	}

	public static LinearLayout getOpLayout(CollapsibleTextView view) {
		return view.opLayout;
	}

	public static String getExpandText(CollapsibleTextView view) {
		return view.expandText;
	}

	public static TextView getOpText(CollapsibleTextView view) {
		return view.opText;
	}

	public static ImageView getArrowImage(CollapsibleTextView view) {
		return view.arrowImage;
	}
	public static String getCollapseText(CollapsibleTextView view) {
		return view.collapseText;
	}

	public static int setState(CollapsibleTextView view, int state) {
		view.state = state;
		return state;
	}

	@Override
	public void onClick(View view) {
		this.measured = false;
		requestLayout();
	}

	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		Log.i("jdjd",descText.getLineCount()+">>>>行");
		if (this.measured)
			return;
		this.measured = true;
		Log.i("jdjd",descText.getLineCount()+"行");
		// The line count is read after super.onLayout, so the text has been laid out at the
		// current width. Short text is set to STATE_INIT, which the runnable ignores, so it never
		// toggles.
		if (descText.getLineCount() <= 2) {//显示最多行数控制行数
			state = STATE_INIT;
			this.opLayout.setVisibility(View.GONE);
			descText.setMaxLines(3);
		}else{
			// Posted rather than run inline, so the max-lines and visibility changes happen after
			// the current layout pass.
			post(new ToggleRunnable());
		}
	}


	class ToggleRunnable implements Runnable {
		public ToggleRunnable() {
		}

		@Override
		public void run() {
			// STATE_COLLAPSED cuts the text to two lines, shows the expand label with arrow_up and
			// moves to STATE_EXPANDED. STATE_EXPANDED removes the limit, shows the collapse label
			// with arrow_down and moves back to STATE_COLLAPSED. The first run after setDesc
			// therefore always shows two lines.
			if (CollapsibleTextView.getState(CollapsibleTextView.this) == CollapsibleTextView.STATE_COLLAPSED) {
				CollapsibleTextView.getDescText(CollapsibleTextView.this).setMaxLines(2);
				CollapsibleTextView.getOpLayout(CollapsibleTextView.this).setVisibility(View.VISIBLE);
				CollapsibleTextView.getOpText(CollapsibleTextView.this).setText(CollapsibleTextView.getExpandText(CollapsibleTextView.this));
				CollapsibleTextView.setState(CollapsibleTextView.this, STATE_EXPANDED);
				CollapsibleTextView.getArrowImage(CollapsibleTextView.this).setImageResource(R.mipmap.arrow_up);
			} else if (CollapsibleTextView.getState(CollapsibleTextView.this) == CollapsibleTextView.STATE_EXPANDED) {
				CollapsibleTextView.getDescText(CollapsibleTextView.this).setMaxLines(Integer.MAX_VALUE);
				CollapsibleTextView.getOpLayout(CollapsibleTextView.this).setVisibility(View.VISIBLE);
				CollapsibleTextView.getOpText(CollapsibleTextView.this).setText(CollapsibleTextView.getCollapseText(CollapsibleTextView.this));
				CollapsibleTextView.getArrowImage(CollapsibleTextView.this).setImageResource(R.mipmap.arrow_down);
				CollapsibleTextView.setState(CollapsibleTextView.this, STATE_COLLAPSED);
			}
		}
	}

	public final void setDesc(final CharSequence desc, final TextView.BufferType bufferType) {
		descText.setText(desc, bufferType);
		this.state = STATE_COLLAPSED;
		this.measured = false;
		this.requestLayout();
	}

	public CollapsibleTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		View view = inflate(context, R.layout.collapsible_textview, this);
		// The root passed to inflate is this layout, so the returned view is the layout itself and
		// the padding applies to it.
		view.setPadding(0, -1, 0, 0);
		this.descText = ((TextView)view.findViewById(R.id.desc_tv));
		this.opLayout = ((LinearLayout)view.findViewById(R.id.desc_op));
		this.opText = ((TextView)view.findViewById(R.id.desc_op_tv));
		this.arrowImage = ((ImageView)view.findViewById(R.id.image));
		// Only the operation row takes clicks; tapping the text itself does not toggle.
		this.opLayout.setOnClickListener(this);
	}

}
