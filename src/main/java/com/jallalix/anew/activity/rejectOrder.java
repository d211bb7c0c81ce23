/*
 * Lets the user pick a rejection reason from a list, add a note, and send both to reject an order.
 * initData reads the order id from the intent and requests the reason list. The item-click
 * listener and the load callback work on this activity's texts and lastClick. The button's click
 * checks the choice and the note before sending request 17.
 */
package com.jallalix.anew.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adapter.CheckBoxAdapter;
import app.listener.RejectOrderCallback;
import app.listener.RejectOrderItemClickListener;
import app.listener.RejectOrderLoadCallback;
import app.net.RetrofitClient;

import com.jallalix.anew.bean.CheckBoxBean;
import com.jallalix.me.R;
import com.jallalix.me.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class rejectOrder extends BaseActivityNew {

    @BindView(R.id.lv)
    public ListView lv;
    @BindView(R.id.edit_view)
    public EditText editView;
    @BindView(R.id.btn_appointment)
    public Button btnAppointment;

    public CheckBoxAdapter adapter;
    /**
     * Reason entries; the chosen one is found by scanning isCheck.
     */
    public List<CheckBoxBean> texts;
    /**
     * -1 means no row has been recorded as picked; the button refuses to send while it stays -1.
     */
    public int lastClick = -1;
    public String id;

    /**
     * 点击完成后,上传拒单理由到服务器取消订单
     */
    private void rejectOrder(String id, String remark) {
        Map<String, String> map = new HashMap<>();
        // "" + id turns a missing "id" extra into the text "null".
        map.put("orderid", "" + id);
        map.put("remark", remark);
        RetrofitClient.getInstance().request(map, 17, new RejectOrderCallback(this));
    }

    /**
     * 加载拒单理由的列表
     */
    private void rejectOrderreason() {
        Map<String, String> map = new HashMap<>();
        // Request 18 is sent with no parameters; RejectOrderLoadCallback receives the reply.
        RetrofitClient.getInstance().request(map, 18, new RejectOrderLoadCallback(this));
    }

    @Override
    public void bindListener() {
        btnAppointment.setOnClickListener(this);
        lv.setOnItemClickListener(new RejectOrderItemClickListener(this));
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.rejectorder);
        ButterKnife.bind(this);

    }

    @Override
    public void initData() {
        setTitleString("拒单理由");

        id = getIntent().getStringExtra("id");
        rejectOrderreason();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_appointment:
                int click = -1;
                for (int i = 0; texts != null && i < texts.size(); i++) {
                    if (texts.get(i).isCheck()) {
                        // The last checked row wins if more than one is checked.
                        click = i;
                    }
                }
                // Both a recorded click and a checked entry are required; if either is missing,
                // the prompt is shown and nothing is sent.
                if (lastClick == -1 || click == -1) {
                    ToastUtils.showShortToast("请选择拒单理由");
                    return;
                }
                // The note is joined after the reason with "----": reason A and note B give the
                // remark "A----B".
                String s = editView.getText().toString();
                // Only an empty note is refused; a note of spaces passes.
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.showShortToast("请填写拒单理由");
                    return;
                }
                //网络请求
                rejectOrder(id, texts.get(click).getText() + "----" + s);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
