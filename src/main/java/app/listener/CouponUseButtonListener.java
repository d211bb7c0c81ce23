package app.listener;

import android.view.View;

import com.jallalix.anew.bean.AllCoupBean;

/**
 * 优惠券卷的使用按钮的点击事件监听器
 */
public class CouponUseButtonListener implements View.OnClickListener{

    public final AllCoupAdapter adapter;
    public final int position;

    public CouponUseButtonListener(AllCoupAdapter allCoupAdapter, int position) {
       this.adapter=allCoupAdapter;
        this.position=position;
    }

    @Override
    public void onClick(View view) {
        // The row position fixed at bind time indexes the adapter's coupons list, and is passed on
        // with the coupon.
        adapter.coup.useCouop((AllCoupBean.AllCoupData)adapter.coupons.get(position),position);
    }
}
