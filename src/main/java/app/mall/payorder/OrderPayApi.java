/*
 * Static helpers that start order payment through Alipay or WeChat and delete orders. Both payment
 * methods post the user id, order number and secret key to the same pay-order URL. They differ
 * only in the expected response type and the callback. The Alipay path goes to
 * AlipayResultCallback, while the WeChat path goes to WechatPayCallback, which passes the response
 * data back into launchWechatPay.
 */
package app.mall.payorder;

import android.content.Context;

import com.jallalix.me.application.App;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.config.AppConfig;
import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.model.common.mallcommon.BaseDatamall;
import com.jallalix.me.model.mall.ChatPayData;
import com.jallalix.net.common.ApiParams;
import com.jallalix.pay.wechat.WechatPayInfo;

import app.net.json.ApiRequestBuilder;
import app.net.request.RequestBuilder;
import com.jallalix.pay.PayTask;
import com.jallalix.pay.wechat.WechatPayTask;

public class OrderPayApi {

	public static void payByAlipay(String orderNo, String secretKey, final Context context) {
		ApiParams param = new ApiParams();
		param.put("userid", App.getInstance().getLoginInfo().getId());
		param.put("orderNo", orderNo);	
		param.put("secretKey", secretKey);	
		new ApiRequestBuilder().setUrl(
				ApiUrl.payOrder()).setParams(param).setDataTypes(ResponseObject.class, String.class).build()
				.execute(new AlipayResultCallback(context));
	}
	
	public static void payByWechat(String orderNo, String secretKey, final Context context) {
		ApiParams param = new ApiParams();
		param.put("userid", App.getInstance().getLoginInfo().getId());
		param.put("orderNo", orderNo);
		param.put("secretKey", secretKey);
		// Same URL and parameters as the Alipay path, but the response is parsed into ChatPayData,
		// which carries the fields needed for WeChat payment.
		new ApiRequestBuilder().setUrl(
				ApiUrl.payOrder()).setParams(param)
				.setDataTypes(ResponseObject.class, ChatPayData.class).build()
				.execute(new WechatPayCallback(context));
	}

	public static void deleteOrder(String orderId, final Context context) {
		ApiParams params = new ApiParams();
		
		RequestBuilder builder = new RequestBuilder();
		// The orderId goes into the query string unencoded; DeleteOrderCallback shows the reply as
		// a toast.
		builder.setUrl(ApiUrl.deleteOrderId()+"?orderId=" + orderId).setDataType(BaseDatamall.class).build()
				.execute(new DeleteOrderCallback(context));
}


	/**
	 * Builds WechatPayInfo from the configured WeChat id plus the server's timestamp, nonce
	 * string, package value, partner id, prepay id and sign, then runs the WeChat pay task; null
	 * response data returns at once.
	 */
	public static void launchWechatPay(final ChatPayData data, final Context context) {
		if (data == null) return;
		final WechatPayInfo payInfo = new WechatPayInfo(AppConfig.wxShareId(), data.getTimeStamp(), data.getNonceStr(), data.getPackageValue(), data.getPartnerId(), data.getPrepayId(), data.getSign());
		final PayTask<WechatPayInfo> task = new WechatPayTask(context);
		task.setPayInfo(payInfo);
		task.execute();
	}
}
