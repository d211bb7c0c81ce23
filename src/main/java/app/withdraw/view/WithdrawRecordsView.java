package app.withdraw.view;

import com.jallalix.me.model.entity.WithdrawRecord;

import java.util.List;

/**
 * <p>提现记录的视图</p>
 */

public interface WithdrawRecordsView {

    /**
     * 显示提现记录
     */
    void showRecords(List<WithdrawRecord> list);
}
