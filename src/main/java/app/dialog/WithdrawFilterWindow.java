/*
 * A full-screen popup that filters withdrawal records by a date range and at most one status tag.
 * The start and end fields open a shared time picker that reports to DatePickerListener, and
 * pickerType records which field opened it. The static accessors expose pickerType, the dates and
 * their text views outside the class. Confirm validates the range, formats the dates as
 * yyyy-MM-dd, passes them with the status to OnFilterListener and closes the window; reset clears
 * every choice. The overridden setContentView attaches a BackKeyListener to the content view.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.jallalix.me.R;
import com.jallalix.me.model.entity.CheckItem;
import com.jallalix.me.util.DateUtil;
import com.jallalix.me.util.ToastUtils;
import com.jallalix.me.widget.flowlayout.TagFlowLayout;

import app.adapter2.CheckItemTagAdapter;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 提现过滤器
 */
public class WithdrawFilterWindow extends PopupWindow implements View.OnClickListener {
    
    public Context context;
    
    public TextView tvConfirm;
    
    public TextView tvReset;
    
    public View startTimeLayout;
    
    public View endTimeLayout;
    
    public TagFlowLayout tagLayout;
    
    public TextView tvStartDate;
    
    public TextView tvEndDate;
    
    public TimePickerView timePickerDialog;
    
    /**
     * Both dates stay null until picked and return to null on reset. Confirm accepts the range
     * only when both are null or both are set.
     */
    public Date startDate;
    
    public Date endDate;
    
    /**
     * Holds 1 when the start field opened the picker and 2 when the end field did; it is 0 before
     * any pick.
     */
    public int pickerType;
    
    public CheckItemTagAdapter statusAdapter;
    
    public OnFilterListener filterListener;
    
    public WithdrawFilterWindow(Context context) {
        this.context = context;
        initView();
    }
    
    public static int getPickerType(WithdrawFilterWindow window) {
        return window.pickerType;
    }
    
    public static Date getStartDate(WithdrawFilterWindow window) {
        return window.startDate;
    }
    
    public static TextView getStartDateView(WithdrawFilterWindow window) {
        return window.tvStartDate;
    }
    
    public static Date getEndDate(WithdrawFilterWindow window) {
        return window.endDate;
    }
    
    public static TextView getEndDateView(WithdrawFilterWindow window) {
        return window.tvEndDate;
    }
    
    /**
     * The setters return the date they store.
     */
    public static Date setStartDate(WithdrawFilterWindow window, Date date) {
        window.startDate = date;
        return date;
    }
    
    public static Date setEndDate(WithdrawFilterWindow window, Date date) {
        window.endDate = date;
        return date;
    }
    
    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.window_withdraw_record_choose, null);
        // Calls the override below, so the content view gets focus and the back key listener.
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.popupWindow_in_out_style);
        setOutsideTouchable(true);
        // Focus lets the content view receive key events such as back.
        setFocusable(true);
        tvReset = view.findViewById(R.id.withdraw_record_choose_tv_reset);
        tvConfirm = view.findViewById(R.id.withdraw_record_choose_tv_confirm);
        tagLayout = view.findViewById(R.id.tag_flow_layout);
        tvStartDate = view.findViewById(R.id.withdraw_record_choose_tv_start_date);
        tvEndDate = view.findViewById(R.id.withdraw_record_choose_tv_end_date);
        startTimeLayout = view.findViewById(R.id.ll_start_time_content);
        endTimeLayout = view.findViewById(R.id.ll_end_time_content);
        startTimeLayout.setOnClickListener(this);
        endTimeLayout.setOnClickListener(this);
        tvReset.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        statusAdapter = new CheckItemTagAdapter();
        tagLayout.setAdapter(statusAdapter);
        // Only one status tag can be checked, so confirm reports at most one status.
        tagLayout.setMaxSelectedCount(1);
        
        // The statuses are numbered 0 to 4, each with its label.
        List<CheckItem> statuses = Arrays.asList(new CheckItem(0, "平台审核处理中"),
                new CheckItem(1, "平台审核成功"),
                new CheckItem(2, "平台审核失败"),
                new CheckItem(3, "提现成功"),
                new CheckItem(4, "提现失败"));
        
        statusAdapter.setItems(statuses, true);
    }
    
    private void reset() {
        startDate = null;
        endDate = null;
        tvStartDate.setText("选择开始日期");
        tvEndDate.setText("选择结束日期");
        // Clears the tag selection and then notifies the adapter of the change, so the tags redraw
        // unchecked.
        tagLayout.clearSelection();
        statusAdapter.notifyDataChanged();
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.withdraw_record_choose_tv_reset:
                reset();
                break;
            case R.id.withdraw_record_choose_tv_confirm:
                // A range needs both ends. A single date shows a toast naming the missing one and
                // keeps the window open.
                if ((startDate == null && endDate != null)) {
                    ToastUtils.showShortToast("请选择开始日期");
                    break;
                }
                if ((startDate != null && endDate == null)) {
                    ToastUtils.showShortToast("请选择结束日期");
                    break;
                }
                // Compares millisecond values, so a start equal to the end passes and only a start
                // later than the end is rejected.
                if (startDate != null && endDate != null && startDate.getTime() > endDate.getTime()) {
                    ToastUtils.showShortToast("开始日期不能大于结束日期");
                    break;
                }
                List<CheckItem> checkedItems = statusAdapter.getCheckedItems();
                if (filterListener != null) {
                    // Unset dates are sent as null, and the status is null when no tag is checked,
                    // so an empty filter reaches the listener as three nulls.
                    String sdf = startDate != null ? DateUtil.formatTimeByFormat(startDate.getTime(), "yyyy-MM-dd") : null;
                    String edf = endDate != null ? DateUtil.formatTimeByFormat(endDate.getTime(), "yyyy-MM-dd") : null;
                    // With at most one tag checked, the first checked item is the only one.
                    filterListener.onFilter(sdf, edf, checkedItems.size() != 0 ? checkedItems.get(0).getStatusInt() : null);
                }
                // The window closes even when no listener is set.
                dismiss();
                break;
            case R.id.ll_start_time_content:
                pickerType = 1;
                showTimePicker();
                break;
            case R.id.ll_end_time_content:
                pickerType = 2;
                showTimePicker();
                break;
        }
    }
    
    /**
     * 显示时间选择
     */
    private void showTimePicker() {
        // The picker is built once and reused for both fields. The pickerType value set just
        // before the call tells them apart.
        if (timePickerDialog == null) {
            timePickerDialog = new TimePickerView.Builder(context, new DatePickerListener(this))
                    .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .build();
        }
        // Each opening starts at the current date rather than at the previous pick, and a picker
        // that is already showing is left untouched.
        if (!timePickerDialog.isShowing()) {
            timePickerDialog.setDate(Calendar.getInstance());
            timePickerDialog.show();
        }
    }
    
    @Override
    public void setContentView(View contentView) {
        // A null content view is ignored, and the superclass method is not called for it.
        if (contentView != null) {
            super.setContentView(contentView);
            // Must be focusable in touch mode so the view can receive the back key while the popup
            // has focus.
            contentView.setFocusable(true);
            contentView.setFocusableInTouchMode(true);
            contentView.setOnKeyListener(new BackKeyListener(this));
        }
    }
    
    public void setOnFilterListener(OnFilterListener filterListener) {
        this.filterListener = filterListener;
    }
    
    public interface OnFilterListener {
        
        void onFilter(String startDate, String endDate, Integer status);
    }
    
}
