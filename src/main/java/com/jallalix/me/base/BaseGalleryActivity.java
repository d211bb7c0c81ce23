/*
 * Base activity that subclasses extend to crop a single captured or picked image through the
 * TakePhoto library, behind a runtime request for camera and storage permission. onCreate
 * registers the activity with AppManager, creates the loading dialog, then runs the subclass hooks
 * with navigation setup in between. A subclass starts a pick with startTakePhotoWithCheck or
 * startOpenGalleryWithCheck, which hand off to ActivityPermissionHelper; the
 * PermissionsDispatcher-annotated methods below handle the outcome, and a granted request reaches
 * takePhoto or openGallery. Those configure compression, options, crop size and a temp file URI
 * before starting TakePhoto. onDestroy cancels this activity's requests and removes it from the
 * registries.
 */
package com.jallalix.me.base;

import android.Manifest;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.net.callback2.LoadingView;
import app.net.client.RequestCallManager;
import app.net.client.TaskRegistry;
import app.dialog.LoadingDialogHelper;
import app.dialog.PromptDialog;
import app.ui.gallery.ActivityFinishListener;
import app.ui.gallery.ActivityPermissionHelper;
import app.ui.gallery.GalleryActivityCancelListener;
import app.ui.gallery.GalleryActivityConfirmListener;

import com.jaeger.library.StatusBarUtil;

import com.jph.takephoto.app.TakePhotoFragmentActivity;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jallalix.me.R;
import com.jallalix.me.util.AppManager;
import com.jallalix.me.util.DeviceUtil;
import com.jallalix.me.util.ToastUtils;
import com.jallalix.me.widget.NavigationBar;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * 相册或照相Activity(必须用这个Activity的子类)
 * Activity基类
 * - 初始化标题栏
 * - 生命周期监控
 * - 权限申请基类封装
 * - 运行时权限申请：恶意拒绝自定义实现
 * <p>
 * - 自己实现Loading框
 * - token使用
 */
@RuntimePermissions
public abstract class BaseGalleryActivity extends TakePhotoFragmentActivity implements LoadingView {

    /**
     * Set to this activity in onCreate, so it is null until then; the dialogs and status-height
     * lookup use it.
     */
    public Context context;

    /**
     * Created in onCreate before any subclass hook, so the hooks can already call showLoading and
     * dismissLoading.
     */
    public LoadingDialogHelper loading;

    /**
     * Assigned in initNavigation, so subclasses can use it from findViewsId onward but not inside
     * initContentView.
     */
    public NavigationBar content_navigationbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        AppManager.getAppManager().addActivity(this);
        this.loading = new LoadingDialogHelper(context);

        // If initContentView does not call setContentView, the lookups in initNavigation find
        // nothing and the NavigationBar call throws a NullPointerException.
        initContentView();//必须在前面，否则初始化状态栏时findViewById会为null
        initNavigation();

        findViewsId();
        initData();
        bindListener();
    }

    public abstract void initContentView();

    public abstract void findViewsId();

    public abstract void initData();

    public abstract void bindListener();

    /**
     * Makes the status bar translucent, sizes the offset view to fill the area under it, and makes
     * the bar's left image finish the activity through ActivityFinishListener.
     */
    private void initNavigation() {
        // 设置透明状态栏
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        // This view and the navigation bar are looked up on the activity, so they must be in the
        // wrapper that setContentView installs or in the subclass layout.
        View navigation_offset = findViewById(R.id.navigation_bar_offset);
        initOffsetViewHeight(navigation_offset);
        content_navigationbar = (NavigationBar) findViewById(R.id.content_navigationbar);
        content_navigationbar.setLeftImageViewShow(true);
        content_navigationbar.setLeftImageViewClickListener(new ActivityFinishListener(this));
    }

    /**
     * On KITKAT and above the view's height is set to the status bar height, so content starts
     * below the translucent bar; on older versions its layout height is left as inflated.
     */
    public void initOffsetViewHeight(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //在KITKAT版本以上
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = DeviceUtil.getStatusHeight(context);
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Every call resets the configuration to defaults before returning, so system settings such as
     * font scale are dropped and text is sized as with a scale of 1.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    @Override
    public void showLoading(String content) {
        loading.showLoadingMessage(content);
    }

    @Override
    public void showMessage(String content) {
        ToastUtils.showShortToast(content);
    }

    /**
     * Uses the same showFailure call that onDestroy makes with null, so closing the dialog and
     * showing a failure message share one path.
     */
    @Override
    public void dismissLoading(String content) {
        loading.showFailure(content);
    }

    /**
     * The subclass layout is inflated into the FrameLayout content_fl of activity_content_layout,
     * and the wrapper becomes the content view; the subclass layout is therefore always nested
     * inside that frame.
     */
    @Override
    public void setContentView(int layoutResID) {
        View view = getLayoutInflater().inflate(R.layout.activity_content_layout, null);
        FrameLayout content_fl = (FrameLayout) view.findViewById(R.id.content_fl);
        View myview = getLayoutInflater().inflate(layoutResID, null);
        content_fl.addView(myview);
        super.setContentView(view);
    }

    /**
     * Empty here; a subclass overrides it to react to the LoadingView token callback.
     */
    @Override
    public void tokenInvalid() {
    }

    @Override
    public void onDestroy() {
        // Runs before the request and registry cleanup so no loading dialog is left attached to a
        // destroyed activity.
        loading.showFailure(null);
        // Requests tied to this activity are cancelled before it is removed from AppManager and
        // TaskRegistry, and only then is super.onDestroy called.
        RequestCallManager.getInstance().cancelCalls(this);
        AppManager.getAppManager().removeActivity(this);
        TaskRegistry.getInstance().remove(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The helper sees the result first, to drive the annotated callbacks; super then gets the
        // same result for TakePhotoFragmentActivity's own handling.
        ActivityPermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Both buttons get the pending PermissionRequest, so the confirm listener can continue the
     * request and the cancel listener can cancel it.
     */
    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void showRationale(PermissionRequest task) {
        new PromptDialog.PromptDialogBuilder(context)//
                .setTitleRes(R.string.dialog_title)//
                .setMessage("该操作需要相机和存储权限?")//
                .setRightButton("开启", new GalleryActivityConfirmListener(this, task))//
                .setLeftButton("不开启", new GalleryActivityCancelListener(this, task))//
                .create().show();
    }

    /**
     * The message is built by concatenation around the app_name string; the single button has no
     * listener, so it only closes the dialog.
     */
    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onNeverAskAgain() {
        new PromptDialog.PromptDialogBuilder(context)//
                .setTitle("无法启动相机或者打开相册")//
                .setMessage("请为".concat(getString(R.string.app_name)).concat("去系统设置里开启相机和存储权限"))//
                .setRightButton("我知道了", null)//
                .create().show();
    }

    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void showDenied() {
        ToastUtils.showShortToast("拒绝相机和存储权限无法继续改操作");
    }

    /**
     * Goes through ActivityPermissionHelper instead of calling startOpenGallery directly, so the
     * permission check comes before the gallery opens.
     */
    public void startOpenGalleryWithCheck(boolean isCompress, boolean isSmaill) {
        ActivityPermissionHelper.requestOpenGallery(this, isCompress, isSmaill);
    }

    //相册权限
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void startOpenGallery(boolean isCompress, boolean isSmaill) {
        openGallery(isCompress, isSmaill);
    }

    /**
     * 拍摄权限
     *
     * @param isCompress 是否压缩
     * @param isSmaill   头像图片/普通图片
     */
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void startTakePhoto(boolean isCompress, boolean isSmaill) {
        takePhoto(isCompress, isSmaill);
    }

    /**
     * 拍摄权限
     *
     * @param isCompress 是否压缩
     * @param isSmaill   头像图片/普通图片
     */
    public void startTakePhotoWithCheck(boolean isCompress, boolean isSmaill) {
        // Same pattern as startOpenGalleryWithCheck, ending in startTakePhoto once permission is
        // granted.
        ActivityPermissionHelper.requestTakePhoto(this, isCompress, isSmaill);
    }

    /**
     * 拍摄照片
     *
     * @param isCompress 是否压缩
     * @param isSmaill   头像图片/普通图片
     */
    private void takePhoto(boolean isCompress, boolean isSmaill) {
        if (isCompress) {//自动压缩
            initCompressConfig();
        } else {
            // Turns compression off when it is not wanted, so a compress config set by an earlier
            // initCompressConfig on the TakePhoto object does not apply to this pick.
            getTakePhoto().onEnableCompress(null, false);
        }
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setCorrectImage(true);//纠正拍摄的照片的旋转方向
        getTakePhoto().setTakePhotoOptions(builder.create());// 设置TakePhoto参数
        // Capture and crop write to a fresh temp file URI; crop size comes from isSmaill.
        getTakePhoto().onPickFromCaptureWithCrop(getFileUri(), getCropOptions(isSmaill));
    }

    /**
     * Limits are max size 100000 and max pixel 800, with quality and pixel compression on and the
     * raw file not kept; passing true enables it on the TakePhoto object.
     */
    private void initCompressConfig() {
        //压缩参数
        CompressConfig config = new CompressConfig.Builder().setMaxSize(100000).setMaxPixel(800).enableReserveRaw(false).enableQualityCompress(true).enablePixelCompress(true).create();
        getTakePhoto().onEnableCompress(config, true);
    }

    /**
     * isSmaill true gives a 250 by 250 crop output, false gives 800 by 800; either way TakePhoto's
     * own crop tool is used.
     */
    private CropOptions getCropOptions(boolean isSmaill) {
        CropOptions.Builder builder = new CropOptions.Builder();
        if (isSmaill) {
            builder.setOutputX(250).setOutputY(250);
        } else {
            builder.setOutputX(800).setOutputY(800);
        }
        builder.setWithOwnCrop(true);// true:使用自带裁剪工具, false 使用第三方图片裁剪
        return builder.create();
    }

    /**
     * The file is named from the current time in milliseconds under temp on external storage; for
     * example, a time value of 123 gives temp/123.jpg. Two calls within the same millisecond get
     * the same path.
     */
    private Uri getFileUri() {
        File rootfile = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        // Creates the temp directory on first use so that TakePhoto can write the file into it.
        if (!rootfile.getParentFile().exists()) {
            rootfile.getParentFile().mkdirs();
        }
        return Uri.fromFile(rootfile);
    }

    /**
     * 打开相册
     *
     * @param isCompress 是否压缩
     * @param isSmaill   头像图片/普通图片
     */
    private void openGallery(boolean isCompress, boolean isSmaill) {
        // Same compression handling as takePhoto, so the two entry points behave alike for a given
        // isCompress.
        if (isCompress) {//自动压缩
            initCompressConfig();
        } else {
            getTakePhoto().onEnableCompress(null, false);
        }
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(true);//是否使用TakePhoto自带的相册,否则为系统相册
        builder.setCorrectImage(true);//纠正拍摄的照片的旋转方向
        getTakePhoto().setTakePhotoOptions(builder.create());// 设置TakePhoto参数
        // Picks one image from TakePhoto's own gallery and crops it into the temp file with the
        // same crop options as capture.
        getTakePhoto().onPickFromGalleryWithCrop(getFileUri(), getCropOptions(isSmaill));
    }

}
