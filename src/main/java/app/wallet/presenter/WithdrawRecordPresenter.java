/*
 * Fetches one page of a user's withdrawal records from ApiUrl.withdrawRecord, with an optional
 * date range and status filter. The result, a ResponseArray of WithdrawRecord, goes to
 * WithdrawRecordCallback. Unlike the detail presenter, it shows no loading indicator. The static
 * getters expose the tag and the loading view to the callback.
 */
package app.wallet.presenter;

import android.text.TextUtils;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.ResponseArray;
import com.jallalix.me.model.entity.WithdrawRecord;
import com.jallalix.net.common.ApiParams;

import app.ui.gallery.AbstractRequestBuilder;
import app.withdraw.view.WithdrawRecordsView;
import app.net.callback2.LoadingView;

/**
 * <p>提现记录相关的接口</p>
 */

public class WithdrawRecordPresenter extends AbstractRequestBuilder<WithdrawRecordsView> {

    public WithdrawRecordPresenter(Object tag, LoadingView loadingView, WithdrawRecordsView view) {
        super(tag, loadingView, view);
    }

    public static Object getContext(WithdrawRecordPresenter presenter) {
        return presenter.tag;
    }

    public static LoadingView getLoadingView(WithdrawRecordPresenter presenter) {
        return presenter.loadingView;
    }

    /**
     * 获取提现记录
     *
     * @param pageNo 页码
     * @param userId 用户id
     */
    public void loadRecords(Long userId, int pageNo, String startDate, String endDate, Integer status) {
        ApiParams params = new ApiParams();
        params.put("userId", userId);
        params.put("pageNo", pageNo);
        // The page size is fixed at 15; pageNo selects which block of 15 the server returns.
        params.put("pageSize", 15);
        // Null or empty dates and a null status are left out of the request entirely rather than
        // sent as empty values.
        if (!TextUtils.isEmpty(startDate)){
            params.put("startDate", startDate);
        }
        if (!TextUtils.isEmpty(endDate)){
            params.put("endDate", endDate);
        }
        if (status != null){
            params.put("status", status);
        }
        createRequest()
            .url(ApiUrl.withdrawRecord())
            .params(params)
            .resultType(ResponseArray.class, WithdrawRecord.class)
            .build()
            .enqueue(new WithdrawRecordCallback(this));
    }
}
