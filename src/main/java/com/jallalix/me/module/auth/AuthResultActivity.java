/*
 * Shows the outcome of a real-name, merchant or shop authentication, chosen by the "result_type"
 * extra, and on each initData also opens a centered dialog from the realname_dailog layout. showUI
 * sets the icon and texts for the four known types, and any other value leaves the layout as
 * inflated. The dialog's close image and "get" text are wired to listeners that receive the
 * dialog, and the back text finishes the screen.
 */
package com.jallalix.me.module.auth;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.auth.listener.AuthResultCoupClickListener;
import app.auth.listener.AuthResultDismissClickListener;
import app.net.AppUtils;
import app.ui.dialog.CenteredDialog;

import com.jallalix.me.R;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.util.DeviceUtil;

public class AuthResultActivity extends BaseActivity implements View.OnClickListener {

  public ImageView iv_auth_result_icon;
  public TextView tv_auth_result_tip;
  public TextView tv_auth_result_desc;
  public TextView tv_auth_result_back;

  /**
   * 实名认证成功
   */
  public static final int RESULT_REALNAME_SUCCESS = 1;
  /**
   * 实名认证审核中
   */
  public static final int RESULT_REALNAME_AUDIT = 2;
  /**
   * 商家认证审核中
   */
  public static final int RESULT_MERCHANT = 3;
  /**
   * 店铺认证成功
   */
  public static final int RESULT_SHOP = 4;

  /**
   * Read in initData, with -1 when the extra is missing, which matches no case in showUI.
   */
  public int result_type;

  public static void start(Context context, int result_type) {
    Intent intent = new Intent(context, AuthResultActivity.class);
    intent.putExtra("result_type", result_type);
    context.startActivity(intent);
  }

  @Override
  public void findViewsId() {
    iv_auth_result_icon = (ImageView) findViewById(R.id.iv_auth_result_icon);
    tv_auth_result_tip = (TextView) findViewById(R.id.tv_auth_result_tip);
    tv_auth_result_desc = (TextView) findViewById(R.id.tv_auth_result_desc);
    tv_auth_result_back = (TextView) findViewById(R.id.tv_auth_result_back);
  }

  @Override
  public void initContentView() {
    setContentView(R.layout.activity_auth_result);
  }

  @Override
  public void initData() {
    navigationbar.setTitle("认证结果");
	  
    result_type = getIntent().getIntExtra("result_type", -1);

    showUI(result_type);

    // The dialog is opened for every result type, right after the texts are set.
    showDailog();
  }

  @Override
  public void bindListener() {
    tv_auth_result_back.setOnClickListener(this);
  }
  

  /**
   * Sizes the picture from the screen: height three fifths, width the screen width minus 20 px, so
   * 1080x1920 gives 1060x1152. The window is then set to 0.8 of the window width after show().
   */
  private void showDailog() {
	  int width = DeviceUtil.getScreenWidth(context);
	  int height = DeviceUtil.getScreenHeight(context);
	  View view = LayoutInflater.from(context).inflate(R.layout.realname_dailog, null);
	  CenteredDialog dialog = new CenteredDialog(context, 0, 0, view, R.style.dialog);
	  ImageView iv = (ImageView) view.findViewById(R.id.pic);
	  TextView get = (TextView) view.findViewById(R.id.get);

	  iv.getLayoutParams().height = height * 3 / 5;
	  iv.getLayoutParams().width = width - 20;
	  ImageView iv_dim = (ImageView) view.findViewById(R.id.popshut);

	  // A tap outside dismisses the dialog; the close image does the same through its listener.
	  dialog.setCanceledOnTouchOutside(true);
	  dialog.show();
	  WindowManager.LayoutParams wlp = dialog.getWindow().getAttributes();
	  wlp.width = (int) (AppUtils.getWindowWidth(context) * 0.8); //宽度设置为屏幕的0.8
	  dialog.getWindow().setAttributes(wlp);
	  iv_dim.setOnClickListener(new AuthResultDismissClickListener(this, dialog));
	  get.setOnClickListener(new AuthResultCoupClickListener(this, dialog));
  }


  private void showUI(int result_type) {
    switch (result_type) {
      case RESULT_REALNAME_SUCCESS:
        iv_auth_result_icon.setImageResource(R.mipmap.icon_id_card_auth_success);
        tv_auth_result_tip.setText("恭喜你,个人实名认证成功");
        tv_auth_result_desc.setText("您提交的资料已通过审核");
        
        break;
      case RESULT_REALNAME_AUDIT:
        iv_auth_result_icon.setImageResource(R.mipmap.icon_id_card_auth_audit);
        // The two audit cases hide the description, while both success cases fill it with the same
        // approval text.
        tv_auth_result_tip.setText("您提交的实名资料已转入审核");
        tv_auth_result_desc.setVisibility(View.GONE);
        
        break;
      case RESULT_MERCHANT:
        iv_auth_result_icon.setImageResource(R.mipmap.icon_merchant_auth_audit);
        tv_auth_result_tip.setText("您提交的商家资料已转入审核");
        tv_auth_result_desc.setVisibility(View.GONE);
        
        break;
      case RESULT_SHOP:
        iv_auth_result_icon.setImageResource(R.mipmap.icon_shop_auth_audit);
        tv_auth_result_tip.setText("恭喜你,店铺认证成功");
        tv_auth_result_desc.setText("您提交的资料已通过审核");
        
        break;
    }
  }


  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.tv_auth_result_back) {
      finish();
    }
  }

}
