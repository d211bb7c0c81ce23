package app.account;

import com.jallalix.me.model.common.ResponseArray;
import com.jallalix.me.model.entity.IndustryCategory;

import app.net.callback2.BaseCallback;
import app.callback.IndustryCategoryListener;

public class IndustryCategoryCallback extends BaseCallback<ResponseArray<IndustryCategory>> {
    private final IndustryCategoryPresenter presenter;

    public IndustryCategoryCallback(IndustryCategoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ResponseArray<IndustryCategory> array) {
        IndustryCategoryListener listener = presenter.getView();
        listener.onIndustryCategoryLoaded(array.getData());
    }

    /**
     * Errors and token invalidation are ignored. The view is called only on success and gets no
     * signal when loading fails.
     */
    @Override
    public void onError(String msg, Integer num) {

    }

    @Override
    public void onTokenInvalid() {

    }
}
