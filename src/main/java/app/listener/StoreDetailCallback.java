/*
 * Fills the StoreDetail screen from a code-0 reply: the shop name, description, logo and star
 * level go to the header, and the page of products is appended to the grid's list.
 */
package app.listener;

import android.util.Log;

import com.jallalix.anew.activity.StoreDetail;
import com.jallalix.anew.bean.StoreBean;
import com.jallalix.me.config.ApiUrl;

import java.util.List;

import app.adapter.ShopGridAdapter;
import app.net.json.JsonUtil;
import app.network.api.ResultCallback;

/**
 * StoreDetail 界面请求数据的回调
 */
public class StoreDetailCallback implements ResultCallback {
    public final StoreDetail detail;

    public StoreDetailCallback(StoreDetail storeDetail) {
        this.detail = storeDetail;
    }

    @Override
    public void onResult(int code, String data) {
        if(code==0){
            StoreBean storeBean = JsonUtil.parseBean(data, StoreBean.class);
            StoreBean.DataBean dataBean = storeBean.getData();
            storeBean.getTotalCount();
            StoreBean.DataBean.MallCompanyBean mallCompanyBean=dataBean.getMallCompany();
            String companyName=mallCompanyBean.getCompanyName();
            String desc=mallCompanyBean.getDescription();
            detail.jianjie.setText(desc);
            // The logo path is joined onto ApiUrl.baseShopUrl() before Glide loads it into the
            // header image.
            com.bumptech.glide.Glide.with(detail).load(ApiUrl.baseShopUrl()+mallCompanyBean.getLogoImg()).into(detail.imageview);
            detail.storeName.setText(companyName);
            int level=mallCompanyBean.getLevel();
            detail.setstar(level);
            List productDetailEx = dataBean.getProductDetailEx();
            Log.d("DDDDDD","到顶了 "+productDetailEx.size());
            // An empty product page changes neither AllproductList nor currentIndex.
            if(productDetailEx.size()>0) {
                ///刷新 gridview
                    detail.AllproductList.addAll(productDetailEx);
                     detail.currentIndex++;
                // The grid adapter is created on the first non-empty page and set on the grid.
                // Later pages only notify it, because it already holds AllproductList.
                if (detail.adapter == null) {
                    detail.adapter = new ShopGridAdapter(detail, detail.AllproductList,detail.roleId);
                    detail.mygridview.setAdapter(detail.adapter);
                } else {
                    detail.adapter.notifyDataSetChanged();
                }
            }

        }
    }
}
