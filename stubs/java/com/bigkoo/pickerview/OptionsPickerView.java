// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by any registry): the
// option picker, a wheel of options with a cancel and a confirm button; confirm hands the
// picked index to the OnOptionsSelectListener. Written from the project's callers and the
// library's public docs.
package com.bigkoo.pickerview;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.view.BasePickerView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView implements View.OnClickListener {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener optionsSelectListener;
        private boolean cancelable = true;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.optionsSelectListener = listener;
        }

        /** Whether a touch outside the picker closes it. */
        public Builder setOutSideCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            OptionsPickerView<T> picker = new OptionsPickerView<T>(context, optionsSelectListener);
            picker.setOutSideCancelable(cancelable);
            return picker;
        }
    }

    private final OnOptionsSelectListener optionsSelectListener;
    private final WheelView wheel1;
    private final TextView cancelButton;
    private final TextView submitButton;

    private OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        super(context);
        optionsSelectListener = listener;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout topBar = new LinearLayout(context);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setBackgroundColor(0xFFF5F5F5);
        cancelButton = newButton(context, "取消");
        submitButton = newButton(context, "确定");
        topBar.addView(cancelButton);
        topBar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        topBar.addView(submitButton);
        root.addView(topBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        wheel1 = new WheelView(context);
        wheel1.setCyclic(false);
        root.addView(wheel1, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        cancelButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        contentContainer.addView(root);
    }

    /** One level of options. */
    public void setPicker(List<T> optionsItems) {
        // This stub takes only one level of options, while the library's setPicker also has
        // overloads for a second and a third wheel that follow the first. Here the second and
        // third indexes passed to onOptionsSelect in onClick are therefore always 0.
        wheel1.setAdapter(new ArrayWheelAdapter<T>(optionsItems));
        wheel1.setCurrentItem(0);
    }

    @Override
    public void onClick(View v) {
        if (v == submitButton && optionsSelectListener != null && wheel1.getAdapter() != null
                && wheel1.getAdapter().getItemsCount() > 0) {
            optionsSelectListener.onOptionsSelect(wheel1.getCurrentItem(), 0, 0);
        }
        dismiss();
    }

    private static TextView newButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(0xFF057DFF);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        button.setPadding(padding * 2, padding, padding * 2, padding);
        return button;
    }
}
