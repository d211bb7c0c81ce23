/*
 * Screen contract that receives a list of ReturnCommissionInfo entries to display.
 */
package app.withdraw.view;

import com.jallalix.me.model.entity.ReturnCommissionInfo;

import java.util.List;

public interface ReturnCommissionView {

    void showReturnCommissions(List<ReturnCommissionInfo> list);
}
