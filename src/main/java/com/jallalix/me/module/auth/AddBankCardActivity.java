/*
 * Collects the cardholder name and card number for a settlement or credit card, selected by the
 * "bankCardType" extra, and hands them with the card's bank details to the next input screen. Bank
 * details come from one of two sources: camera recognition (onActivityResult starts it, and
 * resultOCRBankCard receives it and fills the field) or a lookup request from the next button
 * (answered in resultBankInfo). The bankInfo and ocrCardNo fields carry the recognized result
 * between these callbacks. Navigation to InputDebitCardActivity or InputCreditCardActivity always
 * finishes this screen.
 */
package com.jallalix.me.module.auth;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.dialog.PromptDialog;
import app.cache.UserSession;
import app.account.BankCardOcrPresenter;
import app.account.BankInfoPresenter;
import app.callback.BankInfoListener;
import app.callback.OcrBankCardListener;

import com.jallalix.me.R;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.config.WebUrl;
import com.jallalix.me.model.entity.BankInfo;
import com.jallalix.me.model.response.OCRBankCardResponse;
import com.jallalix.me.module.common.activity.OCRCameraActivity;
import com.jallalix.me.module.common.activity.WebActivity;
import com.jallalix.me.util.RegexUtil;

import java.io.File;

/**
 * 添加银行卡
 */
public class AddBankCardActivity extends BaseActivity implements View.OnClickListener, BankInfoListener, OcrBankCardListener {

  public TextView tv_bank_card_tip;
  public TextView tv_support_card;
  public EditText et_username;
  public View iv_username_tip;
  public EditText et_cardno;
  public View iv_cardno_camera;
  public TextView tv_next;
  /**
   * Read in initData from the launching intent, with -1 when the extra is absent; 21 selects the
   * settlement-card texts, and every other value, including -1, gets the credit-card texts.
   */
  public int bankCardType;
  public BankInfoPresenter bankInfoPresenter;
  /**
   * Non-null only after a recognition succeeded; the lookup callback never writes it.
   */
  public BankInfo bankInfo;
  public BankCardOcrPresenter ocrBankCardPresenter;
  /**
   * The trimmed card number as it stood right after recognition, compared on the next tap to tell
   * whether the user edited the field.
   */
  private String ocrCardNo;

  /**
   * Pass 21 for a settlement card; the help icon opens a page only for 21 or 22.
   */
  public static void start(Context context, int bankCardType) {
    Intent intent = new Intent(context, AddBankCardActivity.class);
    intent.putExtra("bankCardType", bankCardType);
    context.startActivity(intent);
  }

  @Override
  public void findViewsId() {
    tv_bank_card_tip = (TextView) findViewById(R.id.tv_bank_card_tip);
    tv_support_card = (TextView) findViewById(R.id.tv_support_card);
    et_username = (EditText) findViewById(R.id.et_username);
    iv_username_tip = findViewById(R.id.iv_username_tip);
    et_cardno = (EditText) findViewById(R.id.et_cardno);
    iv_cardno_camera = findViewById(R.id.iv_cardno_camera);
    tv_next = (TextView) findViewById(R.id.tv_next);
  }

  @Override
  public void initContentView() {
    setContentView(R.layout.activity_add_bankcard);
  }

  @Override
  public void initData() {
    navigationbar.setRightImageView(R.mipmap.icon_white_help);
    navigationbar.setRightImageViewShow(true);

    bankCardType = getIntent().getIntExtra("bankCardType", -1);
    // 21: 结算卡
    if (21 == bankCardType) {
      tv_bank_card_tip.setText("请选择持卡人本人结算卡");
      navigationbar.setTitle("填写结算卡信息");
      et_cardno.setHint("请输入结算卡卡号");
    } else {
      tv_bank_card_tip.setText("请选择持卡人本人信用卡");
      navigationbar.setTitle("填写信用卡信息");
      et_cardno.setHint("请输入信用卡卡号");
    }

    //下划线
    tv_support_card.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    //消除锯齿
    tv_support_card.getPaint().setAntiAlias(true);

    // Both presenters report back through this activity's BankInfoListener and OcrBankCardListener
    // callbacks, resultBankInfo and resultOCRBankCard.
    bankInfoPresenter = new BankInfoPresenter(this, this, this);
    ocrBankCardPresenter= new BankCardOcrPresenter(this, this, this);

    // Prefills the name field from the cached session user, so this expects a user to be stored
    // there.
    String userName = UserSession.getInstance().getUserInfo().getUserName();
    et_username.setText(userName);
  }

  @Override
  public void bindListener() {
	  navigationbar.setRightImageViewClickListener(this);
    tv_support_card.setOnClickListener(this);
    iv_username_tip.setOnClickListener(this);
    iv_cardno_camera.setOnClickListener(this);
    tv_next.setOnClickListener(this);
  }

  /**
   * Shows the "bank not supported" dialog and returns false on null, so both callbacks stop there
   * without navigating.
   */
  private boolean validateBankInfo(BankInfo bankInfo) {
    if (bankInfo == null) {
      new PromptDialog.PromptDialogBuilder(context)
        .setTitleRes(R.string.dialog_title)
        .setMessage("暂不支持该银行卡,请更换其它银行卡")
        .setLeftButton("我知道了", null)
        .create()
        .show();
      return false;
    }

    return true;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Matches only the result code 204, whatever the request code. The extras are read without a
    // null check, so the camera screen must return "filePath" with this code.
    if (resultCode == 204) {
      String picPath = data.getStringExtra("filePath");
      // Drops any earlier recognized bank so a stale one cannot be used while the new recognition
      // is pending or after it fails.
      bankInfo = null;
      ocrBankCardPresenter.recognizeBankCard(new File(picPath));
    }

    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.navigation_bar_iv_right:
        if(21 == bankCardType) {
          WebActivity.start(context, ApiUrl.baseUrl().concat(WebUrl.debitCardHelp()), false, false, null);
        } else if(22 == bankCardType) {
          WebActivity.start(context, ApiUrl.baseUrl().concat(WebUrl.creditCardHelp()), false, false, null);
        }
        break;
      case R.id.tv_next:
        // Checks run in order and the first failure stops the tap: empty name, then empty number,
        // then a trimmed number under 14 characters (a 13-digit entry shows "卡号至少14位").
        if(TextUtils.isEmpty(et_username.getText().toString().trim())) {
          showMessage("请输入持卡人姓名");
          return;
        } else if(TextUtils.isEmpty(et_cardno.getText().toString().trim())) {
          showMessage("请输入卡号");
          return;
        } else if(et_cardno.getText().toString().trim().length() < 14) {
          showMessage("卡号至少14位");
          return;
        }

        // If bankInfo was already filled by OCR for the number still in the field, the lookup is
        // skipped. Otherwise the request's answer arrives in resultBankInfo, which does the same
        // navigation.
        if (bankInfo != null && !et_cardno.getText().toString().trim().equals(ocrCardNo)) {
          bankInfo = null;
        }
        if (21 == bankCardType) {
          if (bankInfo == null) {
            bankInfoPresenter.requestBankInfo(et_cardno.getText().toString().trim());
          } else {
            InputDebitCardActivity.start(context, et_username.getText().toString().trim(),
              et_cardno.getText().toString().trim(), bankInfo);
            finish();
          }
        } else {
          if (bankInfo == null) {
            bankInfoPresenter.requestBankInfo(et_cardno.getText().toString().trim());
          } else {
            InputCreditCardActivity.start(context, et_username.getText().toString().trim(),
              et_cardno.getText().toString().trim(), bankInfo);
            finish();
          }
        }
        break;
      case R.id.tv_support_card:
        WebActivity.start(context, ApiUrl.baseUrl().concat(WebUrl.supportBank()), false, false, null);
        break;
      case R.id.iv_username_tip:
        new PromptDialog.PromptDialogBuilder(context)
          .setTitle("持卡人说明")
          .setMessage((21 == bankCardType)
            ? "此结算卡为通道到账银行卡为了资金安全，只能绑定当前持卡人的银行卡。"
            : "此信用卡为通道付款银行卡，为了资金安全，只能绑定当前持卡人的信用卡。")
          .setLeftButton("我知道了", null)
          .create()
          .show();
        break;
      case R.id.iv_cardno_camera:
        // The result comes back through onActivityResult, which keys on resultCode 204, not on
        // the request code.
        OCRCameraActivity.startForResult(this, OCRCameraActivity.BANK_CARD);
        break;
      default:
        break;
    }
  }

  @Override
  public void resultBankInfo(BankInfo bankInfo) {
    if (!validateBankInfo(bankInfo)) {
      return;
    }

    // Same branch as the next button: 21 goes to debit input, anything else to credit input.
    if (21 == bankCardType) {
      InputDebitCardActivity.start(context, et_username.getText().toString().trim(),
        et_cardno.getText().toString().trim(), bankInfo);
    } else {
      InputCreditCardActivity.start(context, et_username.getText().toString().trim(),
        et_cardno.getText().toString().trim(), bankInfo);
    }
    finish();
  }

  @Override
  public void resultOCRBankCard(OCRBankCardResponse ocrResponse) {
    // Stored before validation, so an unrecognized bank leaves the field null and the card number
    // field unchanged.
    bankInfo = ocrResponse.getBankInfo();
    if (!validateBankInfo(bankInfo)) {
      return;
    }

    // Writes the recognized number through RegexUtil.replaceSpace, then records the trimmed field
    // text so the next button can detect later edits.
    et_cardno.setText(RegexUtil.replaceSpace(ocrResponse.getOcrResult().getCardnumber()));
    ocrCardNo = et_cardno.getText().toString().trim();
  }
  
}
