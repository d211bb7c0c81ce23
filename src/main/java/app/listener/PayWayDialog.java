/*
 * Bottom popup that lets the user choose how to pay an order. Building it inflates the layout,
 * registers the PayCallback with App and requests the available pay ways, whose reply goes to
 * PayWayLoadCallback. The static accessors give such same-package callbacks the dialog's lists,
 * views and selection. On submit, Alipay and WeChat post the order with the chosen way's secret
 * key, balance opens PayPasswordPopup, and unionPay opens UnionsListActivity. Outcomes reach the
 * caller through PayCallback.
 */
package app.listener;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jallalix.anew.bean.PayWayBean;
import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.model.mall.ChatPayData;
import com.jallalix.me.module.repair.UnionsListActivity;
import com.jallalix.net.common.ApiParams;

import app.net.json.ApiRequestBuilder;
import app.net.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 支付方式选择弹窗：
 * - 从服务器加载可用支付方式列表
 * - 提交按钮根据选中的支付方式调用对应支付流程（余额支付→密码弹窗，支付宝/微信→下单支付，银联→银联列表页）
 */
public class PayWayDialog  extends PopupWindow implements View.OnClickListener {
    /**
     * payWay holds the selected code, such as aliPay, weChatPay, balance or unionPay. It stays
     * null until setPayWay stores a value. unionNo is forwarded to UnionsListActivity.
     */
    public String payWay, unionNo;
    /**
     * findSecretKey iterates this list, so it has to be filled before submit picks a pay way.
     */
    public List<PayWayBean.DataBean.ListBean> payWays;
    public Context context;
    public List<View> payViews = new ArrayList<>();
    public String orderNo;
    public View popupView, parentView;
    /**
     * The constructor also registers this same instance with App.
     */
    public PayCallback callback;
    public String amount;
    public final TextView priceView;
    public final LinearLayout listLayout;
    /**
     * @param parentView 作为父级view（popDialog的弹出点）
     * @param orderNo    订单号
     */
    public PayWayDialog(Context context, View parentView, String orderNo, String amount, PayCallback callback) {
        super(context);
        App.getInstance().setCallback(callback);
        this.context = context;
        this.callback = callback;
        this.parentView = parentView;
        this.orderNo = orderNo;
        this.amount = amount;

        // 加载布局文件
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the root's own layout params are dropped and the size
        // set below applies.
        View contentView = inflater.inflate(R.layout.payway_window, null);
        setContentView(contentView);
        // 设置动画
        setAnimationStyle(R.style.dialog_enter_exit_animation);
        // 设置宽高
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // Full screen width, with the height fitted to the content.
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置可以获取焦点
        setFocusable(true);

        ImageView close = (ImageView) contentView.findViewById(R.id.close);
        TextView number = (TextView) contentView.findViewById(R.id.number);
        priceView = (TextView) contentView.findViewById(R.id.price);
        Button submit = (Button) contentView.findViewById(R.id.submit);

        submit.setOnClickListener(this);
        number.setText(orderNo);
        listLayout = (LinearLayout) contentView.findViewById(R.id.list_content);
        // 按下android回退物理键popDialog消失
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        close.setOnClickListener(this);
        // The request is sent from the constructor, so payWays is null until the reply arrives.
        // loadPayWays reads the login info directly, so a user must be logged in before this
        // dialog is built.
        loadPayWays();
        // popDialog关闭监听
        setOnDismissListener(new PopupDismissDispatcher(this, callback));

    }

    // 供同包的回调类访问弹窗状态
    public static List getPayWays(PayWayDialog dialog) {
        // Returns the live list rather than a copy, so callers share and can change the dialog's
        // state.
        return dialog.payWays;
    }

    public static TextView getPriceView(PayWayDialog dialog) {
        return dialog.priceView;
    }

    public static Context getContext(PayWayDialog dialog) {
        return dialog.context;
    }

    public static LinearLayout getListLayout(PayWayDialog dialog) {
        return dialog.listLayout;
    }

    public static List getPayViews(PayWayDialog dialog) {
        return dialog.payViews;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                // The popup is dismissed first, so its dismiss listener runs before
                // onPayResult(false) is reported.
                dismiss();
                callback.onPayResult(false);
                break;
            case R.id.submit:
                // Submit is ignored until a pay way has been selected.
                if (payWay == null) {
                    break;
                }
                switch (payWay) {
                    case "aliPay":
                        // Each branch looks up the secret key for its own code. A code absent from
                        // payWays yields null, and the request is still sent with that null key.
                        payByAliPay(orderNo, findSecretKey("aliPay"));
                        break;
                    case "weChatPay":
                        payByWeChat(orderNo, findSecretKey("weChatPay"));
                        break;
                    case "balance":
                        // Balance payment closes this popup, then shows the password popup at the
                        // bottom centre of parentView and passes the same callback on.
                        dismiss();
                        PayPasswordPopup payPasswordPopup = new PayPasswordPopup(context, orderNo, findSecretKey("balance"), callback);
                        payPasswordPopup.showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        break;
                    case "unionPay":
                        // Union pay leaves this popup open and passes the order number and unionNo
                        // to the list screen.
                        UnionsListActivity.start(context, orderNo, unionNo);
                        break;
                }
        }
    }

    /**
     * Each setter stores the value and returns it unchanged, so a caller can assign and use it in
     * one expression.
     */
    public static List setPayWays(PayWayDialog dialog, List payWays) {
        dialog.payWays = payWays;
        return payWays;
    }

    public static String setPayWay(PayWayDialog dialog, String payWay) {
        dialog.payWay = payWay;
        return payWay;
    }

    public static String setUnionNo(PayWayDialog dialog, String unionNo) {
        dialog.unionNo = unionNo;
        return unionNo;
    }

    /**
     * 微信支付
     *
     * @param orderNo   订单号
     * @param secretKey 密钥
     */
    public void payByWeChat(String orderNo, String secretKey) {
        ApiParams params = new ApiParams();
        // With no login the method returns without sending anything and without reporting a
        // result.
        if (App.getInstance().getLoginInfo() == null) {
            return;
        }
        params.put("userid", App.getInstance().getLoginInfo().getId());

        params.put("orderNo", orderNo);
        params.put("secretKey", secretKey);

        // The reply is parsed as a ResponseObject wrapping ChatPayData and handled by
        // WechatPayCallback.
        new ApiRequestBuilder()
                .setUrl(ApiUrl.payOrder())
                .setParams(params)
                .setDataTypes(ResponseObject.class, ChatPayData.class)
                .build()
                .enqueue(new WechatPayCallback(this));
    }

    /**
     * 加载可用支付方式列表
     *
     */
    private void loadPayWays() {
        // platform and os are fixed codes, amount and orderNo come from the constructor, and the
        // user id is turned into a string by concatenation.
        Map<String, String> kvm = new HashMap<>();
        kvm.put("platform", "2");
        kvm.put("amount", amount);
        kvm.put("orderNo", orderNo);
        kvm.put("os", "1");
        kvm.put("userId", App.getInstance().getLoginInfo().getId() + "");
        // The map is sent as request type 11, and PayWayLoadCallback handles the reply.
        ApiClient.getInstance().requestByType(kvm, 11, new PayWayLoadCallback(this));
    }

    /**
     * @param code 类别码
     * @return 该类别码对应的密钥
     */
    private String findSecretKey(String code) {
        // Linear search that returns the key of the first matching code, so with duplicates the
        // earlier entry wins. If nothing matches, the method returns null.
        for (int i = 0; i < payWays.size(); i++) {
            if (payWays.get(i).getCode().equals(code)) {
                return payWays.get(i).getSecretKey();
            }
        }
        return null;
    }

    /**
     * 支付宝支付
     *
     * @param orderNo   订单号
     * @param secretKey 密钥
     */
    public void payByAliPay(final String orderNo, final String secretKey) {
        ApiParams params = new ApiParams();
        params.put("userid", App.getInstance().getLoginInfo().getId());
        params.put("orderNo", orderNo);
        params.put("secretKey", secretKey);

        // The reply's data is a plain String, which AlipayOrderCallback URL-decodes and parses.
        new ApiRequestBuilder()
                .setUrl(ApiUrl.payOrder())
                .setParams(params)
                .setDataTypes(ResponseObject.class, String.class)
                .build()
                .enqueue(new AlipayOrderCallback(this));
    }

    /**
     * 付款结果回调
     */
    public interface PayCallback {
        void onPayResult(boolean isSuccess);

        void onDismiss();
    }


}
