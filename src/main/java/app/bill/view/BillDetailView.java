/*
 * Callback contract through which a screen receives a loaded bill's details.
 */
package app.bill.view;

import com.jallalix.me.model.entity.BillDetailInfo;

public interface BillDetailView {
    void resultBillDetailInfo(BillDetailInfo info);
}
