package app.mall.presenter;

import com.google.gson.Gson;
import com.jallalix.me.model.entity.HomeSigninData;

import c.g.a.c.e_2;

import app.mall.view.IndexView;

/**
 * Forwards the sign-in state whenever the status is 200.
 */
public class SigninCallback extends e_2 {

    public final IndexPresenter presenter;

    public SigninCallback(IndexPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(String s, h.j_2 call, h.T response) {
        System.out.println("---------------------  onSuccess " + s);
        HomeSigninData example = new Gson().fromJson(s, HomeSigninData.class);
        // The data is passed as it is, so the view may receive null.
        if (example.getStatusCode() == 200) {
            ((IndexView)IndexPresenter.getSigninView(presenter)).setSigninData(example.getData());
        }
    }

    @Override
    public void a(h.j_2 call, h.T response, Exception e) {

    }
}
