/*
 * Builds and sends the add-address request from form values plus the logged-in user's id, and
 * leaves the reply to AddressAddCallback.
 */
package app.mall.presenter2;

import app.net.callback2.LoadingView;
import app.base.request.RequestHolder;
import app.core.module.shop.mall.listener.AddressListener;
import com.jallalix.me.application.App;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.mallcommon.BaseDatamall;
import com.jallalix.net.common.ApiParams;
import com.jallalix.net.common.HttpHeader;

public class AddressPresenter extends RequestHolder<AddressListener> {

    public AddressPresenter(Object tag, LoadingView loadingView, AddressListener view) {
        super(tag, loadingView, view);
    }

    public void addAddress(String receiverName, String mobile, String province, String city, String area, boolean IsDefault, String addressDetail) {

        ApiParams dataMap = new ApiParams();
        // The user id is read from the app's login info at call time and turned into text by
        // concatenation with an empty string.
        dataMap.put("userid", "" + App.getInstance().getLoginInfo().getId());
        dataMap.put("receivername", receiverName);
        dataMap.put("mobileNo", mobile);
        dataMap.put("provinceId", province);
        dataMap.put("cityId", city);
        dataMap.put("areaId", area);
        // Concatenation sends the flag as the text true or false, and a null addressDetail below
        // goes as the text null.
        dataMap.put("IsDefault", "" + IsDefault);
        dataMap.put("addressDetail", "" + addressDetail);


        newRequest().setUrl(ApiUrl.addRess()).setParams(dataMap).setDataType(BaseDatamall.class).setHeaders(new HttpHeader().with("post","post"))
                .build().execute(new AddressAddCallback(this));

    }

}
