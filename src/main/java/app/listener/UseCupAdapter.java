/*
 * Binds coupon rows for the coupon selection screen. Each row shows the coupon's name, type,
 * remark, expiry date, amount and check state, with backgrounds chosen by status and by coupon id.
 * Rows with status 0 cannot be clicked and are drawn greyed out with an expired marker. Other rows
 * get back the backgrounds their views had when first bound, which originalBackground keeps as a
 * view tag.
 */
package app.listener;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.layout.ImageViewHolder;
import app.adapter.layout.LayoutListAdapter;
import com.jallalix.anew.activity.UseCupActivity;
import com.jallalix.anew.bean.UserCuopBean;
import com.jallalix.me.R;

import java.util.List;

public class UseCupAdapter extends LayoutListAdapter<UserCuopBean.UserCuopDatas> {

    public final UseCupActivity activity;

    public UseCupAdapter(UseCupActivity activity, Context context, List<UserCuopBean.UserCuopDatas> data, int layoutId) {
        super(context, data, layoutId);
        this.activity = activity;
    }

    @Override
    public boolean isEnabled(int position) {
        // The item is read through activity.mAdapter, so this relies on mAdapter being this
        // adapter. A status of 0 disables the row, matching the greyed style drawn in bindItem.
        return ((UserCuopBean.UserCuopDatas) activity.mAdapter.getItem(position)).getStatus() != 0;
    }

    @Override
    public void bindItem(ImageViewHolder viewHolder, UserCuopBean.UserCuopDatas item, int position) {
        TextView name = (TextView) viewHolder.getView().findViewById(R.id.tname);
        TextView upname = (TextView) viewHolder.getView().findViewById(R.id.upname);
        TextView coup_remark = (TextView) viewHolder.getView().findViewById(R.id.coup_remark);
        TextView coupcode = (TextView) viewHolder.getView().findViewById(R.id.period);

        RelativeLayout face_Value = (RelativeLayout) viewHolder.getView().findViewById(R.id.left_bg);
        TextView faceValue = (TextView) viewHolder.getView().findViewById(R.id.face_Value);
        TextView coupproperty = (TextView) viewHolder.getView().findViewById(R.id.property);
        TextView coupgouse = (TextView) viewHolder.getView().findViewById(R.id.gouse);

        TextView softline = (TextView) viewHolder.getView().findViewById(R.id.softline);
        CheckBox setdefault = (CheckBox) viewHolder.getView().findViewById(R.id.setdefault);
        // The check box mirrors the coupon's check flag, which UseCupItemClickListener sets before
        // notifying the adapter.
        setdefault.setChecked(item.getMYCoupon().isCheck());
        LinearLayout outlayout = (LinearLayout) viewHolder.getView().findViewById(R.id.outlayout);
        LinearLayout curbj = (LinearLayout) viewHolder.getView().findViewById(R.id.curbj);
        ImageView eximage = (ImageView) viewHolder.getView().findViewById(R.id.eximage);

        name.setText(item.getMYCoupon().getName());
        upname.setText(item.getMYCoupon().getTypeName());
        coup_remark.setText(item.getMYCoupon().getRemark());

        String period = item.getMYCoupon().getEffectiveEndTime();
        // The originals are read before either branch replaces a background. A view's first bind
        // therefore saves its layout drawable even when that row is greyed.
        Drawable outlayoutBg = originalBackground(outlayout);
        Drawable curbjBg = originalBackground(curbj);
        Drawable softlineBg = originalBackground(softline);
        // Status 0 marks an unusable coupon, which is shown greyed out
        if (item.getStatus() == 0) {
            eximage.setVisibility(View.VISIBLE);
            outlayout.setBackgroundDrawable(activity.context.getResources().getDrawable(R.drawable.out_useshape));
            curbj.setBackgroundDrawable(activity.context.getResources().getDrawable(R.drawable.out_useshape));
            softline.setBackgroundDrawable(activity.context.getResources().getDrawable(R.drawable.cuon_stroke));
        } else {
            eximage.setVisibility(View.GONE);
            outlayout.setBackgroundDrawable(outlayoutBg);
            curbj.setBackgroundDrawable(curbjBg);
            softline.setBackgroundDrawable(softlineBg);
        }
        if (period != null) {
            // A period longer than nine characters keeps its first ten. For example, a value
            // shaped like YYYY-MM-DD hh:mm:ss becomes YYYY-MM-DD, splits on "-" into three parts,
            // and is shown with year, month and day characters after each part. A split with fewer
            // than three parts leaves the label as it was, and a string of nine characters or
            // fewer is shown unchanged.
            if (period.length() > 9) {
                period = period.substring(0, 10);
                if (period.length() > 0) {
                    String dstr[] = period.split("-");
                    if (dstr.length > 2) {
                        coupcode.setText(" " + dstr[0] + "年" + dstr[1] + "月" + dstr[2] + "日");
                    }
                }
            } else {
                coupcode.setText(period);
            }
        }

        faceValue.setText("¥" + item.getMYCoupon().getAmount());
        coupproperty.setText(item.getMYCoupon().getName());

        // A switch on a String compares with equals. Ids "1", "2" and "3" each pick their own face
        // background, and any other id falls back to the same drawable as "1".
        switch (item.getMYCoupon().getId()) {
            case "1":
                face_Value.setBackgroundDrawable(activity.context.getResources().getDrawable(R.drawable.ucoups_general));
                break;
            case "2":
                face_Value.setBackgroundDrawable(activity.context.getResources().getDrawable(R.drawable.ucoups_washvolume));
                break;
            case "3":
                face_Value.setBackgroundDrawable(activity.context.getResources().getDrawable(R.drawable.ucoups_eatvolume));
                break;
            default:
                face_Value.setBackgroundDrawable(activity.context.getResources().getDrawable(R.drawable.ucoups_general));
                break;
        }
    }

    // Returns the background the view had when first bound, remembering it on the view.
    private static Drawable originalBackground(View view) {
        // The tag is keyed by the R.id.outlayout resource id and wrapped in a one-element array,
        // so a null background is also remembered. Later binds return that stored null instead of
        // reading the view's current, possibly replaced, background.
        Object saved = view.getTag(R.id.outlayout);
        if (!(saved instanceof Drawable[])) {
            saved = new Drawable[] { view.getBackground() };
            view.setTag(R.id.outlayout, saved);
        }
        return ((Drawable[]) saved)[0];
    }
}
