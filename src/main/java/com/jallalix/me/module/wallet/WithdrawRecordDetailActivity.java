/*
 * Shows the details of one withdrawal order. The start method passes the order id in the intent,
 * and initData sets up the progress list adapter before asking WithdrawDetailPresenter to load
 * that id. The presenter answers through resultWithdrawRecordDetail, which fills the name, the
 * bank, the masked card number, the amounts converted to yuan and the order number. It then hands
 * the progress steps to the adapter in reverse order.
 */
package com.jallalix.me.module.wallet;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import app.adapter2.WithdrawProgressAdapter;
import app.wallet.presenter.WithdrawDetailPresenter;
import app.withdraw.view.WithdrawRecordDetailView;

import com.jallalix.me.R;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.model.entity.WithdrawRecordDetail;
import com.jallalix.me.util.MoneyConveterUtil;
import com.jallalix.me.util.TextFormterUtil;
import com.jallalix.me.widget.MyListView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 提现记录详情
 */
public class WithdrawRecordDetailActivity extends BaseActivity implements WithdrawRecordDetailView {

    public TextView withdraw_record_detail_tv_name;
    public TextView withdraw_record_detail_tv_bank_name;
    public TextView withdraw_record_detail_tv_bank_id;
    public TextView withdraw_record_detail_tv_withdraw_money;
    public TextView withdraw_record_detail_tv_collect_money;
    public TextView withdraw_record_detail_tv_geranlize_sy;
    public TextView withdraw_record_detail_tv_sxf;
    public TextView withdraw_record_detail_tv_actual_arrival;
    public MyListView withdraw_record_detail_mlv_progress;
   public TextView withdraw_record_detail_tv_withdraw_orderNo;


   public WithdrawDetailPresenter withdrawRecordDetailPresenter;

    /**
     * 提现订单ID
     */
    public long id;

    public WithdrawProgressAdapter withdrawProgressAdatper;

    /**
     * The id travels as a long extra named "id" and is read back in initData.
     */
    public static void start(Context context, long id) {
        Intent mIntent = new Intent(context, WithdrawRecordDetailActivity.class);
        mIntent.putExtra("id", id);
        context.startActivity(mIntent);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_withdraw_record_detail);
    }

    @Override
    public void findViewsId() {
        withdraw_record_detail_tv_name = (TextView)
                findViewById(R.id.withdraw_record_detail_tv_name);
        withdraw_record_detail_tv_bank_name = (TextView)
                findViewById(R.id.withdraw_record_detail_tv_bank_name);
        withdraw_record_detail_tv_bank_id = (TextView)
                findViewById(R.id.withdraw_record_detail_tv_bank_id);
        withdraw_record_detail_tv_withdraw_money = (TextView)
                findViewById(R.id.withdraw_record_detail_tv_withdraw_money);
        withdraw_record_detail_tv_collect_money = (TextView)
                findViewById(R.id.withdraw_record_detail_tv_collect_money);
        withdraw_record_detail_tv_geranlize_sy = (TextView)
                findViewById(R.id.withdraw_record_detail_tv_geranlize_sy);
        withdraw_record_detail_tv_sxf = (TextView)
                findViewById(R.id.withdraw_record_detail_tv_sxf);
        withdraw_record_detail_tv_actual_arrival = (TextView)
                findViewById(R.id.withdraw_record_detail_tv_actual_arrival);
        withdraw_record_detail_tv_withdraw_orderNo = (TextView)
                findViewById(R.id.withdraw_record_detail_tv_withdraw_orderNo);
        withdraw_record_detail_mlv_progress = (MyListView)
                findViewById(R.id.withdraw_record_detail_mlv_progress);
    }

    @Override
    public void initData() {
        navigationbar.setTitle(getString(R.string.presentation_progress_title));
        // A missing extra gives -1, which is still passed to the presenter.
        id = getIntent().getLongExtra("id", -1);
        withdrawRecordDetailPresenter = new WithdrawDetailPresenter(this, this, this);
        withdrawProgressAdatper = new WithdrawProgressAdapter();
        // The adapter is attached before the load starts, so the result only has to supply items.
        withdraw_record_detail_mlv_progress.setAdapter(withdrawProgressAdatper);
        withdrawRecordDetailPresenter.loadDetail(id);
    }

    @Override
    public void bindListener() {
    }

    @Override
    public void resultWithdrawRecordDetail(WithdrawRecordDetail withdrawRecordDetail) {
        //姓名
        withdraw_record_detail_tv_name.setText(withdrawRecordDetail.getCustomerName());
        //银行
        withdraw_record_detail_tv_bank_name.setText(withdrawRecordDetail.getBankName());
        //银行卡号
        withdraw_record_detail_tv_bank_id.setText(TextFormterUtil.replaceWithStar(withdrawRecordDetail.getAcctNo()));
        //申请提现金额
        String withdrawAmount = String.format("￥%s", MoneyConveterUtil.conveterToYuan(withdrawRecordDetail.getAmount()));
        TextFormterUtil.setNumberTextStyle(withdraw_record_detail_tv_withdraw_money, withdrawAmount, 18);
        //通道收取金额
        withdraw_record_detail_tv_collect_money.setText(String.format("￥%s",
                MoneyConveterUtil.conveterToYuan(withdrawRecordDetail.getDealAmount())));
        //推广收益金额
        withdraw_record_detail_tv_geranlize_sy.setText(String.format("￥%s",
                MoneyConveterUtil.conveterToYuan(withdrawRecordDetail.getSpreadAmount())));
        //手续费
        withdraw_record_detail_tv_sxf.setText(String.format("￥%s",
                MoneyConveterUtil.conveterToYuan(withdrawRecordDetail.getPoundage())));
        //实际到账
        String actualArrival = String.format("￥%s",
                MoneyConveterUtil.conveterToYuan(withdrawRecordDetail.getActualAmount()));
        TextFormterUtil.setNumberTextStyle(withdraw_record_detail_tv_actual_arrival, actualArrival, 18);
        withdraw_record_detail_tv_withdraw_orderNo.setText(withdrawRecordDetail.getWithdrawNo());
        // Collections.reverse changes the list in place, so the list passed to the adapter on the
        // next line is already reversed. When the list is null, an empty list is reversed instead.
        Collections.reverse(withdrawRecordDetail.getProgress() == null ? new ArrayList<>() : withdrawRecordDetail.getProgress());
        withdrawProgressAdatper.setItems(withdrawRecordDetail.getProgress(),true);
    }
}
