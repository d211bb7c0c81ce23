/*
 * Binds each lottery of SigninActivity to a row with its name, remarks and issue number. It then
 * turns the comma-separated result string into one inflated number view per value in the row's
 * LinearLayout.
 */
package app.news.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallalix.me.R;
import com.jallalix.me.model.entity.LotteryDatas;
import com.jallalix.me.module.news.activity.SigninActivity;

import java.util.List;

import app.adapter.layout.ImageViewHolder;
import app.adapter.layout.LayoutListAdapter;

public class SigninAdapter extends LayoutListAdapter<LotteryDatas.DataBean> {

    public final SigninActivity activity;

    public SigninAdapter(SigninActivity activity, Context context, List<LotteryDatas.DataBean> list, int layoutId) {
        super(context, list, layoutId);
        this.activity = activity;
    }

    @Override
    public void bindItem(ImageViewHolder holder, LotteryDatas.DataBean t, int position) {
        holder.setText2(R.id.name, t.getLottery_name())
                .setText2(R.id.qishu, "(" + t.getRemarks() + ")")
                .setText2(R.id.qihao, "(第" + t.getLottery_no() + "期)");
        String[] split = t.getLottery_res().split(",");
        LinearLayout ll = (LinearLayout) holder.findView(R.id.ll);
        // The old views are removed first, so a rebound row does not show the previous item's
        // numbers after its own.
        ll.removeAllViews();
        for (int i = 0; i < split.length; i++) {
            View view = View.inflate(activity.context, R.layout.view_signin_tv, null);
            TextView tv = (TextView) view.findViewById(R.id.num);
            tv.setText(split[i]);
            // Only the backgrounds differ here: back_signin2 marks the last number when
            // activity.isColor accepts the id, and back_signin marks the rest.
            if (i == split.length - 1 && activity.isColor(t.getLottery_id())) {//最后一位给颜色
                tv.setBackgroundResource(R.drawable.back_signin2);
            } else {
                tv.setBackgroundResource(R.drawable.back_signin);
                // For "dlt", the second-to-last number gets back_signin2 as well. So with 7
                // numbers, index 5 is marked even when isColor rejects the id.
                if (t.getLottery_id().equals("dlt")) {
                    if (i == split.length - 2) {
                        tv.setBackgroundResource(R.drawable.back_signin2);
                    }
                }
            }
            ll.addView(view);
        }
    }

}
