/*
 * Camera screen that photographs an ID card front or back, a bank card, a hand-held ID, or a
 * business licence, chosen by the integer extra that startForResult puts in the intent. initData
 * reads that type and sets the matching overlay, hint text and frame image. findViewsId must have
 * filled the view fields before initData and bindListener use them. Starting the preview on
 * resume, switching lens and shooting each go through CameraPermissions with action code 0, 1 or
 * 2, and those codes match the cases in startTakePhoto, which needs camera and storage permission.
 * Shots arrive at the OcrCameraPictureCallback registered in bindListener, and compressImage
 * passes a file to Luban with OcrSaveCallback receiving the output.
 */
package com.jallalix.me.module.common.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.ui.CameraPermissions;
import app.common.ui.OcrCameraPictureCallback;
import app.common.ui.OcrCancelDialogListener;
import app.common.ui.OcrExitDialogListener;
import app.common.ui.OcrFinishDialogListener;
import app.common.ui.OcrRetryDialogListener;
import app.common.ui.OcrSaveCallback;
import app.cache.UserSession;
import app.dialog.PromptDialog;

import com.google.android.cameraview.CameraView;
import com.jallalix.me.R;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.util.ToastUtils;

import me.shaohui.advancedluban.Luban;

import java.io.File;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * description ：身份证、银行卡、营业执照拍摄页
 */
@RuntimePermissions
public class OCRCameraActivity extends BaseActivity implements View.OnClickListener {

    public CameraView camera_view_ocr;
    public View ll_bank_card_content;
    public View ll_identity_content;
    public View rl_hand_identity_content;
    public TextView tv_userName;
    public TextView tv_flash_switch;
    public TextView tv_cancel;
    public ImageView iv_takephoto;
    public TextView tv_tip;
    public ImageView iv_rect;
    public ImageView iv_change_camera;
    public TextView tv_identity_desc;
    /**
     * Capture mode read in initData. It is one of the five constants below and defaults to
     * ID_CARD_POSITIVE when the extra is absent.
     */
    public int OCR_TYPE;
    public static final int ID_CARD_POSITIVE = 1;
    public static final int ID_CARD_BACKGROUND = 2;
    public static final int BANK_CARD = 3;
    public static final int HAND_IDENTITY = 4;
    public static final int LINSENCE = 5;

    /**
     * Uses the fixed request code 100, so the calling activity must check for 100 in its
     * onActivityResult to pick up this screen's result.
     */
    public static void startForResult(Activity context, int ocrType) {

        Intent intent = new Intent(context, OCRCameraActivity.class);
        intent.putExtra("OCR_TYPE", ocrType);
        context.startActivityForResult(intent, 100);
    }

    @Override
    public void initContentView() {
        setContentView(com.jallalix.me.R.layout.activity_ocr_camera);
    }


    @Override
    public void findViewsId() {
        tv_identity_desc = (TextView) findViewById(com.jallalix.me.R.id.tv_identity_desc);
        camera_view_ocr = (CameraView) findViewById(com.jallalix.me.R.id.camera_view_ocr);
        ll_identity_content = findViewById(com.jallalix.me.R.id.ll_identity_content);
        ll_bank_card_content = findViewById(com.jallalix.me.R.id.ll_bank_card_content);
        rl_hand_identity_content = findViewById(com.jallalix.me.R.id.rl_hand_identity_content);
        tv_userName = (TextView) findViewById(com.jallalix.me.R.id.tv_userName);
        tv_flash_switch = (TextView) findViewById(com.jallalix.me.R.id.tv_flash_switch);
        tv_cancel = (TextView) findViewById(com.jallalix.me.R.id.tv_cancel);
        iv_takephoto = (ImageView) findViewById(com.jallalix.me.R.id.iv_takephoto);
        tv_tip = (TextView) findViewById(com.jallalix.me.R.id.tv_tip);
        iv_rect = (ImageView) findViewById(com.jallalix.me.R.id.iv_rect);
        iv_change_camera = (ImageView) findViewById(com.jallalix.me.R.id.iv_change_camera);

    }

    @Override
    public void initData() {
        navigationbar.setVisibility(View.GONE);
        // A value outside 1 to 5 matches no case, and every overlay and text is left as the layout
        // defines it.
        OCR_TYPE = getIntent().getIntExtra("OCR_TYPE", ID_CARD_POSITIVE);
        switch (OCR_TYPE) {
            case ID_CARD_POSITIVE://身份证正面
                ll_identity_content.setVisibility(View.VISIBLE);
                tv_tip.setText("拍摄身份证人像面");
                iv_rect.setImageResource(com.jallalix.me.R.mipmap.img_id_card_front_rect);
                break;
            case ID_CARD_BACKGROUND://身份证背面
                ll_identity_content.setVisibility(View.VISIBLE);
                tv_tip.setText("拍摄身份证国徽面");
                iv_rect.setImageResource(com.jallalix.me.R.mipmap.img_id_card_positive_rect);
                break;
            case BANK_CARD://银行卡扫描
                ll_bank_card_content.setVisibility(View.VISIBLE);
                // Bank card mode shows the holder line as the prefix "持卡人" followed by the session
                // user's name.
                tv_userName.setText(String.format("持卡人%s", UserSession.getInstance().getUserInfo().getUserName()));
                iv_rect.setImageResource(com.jallalix.me.R.mipmap.img_positive_rect);
                break;
            case HAND_IDENTITY://手持身份证
                // Hand-held ID mode only reveals its own overlay; tip text and frame image are not
                // changed.
                rl_hand_identity_content.setVisibility(View.VISIBLE);
                break;
            case LINSENCE://营业执照
                ll_identity_content.setVisibility(View.VISIBLE);
                // Licence mode reuses the ID overlay but replaces its description text, and swaps
                // in the licence frame.
                tv_identity_desc.setText("把营业执照置于虚线框内，保证文字清晰");
                tv_tip.setText("拍摄营业执照");
                iv_rect.setImageResource(com.jallalix.me.R.mipmap.img_lincence_rect);
                break;
        }

    }

    @Override
    public void bindListener() {
        iv_change_camera.setOnClickListener(this);
        tv_flash_switch.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        iv_takephoto.setOnClickListener(this);
        //拍照回调
        camera_view_ocr.addCallback(new OcrCameraPictureCallback(this));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.jallalix.me.R.id.iv_change_camera://切换摄像头
                // Action code 1 maps to the lens flip in startTakePhoto, so flipping is also gated
                // on the camera and storage permissions.
                CameraPermissions.requestCameraPermission(this, 1);
                break;
            case com.jallalix.me.R.id.tv_flash_switch://闪光灯

                toggleFlash();
                break;
            case com.jallalix.me.R.id.tv_cancel://取消
                finish();
                break;
            case com.jallalix.me.R.id.iv_takephoto://拍照
                CameraPermissions.requestCameraPermission(this, 2);
                break;
        }

    }

    /**
     * 显示当前闪光灯模式
     */
    private void toggleFlash() {
        int flash = camera_view_ocr.getFlash();
        // Cycles OFF to ON to AUTO and back to OFF; any other current mode falls to OFF. Example:
        // the current mode is FLASH_ON, so the new mode is FLASH_AUTO and the label reads "自动".
        flash = flash == CameraView.FLASH_OFF ? CameraView.FLASH_ON : (flash == CameraView.FLASH_ON ? CameraView.FLASH_AUTO : CameraView.FLASH_OFF);
        camera_view_ocr.setFlash(flash);
        switch (flash) {
            case CameraView.FLASH_OFF://关闭闪光灯
                tv_flash_switch.setText("关闭");
                break;
            case CameraView.FLASH_ON://打开闪光灯
                tv_flash_switch.setText("打开");
                break;
            case CameraView.FLASH_AUTO://自动闪光灯
                tv_flash_switch.setText("自动");
                break;
        }
    }

    @Override
    public void onResume() {
        // Code 0 maps to camera_view_ocr.start(), so the preview is requested again on every
        // resume, pairing with stop() in onPause.
        CameraPermissions.requestCameraPermission(this, 0);
        super.onResume();


    }

    @Override
    public void onPause() {
        // Stops the preview before the activity pauses; onResume starts it again through the
        // permission check.
        camera_view_ocr.stop();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the grant results to CameraPermissions together with the same requestCode that was
        // issued, before the framework's own handling.
        CameraPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    /**
     * 根据操作类型开启相机、切换摄像头或拍照
     */
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void startTakePhoto(int action) {
        // Any exception thrown by start, setFacing or takePicture shows a non-cancelable dialog
        // whose only button is wired to OcrExitDialogListener.
        try {
            // 0 starts the preview, 1 flips the lens, 2 takes a picture; any other value does
            // nothing.
            switch (action) {
                case 2:
                    camera_view_ocr.takePicture();
                    break;
                case 1:
                    // Front becomes back; any other facing becomes front.
                    camera_view_ocr.setFacing(camera_view_ocr.getFacing() == CameraView.FACING_FRONT ? CameraView.FACING_BACK : CameraView.FACING_FRONT);
                    break;
                case 0:
                    camera_view_ocr.start();
                    break;

            }

        } catch (Exception e) {
            new PromptDialog.PromptDialogBuilder(context).setTitle("无法打开相机").setMessage("拒绝相机和存储权限无法继续该操作,请为" + getString(R.string.app_name) + "去系统设置里开启相机和存储权限").setRightButton("我知道了", new OcrExitDialogListener(this)).setCancelable(false).create().show();
        }
    }


    /**
     * 显示申请权限的说明
     */
    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void showRationale(final PermissionRequest request) {
        // Both buttons receive the pending PermissionRequest, so the retry listener can continue
        // it and the cancel listener can abandon it.
        new PromptDialog.PromptDialogBuilder(context).setTitleRes(R.string.dialog_title).setMessage("该操作需要开启相机和存储权限?").setRightButton("开启", new OcrRetryDialogListener(this, request)).setLeftButton("取消", new OcrCancelDialogListener(this, request)).create().show();
    }

    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void showDenied() {

        //权限失败回调
        ToastUtils.showShortToast("拒绝相机和存储权限无法继续该操作");

    }

    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onNeverAskAgain() {
        // The dialog cannot be dismissed by back or outside taps, so the user must press the
        // button handled by OcrFinishDialogListener.
        new PromptDialog.PromptDialogBuilder(context).setTitle("无法启动相机或者打开相册").setMessage("请为" + getString(R.string.app_name) + "去系统设置里开启相机和存储权限").setRightButton("我知道了", new OcrFinishDialogListener(this)).setCancelable(false).create().show();
    }

    //压缩
    public final void compressImage(File file) {
        // Compresses at Luban's third gear, limited to 800 by 800 and a max size of 100 * 1000 =
        // 100000, writing JPEG; OcrSaveCallback receives the result.
        Luban.compress(context, file).putGear(Luban.THIRD_GEAR).setMaxWidth(800).setMaxHeight(800).setMaxSize(100 * 1000).setCompressFormat(Bitmap.CompressFormat.JPEG)
                .launch(new OcrSaveCallback(this));

    }
}
