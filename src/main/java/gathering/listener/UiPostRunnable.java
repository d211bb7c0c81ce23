/*
 * Hops onto the UI thread of the fragment's activity and runs a BillDetailRunnable there to load
 * the bill detail for this order, so it can be posted from any thread.
 */
package gathering.listener;

import com.jallalix.me.model.entity.PlaceOrder;
import com.jallalix.me.module.gathering.fragment.CollectMoneyCodeFragment;

/**
 * 切换到界面线程后再查询账单详情
 */
public class UiPostRunnable implements Runnable {
    public final CollectMoneyCodeFragment fragment;
    public final PlaceOrder order;

    public UiPostRunnable(CollectMoneyCodeFragment fragment, PlaceOrder order) {
        this.fragment = fragment;
        this.order = order;
    }

    @Override
    public void run() {
        fragment.getActivity().runOnUiThread(new BillDetailRunnable(this));
    }
}
