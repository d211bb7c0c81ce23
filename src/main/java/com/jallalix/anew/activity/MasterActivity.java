/*
 * Builds and submits a master sign-up profile from four inputs: a region and street address
 * returned by one screen, a self-introduction returned by another, service work types from a list
 * fetched at start, and up to six photos taken with the camera or picked from the gallery.
 * initData fetches the user info and the type list and seeds the photo grid with a single add
 * tile. onActivityResult fills in the address, the introduction and the photos. onClick checks the
 * form, then compressImage either posts it at once through getSelect or hands the files and form
 * map to SelectedImagesCallback after compression. addMaps and filepath stay index-aligned, one
 * bitmap and one path per photo, with the add tile bmp kept last while fewer than six photos
 * exist.
 */
package com.jallalix.anew.activity;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.listener.MasterClassCallback;
import app.listener.UserInfoCallback;
import app.listener.SubmitResultCallback;
import app.listener.SelectedImagesCallback;
import app.adapter.PhotoGridAdapter;
import app.network.api.IntCallback;
import app.net.RetrofitClient;
import app.net.AppUtils;
import app.ui.dialog.PhotoSelectDialog;
import app.cache.UserSession;

import com.jallalix.anew.bean.MasterClass;
import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.mallcommon.BaseDatamall;
import com.jallalix.me.util.ToastUtils;
import com.jallalix.me.widget.MyGridView;

import me.shaohui.advancedluban.Luban;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 入驻大师界面
 */
public class MasterActivity extends BaseActivityNew implements IntCallback, PhotoSelectDialog.PhotoSelectListener, AdapterView.OnItemClickListener {

    @BindView(R.id.phoneNum)
    public TextView phoneNum;
    @BindView(R.id.addAddress)
    public TextView addAddress;
    @BindView(R.id.add_location)
    public RelativeLayout addLocation;
    @BindView(R.id.address_detail)
    public EditText addressDetail;
    @BindView(R.id.tv_personage)
    public TextView tvPersonage;
    @BindView(R.id.personage)
    public RelativeLayout personage;
    @BindView(R.id.tv_add_work)
    public TextView tvAddWork;
    @BindView(R.id.add_work)
    public RelativeLayout addWork;
    @BindView(R.id.ll_container)
    public LinearLayout llContainer;
    @BindView(R.id.btn_appointment)
    public Button btnAppointment;
    @BindView(R.id.username)
    public TextView username;
    @BindView(R.id.address)
    public TextView address;
    @BindView(R.id.buttom)
    public LinearLayout buttom;
    @BindView(R.id.gere)
    public TextView gere;
    @BindView(R.id.flag)
    public ImageView flag;

    /**
     * 选择照片的dialog
     */
    public PhotoSelectDialog dialog;
    public String tv_userName;
    public String phone;
    /**
     * Work-type groups read on submit; entries of each group's MaintenanceClassifyList marked
     * clicked become RepairTypeIdList. Null skips the loop, so submission then stops at the
     * work-type check.
     */
    public List<MasterClass.DataBean> data;
    /**
     * Set only from the address screen result (request 800), as are province and area; empty or
     * null blocks submission.
     */
    public String city;
    public static final int NONE = 0;
    public static final int PHOTOHRAPH = 1;// 拍照
    public static final int PHOTOZOOM = 2; // 缩放
    public static final int PHOTORESOULT = 3;// 结果
    public static final String IMAGE_UNSPECIFIED = "image/*";
    /**
     * 存储调用系统相机拍摄出来的图片
     */
    public String fileName;
    public String pathImage;
    /**
     * Both must be granted before camera() launches capture; missing ones are collected in
     * mPermissionList.
     */
    public String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Scratch list, cleared before each check in camera() and in onRequestPermissionsResult.
     */
    public List<String> mPermissionList = new ArrayList<>();
    /**
     * Activity request code for the gallery picker; the camera uses PHOTOHRAPH (1), the address
     * and introduction screens 800 and 900.
     */
    public final int IMAGE_OPEN = 4;    //打开图片
    /**
     * 动态权限检查
     */
    public final int CAMERA_REQUEST_CODE = 200;
    public final int STORAGE_REQUEST_CODE = 400;

    @BindView(R.id.addgridview)
    public MyGridView addgridview;

    public String province;
    public String area;

    public ArrayList<String> filepath = new ArrayList<>();   //选择图片的绝对路径

    /**
     * Grid contents: photo bitmaps in the order added, followed by the bmp add tile unless six
     * photos are present; index i here matches filepath index i.
     */
    public List<Bitmap> addMaps = new ArrayList<>();

    public PhotoGridAdapter adapter;

    /**
     * Add-tile bitmap; its identity matters, since callback uses maps.contains(bmp) to decide
     * whether to append it again.
     */
    public Bitmap bmp;


    /**
     * False once six photos fill the grid, so tapping the last cell (then a photo) no longer opens
     * the dialog; callback sets it back on deletion.
     */
    public boolean islastclick = true;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_master);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        setTitleString("完善资料");


        loadUserInfo();
        initGridview();
        getData();

    }


    private void initGridview() {
        // Add tile decoded once and kept in bmp; it starts as the grid's only item, so position 0
        // opens the photo dialog.
        bmp = BitmapFactory.decodeResource(
                getResources(), R.mipmap.gridview_addpic);
        addMaps.add(bmp);

        // The adapter receives this activity as its IntCallback, whose callback(int) removes the
        // photo at a position.
        adapter = new PhotoGridAdapter(MasterActivity.this, addMaps, this);
        adapter.setDeletable(true);
        addgridview.setAdapter(adapter);

    }


    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", App.getInstance().getLoginInfo().getId() + "");
        // Sends the logged-in user's ID; the response goes to MasterClassCallback bound to this
        // activity.
        RetrofitClient.getInstance().request(map, 12, new MasterClassCallback(this));
    }

    private void loadUserInfo() {
        UserSession.getInstance().fetchUserInfo(null, new UserInfoCallback(this));
    }

    @Override
    public void bindListener() {

        addLocation.setOnClickListener(this);
        personage.setOnClickListener(this);
        btnAppointment.setOnClickListener(this);
        // The dialog routes its choices back to camera(), gallery() and cancel() through
        // setListener(this).
        dialog = new PhotoSelectDialog(this);
        dialog.setListener(this);
        addgridview.setOnItemClickListener(this);


    }




    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Checks run in order city, street address, introduction, work types; the first empty
            // one shows a toast and stops the submit.
            case R.id.btn_appointment:
                if (TextUtils.isEmpty(city)) {
                    ToastUtils.showShortToast("请选择地址");
                    return;
                }
                String dizhi = addressDetail.getText().toString();
                if (TextUtils.isEmpty(dizhi)) {
                    ToastUtils.showShortToast("请填写详细地址");
                    return;
                }
                String jianjie = tvPersonage.getText().toString();
                if (TextUtils.isEmpty(jianjie)) {
                    ToastUtils.showShortToast("请填写个人介绍");
                    return;
                }
                // Joins the IDs of every clicked work type with commas, e.g. clicked IDs 3 and 7
                // give "3,7"; the empty check keeps a leading comma off.
                String jiancai = "";
                for (int i = 0; data != null && i < data.size(); i++) {
                    List<MasterClass.DataBean.MaintenanceClassifyListBean> listBeen = data.get(i).getMaintenanceClassifyList();
                    for (int j = 0; j < listBeen.size(); j++) {
                        MasterClass.DataBean.MaintenanceClassifyListBean bean = listBeen.get(j);
                        if (bean.isClick()) {
                            int id = bean.getId();
                            if (TextUtils.isEmpty(jiancai)) {
                                jiancai += id;
                            } else {
                                jiancai += "," + id;
                            }

                        }
                    }

                }
                if (TextUtils.isEmpty(jiancai)) {
                    ToastUtils.showShortToast("请选择服务工种");
                    return;
                }
                // Province, city and area come from the address screen result and may be null if
                // it never returned.
                Map<String, String> map = new HashMap<>();
                map.put("userId", App.getInstance().getLoginInfo().getId() + "");
                map.put("UserName", tv_userName);
                map.put("Mobile", phone);
                map.put("Address", dizhi);
                map.put("SelfDescription", jianjie);
                map.put("ProvinceId", province);
                map.put("CityId", city);
                map.put("AreaId", area);
                map.put("RepairTypeIdList", jiancai);
                showLoading("正在提交");

                // Rebuilt from filepath on every tap, so a second submit does not carry the
                // previous File objects twice.
                files.clear();
                for (int i = 0; i < filepath.size(); i++) {
                    File f = new File(filepath.get(i));
                    files.add(f);
                }
                compressImage(files, (HashMap) map);
                break;
            case R.id.add_location:
                // Address picker; its result (800) sets city, province, area and the street
                // address.
                Intent intent = new Intent(this, FixOrder.class);
                startActivityForResult(intent, 800);
                break;
            case R.id.personage:
                // Introduction editor, pre-filled with the current text; its result (900) replaces
                // tvPersonage.
                Intent intent2 = new Intent(this, Addremark.class);
                intent2.putExtra("title", "个人介绍");
                String personage = tvPersonage.getText().toString();
                if (!TextUtils.isEmpty(personage)) {
                    intent2.putExtra("remark", personage);
                }
                startActivityForResult(intent2, 900);
                break;
        }
    }

    /**
     * Upload list, refilled from filepath in onClick and passed to compressImage.
     */
    public List<File> files = new ArrayList<>();

    /**
     * With photos, Luban scales each to at most 800x800 as JPEG and SelectedImagesCallback
     * receives the result together with the form map; with none, the form is posted at once with
     * the empty list.
     */
    private void compressImage(List<File> mFileList, final HashMap map) {
        if (mFileList.size() > 0) {
            Luban.compress(context, mFileList)
                    .putGear(Luban.THIRD_GEAR)//压缩级别
                    .setMaxWidth(800)//最大宽度
                    .setMaxHeight(800)//最大高度
                    .setMaxSize(100000)//压缩所需大小
                    .setCompressFormat(Bitmap.CompressFormat.JPEG)//压缩格式
                    .launch(new SelectedImagesCallback(this, map));
        } else {
            getSelect(files, map);
        }
    }


    public void getSelect(List<File> files, HashMap map) {
        // Posts the form map and the image files in one request to the person-registration URL.
        SubmitResultCallback callback = new SubmitResultCallback(this, new BaseDatamall());
        callback.postPersonImage(ApiUrl.baseShopUrl() + ApiUrl.PersonRegist(), map, files);
        Log.i("GHGHGH", "请求");
    }


    /**
     * The decoder rounds inSampleSize down to a power of two, so 5 acts as 4: a 4000x3000 photo
     * decodes at about 1000x750.
     */
    private BitmapFactory.Options getBitmapOption(int inSampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        options.inSampleSize = inSampleSize;
        return options;
    }

    /**
     * 弹出在线拍照
     */
    @Override
    public void camera() {
        dialog.dismiss();
        // 用于保存调用相机拍照后所生成的文件
        fileName = System.currentTimeMillis() + ".jpg";
        // From M on, runtime permissions are checked first; if any is missing, capture is started
        // later from onRequestPermissionsResult, which reuses this fileName.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mPermissionList.clear();
            //判断哪些权限未授予
            for (int i = 0; i < permissions.length; i++) {
                if (ContextCompat.checkSelfPermission(this, permissions[i]) !=
                        PackageManager.PERMISSION_GRANTED) {
                    mPermissionList.add(permissions[i]);
                }
            }
            //判断是否为空
            if (mPermissionList.size() > 0) {//有权限没有通过，需要申请
                ActivityCompat.requestPermissions(this, mPermissionList.toArray(new String[mPermissionList.size()]), CAMERA_REQUEST_CODE);
            } else {
                //获取camera权限 生成文件，获取文件权限，跳转
                Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                //透传文件名（根据时间戳生成的名字）

                Uri uri;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    ContentValues contentValues = new ContentValues(1);

                    contentValues.put(MediaStore.Images.Media.DATA, new File(Environment.getExternalStorageDirectory(), fileName).getAbsolutePath());
                    uri = this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                } else {
                    uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), fileName));
                }
                //设置系统相机拍摄照片完成后图片文件的存放地址
                capture.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(capture, PHOTOHRAPH);
            }
        } else {
            // Before M, permissions are granted at install time, so capture starts directly.
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment
                    .getExternalStorageDirectory(), fileName)));
            startActivityForResult(intent, PHOTOHRAPH);
        }
    }


    @Override
    public void cancel() {
        dialog.cancel();
    }

    @Override
    public void gallery() {
        dialog.dismiss();
        // If storage access is missing, the picker is opened later from onRequestPermissionsResult
        // after a grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permission = ContextCompat.checkSelfPermission(
                    this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            if (permission != PackageManager.PERMISSION_GRANTED) {
                //申请权限  -1 已拒绝
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_REQUEST_CODE);
                dialog.dismiss();
            } else {
                Intent picture = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(picture, IMAGE_OPEN);
            }
        } else {
            Intent picture = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(picture, IMAGE_OPEN);
        }

    }

    /**
     * Removes the photo at pos from both lists, e.g. [p0,p1,p2,bmp] with paths [a,b,c] and pos 1
     * gives [p0,p2,bmp] and [a,c]. The add tile is appended when absent, which happens after six
     * photos filled the grid, and tapping the last cell is enabled again.
     */
    @Override
    public void callback(int pos) {
        islastclick = true;
        List<Bitmap> maps = new ArrayList<>();
        for (int i = 0; i < addMaps.size(); i++) {
            if (i != pos) {
                maps.add(addMaps.get(i));
            }
        }
        if (!maps.contains(bmp)) {
            maps.add(bmp);
        }
        adapter.setDeletable(true);
        ArrayList<String> strings = new ArrayList<>();
        for (int i = 0; i < filepath.size(); i++) {
            if (i != pos) {
                strings.add(filepath.get(i));
            }
        }
        filepath.clear();
        filepath.addAll(strings);
        addMaps.clear();
        addMaps.addAll(maps);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The region is shown space-separated, and the cursor is put after the street text so
        // editing continues at its end.
        if (requestCode == 800) {
            if (data == null) {
                return;
            }
            String location = data.getStringExtra("location");
            city = data.getStringExtra("city");
            province = data.getStringExtra("province");
            area = data.getStringExtra("area");
            address.setText(province + " " + city + " " + area);
            addressDetail.setText(location);
            addressDetail.setSelection(location.length());
        }

        if (requestCode == 900) {
            if (data == null) {
                return;
            }
            String jianjie = data.getStringExtra("remark");
            tvPersonage.setText(jianjie);
        }
        // The camera or picker was closed without a picture.
        if (resultCode == RESULT_CANCELED)
            return;

        // 拍照
        if (requestCode == PHOTOHRAPH) {
            // The camera wrote to the EXTRA_OUTPUT location, so the photo is read from the path
            // rebuilt from fileName. This runs before the null-data check because the returned
            // Intent may be null.
            File file = new File(Environment.getExternalStorageDirectory(), fileName);
            Bitmap bitmap =BitmapFactory.decodeFile(file.getAbsolutePath(),getBitmapOption(5));

            if (bitmap != null) {
                // Drops the trailing add tile so the new photo takes its place, e.g. [p0,p1,bmp]
                // becomes [p0,p1,p2] and then gets bmp back.
                addMaps.remove(addMaps.size() - 1);
                // EXIF orientation in degrees; a nonzero value rotates the bitmap so it displays
                // upright.
                int digress = AppUtils.getExifRotation(file.getAbsolutePath());
                if (digress != 0) {
                    bitmap = AppUtils.rotateBitmap(digress, bitmap);
                }
                addMaps.add(bitmap);
                // Size now equals the photo count. Below six the add tile returns; at six the grid
                // is full, deletion is switched off and the last cell stops opening the dialog.
                if (addMaps.size() < 6) {
                    if (addMaps.size() == 5) {
                        adapter.setDeletable(true);
                    }

                    addMaps.add(bmp);
                } else {
                    adapter.setDeletable(false);
                    islastclick = false;
                }
                adapter.notifyDataSetChanged();

                // Added after the bitmap so the path index matches the bitmap index.
                filepath.add(file.getAbsolutePath());


            } else {
                Log.i("hghgh", "bitmap空" + file.getAbsolutePath());
            }

        }
        // Every remaining branch reads from data.
        if (data == null)
            return;

        // 处理结果
        if (requestCode == PHOTORESOULT) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                Bitmap photo = extras.getParcelable("data");
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                photo.compress(Bitmap.CompressFormat.JPEG, 75,
                        stream);

                Map<String, Bitmap> imgMap = new HashMap<String, Bitmap>();
                imgMap.put("itemImage", photo);
                dialog.dismiss();

            }
        }

        if (resultCode == RESULT_OK && requestCode == IMAGE_OPEN) {

            // Resolves the picked Uri to a local file. An unresolvable Uri or an undecodable image
            // leaves the grid untouched, because the add tile is only removed after both checks
            // pass.
            File file = AppUtils.getFileFromUri(data.getData(), this);
            if (file == null) {
                return;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(),getBitmapOption(5));
            if (bitmap == null) {
                return;
            }
            // Same grid update as the camera path, with the gallery file's path recorded last.
            addMaps.remove(addMaps.size() - 1);
            int digress = AppUtils.getExifRotation(file.getAbsolutePath());
            if (digress != 0) {
                bitmap = AppUtils.rotateBitmap(digress, bitmap);
            }
            addMaps.add(bitmap);

            if (addMaps.size() < 6) {
                if (addMaps.size() == 5) {
                    adapter.setDeletable(true);
                }
                addMaps.add(bmp);
            } else {
                adapter.setDeletable(false);
                islastclick = false;
            }
            adapter.notifyDataSetChanged();
            filepath.add(file.getAbsolutePath());

        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Only the last cell opens the dialog, and only while it is the add tile; photo cells do
        // nothing here.
        if (position == addMaps.size() - 1 && islastclick) {
            dialog.show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.i("hghgh", "权限空" + requestCode);
        // Rebuilds the denied list from this result. If a denied permission may still show a
        // rationale, the method returns with no toast and no capture.
        if (requestCode == CAMERA_REQUEST_CODE) {
            mPermissionList.clear();
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {//选择了禁止
                    mPermissionList.add(permissions[i]);
                    //判断是否需要解释
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        //当需要对改权限的目的进行说明的时候返回true，否则返回false
                        //用户禁止权限对话框后，这里一直返回false，拒绝了授权，拒绝并且禁止
                        return;
                    }
                }
            }
            // All granted: starts the same capture as camera(), with the fileName set there.
            if (mPermissionList.size() == 0) {
                //获取camera权限 生成文件，获取文件权限，跳转
                Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                //透传文件名（根据时间戳生成的名字）

                Uri uri;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    ContentValues contentValues = new ContentValues(1);

                    contentValues.put(MediaStore.Images.Media.DATA, new File(Environment.getExternalStorageDirectory(), fileName).getAbsolutePath());
                    uri = this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                } else {
                    uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), fileName));
                }
                capture.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(capture, PHOTOHRAPH);
            } else {
                Toast.makeText(this, "你需要开通权限才能使用哦,亲", Toast.LENGTH_SHORT).show();

            }
        }
        // An empty permissions array, as from an interrupted request, skips this. Only the first
        // entry is checked, since gallery() asks for a single permission.
        if (requestCode == STORAGE_REQUEST_CODE && permissions.length > 0) {


            if (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent picture = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(picture, IMAGE_OPEN);
            } else {
                Toast.makeText(this, "你没有开通存储权限,将不能选择图片哦,亲", Toast.LENGTH_SHORT).show();
            }
        }


    }


}
