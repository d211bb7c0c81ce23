/*
 * Collects settlement card details: account type from a two-item menu, city from an area picker
 * and branch from ChildBankSearchActivity. It then validates them through DebitCardAuthPresenter
 * and asks for confirmation before DebitCardSubmitClickListener submits. Name, card number and
 * BankInfo come from the extras that start() writes, while menu and picker choices go to listener
 * objects that are given this activity. The branch search needs both a bank and area codes first.
 * Success returns through onDebitCardAuthSuccess, which broadcasts a bank-card list refresh and
 * refetches user info.
 */
package com.jallalix.me.module.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.auth.listener.DebitCardAccountTypeListener;
import app.auth.listener.DebitCardAreaSelectListener;
import app.auth.listener.DebitCardSubmitClickListener;
import app.auth.listener.DebitCardSuccessCallback;
import app.bankcard.auth.DebitCardAuthPresenter;
import app.bankcard.view.DebitCardAuthView;
import app.cache.UserSession;
import app.dialog.AreaPickerDialog;
import app.dialog.MenuDialog;
import app.dialog.PromptDialog;

import com.jallalix.me.R;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.config.AppConfig;
import com.jallalix.me.model.entity.BankInfo;
import com.jallalix.me.module.common.activity.ChildBankSearchActivity;
import com.jallalix.me.util.ToastUtils;

import java.util.Arrays;

/**
 * 结算卡信息录入界面
 */
public class InputDebitCardActivity extends BaseActivity implements View.OnClickListener, DebitCardAuthView {

	public TextView tv_debit_bankName;
	public TextView tv_account_type;
	public TextView tv_city;
	public TextView tv_child_bank;
	public EditText et_debit_card_phone;
	public TextView tv_debit_card_submit;
	
	public BankInfo currentBankInfo;
	public String userName;
	/**
	 * Not assigned anywhere in this class, so they stay null until set from outside it; the branch
	 * search and the submit validation both read them.
	 */
	public String areaNames;
	public String areaCodes;
	public String cardno;
	
	public Integer accountType;
	/**
	 * Created in initData with this activity for all three arguments, since it is both the Context
	 * and the DebitCardAuthView.
	 */
	public DebitCardAuthPresenter debitCardAuthPresenter;

	/**
	 * 开启当前界面
	 */
	public static void start(Context context, String userName, String cardno,BankInfo currentBankInfo) {
		Intent intent = new Intent(context, InputDebitCardActivity.class);
		intent.putExtra("userName", userName);
		intent.putExtra("cardno",  cardno);
		intent.putExtra("currentBankInfo",  currentBankInfo);
		context.startActivity(intent);
	}

	@Override
	public void bindListener() {
		// Needs findViewsId to have filled these fields; otherwise they are still null.
		tv_account_type.setOnClickListener(this);
		tv_city.setOnClickListener(this);
		tv_child_bank.setOnClickListener(this);
		tv_debit_card_submit.setOnClickListener(this);
	}

	@Override
	public void findViewsId() {
		tv_debit_bankName = (TextView) findViewById(R.id.tv_debit_bankName);
		tv_account_type = (TextView) findViewById(R.id.tv_account_type);
		tv_city = (TextView) findViewById(R.id.tv_city);
		tv_child_bank = (TextView) findViewById(R.id.tv_child_bank);
		et_debit_card_phone = (EditText) findViewById(R.id.et_debit_card_phone);
		tv_debit_card_submit = (TextView) findViewById(R.id.tv_debit_card_submit);
		

	}

	@Override
	public void initContentView() {
		setContentView(R.layout.activity_input_debit_card);
	}

	@Override
	public void initData() {
		navigationbar.setTitle("填写结算卡信息");
		debitCardAuthPresenter = new DebitCardAuthPresenter(this, this,this);
		// Expects the three keys that start() writes; currentBankInfo must come back as a
		// Serializable BankInfo.
		Bundle mBundle =getIntent().getExtras();
		  userName = mBundle.getString("userName");
		  cardno = mBundle.getString("cardno");
		  currentBankInfo = (BankInfo) mBundle.getSerializable("currentBankInfo");
		  tv_debit_bankName.setText(currentBankInfo.getShortName());
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 支行选择页返回的结果
		if (resultCode==203) {
			tv_child_bank.setText(data.getStringExtra("subName"));	
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_account_type:
			// Shows two labels in fixed order; the choice is handled by
			// DebitCardAccountTypeListener, which is given this activity.
			new MenuDialog.Builder(context)
					.setItems(Arrays.asList(new String[]{"个人账户", "企业账户"}))
					.show(new DebitCardAccountTypeListener(this))
					.show();
			break;
		case R.id.tv_city:
			
		   // The chosen area is handled by DebitCardAreaSelectListener; this class itself never
		   // writes areaCodes or areaNames.
		   AreaPickerDialog dialog = new AreaPickerDialog(context);
	       dialog.setOnAreaSelectedListener(new DebitCardAreaSelectListener(this));
	       dialog.show();		
			
			break;
		case R.id.tv_child_bank:
			
		//判断开户银行是否为空
			if (currentBankInfo==null) {
				ToastUtils.showShortToast("请先选择开户银行");
				break;
			}
			
		    //判断用户地址选择结果是否为空		  
			if (!TextUtils.isEmpty(areaCodes)) {
				// Passes the second comma-separated entry of areaCodes, e.g. "a,b" gives "b",
				// along with the bank short name.
				ChildBankSearchActivity.startForResult(this, areaCodes.split(",")[1],currentBankInfo.getShortName());	
			}else{
				ToastUtils.showShortToast("请先选择开户城市");
			}			 
			
			
			break;
			
		case R.id.tv_debit_card_submit:
			// Validation gets null id and name when no bank is set, the trimmed branch label, and
			// areaCodes, areaNames and accountType as they stand, possibly null. A false result
			// returns before the confirmation dialog.
			if (!debitCardAuthPresenter.validateDebitCardAuth(
					userName, 
					UserSession.getInstance().getUserInfo().getCardNo(), 
					currentBankInfo==null?null:currentBankInfo.getId(),
					currentBankInfo==null?null:currentBankInfo.getShortName(),tv_child_bank.getText().toString().trim(), 
					cardno, 
					areaCodes, 
					areaNames, 
					accountType)) {
				return;
			}
			// Reached only after validation passes; the right button hands this activity to
			// DebitCardSubmitClickListener to do the submission.
			new PromptDialog.PromptDialogBuilder(context)
			.setTitleRes(R.string.dialog_title)
				.setMessage("请认真填写结算卡资料，否则导致下单失败，失败请致电客服电话")
				    .setLeftButtonRes(R.string.dialog_cancel_label, null)
				    .setRightButton("提交资料", new DebitCardSubmitClickListener(this))
				    .create().show();			
			break;

		default:
			break;
		}
		
		
	}
	/**
	 * The refresh broadcast goes out first, then user info is refetched with
	 * DebitCardSuccessCallback holding this activity.
	 */
	@Override
	public void onDebitCardAuthSuccess() {
		//发送更新用户银行卡列表数据的广播
		sendBroadcast(new Intent(AppConfig.receiverBankCardListRefreshAction()));
		//更新用户账户信息
		UserSession.getInstance().fetchUserInfo(this,new DebitCardSuccessCallback(this));			
	}



}
