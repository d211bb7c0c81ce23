/*
 * Network callback that forwards the ChatPayData from a successful pay-order response to
 * OrderPayApi.launchWechatPay, which returns without action when that data is null; errors and
 * token invalidation are ignored.
 */
package app.mall.payorder;

import android.content.Context;

import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.model.mall.ChatPayData;

import app.net.callback2.BaseCallback;

public final class WechatPayCallback extends BaseCallback<ResponseObject<ChatPayData>> {

	public final Context context;

	public WechatPayCallback(Context context) {
		this.context = context;
	}

	@Override
	public void onError(String msg, Integer code) {
		return;
	}

	@Override
	public void onSuccess(ResponseObject<ChatPayData> data) {
		OrderPayApi.launchWechatPay(data.getData(), context);
	}

	@Override
	public void onTokenInvalid() {
		return;
	}
}
