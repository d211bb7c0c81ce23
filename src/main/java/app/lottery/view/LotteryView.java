/*
 * Two display hooks fed by the lottery callbacks: one takes the latest draw data, the other takes
 * a page of past results.
 */
package app.lottery.view;

import com.jallalix.me.model.entity.LotteryDatas;
import com.jallalix.me.model.entity.PastRecordsData;

import java.util.List;

public interface LotteryView {
    void initAdapter(List<LotteryDatas.DataBean> datas);

    void initPastRecordsAdapter(List<PastRecordsData.DataBean.ResultBean.LotteryResListBean> lotteryResList);
}
