/*
 * Callback contract that hands one EarningInfo to its implementer through resultIncomeInfo.
 */
package app.user.callback;

import com.jallalix.me.model.entity.EarningInfo;

public interface IncomeInfoCallback {
    void resultIncomeInfo(EarningInfo data);
}
