/*
 * Appends one page of system messages to SystemMessageFragment. A parse failure or missing data
 * completes the refresh with true, otherwise false; a non-empty page advances pageNo and is added
 * to allbeans. The adapter is built from allbeans on the first call and only notified later, even
 * when nothing was added.
 */
package app.fragment.listener;

import com.jallalix.anew.bean.MessageBean;
import com.jallalix.anew.fragment.SystemMessageFragment;
import com.jallalix.me.model.entity.MessageInfo;

import app.net.json.JsonUtil;
import app.network.api.ResultCallback;

import java.util.List;

public class SystemMessageCallback implements ResultCallback {
    public final SystemMessageFragment fragment;

    public SystemMessageCallback(SystemMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(int code, String response) {
        MessageBean systemMessageBean = JsonUtil.parseBean(response, MessageBean.class);
        List<MessageInfo> messageInfos = systemMessageBean == null ? null : systemMessageBean.getData();
        fragment.refreshPtrPlvl.refreshComplete(messageInfos==null);
        if (messageInfos != null && messageInfos.size() > 0) {
            fragment.pageNo++;
            fragment.allbeans.addAll(messageInfos);
        }
        if (fragment.mAdapter == null) {
            fragment.setAdapter(fragment.allbeans);
        } else {
            fragment.mAdapter.notifyDataSetChanged();
        }
    }
}
