/*
 * A full-screen popup filters a bill list by an hour-level date range and multi-select tags in
 * four categories: pay way, arrival way, payment status and scene. Tapping a time row records the
 * target end in pickerTarget and opens a shared TimePickerView built with a BillTimeSelectListener
 * for this window. Finish checks the range, joins the checked tag codes per category with commas,
 * formats both dates to the hour, passes them to the FilterCallback, and dismisses. Reset clears
 * dates, codes, texts and tag selection without notifying anyone. Static accessors expose
 * pickerTarget, the time texts and the date setters to code holding only the window.
 */
package com.jallalix.me.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.adapter2.BillTradeTagAdapter;
import app.dialog.BillFilterKeyListener;
import app.dialog.BillTimeSelectListener;

import com.bigkoo.pickerview.TimePickerView;
import com.jallalix.me.R;
import com.jallalix.me.util.DateUtil;
import com.jallalix.me.util.ToastUtils;
import com.jallalix.me.widget.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BillFilterWindow extends PopupWindow implements View.OnClickListener {

    public Context context;

    public View startTimeLayout;
    public View endTimeLayout;
    public TextView startTimeText;
    public TextView endTimeText;
    public View resetButton;
    public View finishButton;
    public TimePickerView timePicker;

    /**
     * Null means that end is not chosen. In this class they are only cleared, and values come in
     * through setStartDate and setEndDate.
     */
    public Date startDate;
    public Date endDate;
    public TagFlowLayout tagLayout;
    public BillTradeTagAdapter tagAdapter;
    public FilterCallback filterCallback;

    /**
     * Comma-joined tag codes, rebuilt on each Finish. Each stays null when no tag of its category
     * is checked.
     */
    public String payWayCodes;
    public String arriveWayCodes;
    public String paymentStatusCodes;
    public String sceneCodes;

    /**
     * 0 until a time row is first tapped, and it then keeps the last target chosen.
     */
    public int pickerTarget; // 设置时间目标, 1开始时间, 2结束时间

    /**
     * The window sets no size or content in the constructor call itself; initViews inflates the
     * layout and configures everything.
     */
    public BillFilterWindow(Context context) {
        this.context = context;
        initViews();
    }

    public static int getPickerTarget(BillFilterWindow window) {
        return window.pickerTarget;
    }

    public static TextView getStartTimeText(BillFilterWindow window) {
        return window.startTimeText;
    }

    public static TextView getEndTimeText(BillFilterWindow window) {
        return window.endTimeText;
    }

    /**
     * Returns the date it stores, so a caller can assign and use it in one expression.
     */
    public static Date setStartDate(BillFilterWindow window, Date startDate) {
        window.startDate = startDate;
        return startDate;
    }

    public static Date setEndDate(BillFilterWindow window, Date endDate) {
        window.endDate = endDate;
        return endDate;
    }

    @Override
    public void setContentView(View contentView) {
        // A null content view is ignored instead of being passed to PopupWindow.
        if (contentView != null) {
            super.setContentView(contentView);
            contentView.setFocusable(true);
            // The content must be focusable in touch mode for the BillFilterKeyListener to receive
            // key events.
            contentView.setFocusableInTouchMode(true);
            contentView.setOnKeyListener(new BillFilterKeyListener(this));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_start_time_content: { // 开始时间
                // pickerTarget is set before the picker opens, so the selection can be matched to
                // the right end of the range.
                pickerTarget = 1;
                showTimePicker();
            }
            break;
            case R.id.ll_end_time_content: { // 结束时间
                pickerTarget = 2;
                showTimePicker();
            }
            break;
            case R.id.tv_bill_filter_reset: { // 重置
                // Reset does not call the callback or dismiss, so the caller keeps its last
                // applied filter until Finish is tapped.
                startDate = null;
                endDate = null;
                payWayCodes = null;
                arriveWayCodes = null;
                paymentStatusCodes = null;
                sceneCodes = null;
                startTimeText.setText("选择时间");
                endTimeText.setText("选择时间");
                tagLayout.clearSelected();
            }
            break;
            case R.id.tv_bill_filter_finish: { // 完成
                // With no callback set, Finish skips validation and only dismisses.
                if (filterCallback != null) {
                    // The check passes only when both dates are null, or both are set with start
                    // not later than end. For example, start 10:00 and end 09:00 on the same day
                    // shows a toast, and the early return keeps the window open.
                    if (startDate == null && endDate != null) {
                        ToastUtils.showShortToast("请选择开始日期");
                        return;
                    } else if (startDate != null && endDate == null) {
                        ToastUtils.showShortToast("请选择结束日期");
                        return;
                    } else if (startDate != null && endDate != null &&
                            startDate.getTime() > endDate.getTime()) {
                        ToastUtils.showShortToast("开始日期不能大于结束日期");
                        return;
                    }
                    // Clearing first stops a tag unchecked since the last Finish from staying in
                    // the codes.
                    payWayCodes = null;
                    arriveWayCodes = null;
                    paymentStatusCodes = null;
                    sceneCodes = null;
                    for (FilterTag filterTag : tagAdapter.getCheckedItems()) {
                        switch (filterTag.getCategory()) {
                            case FilterTag.PAY_WAY:
                                // Codes join in the order that getCheckedItems returns them;
                                // checking 微信 and then 支付宝 gives "10,20".
                                payWayCodes = payWayCodes == null ? filterTag.getCode() : payWayCodes.concat(",").concat(filterTag.getCode());
                                break;
                            case FilterTag.ARRIVE_WAY:
                                arriveWayCodes = arriveWayCodes == null ? filterTag.getCode() : arriveWayCodes.concat(",").concat(filterTag.getCode());
                                break;
                            case FilterTag.PAYMENT_STATUS:
                                paymentStatusCodes = paymentStatusCodes == null ? filterTag.getCode() : paymentStatusCodes.concat(",").concat(filterTag.getCode());
                                break;
                            case FilterTag.SCENE:
                                sceneCodes = sceneCodes == null ? filterTag.getCode() : sceneCodes.concat(",").concat(filterTag.getCode());
                                break;
                        }
                    }
                    // The pattern prints minutes and seconds as literal zeros, so 14:37 becomes
                    // "yyyy-MM-dd 14:00:00". Unset ends are passed as null.
                    filterCallback.onFilter(startDate == null ? null : DateUtil.formatTimeByFormat(startDate.getTime(), "yyyy-MM-dd HH:00:00"),
                            endDate == null ? null : DateUtil.formatTimeByFormat(endDate.getTime(), "yyyy-MM-dd HH:00:00"),
                            payWayCodes, arriveWayCodes, paymentStatusCodes, sceneCodes);
                }
                // Reached after a successful callback or when no callback is set. The validation
                // returns above skip it.
                dismiss();
            }
            break;
        }
    }

    private void showTimePicker() {
        // The picker is built on first use and reused afterwards. Its listener gets this window,
        // so it can read pickerTarget.
        if (timePicker == null) {
            timePicker = new TimePickerView.Builder(context, new BillTimeSelectListener(this))
                    .setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR).setLabel("年", "月", "日", "时", "分", "秒").build();
        }
        if (!timePicker.isShowing()) {
            // Each opening starts at the current time, not at the date chosen before.
            timePicker.setDate(Calendar.getInstance());
            timePicker.show();
        }
    }

    /**
     * Tag order here is the display order. Codes are strings, so String.valueOf(10) gives "10" and
     * scene codes keep their leading zero, as in "02".
     */
    private List<FilterTag> buildFilterTags() {
        List<FilterTag> filterTags = new ArrayList<>();
        filterTags.add(new FilterTag("微信", String.valueOf(10), FilterTag.PAY_WAY));
        filterTags.add(new FilterTag("支付宝", String.valueOf(20), FilterTag.PAY_WAY));
        filterTags.add(new FilterTag("QQ", String.valueOf(30), FilterTag.PAY_WAY));
        filterTags.add(new FilterTag("银联快捷", String.valueOf(40), FilterTag.PAY_WAY));
        filterTags.add(new FilterTag("扫码支付", "02", FilterTag.SCENE));
        filterTags.add(new FilterTag("付款码", "01", FilterTag.SCENE));
        filterTags.add(new FilterTag("桌牌码", "06", FilterTag.SCENE));
        filterTags.add(new FilterTag("付款中", "0", FilterTag.PAYMENT_STATUS));
        filterTags.add(new FilterTag("付款成功", "2", FilterTag.PAYMENT_STATUS));
        filterTags.add(new FilterTag("付款失败", "1", FilterTag.PAYMENT_STATUS));
        filterTags.add(new FilterTag("D0", "D0", FilterTag.ARRIVE_WAY));
        filterTags.add(new FilterTag("T1", "T1", FilterTag.ARRIVE_WAY));
        return filterTags;
    }

    private void initViews() {
        // The layout is inflated with no parent, and the overridden setContentView then adds the
        // key listener.
        View contentView = LayoutInflater.from(context).inflate(R.layout.window_bill_filter, null);
        setContentView(contentView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.popupWindow_in_out_style);
        setOutsideTouchable(true);
        setFocusable(true);
        // All the views and listeners wired below come from the window_bill_filter layout, so its
        // ids must match the cases in onClick.
        startTimeLayout = contentView.findViewById(R.id.ll_start_time_content);
        endTimeLayout = contentView.findViewById(R.id.ll_end_time_content);
        startTimeText = (TextView) contentView.findViewById(R.id.tv_bill_filter_start_time);
        endTimeText = (TextView) contentView.findViewById(R.id.tv_bill_filter_end_time);
        resetButton = contentView.findViewById(R.id.tv_bill_filter_reset);
        finishButton = contentView.findViewById(R.id.tv_bill_filter_finish);
        tagLayout = (TagFlowLayout) contentView.findViewById(R.id.tag_flow_layout);
        tagLayout.setMaxSelectedCount(-1);
        tagAdapter = new BillTradeTagAdapter();
        tagLayout.setAdapter(tagAdapter);
        tagAdapter.setItems(buildFilterTags(), true);
        startTimeLayout.setOnClickListener(this);
        endTimeLayout.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        finishButton.setOnClickListener(this);
    }

    public void setFilterCallback(FilterCallback filterCallback) {
        this.filterCallback = filterCallback;
    }

    public interface FilterCallback {
        void onFilter(String startDateTime, String endDateTime, String payWayCodes,
                      String arriveWayCodes, String paymentStatusCodes, String sceneCodes);
    }

    /**
     * FilterTag is an inner class, so tags are created through a window instance, as
     * buildFilterTags does. The category constants choose which code field a checked tag goes into
     * on Finish.
     */
    public class FilterTag implements Serializable {

        public static final int PAY_WAY = 1;
        public static final int ARRIVE_WAY = 2;
        public static final int PAYMENT_STATUS = 3;
        public static final int SCENE = 4;

        public String name;
        public String code;
        public int category;

        public FilterTag(String name, String code, int category) {
            this.name = name;
            this.code = code;
            this.category = category;
        }

        public int getCategory() {
            return category;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
