/*
 * Selects a coupon when its row is clicked. The previously clicked coupon's check flag is cleared,
 * this coupon's flag is toggled, and the list is redrawn. The deduction amount, user coupon id and
 * flas flag are then written to the activity.
 */
package app.listener;

import android.view.View;
import android.widget.AdapterView;

import com.jallalix.anew.activity.UseCupActivity;
import com.jallalix.anew.bean.UserCuopBean;

public class UseCupItemClickListener implements AdapterView.OnItemClickListener {

    public final UseCupActivity activity;

    public UseCupItemClickListener(UseCupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        UserCuopBean.UserCuopDatas.UserMYCouponData pc = activity.allData.get(position).getUserMYCoupon();
        UserCuopBean.UserCuopDatas.MYCouponData c = activity.allData.get(position).getMYCoupon();
        // lastClick is -1 while nothing has been clicked yet, so there is no earlier flag to
        // clear.
        if (activity.lastClick != -1) {
            activity.allData.get(activity.lastClick).getMYCoupon().setCheck(false);
        }
        activity.lastClick = position;
        // Clicking row 2 after row 0 unchecks 0 and checks 2. Clicking the same row again first
        // clears its flag and then toggles it back to true, so a selected coupon stays checked.
        c.setCheck(!c.isCheck());
        activity.mAdapter.notifyDataSetChanged();
        double disc = activity.allData.get(position).getDeductAmount();
        // The double is turned into text by concatenation, so a deduction of 5 shows as "5.0".
        activity.distcost.setText(disc + "");
        activity.UserCouponId = pc.getId();
        activity.flas = true;
    }
}
