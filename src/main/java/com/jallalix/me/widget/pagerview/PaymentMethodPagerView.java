/*
 * Pages payment-method items as grids, each backed by a PaymentMethodAdapter in TYPE_CHANNEL_BUY
 * mode that is given itemClickListener.
 */
package com.jallalix.me.widget.pagerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.BaseAdapter;

import app.adapter.callback.ItemCallback;
import app.adapter2.PaymentMethodAdapter;

import com.jallalix.me.model.entity.PaymentMethodInfo;
import com.jallalix.me.widget.MyGridView;

import java.util.List;

public class PaymentMethodPagerView extends BasePagerView<PaymentMethodInfo> {

    public ItemCallback<PaymentMethodInfo> itemClickListener;

    public PaymentMethodPagerView(Context context) {
        super(context);
    }

    public PaymentMethodPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PaymentMethodPagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PaymentMethodPagerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public BaseAdapter createAdapter(MyGridView gridView, List<PaymentMethodInfo> datas) {
        // A transparent selector hides the grid's default pressed highlight.
        gridView.setSelector(android.R.color.transparent);
        PaymentMethodAdapter adapter = new PaymentMethodAdapter(PaymentMethodAdapter.TYPE_CHANNEL_BUY);
        gridView.setAdapter(adapter);
        adapter.setItems(datas, true);
        // The listener is read when the page is built, so grids that already exist keep whatever
        // listener they were given, including null.
        adapter.setListener(itemClickListener);
        return adapter;
    }

    /**
     * Call this before setDatas, because setDatas is when the pages and their adapters are built.
     */
    public void setOnItemClickListener(ItemCallback<PaymentMethodInfo> listener) {
        this.itemClickListener = listener;
    }


}
