/*
 * Saves changes to an existing address: the address id, the logged-in user's id and the edited
 * fields go into one params map posted to the edit endpoint, with SaveAddressCallback handling the
 * reply.
 */
package app.mall.presenter2;

import app.net.callback2.LoadingView;
import app.base.request.RequestHolder;
import app.core.module.shop.mall.listener.SaveRessListener;
import com.jallalix.me.application.App;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.mallcommon.BaseDatamall;
import com.jallalix.net.common.ApiParams;
import com.jallalix.net.common.HttpHeader;

public class EditAddressPresenter extends RequestHolder<SaveRessListener>  {
    public EditAddressPresenter(Object tag, LoadingView loadingView, SaveRessListener view) {
        super(tag, loadingView, view);
    }

    public void editAddress(int id,String receiverName, String mobile, String addressDetail, int isDefault,String provinceId,String cityId,String  areaId) {
        ApiParams dataMap = new ApiParams();
        //地址信息
        dataMap.put("Id", id);
        // Unlike AddressPresenter.addAddress, the ids and the isDefault int are put as numbers,
        // not turned into text, and the keys start with capitals.
        dataMap.put("UserId", App.getInstance().getLoginInfo().getId());
        dataMap.put("ReceiverName", receiverName);
        dataMap.put("MobileNo", mobile);
        dataMap.put("ProvinceId", provinceId);
        dataMap.put("CityId",cityId);
        dataMap.put("AreaId", areaId);
        dataMap.put("AddressDetail", addressDetail);
        dataMap.put("IsDefault", isDefault);


        // The reply is parsed as BaseDatamall; SaveAddressCallback passes its message to the
        // view's saveress.
        newRequest().setUrl(ApiUrl.editress()).setParams(dataMap).setDataType(BaseDatamall.class).setHeaders(new HttpHeader().with("post","post"))
                .build().execute(new SaveAddressCallback(this));

    }
}
