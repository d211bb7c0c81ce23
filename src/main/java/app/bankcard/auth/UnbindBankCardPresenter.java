/*
 * Sends a card-unbinding request to the shared gateway and passes the outcome to
 * UnbindBankCardCallback. unbindCard shows a loading message, fills ApiParams with the method
 * name, version and the three caller-supplied ids, then builds and executes the request with
 * BaseData as the response class. The view and loadingView come from the AbstractRequestBuilder
 * constructor, and the static accessors below expose them to the callback.
 */
package app.bankcard.auth;

import app.ui.gallery.AbstractRequestBuilder;
import app.net.callback2.LoadingView;
import app.bankcard.view.UnBindBankCardView;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.BaseData;
import com.jallalix.net.common.ApiParams;

public class UnbindBankCardPresenter extends AbstractRequestBuilder<UnBindBankCardView> {
    public UnbindBankCardPresenter(Object tag, LoadingView loadingView, UnBindBankCardView view) {
        super(tag, loadingView, view);
    }

    // Accessors for UnbindBankCardCallback
    public static Object viewForSuccess(UnbindBankCardPresenter presenter) {
        return presenter.view;
    }

    /**
     * Both this accessor and the token-invalid one return the same loadingView field.
     */
    public static LoadingView loadingViewForError(UnbindBankCardPresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView loadingViewForTokenInvalid(UnbindBankCardPresenter presenter) {
        return presenter.loadingView;
    }

    /**
     * The three ids go into ApiParams as given, with no null check in this method.
     */
    public void unbindCard(Long userId, Integer cardType, Long bundId) {
        // loadingView is used without a null check, so this presenter needs a non-null LoadingView.
        loadingView.showLoading("正在解绑");

        ApiParams params = new ApiParams();
        // The method and version values select the unbind operation on the gateway URL, which the
        // bill search also uses with a different method.
        params.put("method", "user.bankcard.unbund");
        params.put("version", "1.0.2");
        params.put("userId", userId);
        params.put("cardType", cardType);
        params.put("bundId", bundId);

        createRequest()
                .url(ApiUrl.gateway())
                .params(params)
                .responseClass(BaseData.class)
                .build()
                .execute(new UnbindBankCardCallback(this));
    }
}
