/*
 * Runs the repair-booking screen: it gathers an address, a service time, a remark, a coupon,
 * material quantities and photos, and hands them all to FixSubmitActivity. initData adds one
 * material row per entry of the incoming dataBean, mirrors each row in selectBeans and requests
 * the user's addresses. Child screens are opened with startActivityForResult, and onActivityResult
 * writes their results into fields and text views by request code. Camera and gallery picks pass
 * permission checks and land in addMaps, shown by the grid, and in filepath, with the add-picture
 * bitmap bmp kept last in addMaps until six photos are held.
 */
package com.jallalix.anew.activity;

import android.Manifest;
import android.app.AlertDialog;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.listener.AddressListCallback;
import app.listener.AppointmentTimeListener;
import app.listener.MaterialNumChangeListener;
import app.listener.PermissionDismissListener;
import app.listener.BankCardSelector;
import app.listener.UploadedFileCallback;
import app.adapter.PhotoGridAdapter;
import app.network.api.IntCallback;
import app.net.AppUtils;
import app.net.RetrofitClient;
import app.ui.dialog.PhotoSelectDialog;

import com.bigkoo.pickerview.TimePickerView;
import com.jallalix.anew.bean.AddressList;
import com.jallalix.anew.bean.FixDetail;
import com.jallalix.anew.bean.SelectMateriaBean;
import com.jallalix.anew.view.NumberAddSubView;
import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.widget.MyGridView;

import me.shaohui.advancedluban.Luban;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 类别：预约报修的activity
 */
public class AppointmentFix extends BaseActivityNew implements View.OnClickListener, PhotoSelectDialog.PhotoSelectListener, AdapterView.OnItemClickListener, IntCallback {




    @BindView(R.id.ll_content)
    public LinearLayout llContent;
    @BindView(R.id.service_time)
    public RelativeLayout serviceTime;
    @BindView(R.id.add_message)
    public RelativeLayout addMessage;
    @BindView(R.id.addgridview)
    public MyGridView addgridview;
    @BindView(R.id.btn_appointment)
    public Button btnAppointment;
    @BindView(R.id.location)
    public TextView tvLocation;
    @BindView(R.id.re_location)
    public LinearLayout reLocation;
    @BindView(R.id.useCupLayout)
    public RelativeLayout useCupLayout;
    /**
     * Created on first use in showDatePickerDialog and reused on later calls.
     */
    public TimePickerView timePickerView;

    public AlertDialog mPermissionDialog;//没有权限提示弹框
    public AddressList.DataBean location;
    public Bitmap bmp;//添加图片按钮的图片
    public String fileName;
    public String  remark = "";//填写的备注
    /**
     * Set false once six photos fill the grid, so a tap on the last cell no longer opens the
     * picker; callback sets it true again after a delete.
     */
    public boolean islastclick = true;// 是否为添加图片（如果是那么点击事件就是添加图片）
    public ArrayList<SelectMateriaBean> selectBeans = new ArrayList<>();
    public List<FixDetail.DataBean.MaterialListBean> materiaList;
    public PhotoGridAdapter adapter;
    /**
     * Absolute paths of the chosen photos in the same order as the photo cells of addMaps, so
     * index i here matches cell i there; passed to FixSubmitActivity on booking.
     */
    public ArrayList<String> filepath = new ArrayList<>();
    /**
     * Request codes shared by startActivityForResult and onActivityResult; PHOTOHRAPH is the
     * camera shot and PHOTORESOULT the crop screen.
     */
    public static final int PHOTOHRAPH = 1;// 拍照
    public static final int PHOTOZOOM = 2; // 缩放
    public static final int PHOTORESOULT = 3;// 结果
    public static final String IMAGE_UNSPECIFIED = "image/*";
    public List<Bitmap> imageMaps = new ArrayList<>();//选择后的图片集合
    /**
     * Bitmaps backing the photo grid: the chosen photos followed by bmp as the add cell. Example:
     * after two photos it is [p1, p2, bmp]; after six it holds six photos and no add cell.
     */
    public List<Bitmap> addMaps = new ArrayList<>();
    public FixDetail.DataBean dataBean;
    public String allowTime;//占用时间
    public String workTime;//工作时间
    public String repairRule;//维修规则
    public String typeDesc;//维修类型
    public PhotoSelectDialog dialog;
    /**
     * Filled from the coupon screen's result; both stay null until a coupon is chosen and are
     * forwarded on booking.
     */
    public String UserCouponId;//优惠劵Id
    public String coupdist;
    public static final int NONE = 0;
    /**
     * Request codes for the gallery pick and the two permission requests;
     * onRequestPermissionsResult branches on the last two.
     */
    public final int IMAGE_OPEN = 4; //打开图片标记
    public final int CAMERA_REQUEST_CODE = 200;
    public final int STORAGE_REQUEST_CODE = 400;//储存卡
    @BindView(R.id.usremark)
    public TextView usremark;
    public String pathImage;
    @BindView(R.id.timeset)
    public TextView timeset;
    @BindView(R.id.cpvate)
    public TextView cpvate;

    /**
     * Builds the picker once with all six fields labelled, then resets it to the current time
     * before each show; the isShowing check stops a second show while it is open.
     */
    private void showDatePickerDialog() {
        if (timePickerView == null) {
            timePickerView = new TimePickerView.Builder(context, new AppointmentTimeListener(this))
                    .setType(TimePickerView.Type.ALL)//显示类型
                    .setLabel("年", "月", "日", "时", "分", "秒").build();
        }
        if (!timePickerView.isShowing()) { //没有显示
            timePickerView.setDate(Calendar.getInstance());//时间选择器默认时间为当前时间
            timePickerView.show();
        }
    }
    /*
          * 类别：解码图片的采样参数
          */
    private BitmapFactory.Options getBitmapOption(int inSampleSize) {
        // inSampleSize tells the decoder to shrink each side; the decoder rounds values that are
        // not powers of two down, so the 5 used by callers gives a quarter per side, e.g.
        // 4000x3000 decodes to 1000x750 using a sixteenth of the memory.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        options.inSampleSize = inSampleSize;
        return options;
    }
    /**
     * Both permissions the camera path needs; camera() puts the ones not yet granted into
     * mPermissionList, which onRequestPermissionsResult refills with the ones refused.
     */
    public String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public List<String> mPermissionList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    /******************************************************************************
     * 类别：初始化方法
     ******************************************************************************/
    @Override
    public void initContentView() {
        // Binding after setContentView lets the @BindView lookups find the views of
        // appointment_fix.
        setContentView(R.layout.appointment_fix);
        ButterKnife.bind(this);
    }
    /******************************************************************************
     * 类别：布局初始化
     ******************************************************************************/
    @Override
    public void initData() {
        this.setTitleString("预约报修");
        // bmp is the add-picture cell; it starts as the only item so an empty grid shows just that
        // cell, and this same instance is what callback later looks for with contains.
        bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.gridview_addpic);
        addMaps.add(bmp);
        adapter = new PhotoGridAdapter(AppointmentFix.this, addMaps, this);
        adapter.setDeletable(true);
        addgridview.setAdapter(adapter);
        Intent intent = getIntent();
        // Without a launching intent the material rows and the address request are skipped,
        // leaving only the add cell.
        if (intent == null) {
            return;
        }
        allowTime = intent.getStringExtra("allowTime");
        workTime = intent.getStringExtra("workTime");
        repairRule = intent.getStringExtra("repairRule");
        typeDesc = intent.getStringExtra("typeDesc");
        dataBean = (FixDetail.DataBean) intent.getSerializableExtra("dataBean");
        // dataBean is used without a null check, so the caller must pass a FixDetail.DataBean
        // under dataBean.
        materiaList = dataBean.getMaterialList();
        if (materiaList != null && materiaList.size() > 0) {
            for (int i = 0; i < materiaList.size(); i++) {
                View view = View.inflate(this, R.layout.addlayout, null);
                TextView materialname = (TextView) view.findViewById(R.id.materialname);
                TextView materialmoney = (TextView) view.findViewById(R.id.materialmoney);
                NumberAddSubView addsubview = (NumberAddSubView) view.findViewById(R.id.addsubview);
                FixDetail.DataBean.MaterialListBean materialListBean = materiaList.get(i);
                String name = materialListBean.getMaterialName();
                materialname.setText(name);
                double price = materialListBean.getPrice();
                int id = materialListBean.getId();
                materialmoney.setText("" + price);
                // Each row gets a SelectMateriaBean starting at quantity 0; the same bean object
                // goes to the row's MaterialNumChangeListener and into selectBeans, which
                // FixSubmitActivity receives.
                SelectMateriaBean bean = new SelectMateriaBean();
                bean.setMaterianame(name);
                bean.setPrice(price);
                bean.setId(id);
                bean.setSelectNum(0);
                selectBeans.add(bean);
                addsubview.setOnButtonClickListenter(new MaterialNumChangeListener(this, bean));
                llContent.addView(view);
            }
        }
        getDefaultAddress();
    }

    private void getDefaultAddress() {

        Map<String, Object> parmar = new HashMap<>();
        // The logged-in user's id is sent as a string, and AddressListCallback receives the reply
        // together with this activity.
        parmar.put("userid", "" + App.getInstance().getLoginInfo().getId());
        RetrofitClient.getInstance().request(parmar, 2, new AddressListCallback(this));

    }

    @Override
    public void bindListener() {
        serviceTime.setOnClickListener(this);
        btnAppointment.setOnClickListener(this);
        // The photo dialog is created here, so onItemClick and the camera, gallery and cancel
        // callbacks, which all use dialog, depend on bindListener having run.
        dialog = new PhotoSelectDialog(this);
        dialog.setListener(this);
        addgridview.setOnItemClickListener(this);
        reLocation.setOnClickListener(this);
        addMessage.setOnClickListener(this);
        useCupLayout.setOnClickListener(this);
    }

    /******************************************************************************
     * 类别：布局点击事件
     ******************************************************************************/
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.service_time://跳转时间选择界面
                intent = new Intent(this, SelectTimeActivity.class);
                intent.putExtra("allowTime", allowTime);
                intent.putExtra("workTime", workTime);
                intent.putExtra("dataBean", dataBean);
                // The chosen time comes back under servicetime in the request-500 branch of
                // onActivityResult and is shown in timeset.
                startActivityForResult(intent, 500);
                break;
            case R.id.btn_appointment://预约
                // Booking needs an address and a real time: location is only set by the
                // request-800 result, and timeset still holding its prompt text counts as no time
                // chosen.
                if (location == null) {
                    Toast.makeText(context, "请先选择地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                final String text = timeset.getText().toString();
                if (TextUtils.isEmpty(text) || "选择服务时间".equals(text)) {
                    Toast.makeText(context, "请选择服务时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Everything gathered on this screen is forwarded; UserCouponId and coupdist are
                // null when no coupon was picked.
                intent = new Intent(this, FixSubmitActivity.class);
                intent.putExtra("location", location);
                intent.putExtra("dataBean", dataBean);
                intent.putExtra("remark", remark);
                intent.putExtra("selectBeans", selectBeans);
                intent.putStringArrayListExtra("stringfilepath", filepath);
                intent.putExtra("typeDesc", typeDesc);
                intent.putExtra("serviceTime", text);
                intent.putExtra("repairRule", repairRule);
                intent.putExtra("UserCouponId", UserCouponId);
                intent.putExtra("coupdist", coupdist);
                startActivity(intent);

                break;
            case R.id.add_message://添加备注
                intent = new Intent(this, Addremark.class);
                String line = usremark.getText().toString().trim();
                // The prompt text is not sent as a remark, so Addremark only receives text the
                // user entered earlier.
                if (!"添加备注".equals(line)) {
                    intent.putExtra("remark", line);
                }

                startActivityForResult(intent, 900);
                break;
            case R.id.re_location://修改地址
                intent = new Intent(this, AddAddress.class);

                startActivityForResult(intent, 800);

                break;
            case R.id.useCupLayout://使用优惠券
                intent = new Intent(this, UseCupActivity.class);
                intent.putExtra("TypeDetailId", dataBean.getId());
                intent.putExtra("IntPage", 2);
                intent.putExtra("specId", 0);
                intent.putExtra("count", 0);
                startActivityForResult(intent, 100);
                break;

        }
    }

    /******************************************************************************
     * 类别：界面返回操作
     ******************************************************************************/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel from any child screen ends here, so a cancelled camera shot leaves addMaps and
        // filepath untouched.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        // The coupon screen answers with result code 200 rather than RESULT_OK; dist becomes the
        // deduction text, and an empty dist clears it.
        if (requestCode == 100 && resultCode == 200) {//选择优惠券
            coupdist = data.getStringExtra("dist");
            UserCouponId = data.getStringExtra("UserCouponId");
            if (coupdist.length() > 0) {
                cpvate.setText("抵扣" + coupdist + "元");
            } else {
                cpvate.setText("");
            }
        }
        // This branch runs before the data null check because the camera writes to the
        // EXTRA_OUTPUT file named by fileName and may return no Intent.
        if (requestCode == PHOTOHRAPH) {//拍照返回
            File curFile = new File(Environment.getExternalStorageDirectory(), fileName);
            Bitmap bitmap = BitmapFactory.decodeFile(curFile.getAbsolutePath(), getBitmapOption(5));
            if (bitmap != null) {//如果不空，那么就删除图片集合的最后一个对象（更新），然后哦add
                // The last cell is bmp here, since islastclick blocks the picker once six photos
                // are held; it is removed, the photo appended, and bmp put back only while fewer
                // than six photos exist. Example: [p1..p5, bmp] becomes [p1..p6] with deleting
                // switched off and no add cell.
                addMaps.remove(addMaps.size() - 1);
                // getExifRotation reads the angle from the file's EXIF data and rotateBitmap turns
                // the decoded bitmap by it so the cell shows the photo upright.
                int digree = AppUtils.getExifRotation(curFile.getAbsolutePath());
                if (digree != 0) {
                    bitmap = AppUtils.rotateBitmap(digree, bitmap);//判断照片角度的问题，如果有角度那么旋转。
                }
                addMaps.add(bitmap);//图片集合赋值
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
                // The path is appended after the bitmap so its index matches the photo's cell
                // index.
                filepath.add(curFile.getAbsolutePath());
            } else {
                Log.i("hghgh", "bitmap空" + curFile.getAbsolutePath());
            }
        }
        if (data == null) {//没有返回数据
            return;
        }
        // Result of startPhotoZoom: the crop screen returns the small bitmap in the extras under
        // data because return-data was set.
        if (requestCode == PHOTORESOULT) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                Bitmap photo = extras.getParcelable("data");
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                photo.compress(Bitmap.CompressFormat.JPEG, 75, stream);
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("itemImage", photo);
                dialog.dismiss();
            }
        }
        //图库图片
        if (resultCode == RESULT_OK && requestCode == IMAGE_OPEN) {
            Uri imageUri = data.getData();

            File curFile = AppUtils.getFileFromUri(imageUri, this);
            if (curFile == null) {
                return;
            }

            Bitmap bitmap = BitmapFactory.decodeFile(curFile.getAbsolutePath(), getBitmapOption(5));
            if (bitmap == null) {
                return;
            }
            // Same slot update as the camera branch: drop bmp, append the photo, and re-add bmp
            // only while fewer than six photos exist.
            addMaps.remove(addMaps.size() - 1);
            int digree = AppUtils.getExifRotation(curFile.getAbsolutePath());//判断图片角度。
            if (digree != 0) {
                bitmap = AppUtils.rotateBitmap(digree, bitmap);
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
            filepath.add(curFile.getAbsolutePath());
        }

        // The address screen must return selectAddress; once location is set, booking is allowed.
        if (requestCode == 800) {
            //返回地址的刷新
            location = (AddressList.DataBean) data.getSerializableExtra("selectAddress");
            tvLocation.setText(location.getAddressDetail());
        }
        if (requestCode == 900 && data != null) {
            //返回备注的刷新
            remark = data.getStringExtra("remark");
            usremark.setText(remark);//显示备注的内容
        }
        // servicetime is shown in timeset, which onClick reads back as the booked time.
        if (requestCode == 500) {
            String servicetime = data.getStringExtra("servicetime");
            timeset.setText(servicetime);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the last cell opens the picker, and only while it is the add cell; with six photos
        // islastclick is false and the tap does nothing.
        if (position == addMaps.size() - 1 && islastclick) {//点击最后一个（添加图片）时弹出选择框
            dialog.show();
        }
    }
    /******************************************************************************
     * 类别：动态获取权限
     ******************************************************************************/
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Handles both permission requests made by camera() and gallery(); the permissions
        // parameter here hides the field of the same name.
        Log.i("hghgh", "权限空" + requestCode);
        // Camera grant: a refused permission whose rationale should be shown ends the method at
        // once; otherwise any refusal gives a toast, and full consent starts the same capture as
        // camera() using the fileName set there.
        if (requestCode == CAMERA_REQUEST_CODE) {
            mPermissionList.clear();
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    mPermissionList.add(permissions[i]);
                    boolean showRequestPermission = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                    if (showRequestPermission) {
                        return;
                    }

                }
            }
            if (mPermissionList.size() != 0) {
                Toast.makeText(this, "你需要开通权限才能使用哦,亲", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                Uri imageUri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // From Android N a file URI handed to another app throws
                    // FileUriExposedException, so a MediaStore entry pointing at the target path
                    // supplies a content URI; older versions pass the file URI.
                    ContentValues contentValues = new ContentValues(1);
                    contentValues.put(MediaStore.Images.Media.DATA, new File(Environment.getExternalStorageDirectory(), fileName).getAbsolutePath());
                    Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    imageUri = uri;
                } else {
                    imageUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), fileName));
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(intent, PHOTOHRAPH);
            }
        }
        // Storage grant opens the gallery; only the first permission and result are checked,
        // matching the single-permission request in gallery().
        if (requestCode == STORAGE_REQUEST_CODE && permissions.length > 0) {
            if (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, IMAGE_OPEN);
            } else {
                Toast.makeText(AppointmentFix.this, "你没有开通存储权限,将不能选择图片哦,亲", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Built once with a settings button handled by BankCardSelector and a cancel button handled by
     * PermissionDismissListener, then shown again on each call.
     */
    private void showPermissionDialog() {
        if (mPermissionDialog == null) {
            mPermissionDialog = new AlertDialog.Builder(this)
                    .setMessage("已禁用权限，请手动授予")
                    .setPositiveButton("设置", new BankCardSelector(this))
                    .setNegativeButton("取消", new PermissionDismissListener(this))
                    .create();
        }
        mPermissionDialog.show();
    }

    /******************************************************************************
     * 类别：裁减
     ******************************************************************************/
    public void startPhotoZoom(Uri uri) {
        // Asks a crop activity for a square 64x64 JPEG of uri; return-data makes the bitmap come
        // back in the result extras, read in the PHOTORESOULT branch.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 64);
        intent.putExtra("outputY", 64);
        intent.putExtra("return-data", true);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, PHOTORESOULT);
    }
    /******************************************************************************
     * 类别：点击相册
     ******************************************************************************/
    @Override
    public void gallery() {
        dialog.dismiss();
        // Below Android M permissions are granted at install, so the gallery opens directly; from
        // M the storage permission is requested first and onRequestPermissionsResult opens the
        // gallery on grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_REQUEST_CODE);
                dialog.dismiss();
            } else {
                Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(i, IMAGE_OPEN);
            }
        } else {
            Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(i, IMAGE_OPEN);
        }
    }
    /******************************************************************************
     * 类别：点击相机
     ******************************************************************************/
    @Override
    public void camera() {
        dialog.dismiss();
        // A new name per shot from the current millisecond count; the field must keep this value
        // until the PHOTOHRAPH result, which rebuilds the file path from it.
        fileName = System.currentTimeMillis() + ".jpg";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mPermissionList.clear();
            for (int i = 0; i < permissions.length; i++) {
                //判断是否有权限
                if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    mPermissionList.add(permissions[i]);
                }
            }
            // Missing permissions are requested together under CAMERA_REQUEST_CODE, and the
            // capture resumes in onRequestPermissionsResult.
            if (mPermissionList.size() > 0) {//权限不够
                ActivityCompat.requestPermissions(this, mPermissionList.toArray(new String[mPermissionList.size()]), CAMERA_REQUEST_CODE);
                return;
            } else {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                Uri imageUri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    ContentValues contentValues = new ContentValues(1);
                    contentValues.put(MediaStore.Images.Media.DATA, new File(Environment.getExternalStorageDirectory(), fileName).getAbsolutePath());
                    Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    imageUri = uri;
                } else {
                    imageUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), fileName));
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(intent, PHOTOHRAPH);
            }
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(new File(Environment
                            .getExternalStorageDirectory(), fileName)));
            startActivityForResult(intent, PHOTOHRAPH);
        }
    }
    /******************************************************************************
     * 类别：点击取消按钮
     ******************************************************************************/
    @Override
    public void cancel() {
        dialog.cancel();
    }
    /******************************************************************************
     * 类别：删除图片接口回调
     ******************************************************************************/
    @Override
    public void callback(int position) {
        // Removes the photo at position from both addMaps and filepath, which share indexes, and
        // puts bmp back at the end if it was absent. Example: six photos with a delete at 2 give
        // five photos plus bmp, and islastclick turns true so the add cell works again.
        islastclick = true;
        List<Bitmap> listTemp = new ArrayList<>();
        for (int i = 0; i < addMaps.size(); i++) {
            if (i != position) {
                listTemp.add(addMaps.get(i));
            }
        }
        adapter.setDeletable(true);
        List<String> tempPath = new ArrayList<>();
        for (int j = 0; j < filepath.size(); j++) {
            if (j != position) {
                tempPath.add(filepath.get(j));
            }
        }
        filepath.clear();
        filepath.addAll(tempPath);
        addMaps.clear();
        addMaps.addAll(listTemp);
        // Bitmap does not override equals, so contains finds bmp by identity; with six photos bmp
        // was absent and is appended here.
        if (!addMaps.contains(bmp)) {
            addMaps.add(bmp);
        }
        adapter.notifyDataSetChanged();
    }


    /*******************************************************************
     * 图片压缩
     *******************************************************************/
    private void compressImage(File file) {
        // Shrinks file with Luban to at most 800x800 with setMaxSize 100000 as JPEG, and passes
        // the result to UploadedFileCallback together with this activity.
        Luban.compress(context, file).putGear(Luban.THIRD_GEAR).setMaxWidth(800).setMaxHeight(800).setMaxSize(100000).setCompressFormat(Bitmap.CompressFormat.JPEG).
                launch(new UploadedFileCallback(this));
    }
}
