/*
 * Appends one page of user messages to UserMessageFragment. A parse failure or missing data
 * completes the refresh with true, otherwise false; a non-empty page advances pageNo and joins
 * allbeans. The first call builds the adapter from allbeans and later calls only notify it, even
 * with nothing added.
 */
package app.fragment.listener;

import com.jallalix.anew.bean.MessageBean;
import com.jallalix.anew.fragment.UserMessageFragment;
import com.jallalix.me.model.entity.MessageInfo;

import app.net.json.JsonUtil;
import app.network.api.ResultCallback;

import java.util.List;

public class UserMessageCallback implements ResultCallback {
    public final UserMessageFragment fragment;

    public UserMessageCallback(UserMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(int code, String response) {
        MessageBean userMessageBean = JsonUtil.parseBean(response, MessageBean.class);
        List<MessageInfo> messageInfos = userMessageBean == null ? null : userMessageBean.getData();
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
