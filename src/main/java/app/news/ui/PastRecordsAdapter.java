/*
 * Binds one lottery draw of PastRecordsActivity to a row. The issue number and the draw date go
 * into text views, and the comma-separated result string becomes one inflated number view per
 * value inside the row's LinearLayout.
 */
package app.news.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallalix.me.R;
import com.jallalix.me.model.entity.PastRecordsData;
import com.jallalix.me.module.news.activity.PastRecordsActivity;

import java.util.List;

import app.adapter.layout.ImageViewHolder;
import app.adapter.layout.LayoutListAdapter;

public class PastRecordsAdapter extends LayoutListAdapter<PastRecordsData.DataBean.ResultBean.LotteryResListBean> {

    public final PastRecordsActivity activity;

    public PastRecordsAdapter(PastRecordsActivity activity, Context context, List<PastRecordsData.DataBean.ResultBean.LotteryResListBean> mData, int itemLayoutId) {
        super(context, mData, itemLayoutId);
        this.activity = activity;
    }

    @Override
    public void bindItem(ImageViewHolder holder, PastRecordsData.DataBean.ResultBean.LotteryResListBean t, int position) {
        holder.setText2(R.id.qishu, "第" + t.getLottery_no() + "期")
                .setText2(R.id.shijian, t.getLottery_date());
        String[] split = t.getLottery_res().split(",");
        LinearLayout ll = (LinearLayout) holder.findView(R.id.ll);
        // The number views from an earlier bind are cleared first; otherwise each rebind would add
        // another set.
        ll.removeAllViews();
        for (int i = 0; i < split.length; i++) {
            View view = View.inflate(activity.context, R.layout.view_signin_tv, null);
            TextView tv = (TextView) view.findViewById(R.id.num);
            tv.setText(split[i]);
            // When activity.isColor accepts the lottery id, the last number gets 0xFF327FCC text
            // on back_signin4. Every other number starts with red text on back_signin3.
            if (i == split.length - 1 && activity.isColor(t.getLottery_id())) {//最后一位给颜色
                tv.setTextColor(0xFF327FCC);
                tv.setBackgroundResource(R.drawable.back_signin4);
            } else {
                tv.setTextColor(Color.RED);
                tv.setBackgroundResource(R.drawable.back_signin3);
                // For the "dlt" id, the second-to-last number also gets the highlight style. For
                // example, with seven numbers, index 5 takes it here, and index 6 takes it above
                // only when isColor is true.
                if (t.getLottery_id().equals("dlt")) {
                    if (i == split.length - 2) {
                        tv.setTextColor(0xFF327FCC);
                        tv.setBackgroundResource(R.drawable.back_signin4);
                    }
                }
            }
            ll.addView(view);
        }
    }
}
