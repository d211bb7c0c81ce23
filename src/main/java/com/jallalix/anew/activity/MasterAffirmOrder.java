/*
 * Drives the screen where a technician confirms an order: it fills the fields from the launching
 * Intent, collects up to six photos and a remark, and submits everything. Photos live in two
 * parallel lists. addMaps holds the bitmaps shown in the grid, plus a trailing placeholder bitmap
 * while there is room; filepath holds the matching local paths at the same indices. Camera and
 * gallery requests start from the photo dialog, may detour through a permission request, and end
 * in onActivityResult, which appends to both lists. Submitting checks the labour fee, material
 * cost and remark, then either posts straight away or compresses the photos first.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.listener.OrderImagesCallback;
import app.listener.AffirmOrderCallback;
import app.adapter.PhotoGridAdapter;
import app.network.api.IntCallback;
import app.net.AppUtils;
import app.ui.dialog.PhotoSelectDialog;

import com.jallalix.me.R;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.pairmodel.PairOrderDatas;
import com.jallalix.me.model.pairmodel.PairOrderTail;
import com.jallalix.me.util.ToastUtils;
import com.jallalix.me.widget.MyGridView;

import me.shaohui.advancedluban.Luban;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 技师确认订单
 */

public class MasterAffirmOrder extends BaseActivityNew implements IntCallback, AdapterView.OnItemClickListener, PhotoSelectDialog.PhotoSelectListener {
    @BindView(R.id.order_time)
    public TextView orderTime;
    @BindView(R.id.service_time)
    public TextView serviceTime;
    @BindView(R.id.project_detail)
    public TextView projectDetail;
    @BindView(R.id.ll_service)
    public LinearLayout llService;
    @BindView(R.id.order_money)
    public TextView orderMoney;
    @BindView(R.id.addgridview)
    public MyGridView addgridview;
    @BindView(R.id.content)
    public TextView content;
    @BindView(R.id.add_message)
    public RelativeLayout addMessage;
    @BindView(R.id.btn_appointment)
    public Button btnAppointment;
    @BindView(R.id.editview)
    public EditText editview;
    @BindView(R.id.flag_message_1)
    public View flagMessage1;
    @BindView(R.id.master_img)
    public RelativeLayout masterImg;
    @BindView(R.id.material_cost)
    public EditText materialcost;
    @BindView(R.id.realsum)
    public TextView realsum;
    @BindView(R.id.desptext)
    public TextView desptext;
    @BindView(R.id.distext)
    public TextView distext;
    /**
     * Order read from the "orderData" Intent extra in initData; its amounts, times, remark and
     * person image fill the screen.
     */
    public PairOrderTail.OrderDataBean orderData;
    public PhotoSelectDialog dialog;
    public static final String IMAGE_UNSPECIFIED = "image/*";
    public static final int NONE = 0;
    public static final int PHOTOHRAPH = 1;// 拍照
    public static final int PHOTOZOOM = 2; // 缩放
    public static final int PHOTORESOULT = 3;// 结果
    public final int IMAGE_OPEN = 4;//打开图片
    public final int CAMERA_REQUEST_CODE = 200;
    public final int STORAGE_REQUEST_CODE = 400;
    /**
     * Timestamp-based name of the camera output file, set in camera() and used again to find the
     * photo when the capture or permission result arrives.
     */
    public String fileName;
    /**
     * Rebuilt from filepath on every submit tap, so it holds exactly the photos currently in the
     * grid.
     */
    public List<File> files = new ArrayList<>();
    public PhotoGridAdapter adapter;
    /**
     * Placeholder "add picture" bitmap kept as the last grid cell while fewer than six photos are
     * present; tapping it opens the photo dialog.
     */
    public Bitmap bmp;
    /**
     * Taken from the Intent and shown unchanged as the order amount.
     */
    public String orderMoneyAmount;
    /**
     * Order id from the Intent, sent as "orderId" on submit.
     */
    public String id;
    /**
     * Paths in the same order as the photo bitmaps in addMaps, so index i in both lists refers to
     * the same photo.
     */
    public ArrayList<String> filepath = new ArrayList<>();//文件本地路径，删除的时候不用网络请求
    public List<Bitmap> addMaps = new ArrayList<>();
    /**
     * Required for submit; filled from the order's PersonRemark or from the remark screen's
     * result.
     */
    public String remark;
    /**
     * When empty, the person image row is hidden; otherwise its value is passed to FixpicActivity
     * when the row is tapped.
     */
    public String personImage;
    public String pathImage;

    @Override
    public void initContentView() {
        setContentView(R.layout.masteraffirmorder);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        setTitleString("确认订单");
        // The grid starts with only the placeholder, so its single cell opens the photo dialog.
        id = getIntent().getStringExtra("id");
        orderMoneyAmount = getIntent().getStringExtra("orderMoneyAmount");
        bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.gridview_addpic);
        addMaps.add(bmp);
        adapter = new PhotoGridAdapter(this, addMaps, this);
        adapter.setDeletable(true);
        addgridview.setAdapter(adapter);
        //接收数据
        orderData = (PairOrderTail.OrderDataBean) getIntent().getSerializableExtra("orderData");
        materialcost.setText("" + orderData.getMaterialAmount());
        orderData.getOrderStatus();
        realsum.setText("" + orderData.getActualAmount());
        distext.setText("(抵扣金额:" + orderData.getDeductionMoney() + "元)");
        btnAppointment.setVisibility(View.VISIBLE);
        //接收预约项目
        PairOrderTail.MaterialListBean materialList = (PairOrderTail.MaterialListBean) getIntent().getSerializableExtra("materialList");
        String createTime = orderData.getCreateTime();
        // Server times may separate date and time with "T"; replacing it with a space gives a
        // readable date-time, and an empty value leaves the view unchanged.
        if (!TextUtils.isEmpty(createTime)) {
            if (createTime.contains("T")) {
                createTime = createTime.replace("T", " ");
            }
            orderTime.setText(createTime);
        }
        String repairTime = orderData.getRepairTime();
        if (!TextUtils.isEmpty(repairTime)) {
            if (repairTime.contains("T")) {
                repairTime = repairTime.replace("T", " ");
            }
            serviceTime.setText(repairTime);
        }


        personImage = orderData.getPersonImage();
        if (TextUtils.isEmpty(personImage)) {
            masterImg.setVisibility(View.GONE);
        }

        orderData.getActualAmount();
        orderMoney.setText(orderMoneyAmount);
        desptext.setText("(材料费:" + orderData.getMaterialAmount() + "元 预付款:" + orderData.getPrepaidAmount() + "元)");
        double repairAmount = orderData.getRepairAmount();
        double deduction = orderData.getDeductionMoney();
        // Labour fee is pre-filled net of the deduction, subtracted as decimals so no float noise
        // shows. For example, 120.0 - 20.0 shows "100.0", because a double is concatenated into
        // the text.
        double sub = BigDecimal.valueOf(repairAmount).subtract(BigDecimal.valueOf(deduction)).doubleValue();
        editview.setText("" + sub);
        // Builds one line per material as name, price with 元 and quantity, joined by newlines; an
        // empty data list leaves project null and hides the section.
        String project = null;
        if (null != materialList) {
            List<PairOrderTail.MaterialListBean.DataBean> materialListBeans = materialList.getData();
            for (int i = 0; i < materialListBeans.size(); i++) {
                PairOrderTail.MaterialListBean.DataBean mlBean = materialListBeans.get(i);
                if (i == 0) {
                    project = mlBean.getMaterialName() + " " + mlBean.getMaterialPrice() + "元  X " + mlBean.getMaterialNum();
                } else {
                    project = project + "\n" + mlBean.getMaterialName() + " " + mlBean.getMaterialPrice() + "元  X " + mlBean.getMaterialNum();
                }
            }
            if (null != project) {
                projectDetail.setText(project);
            } else {
                llService.setVisibility(View.GONE);
            }
        } else {
            llService.setVisibility(View.GONE);
        }

        String personRemark = orderData.getPersonRemark();
        if (!TextUtils.isEmpty(personRemark)) {
            remark = personRemark;
            content.setText(personRemark);
        }
    }

    @Override
    public void bindListener() {
        addgridview.setOnItemClickListener(this);
        addMessage.setOnClickListener(this);
        btnAppointment.setOnClickListener(this);
        masterImg.setOnClickListener(this);
        dialog = new PhotoSelectDialog(this);
        dialog.setListener(this);
    }

    /**
     * Removes the photo at the given grid position; this activity hands itself to PhotoGridAdapter
     * through the IntCallback interface. If the grid was full (no placeholder), the placeholder is
     * appended first, so removing one of six photos leaves five photos plus the placeholder.
     */
    @Override
    public void callback(int position) {
        if (!islastclick) {
            addMaps.add(bmp);
        }
        islastclick = true;
        List<Bitmap> tempBitmap = new ArrayList<>();
        for (int i = 0; i < addMaps.size(); i++) {
            if (i == position) {
                continue;
            } else {
                tempBitmap.add(addMaps.get(i));
            }
        }
        adapter.setDeletable(true);
        //删除本地文件路径对应的数据，防止网络上传错误

        ArrayList<String> tempFlielist = new ArrayList<>();
        for (int i = 0; i < filepath.size(); i++) {
            if (i == position) {
                continue;
            }
            tempFlielist.add(filepath.get(i));
        }
        filepath.clear();
        filepath.addAll(tempFlielist);

        addMaps.clear();
        addMaps.addAll(tempBitmap);
        adapter.notifyDataSetChanged();


    }

    /**
     * True while the last grid cell is the placeholder; set false when the sixth photo fills the
     * grid, which stops onItemClick from opening the dialog.
     */
    public boolean islastclick = true;

    /**
     * Handles the results of the camera, gallery and remark screens, told apart by request code; a
     * cancelled result changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //判断是否“取消”
        if (resultCode == RESULT_CANCELED) {//如果是取消就跳出此方法
            return;
        }
        //判断摄像头Intent
        if (requestCode == PHOTOHRAPH) {
            //拿到文件以及路径
            File file = new File(Environment.getExternalStorageDirectory(), fileName);
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), getBitmapOption(5));
            if (null != bitmap) {
                // Drops the placeholder, appends the photo and re-adds the placeholder only while
                // fewer than six photos exist. For example, with four photos a new one makes five,
                // and the placeholder brings the list to six.
                addMaps.remove(addMaps.size() - 1);
                int exifRotation = AppUtils.getExifRotation(file.getAbsolutePath());
                if (exifRotation != 0) {
                    bitmap = AppUtils.rotateBitmap(exifRotation, bitmap);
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
                // The path is added only when the bitmap decoded, which keeps filepath the same
                // length as the photos in addMaps.
                filepath.add(file.getAbsolutePath());
            } else {
                Log.i("hghgh", "bitmap空" + file.getAbsolutePath());
            }

        }
        // A camera result usually carries no data, so this check comes after the camera branch has
        // already run.
        if (data == null) { //如果是选择照片点击取消的话,就跳出此方法
            return;
        }
        if (requestCode == PHOTORESOULT) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                Bitmap photo = bundle.getParcelable("data");
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                photo.compress(Bitmap.CompressFormat.JPEG, 75, stream);// (0 -100)压缩文件
                HashMap<String, Object> map = new HashMap<>();
                map.put("itemImage", photo);
                dialog.dismiss();
            }
        }

        // The gallery pick is turned into a file and handled like a camera photo; if the file
        // cannot be resolved or decoded, the method returns and the grid is left unchanged.
        if (resultCode == RESULT_OK && requestCode == IMAGE_OPEN) {
            File file = AppUtils.getFileFromUri(data.getData(), MasterAffirmOrder.this);
            if(null == file){
                return;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), getBitmapOption(5));
            if(null == bitmap){
                return;
            }
            addMaps.remove(addMaps.size() - 1);
            int exifRotation = AppUtils.getExifRotation(file.getAbsolutePath());
            if (exifRotation != 0) {
                bitmap = AppUtils.rotateBitmap(exifRotation, bitmap);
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
        // 900 is the request code used to open the remark screen in onClick.
        if (requestCode == 900 && data != null) {
            remark = data.getStringExtra("remark");
            content.setText(remark);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Decodes at reduced size to keep memory low; BitmapFactory uses powers of two for
     * inSampleSize, so 5 acts as 4 and each side is quartered.
     */
    private BitmapFactory.Options getBitmapOption(int inSampleSqrt) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        options.inSampleSize = inSampleSqrt;
        return options;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.add_message) {
            Intent intent = new Intent(this, Addremark.class);
            // The placeholder text "添加备注" is not passed on, so the remark screen opens empty when
            // no remark exists yet.
            String remark1 = content.getText().toString().trim();
            if (!"添加备注".equals(remark1)) {
                intent.putExtra("remark", remark1);
            }
            startActivityForResult(intent, 900);
        } else if (i == R.id.btn_appointment) {
            // Clearing first means repeated taps do not send the same photo twice.
            files.clear();
            for (int i1 = 0; i1 < filepath.size(); i1++) {
                files.add(new File(filepath.get(i1)));
            }
            HashMap<String, String> params = new HashMap<>();
            // Despite its name, this holds the labour fee from editview, sent as RepairAmount.
            String remark1 = editview.getText().toString();
            if (TextUtils.isEmpty(remark1)) {
                ToastUtils.showShortToast("请输入工时费");
                return;
            }
            String materialCost = materialcost.getText().toString();
            if (TextUtils.isEmpty(materialCost)) {
                ToastUtils.showShortToast("请输入材料价格");
                return;
            }
            if (TextUtils.isEmpty(remark)) {
                ToastUtils.showShortToast("请输入备注信息");
                return;
            }
            params.put("orderId", "" + id);
            params.put("RepairAmount", remark1);
            params.put("MaterialAmount", materialCost);
            params.put("PersonRemark", remark);
            // The loading indicator stays up through compression and posting; closing it is left
            // to the callbacks.
            showLoading("正在提交");
            compressImage(files, params);
        } else if (i == R.id.master_img) {
            Intent intent = new Intent(this, FixpicActivity.class);
            intent.putExtra("imageUrl", personImage);
            startActivity(intent);
        }
    }

    /**
     * Starts a capture into external storage under a fresh file name. On Android 6.0 and later it
     * first requests any missing camera or storage permission, and the capture then resumes in
     * onRequestPermissionsResult.
     */
    @Override
    public void camera() {
        dialog.dismiss();
        fileName = System.currentTimeMillis() + ".jpg";
        //判断是否为6.0系统
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mPermissionList.clear();
            for (int i = 0; i < permissions.length; i++) {
                if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    mPermissionList.add(permissions[i]);
                }
            }
            //判断是否为空
            if (mPermissionList.size() > 0) {//有权限没有通过，需要申请
                ActivityCompat.requestPermissions(this, mPermissionList.toArray(new String[mPermissionList.size()]), CAMERA_REQUEST_CODE);
            } else {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                Uri imageUri = null;
                // On Android 7.0 and later a file Uri cannot be passed to another app, so a
                // MediaStore entry for the same path supplies a content Uri instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    ContentValues contentValues = new ContentValues(1);
                    contentValues.put(MediaStore.Images.Media.DATA, new File(Environment.getExternalStorageDirectory(), fileName).getAbsolutePath());
                    imageUri = MasterAffirmOrder.this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                } else {
                    imageUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), fileName));
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(intent, PHOTOHRAPH);
            }
        } else {//系统不是6.0以上
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), fileName)));
            startActivityForResult(intent, PHOTOHRAPH);
        }
    }

    /**
     * Opens the system picker; on Android 6.0 and later it first asks for storage permission if
     * needed, and the picker then opens from onRequestPermissionsResult.
     */
    @Override
    public void gallery() {
        dialog.dismiss();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_REQUEST_CODE);
                dialog.dismiss();
            } else {
                Intent intent = new Intent(Intent.ACTION_PICK,
                        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, IMAGE_OPEN);
            }

        } else {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, IMAGE_OPEN);
        }
    }

    @Override
    public void cancel() {
        dialog.cancel();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the last cell opens the dialog, and only while it is the placeholder.
        if (position == addMaps.size() - 1 && islastclick) {
            dialog.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Shared by camera() and onRequestPermissionsResult; each clears it and then fills it with the
     * permissions that are not granted.
     */
    public List<String> mPermissionList = new ArrayList<>();

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions1, int[] grantResults) {
        Log.i("hghgh", "权限空" + requestCode);
        // If any denied permission may still show a rationale, the method returns without a
        // message. The capture starts only when every result is granted, reusing the fileName set
        // by camera().
        if (requestCode == CAMERA_REQUEST_CODE) {
            mPermissionList.clear();
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {//判断是否被允许
                    mPermissionList.add(permissions1[i]);
                    //判断是否勾选禁止后不再询问
                    boolean showRequestPermission = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions1[i]);
                    if (showRequestPermission) {
                        return;
                    }
                }
            }
            //允许权限，有权限没有通过
            if (mPermissionList.size() == 0) {//说明都允许了

                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                Uri imageUri = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    ContentValues contentValues = new ContentValues(1);
                    contentValues.put(MediaStore.Images.Media.DATA, new File(Environment.getExternalStorageDirectory(), fileName).getAbsolutePath());
                    imageUri = MasterAffirmOrder.this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                } else {
                    imageUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), fileName));
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(intent, PHOTOHRAPH);
            } else {
                Toast.makeText(this, "你需要开通权限才能使用哦,亲", Toast.LENGTH_SHORT).show();
            }
        }
        if (requestCode == STORAGE_REQUEST_CODE) {
            // Only the first result is checked, because gallery() requests the storage permission
            // alone.
            if (permissions1.length > 0) {
                if (permissions1[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //打开资料库
                    Intent intent = new Intent(Intent.ACTION_PICK,
                            android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, IMAGE_OPEN);
                } else {
                    Toast.makeText(this, "你没有开通存储权限,将不能选择图片哦,亲", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Posts the params and any files to the confirm-order endpoint, with AffirmOrderCallback
     * receiving the response.
     */
    public final void submit(List<File> files, HashMap<String, String> params) {
        Log.i("huhuhuh", "jieguo::--------------:");
        new AffirmOrderCallback(this, new PairOrderDatas()).postPersonImage(ApiUrl.baseShopUrl() + "api/RepairPerson/SubmitConfirmOrder", params, files);
    }

    /**
     * With no photos the order is submitted at once. Otherwise the photos are compressed (gear 3)
     * to at most 800x800 JPEG with a maxSize of 100000, and submission continues in
     * OrderImagesCallback with the same params.
     */
    private void compressImage(List<File> photoFiles, HashMap<String, String> params) {
        int length = photoFiles.size();
        if (length > 0) {
            Luban.compress(context, photoFiles).putGear(Luban.THIRD_GEAR).
                    setMaxWidth(800).
                    setMaxHeight(800).setMaxSize(100000).
                    setCompressFormat(Bitmap.CompressFormat.JPEG).
                    launch(new OrderImagesCallback(this, params));
        } else {
            // Reached only when no photos are attached, so the request carries params alone.
            submit(files, params);
        }
    }
}
