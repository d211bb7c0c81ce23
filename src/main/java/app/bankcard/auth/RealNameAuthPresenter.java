/*
 * Submits real-name authentication to one endpoint by two routes. The full route validates the
 * name, ID number, address and three ID photo URLs, then sends them all. The basic route skips
 * validation and leaves out the photos. Each route shows a loading indicator first and has its own
 * callback, and both end in the same success event on the view.
 */
package app.bankcard.auth;

import android.text.TextUtils;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.BaseData;
import com.jallalix.me.util.RegexUtil;
import com.jallalix.net.common.ApiParams;

import app.bankcard.view.RealNameAuthView;
import app.net.callback2.LoadingView;
import app.ui.gallery.AbstractRequestBuilder;

/**
 * 实名认证业务.
 */
public class RealNameAuthPresenter extends AbstractRequestBuilder<RealNameAuthView> {

    public RealNameAuthPresenter(Object tag, LoadingView loadingView, RealNameAuthView view) {
        super(tag, loadingView, view);
    }

    /**
     * 提交实名认证信息
     *
     * @param userId      用户ID
     * @param customerName  用户姓名
     * @param idTypeId    证件类型
     * @param idCardNo    证件号码
     * @param areCodes    地址行政区ID
     * @param areaTexts   地址行政区文本
     * @param address   详细地址
     * @param idCardPicUrl1   身份证人像面URL
     * @param idCardPicUrl2   身份证国徽面URL
     * @param idCardPicUrl3   手持身份证URL
     * @param isVerify    是否需要审核
     */
    public void submitRealNameAuth(Long userId,
                                   String customerName,
                                   int idTypeId,
                                   String idCardNo,
                                   String areCodes,
                                   String areaTexts,
                                   String address,
                                   String idCardPicUrl1,
                                   String idCardPicUrl2,
                                   String idCardPicUrl3,
                                   boolean isVerify) {
        // userId, idTypeId and isVerify are not validated. A failed check has already shown its
        // message.
        if (!validateRealNameAuth(customerName, idCardNo, areCodes, areaTexts, address, idCardPicUrl1, idCardPicUrl2, idCardPicUrl3)) {
            return;
        }
        loadingView.showLoading("正在提交");
        ApiParams params = new ApiParams();
        params.put("userId", userId);
        // Values travel under server keys: customerName as fullName, idTypeId as cardType,
        // idCardNo as cardNo, the area pair as areaCodes and areaNames, the photos as card1 to
        // card3, and isVerify as needExamine.
        params.put("fullName", customerName);
        params.put("cardType", idTypeId);
        params.put("cardNo", idCardNo);
        params.put("areaCodes", areCodes);
        params.put("areaNames", areaTexts);
        params.put("address", address);
        params.put("card1", idCardPicUrl1);
        params.put("card2", idCardPicUrl2);
        params.put("card3", idCardPicUrl3);
        params.put("needExamine", isVerify);
        createRequest().url(ApiUrl.realNameAuth()).params(params).responseClass(BaseData.class).build().execute(new RealNameAuthCallback(this));
    }

    /**
     * Stops at the first failure, showing its message and returning false. The ID type is never
     * consulted, so the 18-character ID rule applies whatever idTypeId is sent.
     */
    public boolean validateRealNameAuth(String customerName, String idCardNo, String areCodes, String areaTexts, String address, String idCardPicUrl1, String idCardPicUrl2, String idCardPicUrl3) {
        if (TextUtils.isEmpty(customerName)) {
            loadingView.showMessage("请输入姓名");
            return false;
        } else if (customerName.length() < 2 || !RegexUtil.isChineseChar(customerName)) {
            loadingView.showMessage("请输入身份证有效姓名");
            return false;
        }
        if (TextUtils.isEmpty(idCardNo)) {
            loadingView.showMessage("请输入身份证号码");
            return false;
        } else if (idCardNo.length() != 18 || !idCardNo.matches("^[0-9]+$|^[0-9]*X$")) {
            loadingView.showMessage("请输入有效身份证号码");
            return false;
        }
        if (TextUtils.isEmpty(areCodes) || TextUtils.isEmpty(areaTexts)) {
            loadingView.showMessage("请选择身份证地址");
            return false;
        }
        if (TextUtils.isEmpty(address)) {
            loadingView.showMessage("请输入身份证详细地址");
            return false;
        }
        if (TextUtils.isEmpty(idCardPicUrl1)) {
            loadingView.showMessage("请上传身份证人像面");
            return false;
        }
        if (TextUtils.isEmpty(idCardPicUrl2)) {
            loadingView.showMessage("请上传身份证背国徽面");
            return false;
        }
        if (TextUtils.isEmpty(idCardPicUrl3)) {
            loadingView.showMessage("请上传手持身份证照");
            return false;
        }
        return true;
    }

    /**
     * 基本的实名认证(不校验，不含证件照片)
     */
    public void submitRealNameAuthBasic(Long userId, String customerName, int idTypeId, String idCardNo, String areCodes, String areaTexts, String address, boolean isVerify) {
        // No field is checked here, so nulls and empty strings reach the server as given. The keys
        // are the same as in the full route, minus card1 to card3.
        loadingView.showLoading("正在提交");
        ApiParams params = new ApiParams();
        params.put("userId", userId);
        params.put("fullName", customerName);
        params.put("cardType", idTypeId);
        params.put("cardNo", idCardNo);
        params.put("areaCodes", areCodes);
        params.put("areaNames", areaTexts);
        params.put("address", address);
        params.put("needExamine", isVerify);
        createRequest().url(ApiUrl.realNameAuth()).params(params).responseClass(BaseData.class).build().execute(new RealNameAuthBasicCallback(this));
    }

}
