/*
 * After a zero result code, stores the first entry of the parsed share response as MyGeneralize's
 * dataBean. Other codes leave the previous value in place.
 */
package app.listener;

import com.jallalix.anew.activity.MyGeneralize;
import com.jallalix.anew.bean.Share;

import app.net.json.JsonUtil;
import app.network.api.ResultCallback;

public class ShareDataHandler implements ResultCallback {

    public final MyGeneralize generalize;

    public ShareDataHandler(MyGeneralize generalize) {
        this.generalize = generalize;
    }

    @Override
    public void onResult(int code, String data) {
        if (code == 0) {
            Share b = JsonUtil.parseBean(data, Share.class);
            generalize.dataBean = b.getData().get(0);
        }
    }
}
