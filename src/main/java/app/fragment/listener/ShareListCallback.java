/*
 * Shows the referral total and feeds a page of referral entries into the share adapter, replacing
 * the items on page 1 and appending otherwise.
 */
package app.fragment.listener;

import app.net.json.JsonUtil;
import app.network.api.ResultCallback;
import com.jallalix.anew.bean.ShareBean;
import com.jallalix.anew.fragment.ShareFragment;

import java.util.List;

public class ShareListCallback implements ResultCallback {

    public final ShareFragment fragment;

    public ShareListCallback( ShareFragment shareFragment ) {
        super();
        fragment = shareFragment;
    }

    @Override
    public void onResult(int status, String response) {
        if (status == 0) {
            ShareBean bean = JsonUtil.parseBean(response, ShareBean.class);
            if (bean != null && bean.getData() != null) {
                fragment.test.setText("已推荐" + bean.getData().getTotal() + "人");
                List<ShareBean.DataBean.ListBean> beanList = bean.getData().getList();
                fragment.adapter.updateData(beanList, fragment.pageNo == 1);
                if (beanList != null && beanList.size() > 0) {
                    fragment.pageNo++;
                }
                // Fewer than 10 entries, or none, marks loading complete; for example, 10 entries
                // keeps load-more on, while 7 ends it.
                fragment.refreshPtrPlvl.loadComplete(beanList != null && beanList.size() >= 10 ? false : true);
            } else {
                // A null body or data block also ends loading without touching the list.
                fragment.refreshPtrPlvl.loadComplete(true);
            }
        }
    }

}
