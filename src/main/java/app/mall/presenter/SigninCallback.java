/*
 * Parses the sign-in state JSON into HomeSigninData and, only for status code 200, passes its data
 * to IndexView.setSigninData. Other codes and transport errors leave the view as it was.
 * IndexPresenter.loadSignState sends this request only when a user is logged in.
 */
package app.mall.presenter;

import com.google.gson.Gson;
import com.jallalix.me.model.entity.HomeSigninData;

import com.lzy.okgo.callback.StringCallback;

import app.mall.view.IndexView;

public class SigninCallback extends StringCallback {

    public final IndexPresenter presenter;

    public SigninCallback(IndexPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String s, okhttp3.Call call, okhttp3.Response response) {
        System.out.println("---------------------  onSuccess " + s);
        HomeSigninData example = new Gson().fromJson(s, HomeSigninData.class);
        if (example.getStatusCode() == 200) {
            ((IndexView)IndexPresenter.getSigninView(presenter)).setSigninData(example.getData());
        }
    }

    @Override
    public void onError(okhttp3.Call call, okhttp3.Response response, Exception e) {

    }
}
