/*
 * Passes the recruit data from a zero-error reply to the home screen's recruit fragment; the
 * fragment receives null when the reply has no data object.
 */
package app.listener;

import com.jallalix.anew.activity.GetHome;
import com.jallalix.anew.bean.MasterBean;

import app.net.json.JsonUtil;
import app.network.api.ResultCallback;

/**
 * 功能描述: 招募师数据回调监听
 */
public class RecruitDataCallback implements ResultCallback {

    private final GetHome home;

    public RecruitDataCallback(GetHome home) {
        this.home = home;
    }

    @Override
    public void onResult(int errorCode, String response) {
        if (errorCode == 0) {
            // The result of parseBean is dereferenced at once, so the reply must parse into a
            // MasterBean.
            MasterBean.DataBean data = JsonUtil.parseBean(response, MasterBean.class).getData();
            if (data != null) {
                home.gethomerecruitfragment.setData(data);
            } else {
                home.gethomerecruitfragment.setData(null);
            }
        }
    }
}
