/*
 * Shows the merchant's table code: a QR image loaded from the session user's due code and the
 * merchant name. The save button captures the content layout through ScreenShootPermissions, which
 * needs storage write permission. The annotated methods below are the four stages of that
 * permission flow: granted, rationale, denied, and never ask again. The right text in the
 * navigation bar opens TableBillActivity.
 */
package com.jallalix.me.module.common.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.ui.ScreenShootPermissions;
import app.common.ui.TableCodeCancelListener;
import app.common.ui.TableCodeRetryListener;
import app.cache.UserSession;
import app.dialog.PromptDialog;
import app.image.ImageLoader;

import com.jallalix.anew.activity.TableBillActivity;
import com.jallalix.me.R;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.util.ToastUtils;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * Description :桌码
 */
@RuntimePermissions
public class TableCodeActivity extends BaseActivity implements View.OnClickListener {

    public ImageView table_code_qr_code;
    public TextView table_code_tv_merchant_name;
    public TextView table_code_tv_save;

    public static void start(Context context) {
        Intent intent = new Intent(context, TableCodeActivity.class);
        context.startActivity(intent);
    }



    @Override
    public void initContentView() {
        setContentView(R.layout.activity_table_code);
    }

    @Override
    public void findViewsId() {

        table_code_qr_code = findViewById(R.id.table_code_qr_code);
        table_code_tv_merchant_name = findViewById(R.id.table_code_tv_merchant_name);
        table_code_tv_save = findViewById(R.id.table_code_tv_save);
    }

    @Override
    public void initData() {
        navigationbar.setTitle(getString(R.string.table_code_title));
        navigationbar.setRightText("账单");
        navigationbar.setRightTextViewShow(true);
        // The right text view shares this activity's onClick and is matched there by
        // navigation_bar_tv_right.
        navigationbar.getRightTextView().setOnClickListener(this);

        // The QR image is fetched from the value returned by getDueCode, passed to loadUrl as an
        // address.
        ImageLoader.getInstance().loadUrl(table_code_qr_code, UserSession.getInstance().getUserInfo().getDueCode());
        table_code_tv_merchant_name.setText(UserSession.getInstance().getUserInfo().getMerchantName());
    }

    @Override
    public void bindListener() {
        table_code_tv_save.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.table_code_tv_save:
                // Only the table_code_ll_content container is captured, not the whole window.
                ScreenShootPermissions.saveScreenShoot(TableCodeActivity.this, context, findViewById(R.id.table_code_ll_content));
                break;
            case R.id.navigation_bar_tv_right:
                startActivity(new Intent(TableCodeActivity.this, TableBillActivity.class));
                break;
        }

    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Hands the grant results to ScreenShootPermissions with the requestCode it issued, before
        // the framework's own handling.
        ScreenShootPermissions.onRequestPermissionsResult(this,requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void saveScreenShoot(Context context, View view) {
        // Runs only once storage write permission is available, and captures the view it is given.
        ImageLoader.getInstance().captureView(context, view);

    }

    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void showRationaleForScreenShoot(final PermissionRequest request) {

        // Both buttons receive the pending PermissionRequest, so the retry listener can continue
        // it and the cancel listener can abandon it.
        new PromptDialog.PromptDialogBuilder(context).setTitleRes(R.string.dialog_title).setMessage("保存图片需要存储权限,是否开启?").setRightButton("开启", new TableCodeRetryListener(this, request))
                .setLeftButton("不开启", new TableCodeCancelListener(this, request))
                .create().show();

    }

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void showScreenShootDenied() {
        // Only a toast is shown; pressing save again starts a new request.
        ToastUtils.showShortToast("拒绝存储权限无法保存至相册");
    }

    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void onScreenShootNeverAskAgain() {
        // No listener is attached to the button, and the activity stays open.
        new PromptDialog.PromptDialogBuilder(context).setTitle("无法保存至相册").setMessage("请为" + getString(R.string.app_name) + "去系统设置里开启存储权限").setRightButton("确定", null).create().show();
    }



}
