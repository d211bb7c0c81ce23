package app.mine.presenter;

import android.text.TextUtils;

import app.mine.view.ModifyHeadView;
import app.net.callback2.LoadingView;
import app.ui.gallery.AbstractRequestBuilder;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.BaseData;
import com.jallalix.net.common.ApiParams;

/**
 * All view accessors return the same view field. getOwner returns the callback given at
 * construction.
 */
public class ModifyHeadPresenter extends AbstractRequestBuilder<ModifyHeadView> {

    public ModifyHeadPresenter(Object owner, LoadingView view, ModifyHeadView callback) {
        super(owner, view, callback);
    }

    // Accessors used by ModifyHeadCallback
    public LoadingView getView() {
        return view;
    }

    public ModifyHeadView getOwner() {
        return callback;
    }

    public LoadingView getLoadingView() {
        return view;
    }

    public LoadingView getErrorView() {
        return view;
    }

    public void modifyHead(Long userId, String imgUrl) {

        // A null or empty imgUrl returns before showLoading, so no indicator is left open and no
        // request is sent.
        if (TextUtils.isEmpty(imgUrl)) {
            view.showMessage("请先上传头像");
            return;
        }

        view.showLoading("正在更新头像");
        ApiParams params = new ApiParams();
        params.put("userId", userId);
        params.put("imgUrl", imgUrl);

        createRequest().a(ApiUrl.modifyHead()).a(params).a(BaseData.class).a().a(new ModifyHeadCallback(this));
    }
}
