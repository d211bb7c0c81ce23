/*
 * Shows one bank card passed in as a Serializable extra, alongside the session user's head image,
 * name and masked ID number. It offers two actions behind confirmation dialogs: unbinding, from
 * the navigation bar's right text, and setting the card as the default settlement card. The
 * confirm buttons hand off to BankCardUnbindClickListener and BankCardSetDefaultClickListener, and
 * the presenters created in initData report success through onUnBindBankCardSuccess or
 * onSetDebitCardDefaultSuccess. Both success paths share returnUnBindBankCardResult, which
 * broadcasts the refresh action that BankCardActivity's receiver listens for and then shows an
 * outcome message.
 */
package com.jallalix.me.module.auth;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.dialog.PromptDialog;
import app.auth.listener.BankCardSetDefaultClickListener;
import app.auth.listener.BankCardUnbindClickListener;
import app.bankcard.auth.SetDefaultDebitCardPresenter;
import app.bankcard.auth.UnbindBankCardPresenter;
import app.bankcard.view.DebitCardDefaultView;
import app.bankcard.view.UnBindBankCardView;
import app.cache.UserSession;
import app.image.ImageLoader;

import com.jallalix.me.R;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.config.AppConfig;
import com.jallalix.me.model.entity.BankCardInfo;
import com.jallalix.me.model.entity.UserInfo;
import com.jallalix.me.util.TextFormterUtil;
import com.jallalix.me.widget.CircleImageView;

public class BankCardDetailActivity extends BaseActivity implements View.OnClickListener, DebitCardDefaultView, UnBindBankCardView {

	public CircleImageView my_bank_detail_civ_head;
	public TextView my_bank_detail_tv_username;
	public TextView my_bank_detail_tv_cardNo;
	public TextView my_bank_detail_tv_bankId;
	public TextView my_bank_detail_tv_open_account;
	public TextView my_bank_detail_tv_phone;
	public TextView my_bank_detail_tv_set;

	public SetDefaultDebitCardPresenter setDebitCardDefaultPresenter;
	public UnbindBankCardPresenter unBindBankCardPresenter;

	/**
	 * Read in initData from the "bankCardInfo" extra written by start; the dialogs and the card
	 * fields read it.
	 */
	public BankCardInfo bankCardInfo;

	public static void start(Context context, BankCardInfo bankCardInfo) {
		Intent intent = new Intent(context, BankCardDetailActivity.class);
		intent.putExtra("bankCardInfo", bankCardInfo);
		context.startActivity(intent);
	}

	@Override
	public void findViewsId() {
		my_bank_detail_civ_head = (CircleImageView) findViewById(R.id.my_bank_detail_civ_head);
		my_bank_detail_tv_username = (TextView) findViewById(R.id.my_bank_detail_tv_username);
		my_bank_detail_tv_cardNo = (TextView) findViewById(R.id.my_bank_detail_tv_cardNo);
		my_bank_detail_tv_bankId = (TextView) findViewById(R.id.my_bank_detail_tv_bankId);
		my_bank_detail_tv_open_account = (TextView) findViewById(R.id.my_bank_detail_tv_open_account);
		my_bank_detail_tv_phone = (TextView) findViewById(R.id.my_bank_detail_tv_phone);

		my_bank_detail_tv_set = (TextView) findViewById(R.id.my_bank_detail_tv_set);
	}

	@Override
	public void bindListener() {
		navigationbar.setRightTextViewClickListener(this);

		my_bank_detail_tv_set.setOnClickListener(this);
	}

	@Override
	public void initContentView() {
		setContentView(R.layout.activity_bank_card_detail);
	}

	@Override
	public void initData() {
		navigationbar.setTitle(getString(R.string.bank_detail_title));
		navigationbar.setRightText("解绑");

		// The key must match the one used in start, or the card is null.
		bankCardInfo = (BankCardInfo) getIntent().getSerializableExtra("bankCardInfo");

		setDebitCardDefaultPresenter = new SetDefaultDebitCardPresenter(this, this, this);

		unBindBankCardPresenter = new UnbindBankCardPresenter(this, this, this);

		// Head image, name and ID number come from the session user, not from the card.
		UserInfo userInfo = UserSession.getInstance().getUserInfo();
		ImageLoader.getInstance().loadUrl(my_bank_detail_civ_head, userInfo.getHead());
		my_bank_detail_tv_username.setText(userInfo.getUserName());
		// Both the user's ID number and the card's account number are masked with replaceWithStar
		// before display.
		my_bank_detail_tv_cardNo.setText(TextFormterUtil.replaceWithStar(userInfo.getCardNo()));
		my_bank_detail_tv_bankId.setText(TextFormterUtil.replaceWithStar(bankCardInfo.getAcctNo()));
		my_bank_detail_tv_open_account.setText(bankCardInfo.getBankName());
		my_bank_detail_tv_phone.setText(bankCardInfo.getPhoneNo());

		// 信用卡不能设为结算卡，已是默认卡的也不显示
		if (22 == bankCardInfo.getCardType()) {
			my_bank_detail_tv_set.setVisibility(View.GONE);
		} else {
			// For a non-credit card, isDefault 1 hides the button because it is already the
			// settlement card; any other value shows it.
			my_bank_detail_tv_set.setVisibility(1 == bankCardInfo.getIsDefault() ? View.GONE : View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.navigation_bar_tv_right:
			showUnBindConfirmDialog(bankCardInfo);
			break;
		case R.id.my_bank_detail_tv_set:
			// The message names the bank and the card's last four digits; cancel has no listener,
			// and only confirm runs BankCardSetDefaultClickListener.
			new PromptDialog.PromptDialogBuilder(context).setTitleRes(R.string.dialog_title)//提示
											.setMessage(String.format("是否把%s尾号%s卡号设置为结算卡?", bankCardInfo.getBankName(), bankCardInfo.getAcctNoEndFour()))
											.setLeftButtonRes(R.string.dialog_cancel_label, null)
											.setRightButtonRes(R.string.dialog_confirm_label, new BankCardSetDefaultClickListener(this))
											.create()
											.show();
			break;
		}
	}

	private void showUnBindConfirmDialog(BankCardInfo bankCardInfo) {

		// The parameter hides the field of the same name; this same card object is handed to the
		// unbind listener.
		new PromptDialog.PromptDialogBuilder(context).setTitleRes(R.string.dialog_title)//提示
										.setMessage(String.format("是否解绑尾号为%s的银行卡?", bankCardInfo.getAcctNoEndFour()))
										.setLeftButton("取消", null)
										.setRightButton("解绑", new BankCardUnbindClickListener(this, bankCardInfo))
										.create()
										.show();
	}

	@Override
	public void onSetDebitCardDefaultSuccess() {
		returnUnBindBankCardResult("设置成功");
	}

	@Override
	public void onUnBindBankCardSuccess() {
		returnUnBindBankCardResult("解绑成功");
	}

	private void returnUnBindBankCardResult(String message) {
		// The broadcast goes out before the message, so the card list behind this screen refreshes
		// whichever action succeeded.
		sendBroadcast(new Intent(AppConfig.receiverBankCardListRefreshAction()));
		loading.showOutcome(message, true, true);
	}
}
