/*
 * Shows a group contact description and a save button that captures the content area as an image,
 * and the capture needs the storage write permission. A tap on the save view hands this activity
 * and the content view to ScreenShootPermission, and the system's permission answer is forwarded
 * there too. The annotated methods below are the PermissionsDispatcher callbacks for each outcome:
 * the capture runs once WRITE_EXTERNAL_STORAGE is granted, and otherwise a rationale dialog, a
 * settings hint or a toast is shown. findViewsId has to run before bindListener, because the
 * listeners are attached to the views it looks up.
 */
package com.jallalix.me.module.message;

import android.support.annotation.NonNull;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.image.ImageLoader;
import app.dialog.PromptDialog;
import app.message.ui.AddQQGroupCancelClick;
import app.message.ui.AddQQGroupConfirmClick;
import app.message.ui.ScreenShootPermission;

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
public class AddQQGroupActivity extends BaseActivity implements View.OnClickListener{

    public View rl_add_qq_group_content;
    public View tv_add_qq_code_save;
    public TextView tv_add_qq_code_desc;

    /**
     * Opens this screen with an explicit intent that carries no extras.
     */
    public static void start(Context context){
        context.startActivity(new Intent(context,AddQQGroupActivity.class));
    }

    @Override
    public void bindListener() {
        tv_add_qq_code_save.setOnClickListener(this);
        // The navigation bar's right image shares this click handler, but onClick checks view ids
        // and acts only on the save view's id.
        navigationbar.setRightImageViewClickListener(this);
    }

    @Override
    public void findViewsId() {
        rl_add_qq_group_content = findViewById(R.id.rl_add_qq_group_content);
        tv_add_qq_code_save = findViewById(R.id.tv_add_qq_code_save);
        tv_add_qq_code_desc = findViewById(R.id.tv_add_qq_code_desc);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_add_qq_group);
    }

    @Override
    public void initData() {
        navigationbar.setTitle("微信群");
        tv_add_qq_code_desc.setText(String.format("\n微信号:example01", ""));
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.tv_add_qq_code_save){
            // The content view passed here is the area that ends up captured by saveScreenShoot
            // once the permission is granted.
            ScreenShootPermission.requestScreenShoot(this,context,rl_add_qq_group_content);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the system's answer to ScreenShootPermission, which the save tap used to make the
        // request, so the matching callback below can run.
        ScreenShootPermission.onScreenShootPermissionResult(this,requestCode,grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Captures the given view through ImageLoader. This runs only after WRITE_EXTERNAL_STORAGE
     * has been granted.
     */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void saveScreenShoot(Context c, View v){
        ImageLoader.getInstance().captureView(c,v);
    }

    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void showRationaleForScreenShoot(final PermissionRequest request){
        // Shown when a rationale is due before asking again; each button handler receives the
        // pending PermissionRequest, so the user's choice can continue or cancel that request.
        new PromptDialog.PromptDialogBuilder(context)
                .setTitleRes(R.string.dialog_title)
                .setMessage("保存图片需要存储权限,是否开启?")
                .setRightButton("开启",new AddQQGroupConfirmClick(this,request))
                .setLeftButton("不开启", new AddQQGroupCancelClick(this,request))
                .create().show();
    }

    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void onScreenShootNeverAskAgain() {
        // After the user has chosen not to be asked again, no prompt can appear, so this dialog
        // only points to system settings and its button has no handler.
        new PromptDialog.PromptDialogBuilder(context)
                .setTitle("无法保存至相册")
                .setMessage("请为" + this.getString(R.string.app_name) + "去系统设置里开启存储权限")
                .setRightButton("确定", null).create().show();
    }

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void showScreenShootDenied() {
        ToastUtils.showShortToast("拒绝存储权限无法保存至相册");
    }

}
