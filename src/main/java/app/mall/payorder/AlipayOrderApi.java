/*
 * Static entry points that send order-payment and order-deletion requests to the server and pass
 * each response to a callback bound to the given Context. Payment responses go to
 * AlipayResultCallbackImpl, which starts the Alipay task. Deletion responses go to
 * DeleteOrderResultCallback, which shows the server message as a toast.
 */
package app.mall.payorder;

import android.content.Context;

import com.jallalix.me.application.App;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.model.common.mallcommon.BaseDatamall;
import com.jallalix.net.common.ApiParams;

import app.net.json.ApiRequestBuilder;
import app.net.request.RequestBuilder;

public class AlipayOrderApi {

	/**
	 * Posts the current login's user id with orderNo and secretKey to the pay-order URL and
	 * expects a ResponseObject that wraps a String.
	 */
	public static void payByAlipay(String orderNo, String secretKey, final Context context) {
		ApiParams param = new ApiParams();
		param.put("userid", App.getInstance().getLoginInfo().getId());
		param.put("orderNo", orderNo);
		param.put("secretKey", secretKey);
		new ApiRequestBuilder().setUrl(
				ApiUrl.payOrder()).setParams(param).setDataTypes(ResponseObject.class, String.class).build()
				.execute(new AlipayResultCallbackImpl(context));
	}

	/**
	 * The orderId is appended to the query string unencoded, so it must already be valid in a URL
	 * query.
	 */
	public static void deleteOrder(String orderId, final Context context) {
		ApiParams params = new ApiParams();
		RequestBuilder builder = new RequestBuilder();
		builder.setUrl(ApiUrl.deleteOrderId() + "?orderId=" + orderId).setDataType(BaseDatamall.class).build()
				.execute(new DeleteOrderResultCallback(context));
	}
}
