/*
 * Validates the shop authentication form. Only if it passes does it show a loading indicator and
 * post the shop name and address to the shop authentication endpoint, leaving ShopAuthCallback to
 * close the indicator.
 */
package app.bankcard.auth;

import android.text.TextUtils;

import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.BaseData;
import com.jallalix.net.common.ApiParams;

import app.bankcard.view.ShopAuthView;
import app.net.callback2.LoadingView;
import app.ui.gallery.AbstractRequestBuilder;

/**
 * 提交店铺认证信息.
 */
public class ShopAuthPresenter extends AbstractRequestBuilder<ShopAuthView> {

	public ShopAuthPresenter(Object tag, LoadingView loadingView, ShopAuthView view) {
		super(tag, loadingView, view);
	}

	/**
	 * 提交店铺认证信息
	 *
	 * @param userId    用户ID
	 * @param authType  认证类型
	 * @param shopName  店铺名称
	 * @param areCodes  地址行政区ID
	 * @param areaTexts 地址行政区文本
	 * @param address   详细地址
	 */
	public void submitShopAuth(Long userId,
							   Integer authType,
							   String shopName,
							   String areCodes,
							   String areaTexts,
							   String address) {

		// userId is not validated and is sent as given. A false result has already shown its
		// message.
		if (!validateShopAuth(authType, shopName, areCodes, areaTexts, address)) {
			return;
		}
		loadingView.showLoading("正在提交");

		ApiParams params = new ApiParams();
		params.put("userId", userId);
		params.put("authType", authType);
		params.put("shopName", shopName);
		params.put("areaCodes", areCodes);
		params.put("areaNames", areaTexts);
		params.put("address", address);
		createRequest().url(ApiUrl.shopAuth()).params(params).responseClass(BaseData.class).build().execute(new ShopAuthCallback(this));
	}

	/**
	 * Stops at the first missing value, in the order type, name, area, street address, and shows
	 * one message before returning false. The area counts as chosen only when both its codes and
	 * its text are non-empty.
	 */
	public boolean validateShopAuth(Integer authType, String shopName, String areCodes, String areaTexts, String address) {
		if (authType == null) {
			loadingView.showMessage("请选择认证类型");
			return false;
		}
		if (TextUtils.isEmpty(shopName)) {
			loadingView.showMessage("请输入商户名称");
			return false;
		} else if (TextUtils.isEmpty(areCodes) || TextUtils.isEmpty(areaTexts)) {
			loadingView.showMessage("请选择经营地址");
			return false;
		} else if (TextUtils.isEmpty(address)) {
			loadingView.showMessage("请输入街道地址");
			return false;
		}
		return true;
	}

}
