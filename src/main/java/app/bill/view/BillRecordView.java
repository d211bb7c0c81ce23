/*
 * Callback contract through which a screen receives a list of bill records.
 */
package app.bill.view;

import com.jallalix.me.model.entity.BillRecordInfo;

import java.util.List;

public interface BillRecordView {
    void resultBillRecord(List<BillRecordInfo> infoList);
}
