/*
 * Shows a lookup result on NewsCardActivity: a response code other than 200 blanks the birthday,
 * sex and area fields and shows the server message, while 200 fills each field that came back
 * non-null.
 */
package app.news.ui;

import com.jallalix.me.model.news.NewCardBean;
import com.jallalix.me.module.news.activity.NewsCardActivity;

import app.net.callback.NetworkRequest;

public class NewCardCallback extends NetworkRequest<NewCardBean> {
    public final NewsCardActivity activity;

    public NewCardCallback(NewsCardActivity activity, NewCardBean bean) {
        super(bean);
        this.activity = activity;
    }

    @Override
    public void onFailure(okhttp3.Call call, okhttp3.Response response, Exception error) {
    }

    @Override
    public void onSuccess(NewCardBean body) {
        if (null == body) {
            return;
        }

        // Blanking on failure keeps an earlier lookup's values from appearing next to the new
        // error.
        if (body.getCode() != 200) {
            activity.birth.setText("");
            activity.sex.setText("");
            activity.dist.setText("");
            activity.showMessage(body.getMessage());
        } else {
            NewCardBean.data data = body.getData();
            if (null == data) {
                return;
            }

            String birthday = data.getBirthday();
            // Null fields are skipped, so a 200 response lacking one keeps whatever that view
            // already showed.
            if (null != birthday) {
                activity.birth.setText(birthday);
            }

            String sex = data.getSex();
            if (null != sex) {
                activity.sex.setText(sex);
            }

            String area = data.getArea();
            if (null != area) {
                activity.dist.setText(area);
            }
        }
    }

    @Override
    public void onResult(String json, String url) {

    }
}
