/*
 * Runs the real-name identity check. The user photographs the ID card's portrait side, its emblem
 * side and a hand-held shot, and each photo is uploaded; the two card sides are then sent to OCR.
 * The picker result, the upload callback and the OCR call all branch on uploadImageType, the slot
 * tapped last, so one photo's flow should finish before another slot is chosen. A successful
 * portrait-side OCR fills the name, ID number and address fields. Submitting checks both OCR
 * results and the hand-held upload, runs the presenter's validation, then asks the user to
 * confirm.
 */
package com.jallalix.me.module.auth;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.dialog.AreaPickerDialog;
import app.dialog.PromptDialog;
import app.dialog.UploadCertificatesDialog;
import app.auth.listener.IdCardPhotoPickListener;
import app.auth.listener.RealNameAreaSelectListener;
import app.auth.listener.RealNameAuthSuccessCallback;
import app.auth.listener.RealNameSubmitClickListener;
import app.bankcard.auth.RealNameAuthPresenter;
import app.bankcard.view.RealNameAuthView;
import app.callback.FileUploadListener;
import app.callback.OcrIdentityListener;
import app.account.FileUploadPresenter;
import app.account.IdentityOcrPresenter;
import app.cache.UserSession;
import app.image.ImageLoader;
import app.net.json.JsonUtil;

import com.jallalix.me.R;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.config.WebUrl;
import com.jallalix.me.model.entity.FileUploadInfo;
import com.jallalix.me.model.response.OCRIdentityBackResponse;
import com.jallalix.me.model.response.OCRIdentityFaceResponse;
import com.jallalix.me.module.common.activity.WebActivity;
import com.jallalix.me.widget.AuthPhotoView;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * 类描述：实名认证界面
 */
public class RealNameAuthActivity extends BaseActivity implements View.OnClickListener,
        FileUploadListener, RealNameAuthView, OcrIdentityListener {

    /**
     * Created in initData along with the other two presenters; it reports a finished upload back
     * through onFileUploadSuccess, which then starts OCR for the card sides.
     */
    public FileUploadPresenter fileUploadPresenter;
    public RealNameAuthPresenter realNameAuthPresenter;
    // OCR身份证认证
    public IdentityOcrPresenter ocrIdentityPresenter;

    // 身份证信息
    public TextView tv_ocr_tip;
    public TextView tv_id_card_tip;
    public EditText real_name_auth_et_name;
    public EditText real_name_auth_et_id;
    public TextView real_name_auth_tv_id_address;
    public EditText real_name_auth_et_detail_address;

    // 证件上传
    public View ll_info_content;
    /**
     * Each photo slot shows the chosen image and a success or failure flag, and is clickable like
     * its take-photo label, so tapping a filled slot retakes that photo.
     */
    public AuthPhotoView apv_positive;
    public AuthPhotoView apv_back;
    public AuthPhotoView apv_hand;
    public TextView tv_positive_take_photo;
    public TextView tv_back_take_photo;
    public TextView tv_hand_take_photo;

    // 提交
    public TextView real_name_tv_ok; //提交实名认证信息

    // 身份信息
    public String areaCodes;
    /**
     * This class only reads areaCodes and areaNames, passing them to validation exactly as they
     * are.
     */
    public String areaNames;

    // 用来区分身份证照片上传类型
    public int uploadImageType;

    /**
     * The first two paths first hold the local file returned by the photo picker. After a
     * successful upload each path holds the server's relative path, which is the value sent to
     * validation.
     */
    public String uploadCert_one_path;//身份证正面路径
    public String uploadCert_two_path;//身份证背面路径
    public String uploadCert_three_path;//手持身份证路径

    // OCR
    public OCRIdentityFaceResponse ocrIdentityFaceRes;
    /**
     * Both stay null until the OCR callback for that side arrives; verifyBeforeSubmit reads null
     * as not yet uploaded and an unsuccessful result as needing a retake.
     */
    public OCRIdentityBackResponse ocrIdentityBackRes;
    /**
     * These keep the local files for OCR, because uploadCert_one_path and uploadCert_two_path are
     * overwritten with server paths once the upload succeeds.
     */
    public String identity_positive_path;
    public String identity_back_path;
    // The local hand-held file; uploadCert_three_path is set only once its upload succeeds.
    public String identity_hand_path;

    // 姓名或身份证号与识别结果不一致时需要审核
    public boolean needExamine;

    @Override
    public void findViewsId() {
        // 身份证信息
        tv_ocr_tip = (TextView) findViewById(R.id.tv_ocr_tip);
        tv_id_card_tip = (TextView) findViewById(R.id.tv_id_card_tip);
        real_name_auth_et_name = (EditText) findViewById(R.id.real_name_auth_et_name);
        real_name_auth_et_id = (EditText) findViewById(R.id.real_name_auth_et_id);
        real_name_auth_tv_id_address = (TextView) findViewById(R.id.real_name_auth_tv_id_address);
        real_name_auth_et_detail_address = (EditText) findViewById(R.id.real_name_auth_et_detail_address);

        // 证件上传
        ll_info_content = findViewById(R.id.ll_info_content);
        apv_positive = (AuthPhotoView) findViewById(R.id.apv_positive);
        apv_back = (AuthPhotoView) findViewById(R.id.apv_back);
        apv_hand = (AuthPhotoView) findViewById(R.id.apv_hand);
        tv_positive_take_photo = (TextView) findViewById(R.id.tv_positive_take_photo);
        tv_back_take_photo = (TextView) findViewById(R.id.tv_back_take_photo);
        tv_hand_take_photo = (TextView) findViewById(R.id.tv_hand_take_photo);

        // 提交
        real_name_tv_ok = (TextView) findViewById(R.id.real_name_tv_ok);
    }

    @Override
    public void bindListener() {
        navigationbar.setRightImageViewClickListener(this);

        real_name_auth_tv_id_address.setOnClickListener(this);

        // The label and the photo slot share one case in onClick, so either starts the same
        // capture for that side.
        tv_positive_take_photo.setOnClickListener(this);
        apv_positive.setOnClickListener(this);

        tv_back_take_photo.setOnClickListener(this);
        apv_back.setOnClickListener(this);

        tv_hand_take_photo.setOnClickListener(this);
        apv_hand.setOnClickListener(this);

        real_name_tv_ok.setOnClickListener(this);
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, RealNameAuthActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_real_name_auth);
    }

    @Override
    public void initData() {
        navigationbar.setTitle(getString(R.string.real_name_auth_title));

        navigationbar.setRightImageView(R.mipmap.icon_white_help);
        navigationbar.setRightImageViewShow(true);

        fileUploadPresenter = new FileUploadPresenter(this, this, this);
        realNameAuthPresenter = new RealNameAuthPresenter(this, this, this);
        ocrIdentityPresenter = new IdentityOcrPresenter(this, this, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 204: 拍照/选图返回
        if (resultCode == 204) {
            // requestCode is not checked, so any result with code 204 goes to the slot named by
            // uploadImageType. The card sides store the local path twice: one copy is later
            // replaced by the server path, the other stays for OCR.
            switch (uploadImageType) {
                case 1://身份证正
                    uploadCert_one_path = data.getStringExtra("filePath");
                    identity_positive_path = data.getStringExtra("filePath");
                    // A one-element list is uploaded, and onFileUploadSuccess reads its single
                    // result at index 0.
                    fileUploadPresenter.uploadFiles(0, Arrays.asList(new File(uploadCert_one_path)));
                    break;

                case 2: //身份证背面
                    uploadCert_two_path = data.getStringExtra("filePath");
                    identity_back_path = data.getStringExtra("filePath");
                    fileUploadPresenter.uploadFiles(0, Arrays.asList(new File(uploadCert_two_path)));
                    break;

                case 3://手持证件
                    // Only the local path is kept here; uploadCert_three_path changes only on a
                    // successful upload, so a failed one leaves its previous value in place.
                    identity_hand_path = data.getStringExtra("filePath");
                    fileUploadPresenter.uploadFiles(0, Arrays.asList(new File(identity_hand_path)));
                    break;
            }
        }
        // The parent handler runs for every result, including the 204 case handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navigation_bar_iv_right:
                // The help page address is the API base URL with the real-name help path appended.
                WebActivity.start(context, ApiUrl.baseUrl().concat(WebUrl.realNameHelp()),
                        false, false, null);
                break;

            case R.id.real_name_auth_tv_id_address://地址选择
                AreaPickerDialog areaPickerDialog = new AreaPickerDialog(context);
                areaPickerDialog.setOnAreaSelectedListener(new RealNameAreaSelectListener(this));
                areaPickerDialog.show();
                break;

            case R.id.tv_positive_take_photo://身份证正面拍摄
            case R.id.apv_positive:
                // uploadImageType must be set before the dialog opens, because the picker result
                // and the upload callback read it later to decide which slot the photo belongs to.
                uploadImageType = 1;
                showUploadCertificatesDialog("示例:身份证正面", R.mipmap.img_eg_identitycard_front);
                break;

            case R.id.tv_back_take_photo://身份证背面拍摄
            case R.id.apv_back:
                uploadImageType = 2;
                showUploadCertificatesDialog("示例:身份证背面", R.mipmap.img_eg_identitycard_back);
                break;

            case R.id.tv_hand_take_photo://手持身份证拍摄
            case R.id.apv_hand:
                uploadImageType = 3;
                showUploadCertificatesDialog("示例:手持身份证", R.mipmap.img_eg_hand_identitycard);
                break;

            case R.id.real_name_tv_ok://提交
                verifyBeforeSubmit();
                break;
        }
    }

    /**
     * 提交前在客户端验证
     */
    private void verifyBeforeSubmit() {

        // Checks run in a fixed order: portrait OCR, the mismatch flag, emblem OCR, the hand-held
        // upload, then the presenter. The first failure shows a tip dialog and stops.
        if (null == ocrIdentityFaceRes) {
            showTipDialog("请上传身份证人像面");
            return;
        }
        if (!ocrIdentityFaceRes.isSuccess()) {
            showTipDialog("身份证人像面未能识别成功，请重新上传");
            return;
        }

        // Compares the untrimmed field text with the OCR name and number, so any difference sets
        // needExamine, even one trailing space. With OCR name "A" and a typed "A ", the result is
        // true. The flag is set before the emblem checks, so it is updated even when those checks
        // stop submission.
        if (real_name_auth_et_name.getText().toString().equals(ocrIdentityFaceRes.getOcrResult().getName())
                && real_name_auth_et_id.getText().toString().equals(ocrIdentityFaceRes.getOcrResult().getNum())) {
            needExamine = false;
        } else {
            needExamine = true;
        }

        if (null == ocrIdentityBackRes) {
            showTipDialog("请上传身份证国徽面");
            return;
        }
        if (!ocrIdentityBackRes.isSuccess()) {
            showTipDialog("身份证国徽面未能识别成功，请重新上传");
            return;
        }

        // The hand-held photo has no OCR, so only its path is checked. The path is set only after
        // the upload completes.
        if (TextUtils.isEmpty(uploadCert_three_path)) {
            showTipDialog("请上传手持身份证照");
            return;
        }

        // Receives the trimmed text and the server-relative paths of all three photos; on a false
        // result the method returns and this class shows no dialog of its own.
        if (!realNameAuthPresenter.validateRealNameAuth(
                real_name_auth_et_name.getText().toString().trim(),//真实姓名
                real_name_auth_et_id.getText().toString().trim(),//身份证号
                areaCodes, areaNames,//身份证地址
                real_name_auth_et_detail_address.getText().toString().trim(),//详细地址
                uploadCert_one_path,//身份证正面
                uploadCert_two_path,//身份证背面
                uploadCert_three_path))//手持身份证
            return;

        // Submission starts only from the confirm button, whose listener gets this activity;
        // cancelling does nothing.
        new PromptDialog.PromptDialogBuilder(context)
                .setTitleRes(R.string.dialog_title)
                .setMessage("确定提交实名认证信息吗?")
                .setLeftButton("取消", null)
                .setRightButton("确定", new RealNameSubmitClickListener(this))
                .create().show();
    }

//===============================================================================
// 证件拍摄
//===============================================================================

    private void showUploadCertificatesDialog(String title, int imageRes) {
        // Only a single take-photo button is set on this dialog, beside the example image and
        // description.
        new UploadCertificatesDialog.UploadCertificatesDialogBuilder(context)
                .setTitle(title)
                .setImageRes(imageRes)
                .setDescription(getString(R.string.dialog_upload_certificates_desc))
                .setLeftButton("拍照", new IdCardPhotoPickListener(this))
                .create().show();
    }

    /**
     * 文件上传成功
     */
    @Override
    public void onFileUploadSuccess(List<FileUploadInfo> fileUploadInfoList) {
        // uploadImageType is read again here, so the result goes to whichever slot was tapped
        // last. Each case first shows the local file, then replaces the stored path with the
        // relative path of the single result. Swapping those two lines would make the image loader
        // receive the server path instead.
        switch (uploadImageType) {
            case 1://身份证正面
                ImageLoader.getInstance().loadUrl(apv_positive.getPhotoImage(), uploadCert_one_path);
                uploadCert_one_path = fileUploadInfoList.get(0).getRelativePath();
                // OCR runs on the kept local file, because uploadCert_one_path now holds the
                // server path; the type "face" sends the result to the portrait branch of the OCR
                // callback.
                ocrIdentityPresenter.recognizeIdentity(new File(identity_positive_path), "face");
                break;

            case 2: // 身份证反面
                ImageLoader.getInstance().loadUrl(apv_back.getPhotoImage(), uploadCert_two_path);
                uploadCert_two_path = fileUploadInfoList.get(0).getRelativePath();
                ocrIdentityPresenter.recognizeIdentity(new File(identity_back_path), "back");
                break;

            case 3://手持身份证
                ImageLoader.getInstance().loadUrl(apv_hand.getPhotoImage(), identity_hand_path);
                uploadCert_three_path = fileUploadInfoList.get(0).getRelativePath();
                // The hand-held photo is marked a success directly, as the other two are after
                // successful recognition.
                apv_hand.setFlag(AuthPhotoView.FLAG_SUCCESS);
                break;
        }
    }

    // OCR身份证识别回调
    @Override
    public void onOCRIdentitySuccess(String type, Object response) {
        // 如果是身份证正面
        if ("face".equals(type)) {
            // On success the OCR name, number and address overwrite whatever the user typed, and
            // the hidden info section is shown in place of the card tip.
            ocrIdentityFaceRes = JsonUtil.convertToBean(response, OCRIdentityFaceResponse.class);
            if (ocrIdentityFaceRes.isSuccess()) {
                tv_ocr_tip.setVisibility(View.VISIBLE);
                ll_info_content.setVisibility(View.VISIBLE);
                tv_id_card_tip.setVisibility(View.GONE);
                real_name_auth_et_name.setText(ocrIdentityFaceRes.getOcrResult().getName());
                real_name_auth_et_id.setText(ocrIdentityFaceRes.getOcrResult().getNum());
                real_name_auth_et_detail_address.setText(ocrIdentityFaceRes.getOcrResult().getAddress());
            } else {
                showTipDialog("身份证人像面未能识别成功，请重新上传");
            }
            // Success or failure follows the recognition; the back side uses the same rule.
            apv_positive.setFlag(ocrIdentityFaceRes.isSuccess() ? AuthPhotoView.FLAG_SUCCESS : AuthPhotoView.FLAG_FAILURE);
        } else {
            // Every type other than "face" is handled here as the emblem side; its result fills no
            // fields and only sets the slot flag and a failure tip.
            ocrIdentityBackRes = JsonUtil.convertToBean(response, OCRIdentityBackResponse.class);
            apv_back.setFlag(ocrIdentityBackRes.isSuccess() ? AuthPhotoView.FLAG_SUCCESS : AuthPhotoView.FLAG_FAILURE);
            if (!ocrIdentityBackRes.isSuccess()) {
                showTipDialog("身份证国徽面未能识别成功，请重新上传");
            }
        }
    }

    private void showTipDialog(String message) {
        // One dismiss-only dialog is used for every client-side validation and OCR failure
        // message.
        new PromptDialog.PromptDialogBuilder(context)
                .setTitleRes(R.string.dialog_title)
                .setMessage(message)
                .setLeftButton("好的", null)
                .create().show();
    }

//===============================================================================
// 实名认证
//===============================================================================

    @Override
    public void onSubmitRealNameAuthSuccess() {
        // After a successful submission the cached user info is fetched again, and the callback
        // receives this activity.
        UserSession.getInstance().fetchUserInfo(this, new RealNameAuthSuccessCallback(this));
    }
}
