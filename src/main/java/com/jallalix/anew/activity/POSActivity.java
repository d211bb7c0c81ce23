/*
 * Runs a two-photo upload flow: the user enters an address, picks front and back bank card photos,
 * and the photos are uploaded and then submitted to the server. initData builds the photo dialog
 * and upload presenter and fetches existing info with request type 1. Each select button sets
 * Imageflag and opens the dialog. camera() or gallery() gets permissions and starts the capture or
 * pick, and onActivityResult stores the result under "image1" or "image2" in files and shows a
 * preview. On next, submitfile uploads both photos. onFileUploadSuccess maps the returned paths
 * back by original file name and calls submit (request type 2) once both sides are known.
 */
package com.jallalix.anew.activity;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import app.listener.CompressProgressCallback;
import app.listener.PosInfoCallback;
import app.listener.PosSubmitCallback;
import app.net.ApiClient;
import app.net.AppUtils;
import app.ui.dialog.PhotoSelectDialog;
import app.account.FileUploadPresenter;
import app.callback.FileUploadListener;
import app.dialog.PromptDialog;

import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.model.entity.FileUploadInfo;
import com.jallalix.me.util.ToastUtils;

import me.shaohui.advancedluban.Luban;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class POSActivity extends BaseActivityNew implements View.OnClickListener, PhotoSelectDialog.PhotoSelectListener, FileUploadListener {
    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.phonenum)
    public TextView phonenum;
    @BindView(R.id.address)
    public EditText address;
    @BindView(R.id.card_image_1)
    public ImageView cardImage1;
    @BindView(R.id.card_image_2)
    public ImageView cardImage2;
    @BindView(R.id.card_image_3)
    public ImageView cardImage3;
    @BindView(R.id.bank)
    public TextView bank;
    @BindView(R.id.banknum)
    public TextView banknum;
    @BindView(R.id.bank_image_1)
    public ImageView bankImage1;
    @BindView(R.id.bank_image_2)
    public ImageView bankImage2;
    @BindView(R.id.bank_select_1)
    public TextView bankSelect1;
    @BindView(R.id.bank_select_2)
    public TextView bankSelect2;
    @BindView(R.id.message)
    public LinearLayout message;
    @BindView(R.id.business_name)
    public TextView businessName;
    @BindView(R.id.business_num)
    public TextView businessNum;
    @BindView(R.id.shop_image_1)
    public ImageView shopImage1;
    @BindView(R.id.shop_image_2)
    public ImageView shopImage2;
    @BindView(R.id.shop_image_3)
    public ImageView shopImage3;
    @BindView(R.id.business)
    public LinearLayout business;
    @BindView(R.id.iv_username_tip)
    public ImageView ivUsernameTip;
    @BindView(R.id.inner_gone)
    public LinearLayout innerGone;
    @BindView(R.id.business_ll)
    public LinearLayout businessLl;
    @BindView(R.id.tv_next)
    public TextView tvNext;
    /**
     * Request code for camera capture. onActivityResult finds the photo by rebuilding the path
     * from fileName, not from the returned intent.
     */
    public static final int PHOTOHRAPH = 1;
    public static final int PHOTOZOOM = 2;
    public static final int PHOTORESOULT = 3;
    /**
     * Request code for the gallery pick. It is used both by gallery() and by the
     * storage-permission branch of onRequestPermissionsResult.
     */
    public final int IMAGE_OPEN = 4;
    public static final String IMAGE_UNSPECIFIED = "image/*";
    public String pathImage;// 选择图片路径的变量
    public PhotoSelectDialog dialog;
    public String userAddress;
    /**
     * Slot for the next chosen photo. A value of 1 fills "image1" and bankImage1, and any other
     * value, including the initial 0, fills "image2" and bankImage2.
     */
    public int Imageflag;
    /**
     * Original names of the two files being uploaded. They are compared with getOriginalFileName
     * in onFileUploadSuccess to tell which returned path is the front and which is the back.
     */
    public String faceFileName;
    public String backFileName;

    public FileUploadPresenter fileUploadPresenter;
    /**
     * Server-side relative paths of the uploaded front and back photos. submitfile clears them,
     * and submit only runs once both are non-empty.
     */
    public String bankCardFace;
    public String bankCardBack;

    /**
     * An empty list is ignored. Otherwise Luban compresses to JPEG, at most 800x800, with a size
     * cap of 100 * 1000 (100000 in Luban's unit), and reports to CompressProgressCallback.
     */
    private void compressImage(List<File> file, HashMap<String, String> tx) {
        if (file.size() > 0) {
            Luban.compress(context, file).putGear(Luban.THIRD_GEAR).setMaxWidth(800).setMaxHeight(800).setMaxSize(100 * 1000).setCompressFormat(Bitmap.CompressFormat.JPEG).launch(new CompressProgressCallback(this));

        }
    }

    /**
     * Loads the user's existing data with request type 1, keyed only by the logged-in user id. The
     * response goes to PosInfoCallback.
     */
    private void getdata() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", "" + App.getInstance().getLoginInfo().getId());
        ApiClient.getInstance().requestByType(map, 1, new PosInfoCallback(this));
    }

    /**
     * Sends request type 2 with the typed address and both uploaded paths. It is called only from
     * onFileUploadSuccess after both paths are set.
     */
    private void submit() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", "" + App.getInstance().getLoginInfo().getId());
        map.put("userAddress", userAddress);
        map.put("bankCardFace", bankCardFace);
        map.put("bankCardBack", bankCardBack);
        ApiClient.getInstance().requestByType(map, 2, new PosSubmitCallback(this));
    }

    /**
     * Requires both "image1" and "image2" in files, which onClick guarantees before calling. The
     * paths are reset first so that results left from an earlier attempt cannot complete this one.
     */
    private void submitfile() {
        fileList.clear();
        bankCardFace = null;
        bankCardBack = null;
        showLoading("正在提交");
        File FaceDymo = files.get("image1");
        File BackDymo = files.get("image2");

        faceFileName = FaceDymo.getName();
        backFileName = BackDymo.getName();

        ArrayList<File> FaceFileList = new ArrayList<>();
        ArrayList<File> BackFileList = new ArrayList<>();

        FaceFileList.add(FaceDymo);
        BackFileList.add(BackDymo);

        // Each side is uploaded in its own call. Because onFileUploadSuccess matches by file name,
        // the two results don't need to come back in call order.
        fileUploadPresenter.uploadFiles(0, FaceFileList);
        fileUploadPresenter.uploadFiles(0, BackFileList);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_username_tip:
                new PromptDialog.PromptDialogBuilder(context).setTitle("商户资料说明").setMessage("如果您的商户资料不完整或资料有误，请尽快在认证中心提交商户认证资料。")
                        .setLeftButton("我知道了", null).create().show();
                break;
            case R.id.tv_next:
                // files only ever holds the keys "image1" and "image2", so a size below 2 means at
                // least one side has not been chosen yet.
                if (files.size() < 2) {
                    ToastUtils.showLongToast("请选择上传照片");
                    return;
                } else {
                    // The address is read at click time and kept in userAddress, because submit
                    // runs later from the upload callback.
                    userAddress = address.getText().toString();
                    if (TextUtils.isEmpty(userAddress)) {
                        ToastUtils.showLongToast("请输入地址");
                        return;
                    }
                    submitfile();
                }
                break;
            case R.id.bank_select_1:
                // The dialog only returns a photo. Imageflag records which side it is for, and
                // onActivityResult reads it back.
                Imageflag = 1;
                dialog.show();
                break;
            case R.id.bank_select_2:
                Imageflag = 2;
                dialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void initContentView() {
        setContentView(R.layout.activity_pos);
        // Binding after setContentView makes the @BindView fields point at views inside
        // activity_pos.
        ButterKnife.bind(this);
    }

    @Override
    public void bindListener() {
        ivUsernameTip.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        bankSelect1.setOnClickListener(this);
        bankSelect2.setOnClickListener(this);
    }

    @Override
    public void initData() {
        setTitleString("POS机申请");
        dialog = new PhotoSelectDialog(this);
        dialog.setListener(this);
        // The activity is passed three times, presumably as context, view and FileUploadListener.
        // Upload results come back to onFileUploadSuccess.
        fileUploadPresenter = new FileUploadPresenter(this, this, this);
        getdata();

    }


    /**
     * Both permissions are checked before capture because the photo is written to the root of
     * external storage.
     */
    public String[] permissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * Scratch list of permissions not yet granted. It is cleared at the start of each check and
     * reused by onRequestPermissionsResult.
     */
    public List<String> mPermissionList = new ArrayList<>();
    public final int CAMERA_REQUEST_CODE = 200;
    public final int STORAGE_REQUEST_CODE = 400;

    @Override
    public void camera() {//调用照相机
        dialog.dismiss();
        // Built from the current millisecond count and kept in a field, because both the
        // permission callback and onActivityResult rebuild the same path from it.
        fileName = System.currentTimeMillis() + ".jpg";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mPermissionList.clear();//清空申请的没有通过的权限
            //判断哪些权限未授予
            for (int i = 0; i < permissions.length; i++) {
                if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    mPermissionList.add(permissions[i]);
                }
            }
            //判断是否为空
            if (mPermissionList.size() > 0) {//有权限没有通过，需要申请
                // The camera is not started here. onRequestPermissionsResult starts it under
                // CAMERA_REQUEST_CODE once every missing permission is granted.
                ActivityCompat.requestPermissions(this, mPermissionList.toArray(new String[mPermissionList.size()]), CAMERA_REQUEST_CODE);
            } else {
                //说明权限都已经通过，可以直接跳转到相册或相机
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    ContentValues contentValues = new ContentValues(1);
                    contentValues.put(MediaStore.Images.Media.DATA, new File(Environment.getExternalStorageDirectory(), fileName).getAbsolutePath());
                    uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                } else {
                    uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), fileName));
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(intent, PHOTOHRAPH);
            }
        } else {
            // Below M, permissions are granted at install, so capture starts directly with a file
            // URI.
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(
                    MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(new File(Environment.getExternalStorageDirectory(), fileName)));
            startActivityForResult(intent, PHOTOHRAPH);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Log.i("hghgh", "权限空" + requestCode);
        if (requestCode == CAMERA_REQUEST_CODE) {
            mPermissionList.clear();//清空没有通过的权限
            //逐个判断你申请的权限是否通过了
            for (int i = 0; i < grantResults.length; i++) {
                // The loop stops at the first denied permission that can still be requested again.
                // It returns without a toast and without starting the camera. A denial marked
                // "don't ask again" falls through to the toast below.
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    //添加没有通过的权限
                    mPermissionList.add(permissions[i]);
                    //如果这次的申请被拒绝了，但是没有点击“不再询问”
                    //如果选择了“不再询问”，那么返回false
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        return;//被拒绝且仍可再次询问时直接return
                    }
                }
            }
            // The capture is started only when every requested permission is granted. It repeats
            // camera()'s launch with the fileName chosen there.
            if (mPermissionList.size() == 0) {
                //执行申请通过之后的后续动作
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    ContentValues contentValues = new ContentValues(1);
                    contentValues.put(MediaStore.Images.Media.DATA, new File(Environment.getExternalStorageDirectory(), fileName).getAbsolutePath());
                    uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                } else {
                    uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), fileName));
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(intent, PHOTOHRAPH);
            } else {
                Toast.makeText(this, "你需要开通权限才能使用哦,亲", Toast.LENGTH_SHORT).show();
            }
        }

        // Handles the request from gallery(), which asks for exactly one permission, so only index
        // 0 is checked.
        if (requestCode == STORAGE_REQUEST_CODE && permissions.length > 0) {
            if (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //执行申请通过之后的操作
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, IMAGE_OPEN);
            } else {
                Toast.makeText(this, "你没有开通存储权限,将不能选择图片哦,亲", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Name of the pending camera photo under the external storage root. camera() sets it before
     * any capture or permission request.
     */
    public String fileName;


    /**
     * Opens the system image picker. From M onward, a missing storage permission is requested
     * first, and the picker is then started from onRequestPermissionsResult.
     */
    @Override
    public void gallery() {// 相册
        dialog.dismiss();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_REQUEST_CODE);
                dialog.dismiss();
            } else {
                //执行动作
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, IMAGE_OPEN);
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, IMAGE_OPEN);
        }
    }

    @Override
    public void cancel() {
        dialog.cancel();
    }

    /**
     * Chosen photos by side: "image1" is the front and "image2" is the back. Picking again for a
     * side replaces its entry.
     */
    public Map<String, File> files = new HashMap<>();
    /**
     * Cleared in submitfile. No other shown code adds to it.
     */
    public List<File> fileList = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Backing out of the camera or picker leaves the earlier selection unchanged.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        // A camera result is not checked for RESULT_OK. Any result that isn't canceled makes the
        // file at fileName the photo for the current slot.
        if (requestCode == PHOTOHRAPH) {
            //照片保存在外部存储根目录下
            File picture = new File(Environment.getExternalStorageDirectory(), fileName);
            if (Imageflag == 1) {
                files.put("image1", picture);
                Glide.with(getBaseContext())
                        .load(picture)
                        .into(bankImage1);
            } else {
                files.put("image2", picture);
                Glide.with(getBaseContext())
                        .load(picture)
                        .into(bankImage2);
            }

        }
        if (resultCode == RESULT_OK) {
            if (requestCode == IMAGE_OPEN) {
                // Returns null when the picked Uri can't be resolved to a file. In that case the
                // earlier selection for this slot is kept.
                File file = AppUtils.getFileFromUri(data.getData(), this);
                if (file == null) {
                    return;
                }
                if (Imageflag == 1) {
                    files.put("image1", file);
                    Glide.with(getBaseContext())
                            .load(file)
                            .into(bankImage1);
                } else {
                    files.put("image2", file);
                    Glide.with(getBaseContext())
                            .load(file)
                            .into(bankImage2);
                }
            }

        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onFileUploadSuccess(List<FileUploadInfo> fileInfoDymoList) {

        Log.i("hghhwwg", fileInfoDymoList.toString());
        for (int i = 0; i < fileInfoDymoList.size(); i++) {
            FileUploadInfo fileUploadInfo = fileInfoDymoList.get(i);
            // If both photos have the same original file name, each returned path fills a side still empty.
            if (TextUtils.isEmpty(bankCardFace) && fileUploadInfo.getOriginalFileName().equals(faceFileName)) {
                bankCardFace = fileUploadInfo.getRelativePath();
            } else if (TextUtils.isEmpty(bankCardBack) && fileUploadInfo.getOriginalFileName().equals(backFileName)) {
                bankCardBack = fileUploadInfo.getRelativePath();
            }
        }
        // Both checks are needed so that submit runs only after both uploads have reported.
        if (!TextUtils.isEmpty(bankCardFace) && !TextUtils.isEmpty(bankCardBack)) {
            submit();
        }
    }
}
