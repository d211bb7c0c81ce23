/*
 * Result handler that fills the home fragment from a JSON reply: it parses the payload, stores it
 * in the fragment's data field, then updates the search hint and the notice display from that
 * stored data.
 */
package app.fragment.listener;

import com.jallalix.anew.bean.AdsBean;
import com.jallalix.anew.fragment.getHomeFragment;

import app.net.json.JsonUtil;
import app.network.api.ResultCallback;

public class AdsCallback implements ResultCallback {
    public final getHomeFragment fragment;

    public AdsCallback(getHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(int what, String result) {
        switch (what) {
            // Only a what value of 0 is acted on; any other value leaves the fragment unchanged.
            case 0:
                AdsBean adsBean = JsonUtil.parseBean(result, AdsBean.class);
                fragment.data = adsBean.getData();
                String defaultSearchContent = fragment.data.getDefaultSearchContent();
                fragment.editview.setHint(defaultSearchContent);
                fragment.showADS(fragment.data.getNoticeList());

                break;
        }
    }
}
