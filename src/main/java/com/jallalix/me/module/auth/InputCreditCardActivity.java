/*
 * Collects a credit card's phone number, valid date and security code, checks them with
 * BindFastUnionPayPresenter, and after a confirmation dialog hands submission to
 * CreditCardBindClickListener. The holder name, card number and BankInfo come from the extras that
 * start() writes and are reused unchanged on submit, along with the session user's card number.
 * The activity is the presenter's context and result listener, so a successful bind returns
 * through onBindFastUnionPayCardSuccess.
 */
package com.jallalix.me.module.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.auth.listener.CreditCardBindClickListener;
import app.auth.listener.CreditCardBindSuccessCallback;
import app.cache.UserSession;
import app.dialog.PromptDialog;
import app.payment.callback.BindFastUnionPayCardListener;
import gathering.presenter.BindFastUnionPayPresenter;

import com.jallalix.me.R;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.config.AppConfig;
import com.jallalix.me.model.entity.BankInfo;

/**
 * 信用卡信息录入界面
 */
public class InputCreditCardActivity extends BaseActivity implements View.OnClickListener, BindFastUnionPayCardListener {
	/**
	 * Set only from the launching intent in initData; the submit handler passes them back to
	 * validation.
	 */
	public String userName;
	public String cardno;
	public BankInfo currentBankInfo;
	
	public View iv_cvn2_tip;
	public View iv_valid_date_tip;

	public TextView tv_credit_bankName;
	public EditText et_credit_phone;
	public EditText et_credit_valid_date;
	public EditText et_credit_cnv2;
	public View tv_credit_submit;
	
	/**
	 * Built in initData with this activity for all three arguments, so a submit click before
	 * initData would find it null.
	 */
	public BindFastUnionPayPresenter bindFastUnionPayCardPresenter;

	@Override
	public void bindListener() {
		// Relies on findViewsId having run first; until then these view fields are null.
		iv_cvn2_tip.setOnClickListener(this);
		iv_valid_date_tip.setOnClickListener(this);		
		tv_credit_submit.setOnClickListener(this);
	}

	@Override
	public void findViewsId() {
		iv_cvn2_tip = findViewById(R.id.iv_cvn2_tip);
		iv_valid_date_tip = findViewById(R.id.iv_valid_date_tip);		
		tv_credit_bankName = (TextView) findViewById(R.id.tv_credit_bankName);
		et_credit_phone = (EditText) findViewById(R.id.et_credit_phone);
		et_credit_valid_date = (EditText) findViewById(R.id.et_credit_valid_date);
		et_credit_cnv2 = (EditText) findViewById(R.id.et_credit_cnv2);
		tv_credit_submit = findViewById(R.id.tv_credit_submit);
	}

	@Override
	public void initContentView() {
		setContentView(R.layout.activity_input_credit_card);
	}

	@Override
	public void initData() {
		navigationbar.setTitle("填写信用卡信息");
		bindFastUnionPayCardPresenter = new BindFastUnionPayPresenter(this, this,this);
		// Expects the three keys that start() writes, with currentBankInfo stored as a
		// Serializable.
		Bundle mBundle = getIntent().getExtras();
		userName=mBundle.getString("userName");
		cardno = mBundle.getString("cardno");
		currentBankInfo  = (BankInfo) mBundle.getSerializable("currentBankInfo");
		tv_credit_bankName.setText(currentBankInfo.getShortName());
	}

	/**
	 * 显示提示对话框
	 */
	private void showTipDialog(String title, String message) {
		new PromptDialog.PromptDialogBuilder(context)
				.setTitle(title).setMessage(message)
				.setLeftButton("我知道了", null)
				.create().show();
	}

	/**
	 * 开启当前界面
	 */
	public static void start(Context context,String userName,String cardno,BankInfo currentBankInfo) {
		Intent intent = new Intent(context, InputCreditCardActivity.class);
		intent.putExtra("userName",userName);
		intent.putExtra("cardno",cardno);
		intent.putExtra("currentBankInfo",currentBankInfo);
		context.startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_cvn2_tip:
			showTipDialog("安全码", "安全码为信用卡背后尾三位，如5759043则输入043");

			break;
		case R.id.iv_valid_date_tip:
			showTipDialog("有效期", "请输入信用卡正面有效期，如05/22，则输入0522");

			break;

		case R.id.tv_credit_submit:

			// Validation gets the bank id and short name (null when no bank is set), the holder
			// name, the session user's card number, the intent's card number and the trimmed text
			// of the three fields; 22 is passed as given. A false result ends the click with no
			// confirmation dialog.
			if (!bindFastUnionPayCardPresenter.validateBindCardInput(
					currentBankInfo==null?null:currentBankInfo.getId(), 
							userName,
							UserSession.getInstance().getUserInfo().getCardNo(),
							currentBankInfo==null?null:currentBankInfo.getShortName(),
							cardno,
							et_credit_phone.getText().toString().trim(), 
							22, 
							et_credit_valid_date.getText().toString().trim(),								
							et_credit_cnv2.getText().toString().trim())) {
				return;
			}
			
			// Reached only after validation passes; the left button just closes the dialog, and
			// the right one gives this activity to CreditCardBindClickListener.
			new PromptDialog.PromptDialogBuilder(context)
					.setTitleRes(R.string.dialog_title)
					.setMessage("请认真填写信用卡资料，否则导致下单失败，失败请致电客服电话")
					.setLeftButtonRes(R.string.dialog_cancel_label, null)
					.setRightButton("提交资料", new CreditCardBindClickListener(this))
					.create().show();			
			
			

			break;

		default:
			break;
		}

	}

	/**
	 * The refresh broadcast is sent before the user info refetch starts, and
	 * CreditCardBindSuccessCallback is given this activity as the fetch callback.
	 */
	@Override
	public void onBindFastUnionPayCardSuccess() {
		//发送更新用户银行卡列表数据的广播
		sendBroadcast(new Intent(AppConfig.receiverBankCardListRefreshAction()));
		//更新用户账户信息
		UserSession.getInstance().fetchUserInfo(this,new CreditCardBindSuccessCallback(this));		

	}

}
