package app.account;

import com.jallalix.me.model.common.ResponseArray;
import com.jallalix.me.model.entity.BankDotInfo;

import java.util.List;

import app.net.callback2.BaseCallback;
import app.callback.BankSearchListener;

public class BankSearchCallback extends BaseCallback<ResponseArray<BankDotInfo>> {
    private final BankSearchPresenter presenter;

    public BankSearchCallback(BankSearchPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The list is passed to the view unchanged. searchBank shows no loading, so nothing is
     * dismissed here and errors just show the message.
     */
    @Override
    public void onSuccess(ResponseArray<BankDotInfo> responseArray) {
        BankSearchListener listener = presenter.getView();
        List<BankDotInfo> list = responseArray.getData();
        listener.resultSearchBank(list);
    }

    @Override
    public void onError(String msg, Integer num) {
        presenter.getLoadingView().showMessage(msg);
    }

    @Override
    public void onTokenInvalid() {
        presenter.getLoadingView().tokenInvalid();
    }
}
