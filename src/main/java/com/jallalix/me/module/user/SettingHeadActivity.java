/*
 * Lets the user replace their avatar. A tap on one of two text views starts the camera or the
 * gallery through the base class. takeSuccess uploads the compressed image, and
 * onFileUploadSuccess shows it and asks ModifyHeadPresenter to change the server record.
 * onModifyHeadSuccess then sets result 200 and refreshes the cached user info. Both presenters are
 * built in initData and are used only by these later callbacks.
 */
package com.jallalix.me.module.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.account.FileUploadPresenter;
import app.cache.UserSession;
import app.callback.FileUploadListener;
import app.image.ImageLoader;
import app.mine.presenter.ModifyHeadPresenter;
import app.user.callback.ModifyHeadCallback;

import com.jph.takephoto.model.TResult;
import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.base.BaseGalleryActivity;
import com.jallalix.me.model.entity.FileUploadInfo;
import com.jallalix.me.widget.CircleImageView;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 @Description 修改头像的Activity

 */

public class SettingHeadActivity extends BaseGalleryActivity implements View.OnClickListener, FileUploadListener, ModifyHeadCallback {


    /**
     * 头像ImageView
     */
    public CircleImageView setting_head_civ;
    /**
     * 拍照上传
     */
    public TextView setting_head_take_photo_upload;
    /**
     * 本地上传
     */
    public TextView setting_head_local_upload;

    /**
     * Created in initData; takeSuccess uploads through it, and its success callback lands in
     * onFileUploadSuccess.
     */
    public FileUploadPresenter fileUploadPresenter;
    /**
     * Called from onFileUploadSuccess once an upload returns at least one item; its success comes
     * back through onModifyHeadSuccess.
     */
    public ModifyHeadPresenter modifyHeadPresenter;

    /**
     * Request code 100; the caller learns of a saved change through result code 200, which
     * onModifyHeadSuccess sets.
     */
    public static void startForResult(Activity activity) {
        activity.startActivityForResult(new Intent(activity, SettingHeadActivity.class), 100);
    }

    @Override
    public void bindListener() {
        //绑定监听器
        setting_head_take_photo_upload.setOnClickListener(this);
        setting_head_local_upload.setOnClickListener(this);
    }

    @Override
    public void findViewsId() {
        //初始化控件
        setting_head_civ = (CircleImageView) findViewById(R.id.setting_head_civ);
        //绑定拍照上传
        setting_head_take_photo_upload = (TextView) findViewById(R.id.setting_head_take_photo_upload);
        //绑定本地上传
        setting_head_local_upload = (TextView) findViewById(R.id.setting_head_local_upload);
    }

    @Override
    public void initContentView() {
        //绑定布局
        setContentView(R.layout.activity_setting_head);
    }

    @Override
    public void initData() {
        //初始化数据
        content_navigationbar.setTitle(getString(R.string.setting_head));
        //初始化业务类
        fileUploadPresenter = new FileUploadPresenter(this, this, this);
        modifyHeadPresenter = new ModifyHeadPresenter(this, this, this);
        //加载图像
        ImageLoader.getInstance().loadUrl(setting_head_civ, UserSession.getInstance().getUserInfo().getHead());
    }

    @Override
    public void onClick(View view) {
        // Each branch hands off to a base-class start method, whose result arrives in takeSuccess.
        switch (view.getId()) {

            case R.id.setting_head_take_photo_upload:
                //拍照上传
                super.startTakePhotoWithCheck(true, true);
                break;

            case R.id.setting_head_local_upload:
                //本地上传
                super.startOpenGalleryWithCheck(true, true);
                break;
        }

    }

    @Override
    public void onFileUploadSuccess(List<FileUploadInfo> fileUploadInfos) {
        // Shows the uploaded image right away from its full path, and shows null when the list is
        // null or empty. The server record is then changed using the relative path, when there is one.
        ImageLoader.getInstance().loadUrl(setting_head_civ, (null == fileUploadInfos || 0 == fileUploadInfos.size()) ? null : fileUploadInfos.get(0).getAllRelativePath());
        //头像上传成功
        if (null != fileUploadInfos && 0 != fileUploadInfos.size()) {
            // Runs only with a non-empty list, and only the first item is sent, together with the
            // logged-in user's id.
            modifyHeadPresenter.modifyHead(App.getInstance().getLoginInfo().getId(), fileUploadInfos.get(0).getRelativePath());
        }
    }

    @Override
    public void onModifyHeadSuccess() {
        // 200 marks a completed change for the caller that used startForResult; it is set only
        // after the server accepts the new head.
        setResult(200);
        // Refetches the user so the session's cached head, which initData loads the avatar from,
        // matches the new image.
        UserSession.getInstance().fetchUserInfo(this, null);
    }

    @Override
    public void takeSuccess(TResult result) {
        // Only the compressed file of the single result is uploaded. The upload is started before
        // the base handler runs.
        fileUploadPresenter.uploadFiles(1, Arrays.asList(new File(result.getImage().getCompressPath())));
        super.takeSuccess(result);
    }
}
