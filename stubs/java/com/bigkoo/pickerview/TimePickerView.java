// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by any registry): the
// date and time picker. Wheels for the fields of its Type (year 1900-2100, month, day, hour,
// minute), a cancel and a confirm button; confirm hands the picked Date to the
// OnTimeSelectListener. Written from the project's callers and the library's public docs.
package com.bigkoo.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.bigkoo.pickerview.view.BasePickerView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView implements View.OnClickListener {

    /** Which fields the picker shows. */
    public enum Type {
        ALL, YEAR_MONTH_DAY, YEAR_MONTH_DAY_HOUR
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener timeSelectListener;
        private Type type = Type.ALL;
        /**
         * With no setLabel call, these empty strings mean this stub shows no unit after any wheel.
         * The library instead falls back to its own resource labels for year, month, day, hour,
         * minute and second.
         */
        private String[] labels = new String[]{"", "", "", "", "", ""};

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.timeSelectListener = listener;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        /** Units shown after the year, month, day, hour, minute and second wheels. */
        public Builder setLabel(String labelYear, String labelMonth, String labelDay,
                                String labelHours, String labelMins, String labelSeconds) {
            // labelSeconds is stored but never shown, and getTime always sets the seconds to 0,
            // because this stub builds no seconds wheel. The library's picker has a seconds wheel
            // that shows this label.
            this.labels = new String[]{labelYear, labelMonth, labelDay, labelHours, labelMins, labelSeconds};
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private final OnTimeSelectListener timeSelectListener;
    private final Type type;
    private final WheelView yearWheel;
    private final WheelView monthWheel;
    private final WheelView dayWheel;
    private final WheelView hourWheel;
    private final WheelView minuteWheel;
    private final TextView cancelButton;
    private final TextView submitButton;
    private Calendar date = Calendar.getInstance();

    private TimePickerView(Builder builder) {
        super(builder.context);
        Context context = builder.context;
        timeSelectListener = builder.timeSelectListener;
        type = builder.type;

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

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER_VERTICAL);
        root.addView(wheels, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        String[] labels = builder.labels;
        yearWheel = addWheel(context, wheels, new NumericWheelAdapter(START_YEAR, END_YEAR), labels[0], true);
        monthWheel = addWheel(context, wheels, new NumericWheelAdapter(1, 12), labels[1], true);
        dayWheel = addWheel(context, wheels, new NumericWheelAdapter(1, 31), labels[2], true);
        hourWheel = addWheel(context, wheels, new NumericWheelAdapter(0, 23), labels[3], type != Type.YEAR_MONTH_DAY);
        minuteWheel = addWheel(context, wheels, new NumericWheelAdapter(0, 59), labels[4], type == Type.ALL);

        OnItemSelectedListener daysFollowMonth = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                updateDays();
            }
        };
        yearWheel.setOnItemSelectedListener(daysFollowMonth);
        monthWheel.setOnItemSelectedListener(daysFollowMonth);

        cancelButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        contentContainer.addView(root);
        setDate(date);
    }

    /** Shows the given date on the wheels. */
    public void setDate(Calendar date) {
        this.date = date == null ? Calendar.getInstance() : (Calendar) date.clone();
        int year = Math.max(START_YEAR, Math.min(END_YEAR, this.date.get(Calendar.YEAR)));
        yearWheel.setCurrentItem(year - START_YEAR);
        monthWheel.setCurrentItem(this.date.get(Calendar.MONTH));
        updateDays();
        dayWheel.setCurrentItem(this.date.get(Calendar.DAY_OF_MONTH) - 1);
        hourWheel.setCurrentItem(this.date.get(Calendar.HOUR_OF_DAY));
        minuteWheel.setCurrentItem(this.date.get(Calendar.MINUTE));
    }

    @Override
    public void onClick(View v) {
        if (v == submitButton && timeSelectListener != null) {
            timeSelectListener.onTimeSelect(getTime());
        }
        dismiss();
    }

    /** The picked date; fields the type hides keep the values of the date last set. */
    private Date getTime() {
        Calendar picked = (Calendar) date.clone();
        picked.set(Calendar.DAY_OF_MONTH, 1);
        picked.set(Calendar.YEAR, START_YEAR + yearWheel.getCurrentItem());
        picked.set(Calendar.MONTH, monthWheel.getCurrentItem());
        picked.set(Calendar.DAY_OF_MONTH, dayWheel.getCurrentItem() + 1);
        if (type != Type.YEAR_MONTH_DAY) {
            picked.set(Calendar.HOUR_OF_DAY, hourWheel.getCurrentItem());
        }
        if (type == Type.ALL) {
            picked.set(Calendar.MINUTE, minuteWheel.getCurrentItem());
        }
        picked.set(Calendar.SECOND, 0);
        picked.set(Calendar.MILLISECOND, 0);
        return picked.getTime();
    }

    private void updateDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(START_YEAR + yearWheel.getCurrentItem(), monthWheel.getCurrentItem(), 1);
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = Math.min(dayWheel.getCurrentItem(), days - 1);
        dayWheel.setAdapter(new NumericWheelAdapter(1, days));
        dayWheel.setCurrentItem(day);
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

    private static WheelView addWheel(Context context, LinearLayout parent, NumericWheelAdapter adapter,
                                      String label, boolean shown) {
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.HORIZONTAL);
        cell.setGravity(Gravity.CENTER_VERTICAL);
        WheelView wheel = new WheelView(context);
        wheel.setCyclic(false);
        wheel.setAdapter(adapter);
        cell.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        if (label != null && label.length() > 0) {
            TextView labelView = new TextView(context);
            labelView.setText(label);
            labelView.setTextColor(Color.DKGRAY);
            labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            cell.addView(labelView);
        }
        cell.setVisibility(shown ? View.VISIBLE : View.GONE);
        parent.addView(cell, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }
}
