/*
 * Network callback for a pay-order response. It URL-decodes the returned payment string and starts
 * an Alipay payment task on the held Context. When the task reports a result, it redirects to the
 * order list through OrderListRedirectCallback. Errors and token invalidation produce no action.
 */
package app.mall.payorder;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.pay.alipay.AlipayInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import app.net.callback2.BaseCallback;
import app.net.json.JsonUtil;
import com.jallalix.pay.PayTask;
import com.jallalix.pay.alipay.AlipayPayTask;

public final class AlipayResultCallback extends BaseCallback<ResponseObject<String>> {

	public final Context context;
	
	public AlipayResultCallback(Context context) {
		this.context = context;
	}
	
	@Override
	public void onError(String msg, Integer code) {
		return;
	}

	@Override
	public void onSuccess(ResponseObject<String> data) {
		JSONObject json;
		try {
			// The response data is URL-decoded as UTF-8 before JSON parsing; the parsed object's
			// data field holds the payment string given to AlipayInfo.
			json = JsonUtil.parseJsonObject(URLDecoder.decode(data.getData(), "UTF-8"));
			final AlipayInfo info = new AlipayInfo(json.getString("data"));
			Log.d("payInfoJSON", json.getString("data"));
			// The Context must be an Activity, because it is cast for AlipayPayTask.
			final PayTask<AlipayInfo> task = new AlipayPayTask((Activity) context);
			task.setPayInfo(info);
			// This callback is passed in so the redirect can read its context field.
			task.setResultListener(new OrderListRedirectCallback(this));
	       	task.execute();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace(); 
		} 
	}

	@Override
	public void onTokenInvalid() {
		return;
	}
	
	

}
