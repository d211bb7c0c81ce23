/*
 * Binds each of the user's own coupons on the coupon list page. Every shown field comes from the
 * nested coupon returned by getMYCoupon, the end date is reformatted, and the id picks the
 * background. The row's button finishes the page through CouponCloseClickListener.
 */
package app.listener;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jallalix.anew.activity.CoupListPage;
import com.jallalix.anew.bean.UserCuopBean;
import com.jallalix.me.R;

import java.util.List;

import app.adapter.layout.ImageViewHolder;
import app.adapter.layout.LayoutListAdapter;

//用户自己的优惠卷
public class UserCouponAdapter extends LayoutListAdapter<UserCuopBean.UserCuopDatas>{
    public final CoupListPage page;

    public UserCouponAdapter(CoupListPage coupListPage, Context applicationContext, List alldata, int layoutId) {
        super(applicationContext, alldata, layoutId);
        this.page=coupListPage;
    }

    @Override
    public void bindItem(ImageViewHolder holder, UserCuopBean.UserCuopDatas baen, int position) {
        TextView tname= (TextView) holder.getView().findViewById(R.id.tname);
        TextView upname= (TextView) holder.getView().findViewById(R.id.upname);
        TextView coup_remark= (TextView) holder.getView().findViewById(R.id.coup_remark);
        TextView period= (TextView) holder.getView().findViewById(R.id.period);
        RelativeLayout background= (RelativeLayout) holder.getView().findViewById(R.id.left_bg);
        TextView facevalue= (TextView) holder.getView().findViewById(R.id.face_Value);
        TextView property= (TextView) holder.getView().findViewById(R.id.property);
        TextView gouse= (TextView) holder.getView().findViewById(R.id.gouse);
        // Unlike in CoupListAdapter, the button here carries no position and only closes the page.
        gouse.setOnClickListener(new CouponCloseClickListener(this));
        ////填写数据
        tname.setText(baen.getMYCoupon().getName());
        upname.setText(baen.getMYCoupon().getTypeName());
        coup_remark.setText(baen.getMYCoupon().getRemark());
        String end=baen.getMYCoupon().getEffectiveEndTime();
        if(end!=null){
            // This follows the same rule as the all-coupons row: ten or more characters are cut to
            // ten and split on '-' to give year年month月day日. Shorter values are shown raw, and a
            // null end leaves period unchanged.
            if(end.length()>9){
                String end2=end.substring(0,10);
                if(end2.length()>0){
                    String[] times=end2.split("-");
                    if(times.length>2){
                        period.setText(times[0]+"年"+times[1]+"月"+times[2]+"日");
                    }
                }
            }else {
                period.setText(end);
            }
        }
        facevalue.setText("¥"+baen.getMYCoupon().getAmount());
        property.setText(baen.getMYCoupon().getName());
        String type=baen.getMYCoupon().getId();
        // The id is a string here and is matched against "1", "2" and "3": "1" and any other value
        // get ucoups_general, "2" gets ucoups_washvolume and "3" gets ucoups_eatvolume.
        switch (type){
            case "1":
                background.setBackgroundDrawable(page.context.getResources().getDrawable(R.drawable.ucoups_general));
                break;

            case "2":
                background.setBackgroundDrawable(page.context.getResources().getDrawable(R.drawable.ucoups_washvolume));
                break;

            case "3":
                background.setBackgroundDrawable(page.context.getResources().getDrawable(R.drawable.ucoups_eatvolume));
                break;

            default:
                background.setBackgroundDrawable(page.context.getResources().getDrawable(R.drawable.ucoups_general));
        }


    }
}
