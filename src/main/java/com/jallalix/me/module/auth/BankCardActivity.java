/*
 * Lists the user's bank cards, with a radio group that switches between debit (21) and credit (22)
 * and a pull-to-refresh list. initData reads the starting type, creates the presenter and adapter
 * and registers a receiver for the bank-card refresh action. bindListener then attaches the item,
 * refresh and type-check listeners and checks the starting radio button. Results arrive in
 * resutlBankCardList and replace the adapter's items. A broadcast of the refresh action, as
 * BankCardDetailActivity sends, makes the receiver start a delayed refresh, and onDestroy
 * unregisters the receiver.
 */
package com.jallalix.me.module.auth;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.RadioGroup;

import app.adapter2.BankCardAdapter;
import app.auth.listener.BankCardItemClickListener;
import app.auth.listener.BankCardRefreshListener;
import app.auth.listener.BankCardTypeCheckListener;
import app.bankcard.auth.BankCardListPresenter;
import app.bankcard.view.BankCardListView;

import com.jallalix.me.R;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.config.AppConfig;
import com.jallalix.me.model.entity.BankCardInfo;
import com.jallalix.me.widget.refresh.PtrListViewLayout;

import java.util.List;

public class BankCardActivity extends BaseActivity implements View.OnClickListener, BankCardListView {
	public RadioGroup rg_bank_card;
	public PtrListViewLayout ptr_list;

	public BankCardAdapter bankCardListAdapter;
	public BankCardListPresenter bankCardListPresenter;

	/**
	 * Card type code from the intent: 21 for debit and 22 for credit, defaulting to 21.
	 */
	public int bankCardType;

	public static void start(Context context, int cardType) {
		Intent intent = new Intent(context, BankCardActivity.class);
		intent.putExtra("bankCardType", cardType);
		context.startActivity(intent);
	}

	@Override
	public void findViewsId() {
		rg_bank_card = (RadioGroup) findViewById(R.id.rg_bank_card);
		ptr_list = (PtrListViewLayout) findViewById(R.id.ptr_list);
	}

	@Override
	public void bindListener() {
		navigationbar.setRightImageViewClickListener(this);
		// bankCardListAdapter is created in initData, so this method depends on initData having
		// run first.
		bankCardListAdapter.setListener(new BankCardItemClickListener(this));
		ptr_list.setOnRefreshListener(new BankCardRefreshListener(this));
		rg_bank_card.setOnCheckedChangeListener(new BankCardTypeCheckListener(this));
		// 21 checks the debit button and any other value checks the credit button; the check comes
		// after the type listener is set so that listener sees the starting choice.
		rg_bank_card.check(21 == bankCardType ? R.id.rb_bank_card_debit : R.id.rb_bank_card_credit);//借记卡   贷记卡
	}

	@Override
	public void initContentView() {
		setContentView(R.layout.activity_bank_card);
	}

	@Override
	public void initData() {
		navigationbar.setTitle("银行卡");
		navigationbar.setRightImageView(R.mipmap.icon_white_add);

		bankCardType = getIntent().getIntExtra("bankCardType", 21);//21：借记卡，22：信用卡

		bankCardListPresenter = new BankCardListPresenter(this, this, this);
		bankCardListAdapter = new BankCardAdapter();
		ptr_list.setAdapter(bankCardListAdapter);

		registReceiver();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.navigation_bar_iv_right:
			// The add screen receives 21 when debit is checked and 22 otherwise, matching the
			// list's current tab.
			AddBankCardActivity.start(context, rg_bank_card.getCheckedRadioButtonId() == R.id.rb_bank_card_debit ? 21 : 22);//21：借记卡，22：信用卡
			break;
		}
	}

	@Override
	public void resutlBankCardList(List<BankCardInfo> result) {
		// Each result replaces the adapter contents instead of adding to them.
		bankCardListAdapter.setItems(result, true);
		ptr_list.setRefreshing(true);
	}

	public RefreshBankCardReceiver refreshBankCardReceiver;

	/**
	 * Registered in initData and paired with the unregister in onDestroy, so the receiver lives as
	 * long as the activity.
	 */
	private void registReceiver() {
		refreshBankCardReceiver = new RefreshBankCardReceiver();
		registerReceiver(refreshBankCardReceiver, new IntentFilter(AppConfig.receiverBankCardListRefreshAction()));
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(refreshBankCardReceiver);
		super.onDestroy();
	}

	private class RefreshBankCardReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Any broadcast matching the filter triggers a delayed pull-to-refresh, so the list
			// reloads after changes made on other screens.
			ptr_list.onRefreshDelayed();
		}

	}
}
