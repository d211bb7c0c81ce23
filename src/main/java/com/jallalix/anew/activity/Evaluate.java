/*
 * Collects a star rating, a text comment and up to six photos for one order, then sends them to
 * the shop server. On start it reads the order id from the launching intent, asks
 * OrderTailPresenter for the order details, and fills in the service time and material lines in
 * taildata. Photos come from the camera or gallery through PhotoSelectDialog and onActivityResult,
 * which keep two lists in step: addMaps holds the grid bitmaps and filepath the matching file
 * paths. On submit the fields are checked, any photos are compressed with Luban, and the form is
 * posted through EvaluateCallback.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.listener.EvaluateCallback;
import app.listener.ImageCompressListener;
import app.adapter.PhotoGridAdapter;
import app.network.api.IntCallback;
import app.net.AppUtils;
import app.ui.dialog.PhotoSelectDialog;
import app.presenter.shop.OrderTailPresenter;
import data.callback.PairOrderTailCallback;

import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.pairmodel.PairOrderDatas;
import com.jallalix.me.model.pairmodel.PairOrderTail;
import com.jallalix.me.util.ToastUtils;
import com.jallalix.me.widget.MyGridView;

import me.shaohui.advancedluban.Luban;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Evaluate extends BaseActivityNew implements PairOrderTailCallback, IntCallback, PhotoSelectDialog.PhotoSelectListener, AdapterView.OnItemClickListener{

    @BindView(R.id.service_time)
    public TextView serviceTime;
    @BindView(R.id.project_detail)
    public TextView projectDetail;
    /**
     * Hidden by taildata when the order has no material list or the list is empty.
     */
    @BindView(R.id.ll_service) //服务明细
            public LinearLayout llService;

    @BindView(R.id.one)
    public ImageView one;
    @BindView(R.id.two)
    public ImageView two;
    @BindView(R.id.three)
    public ImageView three;
    @BindView(R.id.four)
    public ImageView four;
    @BindView(R.id.five)
    public ImageView five;

    @BindView(R.id.edit_view)
    public EditText editView;
    @BindView(R.id.addgridview)
    public MyGridView addgridview;
    @BindView(R.id.btn_submit)
    public Button btnSubmit;



    /**
     * Read from the "orderid" intent extra in initData; used both to load the order details and as
     * the OrderId form field.
     */
    public String orderid;

    public static final String IMAGE_UNSPECIFIED="image/*";  //图片

    //用来标识请求照相功能的activity
    public static final int PHOTOHRAPH=1;

    public static final int PHOTOZOOM=2;

    public static final int PHOTORESOULT=3;

    //结果码


    public static final int NONE=0;
    public String pathImage;
    /**
     * Placeholder "add photo" tile. It stays as the last entry of addMaps while fewer than six
     * photos are attached, and tapping it opens the photo dialog.
     */
    public Bitmap bmp;

    public OrderTailPresenter orderPresenter;

    /**
     * Set on every camera launch and read back in onActivityResult to find the captured image
     * file.
     */
    public String fileName;
    public PhotoSelectDialog dialog;
    public PhotoGridAdapter adapter;
    /**
     * Whether tapping the last grid tile opens the photo dialog; set to false once a sixth photo
     * replaces the placeholder, and back to true when any photo is removed.
     */
    public boolean islastclick=true;
    //相册选择--------
    public final int IMAGE_OPEN=4;//打开图片标记
    public final int CAMERA_REQUEST_CODE=200;
    public final int STORAGE_REQUEST_CODE=400;//读写权限
    /**
     * Paths of attached photos in the order they were added; index i matches the photo bitmap at
     * index i of addMaps, and these files are what the submit step uploads.
     */
    public ArrayList<String> filepath=new ArrayList<>();
    public List<Bitmap> imageMaps=new ArrayList<>();
    /**
     * Grid contents: the photo bitmaps followed by bmp when there is room, so its size is
     * filepath.size() plus one, or exactly filepath.size() when six photos are attached.
     */
    public List<Bitmap> addMaps=new ArrayList<>();//已添加图片的bitmap

    /**
     * Runtime permissions checked in camera(); only the missing ones are gathered into
     * mPermissionList and requested.
     */
    public String[] permissions = {Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE};//相机权限/读写权限
    public List<String> mPermissionList = new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.evaluate);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        setTitleString("发表评价");
        Intent intent = getIntent();
        if(intent != null){
            orderid = intent.getStringExtra("orderid");
        }

        // The grid starts with just the placeholder tile, so the first tap on position 0 opens the
        // dialog.
        bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.gridview_addpic);
        addMaps.add(bmp);
        adapter = new PhotoGridAdapter(Evaluate.this, addMaps, this);
        adapter.setDeletable(true);
        addgridview.setAdapter(adapter);

        // Order matters: setStar lights stars by index, so index 0 must be the first star and
        // index 4 the fifth.
        stars.add(one);
        stars.add(two);
        stars.add(three);
        stars.add(four);
        stars.add(five);

        // Runs after orderid is read, because the presenter request uses it.
        getData();
    }

    private void getData(){
        // The presenter reports results back to this activity through taildata.
        orderPresenter = new OrderTailPresenter(this,this,this);
        orderPresenter.loadOrderTail(orderid);
    }

    @Override
    public void bindListener() {
        dialog = new PhotoSelectDialog(this);
        dialog.setListener(this);
        addgridview.setOnItemClickListener(this);
        one.setOnClickListener(this);
        two.setOnClickListener(this);
        three.setOnClickListener(this);
        four.setOnClickListener(this);
        five.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }

    /**
     * 获取服务的接口数据
     * @param pairOrderTail
     */
    @Override
    public void taildata(PairOrderTail pairOrderTail) {
        // A missing response or order block leaves the screen as laid out, and no error is shown.
        if(pairOrderTail == null ){
            return;
        }
        PairOrderTail.OrderDataBean orderData = pairOrderTail.getOrderData();
        if(orderData == null){
            return;
        }
        String repairTime = orderData.getRepairTime();
        if(!TextUtils.isEmpty(repairTime)){
            // A timestamp of the form dateTtime is shown as "date time".
            if(repairTime.contains("T")){
                repairTime = repairTime.replace("T", " ");
            }
            serviceTime.setText(repairTime);
        }

        PairOrderTail.MaterialListBean materialList = pairOrderTail.getMaterialList();
        if(materialList != null){
            List<PairOrderTail.MaterialListBean.DataBean> data = materialList.getData();
            String serviceDatail = null;
            // Each material becomes one line, "name price元  X count", and each line after the
            // first is joined with a newline, so two items give two lines of text.
            for(int i=0;i<data.size();i++){
                PairOrderTail.MaterialListBean.DataBean dataBean = data.get(i);
                if(i == 0){
                    serviceDatail = dataBean.getMaterialName()+" "+dataBean.getMaterialPrice()+"元  X "+dataBean.getMaterialNum();
                }else {
                    serviceDatail += "\n" +dataBean.getMaterialName()+" "+dataBean.getMaterialPrice()+"元  X "+dataBean.getMaterialNum();
                }

            }

            // serviceDatail stays null when the material list is empty, which hides the whole
            // service section.
            if(serviceDatail != null){
                projectDetail.setText(serviceDatail);
            }else {
                llService.setVisibility(View.GONE);
            }

        }else {
            llService.setVisibility(View.GONE);
        }
    }


    //----------------------更换评价星级----------------------------
    public List<ImageView> stars = new ArrayList<>();

    /**
     * The star images set the rating; the submit button checks the form and sends it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.one:
                setStar(1);
                break;
            case R.id.two:
                setStar(2);
                break;
            case R.id.three:
                setStar(3);
                break;
            case R.id.four:
                setStar(4);
                break;
            case R.id.five:
                setStar(5);
                break;
            case R.id.btn_submit: //点击提交
                // starNum is -1 until a star is tapped, so a rating is required before anything is
                // sent.
                if(starNum == -1){
                    ToastUtils.showLongToast("请选择评价星级");
                    return;
                }
                String data = editView.getText().toString();
                if(TextUtils.isEmpty(data)){
                    ToastUtils.showLongToast("请输入评论内容");
                    return;
                }
                showLoading("正在提交");
                // Files are built from filepath in grid order.
                List<File> files = new ArrayList<>();
                for(int i=0;i<filepath.size();i++){
                    File file = new File(filepath.get(i));
                    files.add(file);
                }
                HashMap<String, String> map = new HashMap<>();
                // Form fields are sent as plain strings, the star count included, for example "4".
                map.put("UserId",App.getInstance().getLoginInfo().getId()+"");
                map.put("OrderId",orderid);
                map.put("Stars",starNum+"");
                map.put("CommentInfo",data);

                compressImage(files,map);
                break;
        }
    }

    /**
     * With at least one photo, Luban shrinks each file to a JPEG within 800 by 800 pixels and the
     * given size limit, and the result goes to ImageCompressListener along with the same form map.
     * With no photos, the form is posted at once with an empty file list.
     */
    private void compressImage(List<File> files,HashMap<String,String> map){
        if(files.size()>0){
            Luban.compress(context,files).putGear(Luban.THIRD_GEAR)
                    .setMaxWidth(800)
                    .setMaxHeight(800)
                    .setMaxSize(100000)
                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                    .launch(new ImageCompressListener(Evaluate.this, map));
        }else {
            submit(files,map);
        }
    }

    /**
     * -1 means no rating has been chosen yet; setStar stores 1 to 5.
     */
    public int starNum = -1;
    /**
     * Lights the first num stars and clears the rest; setStar(3) shows indices 0 to 2 pressed and
     * indices 3 and 4 plain.
     */
    private void setStar(int num){
        starNum = num;
        for(int i=0;i<5;i++){
            if(i<num){
                stars.get(i).setImageResource(R.mipmap.five_pointed_star_press);
            }else {
                stars.get(i).setImageResource(R.mipmap.five_pointed_star);
            }
        }
    }



    /**
     * Posts the form fields and files to the shop base URL plus the order comment path, using a
     * new EvaluateCallback each time.
     */
    public final void submit(List<File> files ,HashMap<String, String> map){
        EvaluateCallback evaluateCallback = new EvaluateCallback(this,new PairOrderDatas());
        evaluateCallback.postCommentImages(ApiUrl.baseShopUrl()+ ApiUrl.orderComment(),map, files);
    }


    /**
     * Removes the entry at position from both addMaps and filepath by rebuilding each list without
     * it, so the two stay aligned.
     */
    @Override
    public void callback(int position) {
        islastclick = true;
        List<Bitmap> temp = new ArrayList<>();
        for (int i = 0; i < addMaps.size(); i++) {
            if(i != position){
                temp.add(addMaps.get(i));
            }
        }
        adapter.setDeletable(true);
        List<String> tempstr = new ArrayList<>();
        for (int i = 0; i < filepath.size(); i++) {
            if(i != position){
                tempstr.add(filepath.get(i));
            }
        }
        filepath.clear();
        filepath.addAll(tempstr);
        addMaps.clear();
        addMaps.addAll(temp);
        // Equal sizes mean no placeholder is left, which happens after removing from a full grid:
        // six photos minus one gives five bitmaps and five paths, so the placeholder is added back
        // as the sixth tile. With three photos plus the placeholder, removing one photo leaves
        // three tiles and two paths, and nothing is added.
        if (addMaps.size() == filepath.size()) {
            addMaps.add(bmp);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Dismisses the dialog, picks a new timestamp file name and launches the camera with that file
     * as its output.
     */
    @Override
    public void camera() {
        dialog.dismiss();
        fileName = System.currentTimeMillis() + ".jpg";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mPermissionList.clear();

            for (int i = 0; i < permissions.length; i++) {
                // Only permissions not yet granted are collected; the list is cleared first so
                // that earlier calls leave nothing behind.
                if (ContextCompat.checkSelfPermission(this,permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    mPermissionList.add(permissions[i]);
                }
            }
            //申请权限
            if (mPermissionList.size() > 0) {
                // When any permission is missing, the request is made and the camera is not
                // started on this call.
                ActivityCompat.requestPermissions(this, mPermissionList.toArray(new String[mPermissionList.size()]), CAMERA_REQUEST_CODE);
                return;
            } else {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                Uri contentUri;
                // From Android N on, the output location is a content URI from a new MediaStore
                // row whose data column holds the target path; older versions get a plain file
                // URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    ContentValues contentValues = new ContentValues(1);
                    contentValues.put(MediaStore.Images.Media.DATA, new File(Environment.getExternalStorageDirectory(), fileName).getAbsolutePath());
                    contentUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                } else {
                    contentUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), fileName));
                }
                // 指定调用相机拍照后照片的储存路径
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
                startActivityForResult(cameraIntent, PHOTOHRAPH);
            }
        } else {
            // Below Android M there are no runtime permissions, so the camera starts directly.
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), fileName)));
            startActivityForResult(intent, PHOTOHRAPH);
        }
    }

    @Override
    public void cancel() {
        dialog.cancel();
    }

    /**
     * Opens the system image picker. On Android M and later it first needs the external storage
     * write permission; if that is missing it only requests it and does not open the picker.
     */
    @Override
    public void gallery() {
        dialog.dismiss();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(Evaluate.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(Evaluate.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        STORAGE_REQUEST_CODE);
                dialog.dismiss();
            } else {
                Intent intent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, IMAGE_OPEN);
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, IMAGE_OPEN);
        }
    }

    /**
     * Adds a captured or picked photo to the grid, keeping addMaps and filepath in step and
     * enforcing the six-photo limit.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled camera or gallery leaves the photo list untouched.
        if (resultCode == RESULT_CANCELED)
            return;

        //拍照
        if (requestCode == PHOTOHRAPH) {
            // The camera branch does not use data, because the image was written to the file named
            // in camera().
            File file = new File(Environment.getExternalStorageDirectory(), fileName);
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), AppUtils.createOptions(5));
            if (null != bitmap) {
                // The trailing placeholder is removed first, and the new bitmap takes its place.
                addMaps.remove(addMaps.size() - 1);
                int digree = 0;
                digree = AppUtils.getExifRotation(file.getAbsolutePath());
                if (digree != 0) {
                    // 旋转图片
                    bitmap = AppUtils.rotateBitmap(digree, bitmap);
                }
                addMaps.add(bitmap);
                // After the photo is added, fewer than six tiles means there is still room, so the
                // placeholder goes back. At six photos the placeholder stays off, deleting is
                // turned off and the last tile no longer opens the dialog. For example, a fifth
                // photo gives five photos plus the placeholder, and a sixth gives six photos and
                // no placeholder.
                if (addMaps.size() < 6) {
                    if (addMaps.size() == 5)
                        adapter.setDeletable(true);
                    addMaps.add(bmp);
                } else {
                    adapter.setDeletable(false);
                    islastclick = false;
                }
                adapter.notifyDataSetChanged();
                // The path is added after the bitmap so that index i refers to the same photo in
                // both lists.
                filepath.add(file.getAbsolutePath());
            } else {
                Log.i("hghgh", "bitmap空" + file.getAbsolutePath());
            }
        }
        // The later branches read data, so a null intent ends here.
        if (data == null)
            return;

        // 处理结果
        if (requestCode == PHOTORESOULT) {
            // Takes the "data" bitmap from the extras, compresses it to JPEG at quality 75 and
            // dismisses the dialog.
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

        //相册选择图片
        if(resultCode==RESULT_OK&&requestCode==IMAGE_OPEN){
            // A URI that can't be resolved to a file, or a file that doesn't decode, is ignored
            // and the grid stays as it was.
            File file= AppUtils.getFileFromUri(data.getData(), this);
            if(file==null){
                return;
            }
            Bitmap bitmap=BitmapFactory.decodeFile(file.getAbsolutePath(), AppUtils.createOptions(5));
            if(bitmap==null){
                return;
            }
            // Same placeholder handling and six-photo limit as the camera branch.
            addMaps.remove(addMaps.size()-1);
            int digree = 0;
            digree = AppUtils.getExifRotation(file.getAbsolutePath());
            if (digree != 0) {
                // 旋转图片
                bitmap = AppUtils.rotateBitmap(digree, bitmap);
            }
            addMaps.add(bitmap);
            if(addMaps.size()<6) {
                if (addMaps.size() == 5)
                    adapter.setDeletable(true);
                addMaps.add(bmp);
            }else {
                adapter.setDeletable(false);
                islastclick = false;
            }
            adapter.notifyDataSetChanged();
            filepath.add(file.getAbsolutePath());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Only the last tile opens the photo dialog, and only while islastclick is true; taps on other
     * tiles do nothing here.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == addMaps.size() - 1 && islastclick) {
            dialog.show();
        }
    }
}
