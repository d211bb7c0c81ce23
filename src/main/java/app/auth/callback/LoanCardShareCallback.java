/*
 * Callback interface with one method that delivers a LoanCardShareInfo on success.
 */
package app.auth.callback;

import com.jallalix.me.model.entity.LoanCardShareInfo;

/**
 * 借贷卡分享回调接口
 */
public interface LoanCardShareCallback {

    void onLoanCardShareSuccess(LoanCardShareInfo response);
}
