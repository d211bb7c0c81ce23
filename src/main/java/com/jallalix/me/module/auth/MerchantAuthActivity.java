/*
 * An Android screen that collects merchant verification data: deal type, industry, email, licence
 * number, WeChat ID and three photos. initData either fills the form from a MerchantAuthInfo
 * passed in the intent, or asks LatelyAuthPresenter for the latest record, which returns in
 * onGetLatelyAuth and may lock the form through setAuthStatus. A photo click sets uploadImageType
 * and opens a camera/gallery dialog. The chosen file reaches uploadFile through takeSuccess or
 * result code 204, and onFileUploadSuccess uses uploadImageType to pick the slot that receives the
 * server path. Submit checks the WeChat ID, validates through MerchantAuthPresenter and confirms
 * in a dialog; onMerchantAuthSuccess then refreshes the cached user info.
 */
package com.jallalix.me.module.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.dialog.MenuDialog;
import app.dialog.PromptDialog;
import app.dialog.UploadCertificatesDialog;
import app.auth.listener.MerchantAuthSuccessCallback;
import app.auth.listener.MerchantCameraPickListener;
import app.auth.listener.MerchantDealTypeListener;
import app.auth.listener.MerchantGalleryPickListener;
import app.auth.listener.MerchantSubmitClickListener;
import app.bankcard.auth.LatelyAuthPresenter;
import app.bankcard.auth.MerchantAuthPresenter;
import app.bankcard.view.LatelyAuthView;
import app.bankcard.view.MerchantAuthView;
import app.callback.FileUploadListener;
import app.account.FileUploadPresenter;
import app.cache.UserSession;
import app.image.ImageLoader;
import app.net.json.JsonUtil;

import com.jph.takephoto.model.TResult;
import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.base.BaseGalleryActivity;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.config.WebUrl;
import com.jallalix.me.model.entity.FileUploadInfo;
import com.jallalix.me.model.entity.MerchantAuthInfo;
import com.jallalix.me.model.entity.UserInfo;
import com.jallalix.me.module.common.activity.IndustryCategorySearchActivity;
import com.jallalix.me.module.common.activity.WebActivity;
import com.jallalix.me.util.ToastUtils;
import com.jallalix.me.widget.AuthPhotoView;

import java.io.File;
import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * 商户认证页面
 */
public class MerchantAuthActivity extends BaseGalleryActivity implements View.OnClickListener
        , FileUploadListener, MerchantAuthView, LatelyAuthView {

    public TextView merchant_auth_tv_type;//商户类型
    public TextView merchant_auth_tv_category;//行业类别
    public EditText merchant_auth_et_email;//email
    public EditText merchant_auth_et_licenceNo;//营业执照编号
    public AuthPhotoView apv_licenceImg;//营业执照照片
    public AuthPhotoView apv_storefront;//门头照
    public View tv_licenceImg_take;//营业执照照片拍照
    public View tv_storefront_take;//门头照拍摄
    public View iv_mail_tip;//邮箱提示
    public View iv_licence_tip;//营业执照号提示
    public TextView merchant_auth_tv_submit;//提交商户认证

    public FileUploadPresenter fileUploadPresenter;
    /**
     * Set in onClick before the pick dialog opens and read only when the upload returns, so if it
     * changes in between, the result lands in the newly chosen slot.
     */
    public int uploadImageType;//上传文件类型 1：营业执照，2：门头照，3：店内照
    /**
     * Server relative paths, taken from a loaded or passed record and replaced on each successful
     * upload; the licence and storefront values are the ones passed to validateMerchantAuth.
     */
    public String upload_licenceImg_path;
    public String upload_storefront_path;
    public String upload_innerShop_path;
    // The local file of the upload in progress; the path fields above change only once it succeeds.
    public String upload_local_path;
    public MerchantAuthPresenter merchantAuthPresenter;
    //商户认证类型1实体，其他虚拟
    public Integer mchDealType = 1;
    //行业编号
    public String code;
    //行业名称
    public String name;

    //商户认证传入商户信息
    public MerchantAuthInfo merchantAuthInfo;
    /**
     * Read from the "isAuth" extra only on the getData path, that is, when no MerchantAuthInfo was
     * passed; it is false when the extra is absent.
     */
    public boolean isAuth;//是否标志已经认证通过

    /**
     * These four fields are assigned by MerchantAuthActivity_ViewBinding whenever ButterKnife.bind
     * runs on this activity.
     */
    @BindView(R.id.inner_shop)
    public AuthPhotoView innerShop;
    @BindView(R.id.inner_shop_take)
    public TextView innerShopTake;
    @BindView(R.id.weixin_num)
    public EditText weixinNum;
    @BindView(R.id.weixin_alert)
    public ImageView weixinAlert;

    /**
     * Opening without info makes initData fetch the latest record instead of pre-filling; the info
     * travels as a Serializable extra under the same key initData reads back.
     */
    public static void start(Context context, MerchantAuthInfo merchantAuthInfo) {
        Intent starter = new Intent(context, MerchantAuthActivity.class);
        if (merchantAuthInfo != null)
            starter.putExtra("merchantAuthInfo", merchantAuthInfo);
        context.startActivity(starter);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_merchant_auth);
        // Must follow setContentView, because the binding looks the views up from the window's
        // decor view and fails on any required id that is not there yet.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        content_navigationbar.setRightImageView(R.mipmap.icon_white_help);
        content_navigationbar.setRightImageViewShow(true);
        content_navigationbar.setTitle(getString(R.string.merchant_auth_title));

        // Both presenters are created here, so click and upload handlers that use them assume
        // initData has already run.
        fileUploadPresenter = new FileUploadPresenter(this, this, this);
        merchantAuthPresenter = new MerchantAuthPresenter(this, this, this);

        // On this path setAuthStatus is never called, so a passed record leaves every field
        // editable, unlike a record loaded in onGetLatelyAuth.
        Serializable info = getIntent().getSerializableExtra("merchantAuthInfo");
        if (info != null) {
            merchantAuthInfo = (MerchantAuthInfo) info;
            // Any deal type other than 1 is shown as 虚拟; for example, 2 displays 虚拟 and is also
            // kept in mchDealType for submission.
            merchant_auth_tv_type.setText(1 == merchantAuthInfo.getMchDealType() ? "实体" : "虚拟");
            mchDealType = merchantAuthInfo.getMchDealType();
            code = merchantAuthInfo.getIndustrId();
            name = merchantAuthInfo.getIndustrName();
            merchant_auth_tv_category.setText(merchantAuthInfo.getIndustrName());
            merchant_auth_et_email.setText(merchantAuthInfo.getEmail());
            merchant_auth_et_licenceNo.setText(merchantAuthInfo.getLicenseNo());
            // The relative paths are kept for submission, while the previews below load the ...All
            // values; onFileUploadSuccess later overwrites these same fields.
            upload_licenceImg_path = merchantAuthInfo.getQualification().getLicensePhoto();
            upload_storefront_path = merchantAuthInfo.getQualification().getFacadePhoto();

            ImageLoader.getInstance().loadUrl(apv_licenceImg.getPhotoImage(),
                    merchantAuthInfo.getQualification().getLicensePhotoAll());
            ImageLoader.getInstance().loadUrl(apv_storefront.getPhotoImage(),
                    merchantAuthInfo.getQualification().getFacadePhotoAll());
            // The inner-shop photo is optional: it is previewed from getInnerPhoto only when
            // non-empty, and its path is not copied into upload_innerShop_path.
            String img = merchantAuthInfo.getQualification().getInnerPhoto();
            if (!TextUtils.isEmpty(img)) {
                ImageLoader.getInstance().loadUrl(innerShop.getPhotoImage(), img);
                innerShop.setFlag(AuthPhotoView.FLAG_SUCCESS);
            }
            // Licence and storefront are marked as uploaded on this path whether or not their
            // paths are empty.
            apv_licenceImg.setFlag(AuthPhotoView.FLAG_SUCCESS);
            apv_storefront.setFlag(AuthPhotoView.FLAG_SUCCESS);

        } else {
            getData();
        }
    }

    private void getData() {
        // Asks for the latest record of the logged-in user with type 2; the answer arrives in
        // onGetLatelyAuth.
        isAuth = getIntent().getBooleanExtra("isAuth", false);
        new LatelyAuthPresenter(this, this, this)
                .getLatelyAuth(App.getInstance().getLoginInfo().getId(), 2);
    }

    @Override
    public void findViewsId() {
        merchant_auth_tv_type = (TextView) findViewById(R.id.merchant_auth_tv_type);
        merchant_auth_tv_category = (TextView) findViewById(R.id.merchant_auth_tv_category);
        merchant_auth_et_email = (EditText) findViewById(R.id.merchant_auth_et_email);
        merchant_auth_et_licenceNo = (EditText) findViewById(R.id.merchant_auth_et_licenceNo);
        apv_licenceImg = (AuthPhotoView) findViewById(R.id.apv_licenceImg);
        apv_storefront = (AuthPhotoView) findViewById(R.id.apv_storefront);
        tv_licenceImg_take = findViewById(R.id.tv_licenceImg_take);
        tv_storefront_take = findViewById(R.id.tv_storefront_take);
        iv_mail_tip = findViewById(R.id.iv_mail_tip);
        iv_licence_tip = findViewById(R.id.iv_licence_tip);
        merchant_auth_tv_submit = (TextView) findViewById(R.id.merchant_auth_tv_submit);
    }

    @Override
    public void bindListener() {
        // Every control routes to onClick, which dispatches by view id; the last three calls need
        // the ButterKnife fields already bound, or they hit null.
        content_navigationbar.setRightImageViewClickListener(this);
        merchant_auth_tv_type.setOnClickListener(this);
        merchant_auth_tv_category.setOnClickListener(this);
        tv_licenceImg_take.setOnClickListener(this);
        apv_licenceImg.setOnClickListener(this);
        tv_storefront_take.setOnClickListener(this);
        apv_storefront.setOnClickListener(this);
        iv_mail_tip.setOnClickListener(this);
        iv_licence_tip.setOnClickListener(this);
        merchant_auth_tv_submit.setOnClickListener(this);
        weixinAlert.setOnClickListener(this);
        innerShop.setOnClickListener(this);
        innerShopTake.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Branches on resultCode, not requestCode: 203 carries an industry choice and 204 a picked
        // file path. Both branches expect a non-null data Intent.
        if (resultCode == 203) {
            //行业类别选择结果
            String code = data.getStringExtra("code");
            String name = data.getStringExtra("name");
            this.code = code;
            this.name = name;
            merchant_auth_tv_category.setText(name);
        } else if (resultCode == 204) {
            String imgSrc = data.getStringExtra("filePath");
            uploadFile(imgSrc);
        }

        // Forwarded after local handling so the base class also receives every result.
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.weixin_alert:
                new PromptDialog.PromptDialogBuilder(context)
                        .setTitleRes(R.string.dialog_title)
                        .setMessage("请输入微信号（非手机号），查看方法：  打开微信 ->我->头像旁边的微信号。")
                        .setLeftButton("我知道了", null)
                        .create()
                        .show();
                break;
            case R.id.inner_shop:
            case R.id.inner_shop_take: {
                // Set before the dialog so that the later upload result is stored in the
                // inner-shop slot.
                uploadImageType = 3;
                showUploadCertificatesDialog("示例:店内照", R.mipmap.inner_shop);
            }
            break;
            case R.id.navigation_bar_iv_right:
                //商户认证帮助
                WebActivity.start(context, ApiUrl.baseUrl().concat(WebUrl.merchantHelp()), false, false, null);
                break;
            case R.id.merchant_auth_tv_type:
                //商户类型
                new MenuDialog.Builder(context)
                        .setItems(Arrays.asList("实体", "虚拟"))
                        .show(new MerchantDealTypeListener(this))
                        .show();
                break;
            case R.id.merchant_auth_tv_category: {
                //商户类别
                IndustryCategorySearchActivity.startForResult(this);
            }
            break;
            case R.id.merchant_auth_tv_submit: {
                //提交商户认证
                String weixin = weixinNum.getText().toString();
                if (TextUtils.isEmpty(weixin)) {
                    ToastUtils.showLongToast("请输入微信号");
                    return;
                }
                // The user name and phone come from the cached session, not from the form, and
                // feed both validation and the submit listener.
                UserInfo userInfo = UserSession.getInstance().getUserInfo();
                // On false the method returns with the form unchanged. The inner-shop path is not
                // among these arguments, so that photo is not required to submit.
                if (!merchantAuthPresenter.validateMerchantAuth(
                        mchDealType,
                        code,
                        name,
                        merchant_auth_et_email.getText().toString().trim(),
                        userInfo.getUserName(),
                        userInfo.getPhone(),
                        merchant_auth_et_licenceNo.getText().toString().trim(),
                        upload_licenceImg_path,
                        upload_storefront_path)) {
                    return;
                }
                // The actual submission happens only from the confirm button, through
                // MerchantSubmitClickListener, which receives this activity, the session user and
                // the untrimmed WeChat ID.
                new PromptDialog.PromptDialogBuilder(context)
                        .setTitleRes(R.string.dialog_title)
                        .setMessage("确定提交商户认证信息吗?")
                        .setLeftButton("取消", null)
                        .setRightButton("确定", new MerchantSubmitClickListener(this, userInfo, weixin))
                        .create()
                        .show();
            }
            break;
            case R.id.iv_mail_tip: {
                //邮箱提示
                new PromptDialog.PromptDialogBuilder(context)
                        .setTitleRes(R.string.dialog_title)
                        .setMessage("请认真填写能联系到您的电子邮箱,方便工作人员联系到您;注意不允许带有下划线（_）。")
                        .setLeftButton("我知道了", null)
                        .create()
                        .show();
            }
            break;
            case R.id.iv_licence_tip: {
                //营业执照号提示
                new PromptDialog.PromptDialogBuilder(context)
                        .setTitleRes(R.string.dialog_title)
                        .setMessage("请认真填写营业执照上的统一信用代码，如果错误会导致审核失败。")
                        .setLeftButton("我知道了", null)
                        .create()
                        .show();
            }
            break;
            case R.id.tv_licenceImg_take:
            case R.id.apv_licenceImg: {
                //营业执照
                uploadImageType = 1;
                showUploadCertificatesDialog("示例:营业执照", R.mipmap.img_eg_businesslicense);
            }
            break;
            case R.id.tv_storefront_take:
            case R.id.apv_storefront: {
                //门头照
                uploadImageType = 2;
                showUploadCertificatesDialog("示例:门头照", R.mipmap.img_eg_store_front);
            }
            break;

            default:
                break;
        }
    }
    //认证状态：0 已提交审核，1 已通过
    private void setAuthStatus(int status) {
        switch (status) {
            case 1:
                merchant_auth_tv_submit.setText("修改");
                merchant_auth_tv_type.setClickable(false);
                merchant_auth_tv_category.setClickable(false);
                merchant_auth_et_email.setFocusable(false);
                merchant_auth_et_email.setFocusableInTouchMode(false);
                merchant_auth_et_licenceNo.setFocusable(false);
                merchant_auth_et_licenceNo.setFocusableInTouchMode(false);
                merchant_auth_tv_submit.setVisibility(View.VISIBLE);
                apv_licenceImg.setClickable(false);
                apv_storefront.setClickable(false);
                innerShop.setClickable(false);
                break;
            case 0:
                merchant_auth_tv_submit.setVisibility(View.GONE);
                merchant_auth_tv_type.setClickable(false);
                merchant_auth_tv_category.setClickable(false);
                merchant_auth_et_email.setFocusable(false);
                merchant_auth_et_email.setFocusableInTouchMode(false);
                merchant_auth_et_licenceNo.setFocusable(false);
                merchant_auth_et_licenceNo.setFocusableInTouchMode(false);
                weixinNum.setFocusable(false);
                weixinNum.setFocusableInTouchMode(false);
                apv_licenceImg.setClickable(false);
                apv_storefront.setClickable(false);
                innerShop.setClickable(false);

                break;
            default:
                break;
        }
    }

    //展示认证图片弹出框
    private void showUploadCertificatesDialog(String title, int res) {
        // The slot that receives the picked image is not passed in; it comes from uploadImageType,
        // which the caller sets before opening this dialog.
        new UploadCertificatesDialog.UploadCertificatesDialogBuilder(context)
                .setTitle(title)
                .setImageRes(res)
                .setDescription(getString(R.string.dialog_upload_certificates_merchant_desc))
                .setLeftButton("拍照",
                        new MerchantCameraPickListener(this))
                .setRightButton("相册",
                        new MerchantGalleryPickListener(this))
                .create()
                .show();
    }

    //返回图片路径
    @Override
    public void takeSuccess(TResult result) {
        // The compressed copy is uploaded, not the original image file.
        uploadFile(result.getImage().getCompressPath());
    }

    /**
     * The local path is stored first so the success callback can preview it.
     */
    private void uploadFile(String path) {
        upload_local_path = path;
        // Sends a one-element list with 0 as the first argument; the reply arrives in
        // onFileUploadSuccess, which reads only the first entry.
        fileUploadPresenter.uploadFiles(0, Arrays.asList(new File(path)));
    }

    //文件上传结果回调
    @Override
    public void onFileUploadSuccess(List<FileUploadInfo> fileUploadInfoList) {
        // The preview loads from the local file; the field then takes the server's relative path,
        // which is what the submission sends.
        if (uploadImageType == 1) {
            // For example, with uploadImageType 1 the licence preview shows the local file and
            // upload_licenceImg_path becomes the server path checked on submit. Any type other
            // than 1, 2 or 3 drops the result.
            ImageLoader.getInstance().loadUrl(apv_licenceImg.getPhotoImage(), upload_local_path);
            upload_licenceImg_path = fileUploadInfoList.get(0).getRelativePath();
            apv_licenceImg.setFlag(AuthPhotoView.FLAG_SUCCESS);
        } else if (uploadImageType == 2) {
            ImageLoader.getInstance().loadUrl(apv_storefront.getPhotoImage(), upload_local_path);
            upload_storefront_path = fileUploadInfoList.get(0).getRelativePath();
            apv_storefront.setFlag(AuthPhotoView.FLAG_SUCCESS);

        } else if (uploadImageType == 3) {
            ImageLoader.getInstance().loadUrl(innerShop.getPhotoImage(), upload_local_path);
            upload_innerShop_path = fileUploadInfoList.get(0).getRelativePath();
            innerShop.setFlag(AuthPhotoView.FLAG_SUCCESS);
        }
    }

    //提交商户认证结果回调
    @Override
    public void onMerchantAuthSuccess() {
        // After a successful submit the cached user info is fetched again, and
        // MerchantAuthSuccessCallback receives this activity to act on the refreshed data.
        UserSession.getInstance().fetchUserInfo(this, new MerchantAuthSuccessCallback(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding also happens in initContentView; each bind reassigns the same four fields from
        // the current window.
        ButterKnife.bind(this);
    }

    //商户认证回显信息
    @Override
    public void onGetLatelyAuth(Object obj, int type) {
        // With no record the form stays empty and editable, and no status is applied.
        if (obj == null) {
            return;
        } else {
            merchantAuthInfo = JsonUtil.convertToBean(obj, MerchantAuthInfo.class);
            // A record with an empty licence number is treated like no record: nothing is filled
            // and the form stays editable.
            if(TextUtils.isEmpty(merchantAuthInfo.getLicenseNo())){
                return;
            }

            // The lock is applied before the fields are filled; setText still works on fields made
            // non-focusable.
            setAuthStatus(merchantAuthInfo.getStatus());

            merchant_auth_tv_type.setText(1 == merchantAuthInfo.getMchDealType() ? "实体" : "虚拟");
            mchDealType = merchantAuthInfo.getMchDealType();
            code = merchantAuthInfo.getIndustrId();
            name = merchantAuthInfo.getIndustrName();
            merchant_auth_tv_category.setText(merchantAuthInfo.getIndustrName());
            merchant_auth_et_email.setText(merchantAuthInfo.getEmail());
            merchant_auth_et_licenceNo.setText(merchantAuthInfo.getLicenseNo());
            upload_licenceImg_path = merchantAuthInfo.getQualification().getLicensePhoto();
            upload_storefront_path = merchantAuthInfo.getQualification().getFacadePhoto();
            String weiXin = merchantAuthInfo.getQualification().getWeixin();
            if (!TextUtils.isEmpty(weiXin)) {
                weixinNum.setText(weiXin);
                // The cursor is moved to the end so that further typing appends to the loaded ID.
                weixinNum.setSelection(weiXin.length());
            }

            // Each photo slot is handled separately: only a non-empty path gets a preview from the
            // ...All URL, a success flag and a hidden take button. A record with a licence but no
            // storefront still shows tv_storefront_take.
            if (!TextUtils.isEmpty(upload_licenceImg_path)) {
                ImageLoader.getInstance().loadUrl(apv_licenceImg.getPhotoImage(),
                        merchantAuthInfo.getQualification().getLicensePhotoAll());
                tv_licenceImg_take.setVisibility(View.GONE);
                apv_licenceImg.setFlag(AuthPhotoView.FLAG_SUCCESS);
            }

            if (!TextUtils.isEmpty(upload_storefront_path)) {
                ImageLoader.getInstance().loadUrl(apv_storefront.getPhotoImage(),
                        merchantAuthInfo.getQualification().getFacadePhotoAll());
                tv_storefront_take.setVisibility(View.GONE);
                apv_storefront.setFlag(AuthPhotoView.FLAG_SUCCESS);

            }
            // Presence is checked on getInnerPhoto, but the preview loads getInnerPhotoAll;
            // upload_innerShop_path is not set from the record.
            if (!TextUtils.isEmpty(merchantAuthInfo.getQualification().getInnerPhoto())) {
                String img = merchantAuthInfo.getQualification().getInnerPhotoAll();
                ImageLoader.getInstance().loadUrl(innerShop.getPhotoImage(), img);
                innerShopTake.setVisibility(View.GONE);
                innerShop.setFlag(AuthPhotoView.FLAG_SUCCESS);
            }
        }
    }

}
