/*
 * Pages payment-method items as grids and, on the first page it builds, marks the first item with
 * status 1 as checked. getCheckedItem and uncheckAll work on the shared item list, so they read
 * and change the same objects that every page's adapter shows.
 */
package com.jallalix.me.widget.pagerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.BaseAdapter;

import app.adapter2.PaymentMethodAdapter;
import ui.pager.listeners.CollectMoneyMethodListener;

import com.jallalix.me.model.entity.PaymentMethodInfo;
import com.jallalix.me.widget.MyGridView;

import java.util.List;

/**
 * Description: 收款方式列表
 */
public class CollectMoneyMethodPagerView extends BasePagerView<PaymentMethodInfo> {
    /**
     * Set to true after the first createAdapter call, whether or not an item was checked, so later
     * pages and later setDatas calls skip the default pick.
     */
    public boolean defaultChecked;

    public CollectMoneyMethodPagerView(Context context) {
        super(context);
    }

    public CollectMoneyMethodPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CollectMoneyMethodPagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CollectMoneyMethodPagerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public BaseAdapter createAdapter(MyGridView gridView, List<PaymentMethodInfo> datas) {
        // A transparent selector hides the grid's default pressed highlight.
        gridView.setSelector(android.R.color.transparent);
        if (!defaultChecked) {
            for (PaymentMethodInfo paymentMethodInfo : datas) {
                if (1 == paymentMethodInfo.getStatus()) { //默认选中首个 status 为 1 的支付方式
                    paymentMethodInfo.setChecked(true);
                    break;
                }
            }
            defaultChecked = true;
        }

        PaymentMethodAdapter adapter = new PaymentMethodAdapter(PaymentMethodAdapter.TYPE_COLLECT_MONEY);
        gridView.setAdapter(adapter);
        adapter.setItems(datas, true);
        adapter.setListener(new CollectMoneyMethodListener(this));
        return adapter;
    }

    /**
     * Only clears the flags; call notifyAdapters afterwards to redraw the grids.
     */
    public void uncheckAll() {
        clearCheckedItems();
    }

    /**
     * 所有项取消选中
     */
    private void clearCheckedItems() {
        List<PaymentMethodInfo> items = getDatas();
        for (PaymentMethodInfo info : items) {
            info.setChecked(false);
        }
    }

    /**
     * 选中项
     */
    public PaymentMethodInfo getCheckedItem() {
        // Returns the first checked item across all pages, in list order, or null if no item is
        // checked.
        List<PaymentMethodInfo> items = getDatas();
        for (PaymentMethodInfo info : items) {
            if (info.isChecked()) {
                return info;
            }
        }
        return null;
    }
}
