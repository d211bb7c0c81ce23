/*
 * Validates and submits a quick pay credit card binding. bindFastUnionPayCard first runs
 * validateBindCardInput, which shows the first problem it finds as a message and stops. Only after
 * that does it show loading, swap the expiry date halves, strip spaces from the card number and
 * post the fields to the binding endpoint. BindCardCallback handles the response through the
 * static accessors here, which expose the inherited loadingView and view.
 */
package gathering.presenter;

import android.text.TextUtils;

import app.net.callback2.LoadingView;
import app.ui.gallery.AbstractRequestBuilder;
import app.payment.callback.BindFastUnionPayCardListener;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.BaseData;
import com.jallalix.me.util.RegexUtil;
import com.jallalix.net.common.ApiParams;

/**
 * 绑定银联快捷支付卡
 */
public class BindFastUnionPayPresenter extends AbstractRequestBuilder<BindFastUnionPayCardListener> {

    public BindFastUnionPayPresenter(Object tag, LoadingView loadingView, BindFastUnionPayCardListener view) {
        super(tag, loadingView, view);
    }

    // 供回调类访问父类中的视图
    public static LoadingView getLoadingViewForSuccess(BindFastUnionPayPresenter presenter) {
        return presenter.loadingView;
    }

    public static Object getView(BindFastUnionPayPresenter presenter) {
        return presenter.view;
    }

    public static LoadingView getLoadingViewForError(BindFastUnionPayPresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView getLoadingViewForTokenInvalid(BindFastUnionPayPresenter presenter) {
        return presenter.loadingView;
    }

    public void bindFastUnionPayCard(
            Long userId, Long bankId, String customerName, String certId,
            String bankName, String acctNo, String phoneNo, Integer cardType,
            String expDate, String cvn2) {
        // cardType is unboxed here, so it must not be null.
        if (!this.validateBindCardInput(bankId, customerName, certId, bankName, acctNo,
                phoneNo, cardType.intValue(), expDate, cvn2)) {
            return;
        }
        this.loadingView.showLoading("正在提交");
        // 有效期由 MMYY 转为 YYMM
        String trueExpDate = expDate.substring(2) + expDate.substring(0, 2);
        ApiParams params = new ApiParams();
        params.put("userId", userId);
        params.put("bankId", bankId);
        params.put("customerName", customerName);
        params.put("certId", certId);
        params.put("bankName", bankName);
        // Spaces are removed only in the request; the emptiness check ran on the raw input.
        params.put("acctNo", RegexUtil.replaceSpace(acctNo));
        params.put("phoneNo", phoneNo);
        params.put("cardType", cardType);
        params.put("expDate", trueExpDate);
        params.put("cvn2", cvn2);//创建请求
        this.createRequest().url(ApiUrl.bindFastUnionPayCard()).params(params).responseClass(BaseData.class)
                .build().execute(new BindCardCallback(this));
    }

    public boolean validateBindCardInput(
            Long bankId, String customerName, String certId,
            String bankName, String acctNo, String phoneNo,
            int cardType, String expDate, String cvn2) {
        // Checks run in a fixed order and stop at the first failure, so the user sees one message
        // at a time. A bank id and a non-empty bank name are required before any other field is
        // looked at.
        if (bankId != null && !TextUtils.isEmpty(bankName)) {
            if (TextUtils.isEmpty(customerName)) {
                this.loadingView.showMessage("请输入姓名");
                return false;
            } else if (TextUtils.isEmpty(certId)) {
                this.loadingView.showMessage("请输入身份证号");
                return false;
            } else if (TextUtils.isEmpty(acctNo)) {
                this.loadingView.showMessage("请输入信用卡卡号");
                return false;
            } else if (TextUtils.isEmpty(phoneNo)) {
                this.loadingView.showMessage("请输入银行预留手机号");
                return false;
            } else if (TextUtils.isEmpty(expDate) && 22 == cardType) {
                this.loadingView.showMessage("请输入有效期");
                return false;
            } else if (!expDate.matches("^\\d{4}$")) {
                this.loadingView.showMessage("有效期格式错误");
                return false;
            } else if (TextUtils.isEmpty(cvn2)) {
                this.loadingView.showMessage("请输入cvn2安全码");
                return false;
            } else if (!cvn2.matches("^\\d{3}$")) {
                this.loadingView.showMessage("请认真输入信用卡背后尾3位cvn2安全码");
                return false;
            } else {
                return true;
            }
        } else {
            this.loadingView.showMessage("请选择银行");
            return false;
        }
    }
}
