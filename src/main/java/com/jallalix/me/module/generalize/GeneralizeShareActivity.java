/*
 * Shows the user's promotion share screen. It fills a tip line with the user's name and phone and
 * requests a code image for the logged-in user through ApiClient, with QRCodeLoadListener
 * receiving the reply. It then offers two actions. The share button opens a ShareDialog built from
 * the app name, a sentence containing the user's name, an image resource and DjShareUrl. The
 * navigation bar's right text saves a capture of the content layout, going through
 * ScreenShootPermissions: on grant the capture runs, and otherwise one of the rationale, denial or
 * never-ask callbacks below runs.
 */
package com.jallalix.me.module.generalize;

import android.support.annotation.NonNull;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.net.ApiClient;
import app.dialog.PromptDialog;
import app.dialog.ShareDialog;
import app.generalize.ui.GeneralizeShareCancelListener;
import app.generalize.ui.GeneralizeShareConfirmListener;
import app.generalize.ui.QRCodeLoadListener;
import app.cache.UserSession;
import app.image.ImageLoader;
import app.generalize.ui.ScreenShootPermissions;

import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.model.entity.UserInfo;
import com.jallalix.me.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.RuntimePermissions;

/**
 * The permission annotations here are wired through app.generalize.ui.ScreenShootPermissions,
 * so the annotated methods must stay non-private and keep their signatures.
 */
@RuntimePermissions
public class GeneralizeShareActivity extends BaseActivity implements View.OnClickListener {
    public TextView generalize_share_tv_share;
    public ImageView generalize_share_iv_regcode;

    public TextView generalize_share_tv_tip;

    /**
     * Starts this screen from any Context; the Intent carries no extras, since the screen reads
     * everything it shows from the user session and the login info.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, GeneralizeShareActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void bindListener() {
        generalize_share_tv_share.setOnClickListener(this);
        // The navigation bar's right text is the save-image action; onClick tells it apart from
        // the share button by view id.
        navigationbar.setRightTextViewClickListener(this);
    }

    @Override
    public void findViewsId() {
        generalize_share_tv_share = this.findViewById(R.id.generalize_share_tv_share);
        generalize_share_iv_regcode = this.findViewById(R.id.generalize_share_iv_regcode);
        generalize_share_tv_tip = findViewById(R.id.generalize_share_tv_tip);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_generalize_share);
    }

    @Override
    public void initData() {
        navigationbar.setTitle(getString(R.string.generalize_share_title));
        navigationbar.setRightText("保存图片");
        navigationbar.setRightTextViewShow(true);
        // 获取用户名称
        UserInfo user = UserSession.getInstance().getUserInfo();

        // Fills the tip template with two values. The first is the session user's name, or the app
        // name when there is no session user. The second is the phone from the login info. Both
        // this line and initCode read App.getInstance().getLoginInfo() without a null check, so
        // login info must exist before this screen opens.
        generalize_share_tv_tip.setText(String.format(getString(R.string.generalize_share_tip),
                (user != null ? user.getUserName() : getString(R.string.app_name)) , String.valueOf(App.getInstance().getLoginInfo().getPhone())));
        initCode();
    }

    /**
     * Link handed to ShareDialog. Nothing in this class assigns it, so the dialog gets whatever
     * value was set before the share button is tapped, or null if nothing set it.
     */
    public String DjShareUrl;
    private void initCode() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", "" + App.getInstance().getLoginInfo().getId());
        // Sends the login id as userId with request type 15; the reply goes to a
        // QRCodeLoadListener that holds this activity.
        ApiClient.getInstance().requestByType(params,
                15,
                new QRCodeLoadListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.generalize_share_tv_share: {// 分享

                // 获取用户名称
                UserInfo user = UserSession.getInstance().getUserInfo();
                // 先拼装分享文字
                String title = getString(R.string.app_name);
                // The share text is the user name, with the same app-name fallback as in initData,
                // followed by the sharetent string resource. The dialog title is the app name
                // alone.
                String content = "我是" + (user != null ? user.getUserName() : getString(R.string.app_name))
                        + context.getResources().getString(R.string.sharetent);

                ShareDialog shareDialog = new ShareDialog(context, title, content, R.mipmap.share_pg, DjShareUrl);
                shareDialog.show();
            }
            break;

            case R.id.navigation_bar_tv_right: {// 保存图片
                // Captures only the generalize_share_ll_content layout, not the whole window, so
                // the navigation bar is left out of the saved image.
                ScreenShootPermissions.saveScreenShootWithPermission(this, context, findViewById(R.id.generalize_share_ll_content));
            }
            break;

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the result to ScreenShootPermissions before the base class sees it; that is how
        // the grant, denial and never-ask callbacks below get reached after the system dialog
        // closes.
        ScreenShootPermissions.handleStoragePermissionResult(this, requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * Runs only once write-storage permission is held; ImageLoader captures the view passed in
     * from the save click.
     */
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void saveScreenShoot(Context context, View view) {
        ImageLoader.getInstance().captureView(context, view);
    }

    /**
     * Both dialog buttons receive the pending PermissionRequest, which is how the user's choice is
     * passed back into the permission flow.
     */
    @OnShowRationale({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void showRationaleForScreenShoot(final PermissionRequest cancellableTask) {
        new PromptDialog.PromptDialogBuilder(context)
                .setTitleRes(R.string.dialog_title)
                .setMessage("保存图片需要存储权限,是否开启?")
                .setRightButton("开启", new GeneralizeShareConfirmListener(this, cancellableTask))
                .setLeftButton("不开启", new GeneralizeShareCancelListener(this, cancellableTask))
                .create()
                .show();
    }

    /**
     * Called when the user declines the system prompt; it only shows a short toast, and nothing is
     * saved.
     */
    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void showScreenShootDenied() {
        ToastUtils.showShortToast("拒绝存储权限无法保存至相册");
    }

    /**
     * Reached after the user refused with never ask again, so the system prompt no longer appears;
     * the message points the user to system settings instead.
     */
    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onScreenShootNeverAskAgain() {
        new PromptDialog.PromptDialogBuilder(context)
                .setTitle("无法保存至相册")
                .setMessage("请为".concat(getString(R.string.app_name).concat("去系统设置里开启存储权限")))
                .setRightButton("确定", null)
                .create()
                .show();
    }
}
