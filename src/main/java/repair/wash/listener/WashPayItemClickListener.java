/*
 * Click handler for a row of WashPayFragment's order adapter: it hands the captured string and the
 * adapter's context to the fragment's loadOrderDetail.
 */
package repair.wash.listener;

import android.view.View;

import com.jallalix.me.module.repair.washorder.WashPayFragment;

/**
 * Describe: 待付款界面点击事件</p>
 */
public class WashPayItemClickListener implements View.OnClickListener {
    public final WashPayFragment.OrderAdapter adapter;
    public final String text;

    public WashPayItemClickListener(WashPayFragment.OrderAdapter adapter, String text) {
        this.adapter = adapter;
        this.text = text;
    }
    @Override
    public void onClick(View v) {
        adapter.fragment.loadOrderDetail(text, WashPayFragment.OrderAdapter.getContext(adapter));
    }
}
