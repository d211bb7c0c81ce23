/*
 * Binds each UserCuopBean.UserCuopDatas row of the user's own coupon list from the coupon returned
 * by getMYCoupon. It fills in the name, type name, remark, expiry date and amount, and picks a
 * left background by coupon id. The row's use button finishes the SueedCoup activity through a
 * CloseClickListener, and that activity's context supplies the drawables.
 */
package app.listener;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jallalix.anew.activity.SueedCoup;
import com.jallalix.anew.bean.UserCuopBean;
import com.jallalix.me.R;

import app.adapter.layout.ImageViewHolder;
import app.adapter.layout.LayoutListAdapter;

import java.util.List;

public class SueedUserCouponAdapter extends LayoutListAdapter<UserCuopBean.UserCuopDatas> {
    public final SueedCoup coup;

    public SueedUserCouponAdapter(SueedCoup coup, Context context, List items, int res) {
        super(context, items, res);
        this.coup = coup;
    }

    @Override
    public void bindItem(ImageViewHolder viewHolder, UserCuopBean.UserCuopDatas item, final int position) {
        TextView name = (TextView) viewHolder.getView().findViewById(R.id.tname);
        TextView upname = (TextView) viewHolder.getView().findViewById(R.id.upname);
        TextView coup_remark = (TextView) viewHolder.getView().findViewById(R.id.coup_remark);
        TextView period = (TextView) viewHolder.getView().findViewById(R.id.period);
        RelativeLayout left_bg = (RelativeLayout) viewHolder.getView().findViewById(R.id.left_bg);
        TextView face_Value = (TextView) viewHolder.getView().findViewById(R.id.face_Value);
        TextView property = (TextView) viewHolder.getView().findViewById(R.id.property);
        TextView gouse = (TextView) viewHolder.getView().findViewById(R.id.gouse);
        // A fresh listener replaces any earlier one each time a recycled row is bound.
        gouse.setOnClickListener(new CloseClickListener(this));

        name.setText(item.getMYCoupon().getName());

        upname.setText(item.getMYCoupon().getTypeName());
        coup_remark.setText(item.getMYCoupon().getRemark());

        String sttime = item.getMYCoupon().getEffectiveEndTime();
        if (sttime != null) {
            // A string longer than nine characters is cut to ten, split on dashes, and shown with
            // the 年, 月 and 日 suffixes when three parts come out. For example, yyyy-MM-dd HH:mm:ss
            // becomes yyyy, MM and dd. Shorter strings are shown as they are, and null leaves the
            // view untouched.
            if (sttime.length() > 9) {
                sttime = sttime.substring(0, 10);
                if (sttime.length() > 0) {
                    String[] times = sttime.split("-");
                    if (times.length > 2) {
                        period.setText(times[0] + "年" + times[1] + "月" + times[2] + "日");
                    }
                }
            } else {
                period.setText(sttime);
            }
        }
        face_Value.setText("¥" + item.getMYCoupon().getAmount());
        property.setText(item.getMYCoupon().getName());
        // 按优惠券id设置左侧背景
        switch (item.getMYCoupon().getId()) {
            // The id is a String here, so cases match by equals: "1", "2" and "3" get their own
            // drawables and anything else gets the general one. A null id makes this switch throw
            // NullPointerException.
            case "1":
                left_bg.setBackgroundDrawable(coup.context.getResources().getDrawable(R.drawable.ucoups_general));
                break;
            case "2":
                left_bg.setBackgroundDrawable(coup.context.getResources().getDrawable(R.drawable.ucoups_washvolume));
                break;
            case "3":
                left_bg.setBackgroundDrawable(coup.context.getResources().getDrawable(R.drawable.ucoups_eatvolume));
                break;
            default:
                left_bg.setBackgroundDrawable(coup.context.getResources().getDrawable(R.drawable.ucoups_general));
                break;
        }
    }
}
