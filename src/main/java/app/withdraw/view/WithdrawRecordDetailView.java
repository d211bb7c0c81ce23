/*
 * Screen contract to which WithdrawDetailCallback casts the presenter tag to deliver a record
 * detail.
 */
package app.withdraw.view;

import com.jallalix.me.model.entity.WithdrawRecordDetail;

public interface WithdrawRecordDetailView {
    /**
     * 返回申请详情
     */
    void resultWithdrawRecordDetail(WithdrawRecordDetail detail);
}
