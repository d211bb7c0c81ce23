/*
 * Shows the logged-in user's latest real-name or merchant authentication record, chosen by the
 * integer authType passed through start. findViewsId fills the view fields, bindListener wires the
 * re-auth button, and initData reads authType, sets the title and asks LatelyAuthPresenter for the
 * record. The record arrives in onGetLatelyAuth, which converts the raw data to the matching bean
 * and passes its status to setAuthStatus for the header. It then reveals the matching content
 * block and, when the status is 2, shows the remark and the re-auth button. Tapping re-auth opens
 * the matching submission screen and closes this one.
 */
package com.jallalix.me.module.auth;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.bankcard.auth.LatelyAuthPresenter;
import app.bankcard.view.LatelyAuthView;
import app.image.ImageLoader;
import app.net.json.JsonUtil;

import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.model.entity.MerchantAuthInfo;
import com.jallalix.me.model.entity.RealNameAuthInfo;

public class AuthStatusActivity extends BaseActivity implements View.OnClickListener, LatelyAuthView {

	public ImageView auth_status_iv_state_icon;
	public TextView auth_status_tv_state_name;
	public TextView auth_status_tv_re_auth;

	public View auth_status_ll_realname_content;
	public TextView auth_status_tv_name;
	public TextView auth_status_tv_identity;
	public TextView auth_status_tv_identity_address;
	public TextView auth_status_tv_identity_address_detail;
	public ImageView real_name_auth_iv_1;
	public ImageView real_name_auth_iv_2;
	public ImageView real_name_auth_iv_3;

	public View auth_status_ll_merchant_auth_content;
	public TextView auth_status_tv_merchant_type;
	public TextView auth_status_tv_category;
	public TextView auth_status_tv_legalPerson;
	public TextView auth_status_tv_service_phone;
	public TextView auth_status_tv_email;
	public TextView auth_status_tv_lincenseNo;
	public ImageView auth_status_iv_licenceImg;
	public ImageView auth_status_iv_storefront;

	public View auth_status_ll_fail_season;
	public TextView fail_seson_tv_seson;

	/**
	 * Created in initData with this activity passed as context and as the LatelyAuthView, so the
	 * record it fetches is delivered to onGetLatelyAuth.
	 */
	public LatelyAuthPresenter getLatelyAuthPresenter;
	/**
	 * Read from the intent in initData: 1 means real-name, 2 means merchant, and -1 means the
	 * extra was missing; it picks the title, the request type and the re-auth target.
	 */
	public int authType;
	public RealNameAuthInfo realNameAuthInfo;
	/**
	 * Stays null until merchant data arrives; re-auth hands this record to
	 * MerchantAuthActivity.start.
	 */
	public MerchantAuthInfo merchantAuthInfo;

	/**
	 * Stores the type under the key "authType", which initData reads back with -1 as the fallback.
	 */
	public static void start(Context activityContext, int authType) {
		Intent intent = new Intent(activityContext, AuthStatusActivity.class);
		intent.putExtra("authType", authType);
		activityContext.startActivity(intent);
	}

	@Override
	public void findViewsId() {
		auth_status_iv_state_icon = (ImageView) findViewById(R.id.auth_status_iv_state_icon);
		auth_status_tv_state_name = (TextView) findViewById(R.id.auth_status_tv_state_name);
		auth_status_tv_re_auth = (TextView) findViewById(R.id.auth_status_tv_re_auth);

		auth_status_ll_realname_content = findViewById(R.id.auth_status_ll_realname_content);
		auth_status_tv_name = (TextView) findViewById(R.id.auth_status_tv_name);
		auth_status_tv_identity = (TextView) findViewById(R.id.auth_status_tv_identity);
		auth_status_tv_identity_address = (TextView) findViewById(R.id.auth_status_tv_identity_address);
		auth_status_tv_identity_address_detail = (TextView) findViewById(R.id.auth_status_tv_identity_address_detail);
		real_name_auth_iv_1 = (ImageView) findViewById(R.id.real_name_auth_iv_1);
		real_name_auth_iv_2 = (ImageView) findViewById(R.id.real_name_auth_iv_2);
		real_name_auth_iv_3 = (ImageView) findViewById(R.id.real_name_auth_iv_3);

		auth_status_ll_merchant_auth_content = findViewById(R.id.auth_status_ll_merchant_auth_content);
		auth_status_tv_merchant_type = (TextView) findViewById(R.id.auth_status_tv_merchant_type);
		auth_status_tv_category = (TextView) findViewById(R.id.auth_status_tv_category);
		auth_status_tv_legalPerson = (TextView) findViewById(R.id.auth_status_tv_legalPerson);
		auth_status_tv_service_phone = (TextView) findViewById(R.id.auth_status_tv_service_phone);
		auth_status_tv_email = (TextView) findViewById(R.id.auth_status_tv_email);
		auth_status_tv_lincenseNo = (TextView) findViewById(R.id.auth_status_tv_lincenseNo);
		auth_status_iv_licenceImg = (ImageView) findViewById(R.id.auth_status_iv_licenceImg);
		auth_status_iv_storefront = (ImageView) findViewById(R.id.auth_status_iv_storefront);

		auth_status_ll_fail_season = findViewById(R.id.auth_status_ll_fail_season);
		fail_seson_tv_seson = (TextView) findViewById(R.id.fail_seson_tv_seson);
	}

	@Override
	public void bindListener() {
		auth_status_tv_re_auth.setOnClickListener(this);
	}

	@Override
	public void initContentView() {
		setContentView(R.layout.activity_auth_status);
	}

	@Override
	public void initData() {
		//实名认证(RealNameAuth)=1 商户认证(MerchantAuth)=2
		authType = getIntent().getIntExtra("authType", -1);
		// Only 1 selects the real-name title; 2, -1 and any other value get the merchant title.
		navigationbar.setTitle(getString(1 == authType ? R.string.auth_detail_title : R.string.merchant_auth_title));

		getLatelyAuthPresenter = new LatelyAuthPresenter(this, this, this);
		// Without login info no request is made, so no content block is ever revealed and the
		// screen shows only its title.
		if (null == App.getInstance().getLoginInfo()) {
			return;
		}

		// authType is sent as read, so a missing extra sends -1.
		getLatelyAuthPresenter.getLatelyAuth(App.getInstance().getLoginInfo().getId(), authType);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.auth_status_tv_re_auth:// 重新认证
			// Only types 1 and 2 react to the tap; finish() removes this status screen so going
			// back from the new form skips it.
			if (1 == authType) {
				RealNameAuthActivity.start(context);
				finish();
			} else if (2 == authType) {
				MerchantAuthActivity.start(context, merchantAuthInfo);
				finish();
			}
			break;

		default:
			break;
		}
	}

	/**
	 * The authType parameter hides the field of the same name; the parameter, not the field,
	 * decides which bean is parsed and which block is shown.
	 */
	@Override
	public void onGetLatelyAuth(Object data, int authType) {
		//返回数据了
		switch (authType) {
		case 1:
			realNameAuthInfo = JsonUtil.convertToBean(data, RealNameAuthInfo.class);
			setAuthStatus(realNameAuthInfo.getStatus());

			auth_status_ll_realname_content.setVisibility(View.VISIBLE);
			auth_status_tv_name.setText(realNameAuthInfo.getFullName());
			auth_status_tv_identity.setText(realNameAuthInfo.getCardNo());
			// Commas in the area names become spaces, e.g. "A,B,C" shows as "A B C"; null or empty
			// names show as empty text.
			auth_status_tv_identity_address.setText(TextUtils.isEmpty(realNameAuthInfo.getAreaNames()) ? "" : realNameAuthInfo.getAreaNames().replace(",", " "));
			auth_status_tv_identity_address_detail.setText(realNameAuthInfo.getAddress());

			// The three image URLs come from the record's qualification object rather than from
			// the record itself.
			ImageLoader.getInstance().loadUrl(real_name_auth_iv_1, realNameAuthInfo.getQualification().getCard1All());
			ImageLoader.getInstance().loadUrl(real_name_auth_iv_2, realNameAuthInfo.getQualification().getCard2All());
			ImageLoader.getInstance().loadUrl(real_name_auth_iv_3, realNameAuthInfo.getQualification().getCard3All());

			// The failure reason and re-auth button are shown only for status 2; for 0 and 1 they
			// keep the visibility set by the layout.
			if (2 == realNameAuthInfo.getStatus()) {
				auth_status_ll_fail_season.setVisibility(View.VISIBLE);//认证失败原因
				fail_seson_tv_seson.setText(realNameAuthInfo.getRemark());
				auth_status_tv_re_auth.setVisibility(View.VISIBLE);
			}
			break;
		case 2:
			merchantAuthInfo = JsonUtil.convertToBean(data, MerchantAuthInfo.class);
			setAuthStatus(merchantAuthInfo.getStatus());

			auth_status_ll_merchant_auth_content.setVisibility(View.VISIBLE);
			// mchDealType 1 selects the first label; any other value, including 0, selects the
			// second.
			auth_status_tv_merchant_type.setText(1 == merchantAuthInfo.getMchDealType() ? "实体" : "虚拟");
			auth_status_tv_category.setText(merchantAuthInfo.getIndustrName());
			auth_status_tv_legalPerson.setText(merchantAuthInfo.getLegalPerson());
			auth_status_tv_service_phone.setText(merchantAuthInfo.getCustomerPhone());
			auth_status_tv_email.setText(merchantAuthInfo.getEmail());
			auth_status_tv_lincenseNo.setText(merchantAuthInfo.getLicenseNo());

			ImageLoader.getInstance().loadUrl(auth_status_iv_licenceImg, merchantAuthInfo.getQualification().getLicensePhotoAll());
			ImageLoader.getInstance().loadUrl(auth_status_iv_storefront, merchantAuthInfo.getQualification().getFacadePhotoAll());

			if (2 == merchantAuthInfo.getStatus()) {
				auth_status_ll_fail_season.setVisibility(View.VISIBLE);//认证失败原因
				fail_seson_tv_seson.setText(merchantAuthInfo.getRemark());
				auth_status_tv_re_auth.setVisibility(View.VISIBLE);
			}
			break;

		default:
			break;
		}
	}

	/** 0：审核中，1：审核通过，2：审核失败 */
	private void setAuthStatus(int status) {
		// A status outside 0 to 2 falls to default and leaves the icon and text as the layout set
		// them.
		switch (status) {
		case 0:
			auth_status_iv_state_icon.setImageResource(R.mipmap.icon_audit);
			auth_status_tv_state_name.setText("审核中");
			break;
		case 1:
			auth_status_iv_state_icon.setImageResource(R.mipmap.icon_au_ok);
			auth_status_tv_state_name.setText("审核通过");
			break;
		case 2:
			auth_status_iv_state_icon.setImageResource(R.mipmap.icon_au_no);
			auth_status_tv_state_name.setText("审核失败");
			break;

		default:
			break;
		}
	}
}
