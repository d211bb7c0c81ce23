/*
 * Loads the bill detail for the order placed in the holder's activity. QRCodeUiRunnable runs it on
 * the UI thread.
 */
package app.product.buy;

public class PlaceOrderRunnable implements Runnable {

    public final QRCodeUiRunnable holder;

    public PlaceOrderRunnable(QRCodeUiRunnable holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.activity.billDetailPresenter.loadBillDetail(holder.activity.productPlaceOrderInfo.getOrderId());
    }
}
