/*
 * Binds each AllCoupBean.AllCoupData row of a coupon list. It looks up the row's views and fills
 * in the name, type name, remark, expiry date and amount. It also picks the left background
 * drawable from the coupon id. Drawables come from the context of the SueedCoup activity the
 * adapter holds, and each row's use button gets a CouponUseButtonListener built from this adapter
 * and the row position.
 */
package app.listener;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jallalix.anew.activity.SueedCoup;
import com.jallalix.anew.bean.AllCoupBean;
import com.jallalix.me.R;

import app.adapter.layout.ImageViewHolder;
import app.adapter.layout.LayoutListAdapter;

import java.util.List;

public class AllCoupAdapter extends LayoutListAdapter<AllCoupBean.AllCoupData> {
    /**
     * Activity whose context supplies the background drawables loaded in bindItem.
     */
    public final SueedCoup coup;
    public final List coupons;

    public AllCoupAdapter(SueedCoup coup, Context context, List items, int resId, List coupons) {
        super(context, items, resId);
        this.coup = coup;
        this.coupons = coupons;
    }

    @Override
    public void bindItem(ImageViewHolder viewHolder, AllCoupBean.AllCoupData item, final int position) {
        TextView name = (TextView) viewHolder.getView().findViewById(R.id.tname);
        TextView upname = (TextView) viewHolder.getView().findViewById(R.id.upname);
        TextView coup_remark = (TextView) viewHolder.getView().findViewById(R.id.coup_remark);
        TextView period = (TextView) viewHolder.getView().findViewById(R.id.period);
        RelativeLayout left_bg = (RelativeLayout) viewHolder.getView().findViewById(R.id.left_bg);
        TextView face_Value = (TextView) viewHolder.getView().findViewById(R.id.face_Value);
        TextView property = (TextView) viewHolder.getView().findViewById(R.id.property);
        TextView gouse = (TextView) viewHolder.getView().findViewById(R.id.gouse);
        // A new listener is attached on every bind, so a recycled row carries the position it now
        // shows rather than an earlier one.
        gouse.setOnClickListener(new CouponUseButtonListener(this, position));
        // Ids 1, 2 and 3 each select their own drawable, and any other id falls back to the same
        // general drawable as id 1.
        switch (item.getId()) {
            case 1://通用
                left_bg.setBackgroundDrawable(coup.context.getResources().getDrawable(R.drawable.ucoups_general));
                break;
            case 2://机洗
                left_bg.setBackgroundDrawable(coup.context.getResources().getDrawable(R.drawable.ucoups_washvolume));
                break;
            case 3:
                left_bg.setBackgroundDrawable(coup.context.getResources().getDrawable(R.drawable.ucoups_eatvolume));
                break;
            default:
                left_bg.setBackgroundDrawable(coup.context.getResources().getDrawable(R.drawable.ucoups_general));
                break;
        }
        name.setText(item.getName());
        upname.setText(item.getTypeName());
        coup_remark.setText(item.getRemark());
        String sttime = item.getEffectiveEndTime();
        if (sttime != null) {
            // Longer strings are cut to their first ten characters and split on dashes. A value
            // shaped like yyyy-MM-dd HH:mm:ss becomes yyyy, MM and dd, shown with the 年, 月 and 日
            // suffixes. Fewer than three parts leave the view unchanged, strings of nine
            // characters or fewer are shown as they are, and null leaves the view untouched.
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
        face_Value.setText("¥" + item.getAmount());
        property.setText(item.getName());
    }
}
