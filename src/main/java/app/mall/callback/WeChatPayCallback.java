/*
 * Callback that passes ChatPayData to its implementer when a WeChat request succeeds.
 */
package app.mall.callback;

import com.jallalix.me.model.mall.ChatPayData;

public interface WeChatPayCallback {

    public void WeChatSuccess(ChatPayData data);
}
