/*
 * Reports the outcome of the cancel request sent by CancelOrderPresenter: the server message goes
 * to the view's cancelOrder, and an error is logged and closes the loading view with its text.
 */
package app.mall.presenter2;

import android.util.Log;

import app.net.request.DataCallback;
import com.jallalix.me.model.common.mallcommon.BaseDatamall;

public class CancelOrderCallback extends DataCallback<BaseDatamall> {
    public final CancelOrderPresenter presenter;

    public CancelOrderCallback(CancelOrderPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseDatamall data) {
        presenter.view.cancelOrder( data.getMessage());
    }

    @Override
    public void onError(String msg,Integer errorCode) {
        Log.e("123","message---"+msg);
        presenter.loadingView.dismissLoading(msg);
    }

    @Override
    public void onTokenInvalid() {

    }


}
