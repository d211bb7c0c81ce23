/*
 * Runs on the UI thread and asks the owning fragment's bill detail presenter to load the bill for
 * the owner's order id.
 */
package gathering.listener;

/**
 * 在界面线程中按订单号查询账单详情
 */
public class BillDetailRunnable implements Runnable {
    public final UiPostRunnable owner;

    public BillDetailRunnable(UiPostRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.fragment.billDetailPresenter.loadBillDetail(owner.order.getId());
    }
}
