/*
 * Loads product details into the ShopDetail screen. A response with status 200 and a success flag
 * stores its message and data on the activity and, if data is present, renders it through
 * shopdetailData. Failures and raw results are ignored, so the screen keeps its previous state.
 */
package app.listener;

import com.jallalix.anew.activity.ShopDetail;
import com.jallalix.anew.bean.ByProIdNewDatas;

import app.net.callback.NetworkRequest;

public class ProductDetailCallback extends NetworkRequest<ByProIdNewDatas> {

    public final ShopDetail detail;

    public ProductDetailCallback(ShopDetail detail, ByProIdNewDatas datas) {
        super(datas);
        this.detail = detail;
    }

    @Override
    public void onFailure(okhttp3.Call call, okhttp3.Response httpResponse, Exception ex) {
    }

    @Override
    public void onSuccess(ByProIdNewDatas datas) {
        if (datas != null && datas.getStatusCode() == 200 && datas.isSuccess()) {
            detail.kmess = datas.getMessage();
            detail.kdata = datas.getData();
            if (detail.kdata != null) {
                detail.shopdetailData(detail.kdata);
            }
        }
    }

    @Override
    public void onResult(String json, String url) {
    }
}
