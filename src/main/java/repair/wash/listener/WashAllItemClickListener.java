/*
 * Click handler for a row of WashAllFragment's order adapter: it passes the string captured at
 * construction, together with the adapter's context, to the fragment's queryWashOrder.
 */
package repair.wash.listener;

import android.view.View;

import com.jallalix.me.module.repair.washorder.WashAllFragment;

/**
 * Describe: 全部界面点击事件</p>
 */
public class WashAllItemClickListener implements View.OnClickListener {
    public final WashAllFragment.OrderAdapter adapter;
    public final String text;

    public WashAllItemClickListener(WashAllFragment.OrderAdapter adapter, String text) {
        this.adapter = adapter;
        this.text = text;
    }
    @Override
    public void onClick(View v) {
        adapter.fragment.queryWashOrder(text, WashAllFragment.OrderAdapter.getContext(adapter));
    }
}
