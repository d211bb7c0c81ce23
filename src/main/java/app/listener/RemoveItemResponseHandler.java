/*
 * Handles the server's reply to removing one entry from SueedCoup's list. The entry at the given
 * position is captured in the constructor. On a zero code and status 200, success toasts the
 * message, removes that captured entry and refreshes the adapter, while failure only toasts the
 * message. Other codes or statuses change nothing.
 */
package app.listener;

import com.jallalix.anew.activity.SueedCoup;
import com.jallalix.me.model.common.mallcommon.BaseDatamall;
import com.jallalix.me.util.ToastUtils;

import app.net.json.JsonUtil;
import app.network.api.ResultCallback;

public class RemoveItemResponseHandler implements ResultCallback {
    public final SueedCoup activity;
    public final int position;
    private final Object item;

    public RemoveItemResponseHandler(SueedCoup activity, int position) {
        this.activity = activity;
        this.position = position;
        // position must index allData when the handler is built, because the entry is read here.
        this.item = activity.allData.get(position);
    }

    @Override
    public void onResult(int code, String result) {
        if (code == 0) {
            BaseDatamall mall = JsonUtil.parseBean(result, BaseDatamall.class);
            if (mall.getStatusCode() == 200) {
                if (mall.isSuccess()) {
                    ToastUtils.showShortToast(mall.getMessage());
                    // the item was captured when the request started, so removal is by item
                    // rather than by an index that may have shifted since.
                    activity.allData.remove(item);
                    activity.mAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShortToast(mall.getMessage());
                }
            }
        }
    }
}
