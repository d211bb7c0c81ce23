package com.jallalix.anew.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jallalix.anew.bean.RefundBean;
import com.jallalix.me.R;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.mallcommon.BaseDatamall;
import com.jallalix.me.model.common.mallcommon.ResponseObjectSet;
import com.jallalix.me.util.ToastUtils;
import com.jallalix.net.common.ApiParams;
import com.jallalix.net.common.HttpHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.listener.RefundDismissListener;
import app.listener.RefundItemClickListener;
import app.net.RetrofitClient;
import app.net.json.JsonUtil;
import app.net.request.DataCallback;
import app.net.request.RequestBuilder;
import app.network.api.ResultCallback;

/**
 * 申请退款: the refund of one repair order. Extras "orderid" and "type" (the order list type, as
 * RepairOrderTail receives them). The refund reasons and the server's note come from ReplyRefund
 * (RetrofitClient type 4); the reason picked in the popup list is sent with the order id to the
 * repair order cancel URL, as RepairOrderTail does in its refund mode.
 */
public class RefundActivity extends BaseActivityNew {

    public TextView refundMessage;
    public TextView refundSelect;
    public View refundCause;
    public Button refundSubmit;
    public ListView reasonList;
    public PopupWindow popup;
    public String orderid;
    public String type;
    public List<RefundBean.DataBean> databean = new ArrayList<>();
    public List<String> reasons = new ArrayList<>();
    public ArrayAdapter<String> reasonAdapter;

    @Override
    public void initContentView() {
        setContentView(R.layout.refund_activity);
        refundMessage = (TextView) findViewById(R.id.refund_message);
        refundSelect = (TextView) findViewById(R.id.refund_select);
        refundCause = findViewById(R.id.refund_cause);
        refundSubmit = (Button) findViewById(R.id.refund_submit);
    }

    @Override
    public void initData() {
        setTitleString("申请退款");
        orderid = getIntent().getStringExtra("orderid");
        type = getIntent().getStringExtra("type");

        // The reasons are listed in a bottom popup; a single-choice list keeps the picked row
        // checked after RefundItemClickListener closes the popup, and submit reads it from there.
        reasonList = new ListView(this);
        reasonList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        reasonList.setBackgroundColor(Color.WHITE);
        reasonAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, reasons);
        reasonList.setAdapter(reasonAdapter);
        popup = new PopupWindow(reasonList, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popup.setOutsideTouchable(true);
        popup.setOnDismissListener(new RefundDismissListener(this));
        reasonList.setOnItemClickListener(new RefundItemClickListener(this, popup));

        loadReasons();
    }

    @Override
    public void bindListener() {
        refundCause.setOnClickListener(this);
        refundSubmit.setOnClickListener(this);
    }

    /**
     * Asks ReplyRefund for the reasons of this order; the answer comes to RefundReasonsCallback.
     */
    private void loadReasons() {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderid", orderid);
        // A @QueryMap refuses null values, so a missing type is left out.
        if (type != null) {
            map.put("type", type);
        }
        RetrofitClient.getInstance().request(map, 4, new RefundReasonsCallback());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.refund_cause:
                if (databean.isEmpty()) {
                    ToastUtils.showShortToast("暂无退款原因");
                } else {
                    popup.showAtLocation(refundCause, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.refund_submit:
                int position = reasonList.getCheckedItemPosition();
                if (position == AdapterView.INVALID_POSITION || position >= databean.size()) {
                    ToastUtils.showLongToast("请先选择退款原因");
                } else {
                    String reason = databean.get(position).getReason();
                    refundSelect.setText(reason);
                    submitRefund(orderid, reason);
                }
                break;
        }
    }

    /**
     * Posts OrderId and Reason to the repair order cancel URL, the request RepairOrderTail uses
     * for a refund application.
     */
    public void submitRefund(String orderid, String reason) {
        ApiParams params = new ApiParams();
        params.with("OrderId", orderid);
        params.with("Reason", reason);
        new RequestBuilder().url(ApiUrl.deleRepairOrder())
                .headers(new HttpHeader().with("post", "post"))
                .params(params)
                .responseType(ResponseObjectSet.class, BaseDatamall.class)
                .build()
                .execute(new RefundSubmitCallback());
    }

    /**
     * ReplyRefund answer: a RefundBean whose Data are the reasons and whose Message is the note
     * shown above them.
     */
    public class RefundReasonsCallback implements ResultCallback {
        @Override
        public void onResult(int code, String text) {
            if (code != 0) {
                ToastUtils.showShortToast(text);
                return;
            }
            RefundBean bean = JsonUtil.parseBean(text, RefundBean.class);
            if (bean == null) {
                return;
            }
            if (bean.isSuccess()) {
                databean = bean.getData() == null ? new ArrayList<RefundBean.DataBean>() : bean.getData();
                reasons.clear();
                for (RefundBean.DataBean item : databean) {
                    reasons.add(item.getReason());
                }
                reasonList.clearChoices();
                reasonAdapter.notifyDataSetChanged();
                refundMessage.setText(bean.getMessage());
            } else {
                ToastUtils.showShortToast(bean.getMessage());
            }
        }
    }

    /**
     * On success the order lists are told to reload ("refresh") and the screen closes; otherwise
     * the server's message is shown and the screen stays.
     */
    public class RefundSubmitCallback extends DataCallback<ResponseObjectSet<BaseDatamall>> {
        @Override
        public void onSuccess(ResponseObjectSet<BaseDatamall> body) {
            if (body.isSuccess()) {
                ToastUtils.showShortToast("申请退款成功,请等待审核");
                Intent data = new Intent();
                data.setAction("refresh");
                sendBroadcast(data);
                finish();
            } else {
                ToastUtils.showShortToast(body.getMessage());
            }
        }

        @Override
        public void onError(String error, Integer code) {
            ToastUtils.showShortToast(error);
        }

        @Override
        public void onTokenInvalid() {
        }
    }
}
