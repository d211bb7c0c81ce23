/*
 * Fragment base with the same lazy setup as BaseFragment, built on TakePhotoFragment to take
 * photos and pick images. Callers start through the two WithCheck methods, which go to
 * FragmentPermissionHelper for camera and storage permission. The PermissionsDispatcher-annotated
 * methods cover grant, rationale, denial and never-ask-again. Before launching TakePhoto, both
 * paths optionally enable compression and set its options. Capture writes to a new timestamped
 * file, and the gallery picks up to four images. Unlike BaseFragment, dismissLoading only shows
 * the tip.
 */
package com.jallalix.me.base;

import android.support.annotation.Nullable;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;

import android.Manifest;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.gallery.GalleryDialogConfirmListener;
import app.ui.gallery.FragmentPermissionHelper;
import app.ui.gallery.GalleryDialogCancelListener;
import app.dialog.LoadingDialogHelper;
import app.dialog.PromptDialog;
import app.net.callback2.LoadingView;
import app.net.client.RequestCallManager;
import app.net.client.TaskRegistry;

import com.jph.takephoto.app.TakePhotoFragment;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jallalix.me.R;
import com.jallalix.me.util.DeviceUtil;
import com.jallalix.me.util.ToastUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;

public abstract class BaseFragmentGallery extends TakePhotoFragment implements LoadingView {
    public Context context;
    public View contentView;
    public boolean isFirstVisible = true;
    public LoadingDialogHelper loading;
    public int layoutId;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Made here, so the loading methods work only after the fragment is attached.
        loading = new LoadingDialogHelper(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initContentView must set a view or a layout id before the choice below; with neither,
        // inflating id 0 throws.
        initContentView();
        // A new view needs the init hooks to run again.
        isFirstVisible = true;
        if (contentView == null) {
            return inflater.inflate(layoutId, container, false);
        } else {

            return contentView;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // This can run before the fragment is visible; init then waits for a later true visibility
        // hint.
        init();
    }

    public void initOffsetViewHeight(View offsetView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams layoutParams = offsetView.getLayoutParams();
            layoutParams.height = DeviceUtil.getStatusHeight(context);
            offsetView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            init();
        }
    }

    private void init() {
        // Whichever of onViewCreated or a true hint comes second finds both the view and
        // visibility in place. The flag then blocks any further run until onCreateView resets it.
        if (getUserVisibleHint() && isFirstVisible && getView() != null) {
            findViewsId(getView());
            initData();
            bindListener();
            isFirstVisible = false;
        }
    }

    public void finish() {
        // Works only while attached; getActivity() returns null otherwise.
        getActivity().finish();
    }


    public abstract void findViewsId(View view);

    public abstract void bindListener();

    public abstract void initContentView();

    public abstract void initData();

    @Override
    public void onDestroy() {
        // Loading ends, then calls and tasks registered under this fragment are cancelled and
        // removed. Clearing contentView makes the next onCreateView inflate layoutId unless
        // initContentView sets a view again.
        loading.showFailure(null);
        RequestCallManager.getInstance().cancelCalls(this);
        TaskRegistry.getInstance().remove(this);
        contentView = null;
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {// 重置子Fragment管理器
            // Sets the support Fragment's private child manager to null after detaching; a missing
            // field or refused access is rethrown as a RuntimeException.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void showLoading(String hintMessage) {
        loading.showLoadingMessage(hintMessage);
    }

    @Override
    public void dismissLoading(String failTip) {
        // Only shows the tip; missing-user messages do not clear the login here.
        loading.showFailure(failTip);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShortToast(message);
    }

    @Override
    public void tokenInvalid() {
    }


    public boolean isMobileNO(String mobiles) {
        // Same 11-digit rule as BaseFragment: 13x or 18x, or 15x with x not 4.
        Pattern regex = Pattern.compile("^((13[0-9])|(15[^4,\\D])|(18[0-9]))\\d{8}$");
        Matcher matcher = regex.matcher(mobiles);
        return matcher.matches();
    }

    public void setContentView(View view) {
        contentView = view;
    }

    public void setContentView(@LayoutRes int layoutId) {
        this.layoutId = layoutId;
    }

    /**
     * needGallery picks the crop output: 250×250 when true, 1600×1600 otherwise, with TakePhoto's
     * own crop screen.
     */
    private CropOptions getCropOptions(boolean needGallery) {
        CropOptions.Builder builder = new CropOptions.Builder();
        if (needGallery) {
            builder.setOutputX(250).setOutputY(250);
        } else {
            builder.setOutputX(1600).setOutputY(1600);
        }
        builder.setWithOwnCrop(true);
        return builder.create();
    }

    private Uri getFileUri() {
        // Each capture is named by System.currentTimeMillis() inside a temp folder under external
        // storage, so repeated shots get separate files. The folder is created on first use.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        return Uri.fromFile(file);
    }

    /**
     * Assumes camera and storage are already granted; the WithCheck variant below asks for them
     * first.
     */
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void startTakePhoto(boolean needCompress, boolean needGallery) {
        takePhoto(needCompress, needGallery);
    }

    /**
     * The permission request goes through FragmentPermissionHelper; calling startTakePhoto
     * directly skips it.
     */
    public void startTakePhotoWithCheck(boolean needCompress, boolean needGallery) {
        FragmentPermissionHelper.requestTakePhoto(this, needCompress, needGallery);
    }

    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void startOpenGallery(boolean needCompress, boolean needGallery) {
        openGallery(needCompress, needGallery);
    }

    /**
     * Gallery counterpart of startTakePhotoWithCheck, asking for the same two permissions.
     */
    public void startOpenGalleryWithCheck(boolean needCompress, boolean needGallery) {
        FragmentPermissionHelper.requestOpenGallery(this, needCompress, needGallery);
    }

    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void showRationale(PermissionRequest task) {
        new PromptDialog.PromptDialogBuilder(context)
                .setTitleRes(R.string.dialog_title)
                .setMessage("该操作需要相机和存储权限?")
                .setRightButton("开启", new GalleryDialogConfirmListener(this, task))
                .setLeftButton("不开启", new GalleryDialogCancelListener(this, task))
                .create().show();
    }

    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void showDenied() {
        // A toast after the user refuses camera or storage.
        ToastUtils.showShortToast("拒绝相机和存储权限无法继续改操作");
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onNeverAskAgain() {
        // Once never-ask-again is set, the system prompt no longer appears, so the dialog only
        // points the user to system settings, naming the app.
        new PromptDialog.PromptDialogBuilder(context).setTitle("无法启动相机或者打开相册").setMessage("请为" + getString(R.string.app_name) + "去系统设置里开启相机和存储权限")
                .setRightButton("我知道了", null).create().show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The helper gets the result first, then TakePhotoFragment's own handling runs.
        FragmentPermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Compression, when asked, is enabled first. Then up to 4 images are picked through
     * TakePhoto's own gallery, with orientation correction.
     */
    private void openGallery(boolean needCompress, boolean needGallery) {
        if (needCompress) {
            initCompressConfig();
        }
        getTakePhoto().setTakePhotoOptions(new TakePhotoOptions.Builder().setWithOwnGallery(true).setCorrectImage(true).create());
        getTakePhoto().onPickMultiple(4);
    }

    /**
     * Compression, when asked, is enabled first. Then the camera writes to the fresh file from
     * getFileUri, with orientation correction.
     */
    private void takePhoto(boolean needCompress, boolean needGallery) {
        if (needCompress) {
            initCompressConfig();
        }

        getTakePhoto().setTakePhotoOptions(new TakePhotoOptions.Builder().setCorrectImage(true).create());
        getTakePhoto().onPickFromCapture(getFileUri());
    }

    /**
     * Both quality and pixel compression are on, with a size limit of 100000 and a pixel limit of
     * 800, and the raw file is not kept. The setting applies to the next pick or capture through
     * getTakePhoto().
     */
    private void initCompressConfig() {
        //配置压缩参数
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(100000)
                .setMaxPixel(800)
                .enableReserveRaw(false)
                .enableQualityCompress(true)
                .enablePixelCompress(true)
                .create();
        getTakePhoto().onEnableCompress(config, true);
    }
}
