/*
 * Shows the message center menu and routes each row tap. The push and platform rows open
 * MessageListActivity with type 1 and type 0, and the group row opens AddQQGroupActivity. The
 * online service row asks for CALL_PHONE through CallPhonePermission, and the permission result is
 * forwarded there as well. The PermissionsDispatcher-annotated methods then handle each outcome:
 * callPhone shows a confirmation dialog with the customer phone number, the rationale dialog
 * passes the pending request to its buttons, and a refusal ends in a settings hint or a toast.
 * findViewsId must run before bindListener, which attaches listeners to the rows it found.
 */
package com.jallalix.me.module.message;

import android.support.annotation.NonNull;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.dialog.PromptDialog;
import app.message.ui.CallPhonePermission;
import app.message.ui.CustomerPhoneClick;
import app.message.ui.MessageCancelClick;
import app.message.ui.MessageConfirmClick;

import com.jallalix.me.R;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.util.ToastUtils;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class MessageActivity extends BaseActivity implements View.OnClickListener{

    public View message_rl_push_message;
    public View message_rl_plaform_message;
    public View message_rl_push_online_service;
    public View message_rl_qq;
    public TextView message_tv_qq_desc;

    public static void start(Context context){
        Intent intent = new Intent(context,MessageActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void bindListener() {
        message_rl_push_message.setOnClickListener(this);
        message_rl_plaform_message.setOnClickListener(this);
        message_rl_push_online_service.setOnClickListener(this);
        message_rl_qq.setOnClickListener(this);
    }

    /**
     * Runs only after CALL_PHONE is granted and does not dial by itself. It shows the number for
     * confirmation, leaves the call to CustomerPhoneClick on the right button, and gives the left
     * button no handler.
     */
    @NeedsPermission(Manifest.permission.CALL_PHONE)
    public void callPhone() {
        new PromptDialog.PromptDialogBuilder(context)
                .setTitleRes(R.string.dialog_title)
                .setMessage(getString(R.string.customer_phone))
                .setLeftButtonRes(R.string.dialog_cancel_label, null)
                .setRightButton("拨打", new CustomerPhoneClick(this)).create().show();
    }

    @Override
    public void findViewsId() {
        message_rl_push_message = findViewById(R.id.message_rl_push_message);
        message_rl_plaform_message = findViewById(R.id.message_rl_plaform_message);
        message_rl_push_online_service = findViewById(R.id.message_rl_push_online_service);
        message_rl_qq = findViewById(R.id.message_rl_qq);
        message_tv_qq_desc = findViewById(R.id.message_tv_qq_desc);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_message);
    }

    @Override
    public void initData() {
        navigationbar.setTitle(getString(R.string.message_title));
        // Puts the app name into the %s slot of the group row label.
        message_tv_qq_desc.setText(String.format("点击加入%s微信群",getString(R.string.app_name)));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.message_rl_push_message:
                // Type 1 selects the push-message title in MessageListActivity, and any other
                // value, such as the 0 below, gets the platform-message title.
                MessageListActivity.start(context,1);
                break;
            case R.id.message_rl_plaform_message:
                MessageListActivity.start(context,0);
                break;
            case R.id.message_rl_push_online_service:
                // The request goes through CallPhonePermission rather than calling callPhone
                // directly, because callPhone carries @NeedsPermission and should run only after
                // the grant.
                CallPhonePermission.requestCallPhone(MessageActivity.this);
                break;
            case R.id.message_rl_qq:
                AddQQGroupActivity.start(context);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Lets CallPhonePermission match the answer to its request so the matching callback below
        // is invoked.
        CallPhonePermission.onCallPhonePermissionResult(this,requestCode,grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @OnShowRationale(Manifest.permission.CALL_PHONE)
    public void showRationaleForCallPhone(final PermissionRequest request) {
        // Each button handler gets the pending PermissionRequest, so the dialog's answer decides
        // whether the request continues.
        new PromptDialog.PromptDialogBuilder(context)
                .setTitleRes(R.string.dialog_title)
                .setMessage("拨打电话需要开启电话权限?")
                .setRightButton("开启",new MessageConfirmClick(this,request))
                .setLeftButton("不开启", new MessageCancelClick(this,request))
                .create().show();
    }

    @OnNeverAskAgain(Manifest.permission.CALL_PHONE)
    public void onCallPhoneNeverAskAgain() {
        // After a permanent refusal, the dialog can only send the user to system settings, and its
        // single button has no handler.
        new PromptDialog.PromptDialogBuilder(context)
                .setTitle("无法拨打电话")
                .setMessage("请为" + this.getString(R.string.app_name) + "去系统设置里开启电话权限")
                .setRightButton("确定", null).create().show();
    }

    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    public void showCallPhoneDenied() {
        ToastUtils.showShortToast("拒绝电话权限无法拨打电话");
    }

}
