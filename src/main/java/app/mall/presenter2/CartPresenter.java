package app.mall.presenter2;

import app.net.callback2.LoadingView;
import app.base.request.RequestHolder;
import app.core.module.shop.mall.listener.AddCarListener;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.mallcommon.BaseDatamall;
import com.jallalix.me.model.mall.SpecifDatas;
import com.jallalix.net.common.ApiParams;
import com.jallalix.net.common.HttpHeader;

public class CartPresenter extends RequestHolder<AddCarListener> {
    public CartPresenter(Object tag, LoadingView loadingView, AddCarListener view) {
        super(tag, loadingView, view);
    }

    public void addToCart(int userId, SpecifDatas spe,int Count) {
        ApiParams dataMap = new ApiParams();
        dataMap.put("userId", "" + userId);
        dataMap.put("productId", "" + spe.getProductId());
        dataMap.put("specificationsId", "" + spe.getId());
        dataMap.put("count", "" + Count);

        // The header pair ("post","post") is sent with the params. The reply is parsed as
        // BaseDatamall and handled by CartAddCallback, which casts view to AddCarListener.
        newRequest().setUrl(ApiUrl.addCart()).setParams(dataMap).setDataType(BaseDatamall.class).setHeaders(new HttpHeader().with("post","post"))
                .build().execute(new CartAddCallback(this));
    }
}
