/*
 * Manual real-name form with fields for name, ID number, area and detailed address. initData reads
 * the realauth value from the session user's authMap. A value of -1 enables the inputs and calls
 * initp to attach the area-picker and submit listeners. Any other value locks the inputs and
 * fetches the latest real-name record (type 1), which onGetLatelyAuth writes into the form. After
 * a successful submission, onSubmitRealNameAuthSuccess reloads the session user info with
 * DiscernSuccessCallback.
 */
package com.jallalix.me.module.auth;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.auth.listener.DiscernAreaPickClickListener;
import app.auth.listener.DiscernSubmitClickListener;
import app.auth.listener.DiscernSuccessCallback;
import app.bankcard.auth.LatelyAuthPresenter;
import app.bankcard.auth.RealNameAuthPresenter;
import app.bankcard.view.LatelyAuthView;
import app.bankcard.view.RealNameAuthView;
import app.cache.UserSession;
import app.net.json.JsonUtil;

import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.model.entity.AuthStatus;
import com.jallalix.me.model.entity.RealNameAuthInfo;

public class DiscernPage extends BaseActivity implements View.OnClickListener,RealNameAuthView,LatelyAuthView{
	public LatelyAuthPresenter getLatelyAuthPresenter;//手动实名认证中新 数据的获取
	public RealNameAuthInfo realNameAuthInfo;
/**
 * Set to 1 only in the locked branch of initData; in the editable branch it stays 0.
 */
public int authType;
public TextView submit;//提交按钮
public EditText auth_name;//身份验证中 姓名
public EditText auth_number;//身份验证中 身份号码
public TextView real_name_auth_tv_id_address;//显示身份证信息中 省市地区
public EditText detail_address;//显示身份证信息中 详细地址

/** 地区名称 */
public String areaNames;
/** 城市地区Code */
public String areaCodes;

/**
 * Created in initData; its success arrives in onSubmitRealNameAuthSuccess.
 */
public RealNameAuthPresenter realNameAuthPresenter;
public  boolean needExamine = true;
	public static void start(Context context){
		Intent intent = new Intent(context, DiscernPage.class);
		context.startActivity(intent);
	}
	@Override
	public void onClick(View v) {
		
	}

	@Override
	public void findViewsId() {
		/**提交按钮*/submit=(TextView)findViewById(R.id.submit);
		/**姓名*/auth_name=(EditText)findViewById(R.id.auth_name);
		/**身份证号*/auth_number=(EditText)findViewById(R.id.auth_number);
		/**显示地址*/real_name_auth_tv_id_address=(TextView)findViewById(R.id.real_name_auth_tv_id_address);
		/**详细地址*/detail_address=(EditText)findViewById(R.id.detail_address);
	}

	@Override
	public void bindListener() {
		
	}

	@Override
	public void initContentView() {
		setContentView(R.layout.activity_discern_page);
	}

	@Override
	public void initData() {
		navigationbar.setTitle("手动认证");
		getLatelyAuthPresenter = new LatelyAuthPresenter(this, this, this);
		realNameAuthPresenter = new RealNameAuthPresenter(this, this, this);
		
		 AuthStatus authMap = UserSession.getInstance().getUserInfo().getAuthMap();
		 Log.e("123", "师傅--"+authMap.toString());
		 
		  // The listeners are attached only in this branch, so in the locked form neither the area
		  // picker nor submit has a click handler.
		  if(-1 == authMap.getRealauth()){//未认证，可提交
			  submit.setVisibility(View.VISIBLE);
			  auth_name.setEnabled(true);
			  auth_number.setEnabled(true);
			  detail_address.setEnabled(true);
			  real_name_auth_tv_id_address.setEnabled(true);
			  initp();
		  }else{
			  submit.setVisibility(View.GONE);
			    auth_name.setEnabled(false);
				 auth_number.setEnabled(false);
				 detail_address.setEnabled(false);
				 real_name_auth_tv_id_address.setEnabled(false);
			  authType = 1;
			  // The request always asks for type 1, the real-name record.
			  getLatelyAuthPresenter.getLatelyAuth(App.getInstance().getLoginInfo().getId(), authType);//有认证
		  }
	}
	/**
	 * Hands this page to both listener objects, which work through its public fields.
	 */
	public void initp(){
		real_name_auth_tv_id_address.setOnClickListener(new DiscernAreaPickClickListener(this));
		submit.setOnClickListener(new DiscernSubmitClickListener(this));
	}
	@Override
	public void onGetLatelyAuth(Object data, int authType) {
		// The authType parameter is ignored and the data is always parsed as a real-name record.
		realNameAuthInfo = JsonUtil.convertToBean(data, RealNameAuthInfo.class);
		auth_name.setText(realNameAuthInfo.getFullName());
		auth_number.setText(realNameAuthInfo.getCardNo());
		detail_address.setText(realNameAuthInfo.getAddress());
		// Area names are shown as received, commas included, unlike the status screen, which turns
		// them into spaces.
		real_name_auth_tv_id_address.setText(realNameAuthInfo.getAreaNames());
	}
	@Override
	public void onSubmitRealNameAuthSuccess() {
		 // The session's user info is fetched again after submission, and DiscernSuccessCallback
		 // receives this page to act on the result.
		 UserSession.getInstance().fetchUserInfo(this, new DiscernSuccessCallback(this));
	}
}
