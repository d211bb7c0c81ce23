/*
 * A bottom sheet that lists refund reasons as radio buttons. The constructor stores the reasons
 * and the callback, then builds the view at once. Each row gets a CheckChangeListener, which
 * reaches the callback through getCallback, passes the row position, and then dismisses this
 * dialog through DismissTask. The submit button only dismisses the dialog.
 */
package app.ui.dialog;

import android.support.annotation.NonNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;

import com.jallalix.anew.bean.RefundBean;
import com.jallalix.me.R;

import java.util.List;

public class RefundDialog extends Dialog implements View.OnClickListener {
	public Context activity;
	public List<RefundBean.DataBean> refunds;
	public RefundCallback callback;

	/**
	 * A static accessor that CheckChangeListener uses to reach the callback from the adapter's
	 * dialog reference.
	 */
	public static RefundCallback getCallback(RefundDialog dialog) {
		return dialog.callback;
	}

	public RefundDialog(@NonNull Context context, List<RefundBean.DataBean> refunds, RefundCallback callback) {
		super(context, R.style.dialog_style);
		// The context must be an Activity, or this cast throws ClassCastException; it is later
		// used for resources and for inflating rows.
		this.activity = (Activity) context;
		this.refunds = refunds;
		this.callback = callback;
		setUpView();
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.point:
				dismiss();
				break;
			case R.id.submit:
				dismiss();
				break;
		}
	}

	private void setUpView() {

		View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_select, null);
		Window window = getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.dialog_enter_exit_animation);
		// Clears the decor view's left and right padding and keeps top and bottom, so the
		// match-parent width reaches the window edges.
		window.getDecorView().setPadding(0, window.getDecorView().getPaddingTop(), 0, window.getDecorView().getPaddingBottom());
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		layoutParams.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
		layoutParams.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
		window.setAttributes(layoutParams);
		setContentView(inflate);
		Button submit = (Button) inflate.findViewById(R.id.submit);
		ListView listView = (ListView) inflate.findViewById(R.id.listview);
		listView.setDivider(new ColorDrawable(activity.getResources().getColor(R.color.new_FontLight))); //设置颜色
		listView.setDividerHeight(1); //设置高度
		// The adapter is an inner instance so its rows can reach this dialog; the null tag selects
		// the overload that forwards to the two-argument constructor.
		listView.setAdapter(new RefundReasonAdapter(activity, refunds, null));
		submit.setOnClickListener(this);
	}

	/**
	 * An inner adapter over the reason list; its dialog field captures the enclosing RefundDialog
	 * for the row listeners.
	 */
	class RefundReasonAdapter extends BaseAdapter {
		// 外部对话框引用
		public final RefundDialog dialog = RefundDialog.this;

		public Context context;

		public List<RefundBean.DataBean> data;

		/**
		 * The tag is ignored; this overload takes a raw List and forwards it as is.
		 */
		public RefundReasonAdapter(Context context, List list, UnusedTag tag) {
			this(context, list);
		}

		public RefundReasonAdapter(Context context, List<RefundBean.DataBean> data) {
			this.data = data;
			this.context = context;
		}

		@Override
		public int getCount() {
			// data must not be null; an empty list yields no rows.
			return data.size();
		}

		@Override
		public Object getItem(int position) {
			return data.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The position doubles as the item id.
			return position;
		}

		@Override
		public View getView(final int position, View view, ViewGroup parent) {
			// The ListView passes back a recycled row when it has one, so only new rows are
			// inflated.
			if (view == null) {
				view = View.inflate(context, R.layout.dialog_select_item, null);
			}
			RadioButton radioButton = (RadioButton) view.findViewById(R.id.radio_btn);
			// A fresh listener is set on every bind, so a recycled radio button reports its
			// current position rather than the one it was created for.
			radioButton.setOnCheckedChangeListener(new CheckChangeListener(this, position));
			radioButton.setText(data.get(position).getReason());
			return view;
		}
	}

	/**
	 * Receives the zero-based index of the chosen reason in the refunds list.
	 */
	public interface RefundCallback {
		void callback(int position);
	}

}
