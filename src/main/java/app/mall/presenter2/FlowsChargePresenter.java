/*
 * Sends a data-plan charge request built from eight string fields supplied by the caller, posted
 * with the ("post","post") header pair. Unlike the address presenters it reads no user id from the
 * login info; the caller passes userid itself.
 */
package app.mall.presenter2;

import app.net.callback2.LoadingView;
import app.base.request.RequestHolder;
import app.core.module.shop.mall.listener.AmtListener;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.mallcommon.ResponseObjectSet;
import com.jallalix.me.model.mall.AmdOrderDatas;
import com.jallalix.net.common.ApiParams;
import com.jallalix.net.common.HttpHeader;

public class FlowsChargePresenter extends RequestHolder<AmtListener> {
    public FlowsChargePresenter(Object tag, LoadingView loadingView, AmtListener view) {
        super(tag, loadingView, view);
    }

    public void chargeFlows(String userid,String phone,String type,String area,String amont,String areaType,String dataValue,String dataUnit) {
        // Every value is put as given, with no check or conversion, so the caller formats amounts
        // and units before calling.
        ApiParams dataMap = new ApiParams();
        dataMap.put("userid",userid);//用户id
        dataMap.put("phone",phone);//手机号
        dataMap.put("type",type);//流量类型
        dataMap.put("area",area);//地区
        dataMap.put("amont",amont);//充值金额
        dataMap.put("areaType",areaType); // 申请途径
        dataMap.put("dataValue",dataValue);//充值流量
        dataMap.put("dataUnit",dataUnit);//充值单位
        // The reply is parsed as a ResponseObjectSet of AmdOrderDatas. AmountCallback forwards
        // only its order number to the AmtListener view.
        newRequest().setUrl(ApiUrl.flowscharge())
                .setHeaders(new HttpHeader().with("post","post"))
                      .setParams(dataMap)
                .setDataTypes(ResponseObjectSet.class, AmdOrderDatas.class)
                .build().execute(new AmountCallback(this));
    }
}
