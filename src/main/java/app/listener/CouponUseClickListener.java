package app.listener;

import android.view.View;

import com.jallalix.anew.bean.AllCoupBean;

/**
 * 使用优惠券的按钮点击事件
 */
public class CouponUseClickListener implements View.OnClickListener{

    public final CoupListAdapter owner;
    public final int position;

    public CouponUseClickListener(CoupListAdapter adapter, int position) {
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The row position is fixed when the row is bound, and it indexes coupons rather than the
        // list passed to the adapter.
        owner.page.useCouop((AllCoupBean.AllCoupData)owner.coupons.get(position),position);
    }
}
