/*
 * Collects free-text feedback and offers a call to customer service. Submit sends the logged-in
 * user's id and the trimmed text to FeedbackPresenter, which reports back through
 * onFeedBackSuccess and closes the screen. The phone icon in the navigation bar starts the
 * CALL_PHONE permission flow in CallPhonePermission. Its outcomes map to the four annotated
 * methods: rationale, granted, denied and never ask again. Permission results are routed back to
 * it from onRequestPermissionsResult.
 */
package com.jallalix.me.module.user;

import android.support.annotation.NonNull;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.mine.presenter.FeedbackPresenter;
import app.user.callback.FeedBackCallback;
import app.dialog.PromptDialog;
import app.user.ui.CallPhoneDialogListener;
import app.user.ui.CallPhonePermission;
import app.user.ui.CancelPermissionDialogListener;
import app.user.ui.ConfirmPermissionDialogListener;

import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.util.ToastUtils;
import com.jallalix.me.widget.ContainsEmojiEditText;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * app.user.ui.CallPhonePermission is the hand-written dispatcher for these annotations.
 * The annotated methods must not be private.
 */
@RuntimePermissions
public class FeedBackActivity extends BaseActivity implements View.OnClickListener,FeedBackCallback {
	
	public ContainsEmojiEditText feed_back_ceet;
	
	public TextView feed_back_tv_submit;
	
	
	public FeedbackPresenter feedBackPresenter;
	
	public static void start(Context context) {
		Intent intent = new Intent(context,FeedBackActivity.class);
		context.startActivity(intent);
	}
	
	@Override
	public void initContentView() {
		setContentView(R.layout.activity_feed_back);
	}

	@Override
	public void findViewsId() {
		feed_back_ceet  = (ContainsEmojiEditText) findViewById(R.id.feed_back_ceet);
		feed_back_tv_submit = (TextView) findViewById(R.id.feed_back_tv_submit);
		
	}

	@Override
	public void bindListener() {
		feed_back_tv_submit.setOnClickListener(this);
		// Clicks on the right image reach onClick with the navigation_bar_iv_right id, so both
		// listeners share one switch.
		navigationbar.setRightImageViewClickListener(this);
	}

	@Override
	public void initData() {
		navigationbar.setTitle(getString(R.string.feed_back_title));
		navigationbar.setRightImageView(R.mipmap.icon_call_phone);
		navigationbar.setRightImageViewShow(true);
		
		// The hint embeds the app name through the %s placeholder.
		feed_back_ceet .setHint(String.format("请输入您对%s的意见，建议或其它问题", getString(R.string.app_name)));
		feedBackPresenter = new FeedbackPresenter(this, this, this);
	}
	

	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.feed_back_tv_submit:
			// Blank feedback is passed on as an empty string; no emptiness check happens in this
			// class.
			feedBackPresenter.submitFeedback(App.getInstance().getLoginInfo().getId(), feed_back_ceet.getText().toString().trim());
			break;
		case R.id.navigation_bar_iv_right://电话
			//检测权限
			CallPhonePermission.requestCallPhone(this);
			break;
		default:
			break;
		}	
	}
	
	@OnShowRationale(Manifest.permission.CALL_PHONE)
	public void showRationaleForCallPhone(final PermissionRequest task) {
		new PromptDialog.PromptDialogBuilder(context).setTitleRes(R.string.dialog_title).setMessage("拨打电话需要开启电话权限?")
		.setRightButton("开启", new ConfirmPermissionDialogListener(this, task)).setLeftButton("不开启", new CancelPermissionDialogListener(this, task)).create().show();
	}
	
	@NeedsPermission({ Manifest.permission.CALL_PHONE})
	public void callPhone() {
		new PromptDialog.PromptDialogBuilder(context).setTitleRes(R.string.dialog_title).setMessage(getString(R.string.customer_phone))
		.setLeftButtonRes(R.string.dialog_cancel_label, null).setRightButton("拨打", new CallPhoneDialogListener(this)).create().show();
	}
	
	@OnNeverAskAgain(Manifest.permission.CALL_PHONE)
	public void onCallPhoneNeverAskAgain() {
		new PromptDialog.PromptDialogBuilder(context)
		.setTitle("无法拨打电话")
		.setMessage("请为"+getString(R.string.app_name)+"去系统设置里开启电话权限")
		.setRightButton("确定", null)
		.create().show();
	}

	@OnPermissionDenied(Manifest.permission.CALL_PHONE)
	public void showCallPhoneDenied() {
		// Covers a single refusal; a permanent refusal goes to onCallPhoneNeverAskAgain instead.
		ToastUtils.showShortToast("拒绝电话权限无法拨打电话");
	}

	@Override
	public void onFeedBackSuccess() {
		ToastUtils.showShortToast("谢谢你的反馈");
		this.finish();
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, 
			@NonNull int[] grantResults) {
		// Forwards requestCode and grantResults to the dispatcher before super runs; the
		// permissions array is not passed on.
		CallPhonePermission.onRequestPermissionsResult(this, requestCode, grantResults);
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

}
