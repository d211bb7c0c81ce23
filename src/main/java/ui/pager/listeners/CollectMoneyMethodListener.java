/*
 * Keeps a single payment method checked in the pager view. Selecting an unchecked item clears all
 * checks, marks that item, then refreshes the adapters.
 */
package ui.pager.listeners;

import com.jallalix.me.model.entity.PaymentMethodInfo;
import com.jallalix.me.widget.pagerview.CollectMoneyMethodPagerView;

import app.adapter.callback.ItemCallback;

/**
 * 收款方式的点击监听回调处理
 */
public class CollectMoneyMethodListener implements ItemCallback<PaymentMethodInfo> {
    public final CollectMoneyMethodPagerView pagerView;

    /**
     * 初始化构造器
     *
     * @param pagerView 收款方式的界面视图层
     */
    public CollectMoneyMethodListener(CollectMoneyMethodPagerView pagerView) {
        this.pagerView = pagerView;
    }

    @Override
    public void onItemSelected(PaymentMethodInfo item, int mentPosition) {
        // Selecting an item that is already checked does nothing, so the adapters are not
        // refreshed.
        if (!item.isChecked()) {
            pagerView.uncheckAll();
            item.setChecked(true);
            pagerView.notifyAdapters();
        }
    }
}
