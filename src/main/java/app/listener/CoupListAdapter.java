/*
 * Binds each coupon row of the coupon list page. It looks up the row's views, picks a background
 * from the coupon id, formats the end date, and wires the row's use button to a
 * CouponUseClickListener that reports the chosen coupon back to the page. Drawables are loaded
 * through the page's context, and rows are drawn from the list handed to super.
 */
package app.listener;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jallalix.anew.activity.CoupListPage;
import com.jallalix.anew.bean.AllCoupBean;
import com.jallalix.me.R;

import java.util.List;

import app.adapter.layout.ImageViewHolder;
import app.adapter.layout.LayoutListAdapter;

/**
 * 优惠卷展示
 */
public class CoupListAdapter extends LayoutListAdapter<AllCoupBean.AllCoupData>{

    /**
     * coupons is a separate list from the one given to super. The use button reads its coupon from
     * coupons by row position.
     */
    public final List coupons;
    public final CoupListPage page;

    public CoupListAdapter(CoupListPage coupListPage, Context applicationContext, List allData, int layoutId, List coupons) {
        super(applicationContext, allData, layoutId);
        this.page=coupListPage;
        this.coupons=coupons;
    }

    @Override
    public void bindItem(ImageViewHolder holder, AllCoupBean.AllCoupData baen, int position) {
        TextView tname= (TextView) holder.getView().findViewById(R.id.tname);
        TextView upname= (TextView) holder.getView().findViewById(R.id.upname);
        TextView coup_remark= (TextView) holder.getView().findViewById(R.id.coup_remark);
        TextView period= (TextView) holder.getView().findViewById(R.id.period);
        RelativeLayout background= (RelativeLayout) holder.getView().findViewById(R.id.left_bg);
        TextView facevalue= (TextView) holder.getView().findViewById(R.id.face_Value);
        TextView property= (TextView) holder.getView().findViewById(R.id.property);
        TextView gouse= (TextView) holder.getView().findViewById(R.id.gouse);
        // A new listener is made on each bind and captures the current position, so a recycled
        // row's button points at the row it now shows.
        gouse.setOnClickListener(new CouponUseClickListener(this,position));

        ////填写数据
        int typeId=baen.getId();
        // Id 1 and any id not listed get ucoups_general; 2 gets ucoups_washvolume and 3 gets
        // ucoups_eatvolume.
        switch (typeId){
            case 1:
                background.setBackgroundDrawable(page.context.getResources().getDrawable(R.drawable.ucoups_general));
                break;
            case 2:
                background.setBackgroundDrawable(page.context.getResources().getDrawable(R.drawable.ucoups_washvolume));
                break;
            case 3:
                background.setBackgroundDrawable(page.context.getResources().getDrawable(R.drawable.ucoups_eatvolume));
                break;
            default:
                background.setBackgroundDrawable(page.context.getResources().getDrawable(R.drawable.ucoups_general));
                break;
        }
        tname.setText(baen.getName());
        upname.setText(baen.getTypeName());
        coup_remark.setText(baen.getRemark());
        String end=baen.getEffectiveEndTime();
        if(end!=null){
            // A value of ten or more characters is cut to its first ten and split on '-', so
            // yyyy-MM-ddThh:mm:ss becomes yyyy年MM月dd日. If fewer than three parts come out, period
            // is left as it was.
            if(end.length()>9){
                String end2=end.substring(0,10);
                if(end2.length()>0){
                    String[] times=end2.split("-");
                    if(times.length>2){
                        period.setText(times[0]+"年"+times[1]+"月"+times[2]+"日");
                    }
                }
            }else {
                // Shorter values are shown as they came, and a null end leaves period untouched.
                period.setText(end);
            }
        }
        facevalue.setText("¥"+baen.getAmount());
        property.setText(baen.getName());


    }
}
