/*
 * Checks a merchant authentication form, then shows a loading indicator and posts the form to the
 * merchant authentication endpoint. MerchantAuthCallback closes the indicator once the server
 * answers. Validation runs first, so a form that fails a check sends no request and opens no
 * indicator. Several values are sent under keys that differ from their parameter names.
 */
package app.bankcard.auth;

import android.text.TextUtils;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.BaseData;
import com.jallalix.me.util.RegexUtil;
import com.jallalix.net.common.ApiParams;

import app.bankcard.view.MerchantAuthView;
import app.net.callback2.LoadingView;
import app.ui.gallery.AbstractRequestBuilder;

/**
 * 商户认证业务.
 */
public class MerchantAuthPresenter extends AbstractRequestBuilder<MerchantAuthView> {

    public MerchantAuthPresenter(Object tag, LoadingView loadingView, MerchantAuthView view) {
        super(tag, loadingView, view);
    }

    /**
     * 提交商户认证信息
     *
     * @param userId         用户ID
     * @param mchDealType    经营类型
     * @param industrId      行业ID
     * @param industrName    行业名称
     * @param mchEmail       商家邮箱
     * @param legalPerson    企业法人姓名
     * @param phoneNo        客服电话
     * @param licenseNo      营业执照号码
     * @param licensePic     营业执照图片URL
     * @param shopPhoneStock 门店门脸照图片URL
     * @param weixin         微信
     * @param qq             店内照片URL
     */
    public void submitMerchantAuth(Long userId,
                                   Integer mchDealType,
                                   String industrId,
                                   String industrName,
                                   String mchEmail,
                                   String legalPerson,
                                   String phoneNo,
                                   String licenseNo,
                                   String licensePic,
                                   String shopPhoneStock,
                                   String weixin,
                                   String qq) {
        // userId, weixin and qq are not validated and are sent as given, null included.
        if (!validateMerchantAuth(mchDealType, industrId, industrName, mchEmail, legalPerson, phoneNo, licenseNo, licensePic, shopPhoneStock)) {
            return;
        }
        loadingView.showLoading("正在提交");
        ApiParams params = new ApiParams();
        params.put("userId", userId);
        params.put("mchDealType", mchDealType);
        params.put("industrId", industrId);
        params.put("industrName", industrName);
        // Renamed on the way out: mchEmail is sent as email, phoneNo as customerPhone, licensePic
        // as licensePhoto, shopPhoneStock as facadePhoto and qq as innerPhoto.
        params.put("email", mchEmail);
        params.put("legalPerson", legalPerson);
        params.put("customerPhone", phoneNo);
        params.put("licenseNo", licenseNo);
        params.put("licensePhoto", licensePic);
        params.put("facadePhoto", shopPhoneStock);
        params.put("innerPhoto", qq);
        params.put("weixin", weixin);
        createRequest().url(ApiUrl.merchantAuth()).params(params).responseClass(BaseData.class).build().execute(new MerchantAuthCallback(this));
    }

    /**
     * Runs the checks in order and stops at the first failure, showing just that message and
     * returning false, so the user sees one problem at a time.
     */
    public boolean validateMerchantAuth(Integer mchDealType,
                                        String industrId,
                                        String industrName,
                                        String mchEmail,
                                        String legalPerson,
                                        String phoneNo,
                                        String licenseNo,
                                        String licensePic,
                                        String shopPhoneStock) {
        if (mchDealType == null) {
            loadingView.showMessage("选择商户类型");
            return false;
        }
        // The two photos are checked before the industry and text fields. A form missing a photo
        // reports that first, even when other fields are empty too.
        if (TextUtils.isEmpty(licensePic) || TextUtils.isEmpty(shopPhoneStock)) {
            loadingView.showMessage("请上传您的营业执照或者门头照");
            return false;
        }
        if (TextUtils.isEmpty(industrId) || TextUtils.isEmpty(industrName)) {
            loadingView.showMessage("请选择行业类别");
            return false;
        }
        if (TextUtils.isEmpty(mchEmail)) {
            loadingView.showMessage("请输入邮箱地址");
            return false;
        }
        // Any email containing an underscore is rejected here with its own message, before
        // RegexUtil.isEmail is consulted.
        if (mchEmail.indexOf("_") != -1) {
            loadingView.showMessage("邮箱地址不能包含下划线");
            return false;
        }
        if (!RegexUtil.isEmail(mchEmail)) {
            loadingView.showMessage("邮箱格式错误");
            return false;
        }
        if (TextUtils.isEmpty(legalPerson)) {
            loadingView.showMessage("请输入公司法人");
            return false;
        }
        // The legal person's name must be at least two characters long and pass
        // RegexUtil.isChineseChar. A one-character name fails on length alone.
        if (legalPerson.length() < 2 || !RegexUtil.isChineseChar(legalPerson)) {
            loadingView.showMessage("请输入有效公司法人");
            return false;
        }
        if (TextUtils.isEmpty(phoneNo)) {
            loadingView.showMessage("请输入客服电话");
            return false;
        } else if (TextUtils.isEmpty(licenseNo)) {
            loadingView.showMessage("请输\u2f0a您营业执照号或统一信代码");
            return false;
        } else if (licenseNo.length() < 15 || licenseNo.length() > 18) {
            loadingView.showMessage("请输15位或者18位有效营业执照号码");
            return false;
        }
        if (TextUtils.isEmpty(licensePic)) {
            loadingView.showMessage("请上传营业执照");
            return false;
        } else if (TextUtils.isEmpty(shopPhoneStock)) {
            loadingView.showMessage("请上传您的店铺门面照");
            return false;
        }
        return true;
    }


}
