/*
 * Collects a repair appointment. start packs the category, item id, price and description into the
 * intent, init reads them back, and initData fills the form, requests the user's info, starts
 * Baidu location and wires the photo grid. Photos picked through GetGalleryActivity arrive in
 * takeSuccess, which appends them to nlist, the same list PhotoAdapter draws, and trims it to
 * four. The address field can be filled by a location fix in BaiduLocationListener or by the
 * result of BaiDuMapActivity, and region data comes back through wheelData. Submitting checks five
 * text fields in turn and hands everything, including nlist, the region ids and the coordinates,
 * to ReserMentActivity.start.
 */
package com.jallalix.me.module.repair.mend;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import app.cache.UserSession;
import app.mall.presenter2.WheelPresenter;
import app.core.module.shop.mall.listener.WheelListener;
import app.repair.mend.listener.AppointRegionListener;
import app.repair.mend.listener.AppointTimeListener;
import app.repair.mend.listener.AppointRefreshListener;
import app.repair.mend.listener.AppointGalleryClickListener;
import app.repair.mend.listener.AppointTakePhotoClickListener;
import app.repair.mend.listener.DialogDismissClickListener;
import app.repair.mend.listener.AppointUserInfoCallback;
import app.repair.mend.listener.RemoveImageClickListener;
import app.repair.mend.listener.PreviewImageClickListener;
import app.repair.mend.listener.AppointItemClickListener;
import app.dialog.CityPickerDialog;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bigkoo.pickerview.TimePickerView;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jallalix.me.R;
import com.jallalix.me.base.GetGalleryActivity;
import com.jallalix.me.model.mall.WheelDatas;
import com.jallalix.me.model.pic.RolloutInfo;
import com.jallalix.me.util.ToastUtils;
import com.jallalix.me.widget.ContainsEmojiEditText;
import com.jallalix.me.widget.MyGridView;
import com.jallalix.me.widget.refresh.PtrScrollViewLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AppointMentActivity extends GetGalleryActivity implements View.OnClickListener,
        WheelListener {

    //滑动布局
    public PtrScrollViewLayout ptr_index_scroll;
    //滚动布局
    public ScrollView sv_index_content;
    public LinearLayout lect_district;
    public LinearLayout selectime;
    public TextView textchose;
    /**
     * 图片适配器
     */
    public PhotoAdapter nAdapt;
    /**
     * 提交
     */
    public TextView arr_sure;
    /**
     * 详细地址
     */
    public EditText detail_ress;

    //定位
    public LinearLayout locations;
    //用来存放gridView的车图片  初始化
    public List<String> nlist;
    //临时存放replac 的路径
    public ArrayList<String> templist;
    //用户名字
    public EditText username;
    //用户电话
    public EditText userphone;
    //父类的reid
    public int category;
    public TextView namecent;
    public TextView pay;
    //预约时间
    public TextView timechose;
    //得到商品id
    public int TypeDetailId;
    public String TypeDesc;
    //定义价格
    public double Price;
    //定位经纬度
    public double Longitude;
    public double Latitude;

    /**
     * 地区存放
     */
    public String provinceId, cityId, districtId;
    /**
     * picker不同类型
     */
    public int pickerDateType;

    //实例化弹窗的位置
    public PopupWindow avatorPop;

    //contains 类型自定义edit
    public ContainsEmojiEditText feed_back_ceet;

    //定义一个wheelpresenter
    public WheelPresenter whPresenter;
    //定义一个地区选择弹窗
    public CityPickerDialog mCityDilog;
    //定义一个时间控件
    public TimePickerView timePickerView;
    //定义一个资源压缩路径
    public String CompressPath;
    //网格控件
    public MyGridView img_gird;
    /**
     *定位
     */
    //声明LocationClient类
    public LocationClient mLocationClient = null;
    /**
     * Created with the activity and registered with mLocationClient in initData; it receives each
     * location fix until onDestroy stops the client.
     */
    public BaiduLocationListener myListener = new BaiduLocationListener();
    /**
     * Sent with the map screen request; onActivityResult matches it as case 0, so the two must
     * change together.
     */
    public int REQUESTCODE = 0;

    //弹窗
    public final void Showdialog() {
        // A new dialog is inflated and shown on each call; only the three button listeners keep a
        // reference to it.
        View view = getLayoutInflater().inflate(R.layout.photos_choosed_dialog, null);
        final Dialog mDialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        mDialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = mDialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // Offsetting y by the display height pushes the window to the bottom edge, so together
        // with the animation style it behaves like a bottom sheet.
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;  //设置宽度
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mDialog.onWindowAttributesChanged(wl);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        Button btn_pic = (Button) view.findViewById(R.id.btn_pic);
        Button graph = (Button) view.findViewById(R.id.graph);
        Button cancel = (Button) view.findViewById(R.id.cancel);
        // Listeners are attached after show(), and each one receives this activity and the dialog.
        btn_pic.setOnClickListener(new AppointGalleryClickListener(this, mDialog));
        graph.setOnClickListener(new AppointTakePhotoClickListener(this, mDialog));
        cancel.setOnClickListener(new DialogDismissClickListener(this, mDialog));

    }

    //塞数据
    public final void handler() {
        // Rebuilds data from scratch on every call, with one RolloutInfo per path in nlist in the
        // same order; an empty nlist gives an empty list.
        data = new ArrayList<>();
        for (int i = 0; i < nlist.size(); i++) {
            RolloutInfo rolloutInfo = new RolloutInfo();
            rolloutInfo.url = nlist.get(i);
            // Every entry gets the same 1280 by 720 size, whatever the real image dimensions are.
            rolloutInfo.width = 1280;
            rolloutInfo.height = 720;
            data.add(rolloutInfo);
        }
    }
    public ArrayList<RolloutInfo> data;

    //调用本地资源后的回调
    @Override
    public void takeSuccess(TResult result) {
        // CompressPath keeps only the path from result.getImage(), while the loop below appends
        // the compressed path of every image in the result.
        CompressPath = result.getImage().getCompressPath();
        ArrayList<TImage> images = result.getImages();
        for (int i = 0; i < images.size(); i++) {
            nlist.add(images.get(i).getCompressPath());
        }
        //超过四张时只保留最后四张图片
        if (nlist.size() > 4) {
            // Keeps the four newest paths, newest first: with six paths a to f the indices are 2,
            // 3, 4 and 5, and nlist becomes f, e, d, c. templist must already exist, which
            // initData ensures.
            int lastone = nlist.size() - 4;
            int lasttwo = nlist.size() - 3;
            int lastthree = nlist.size() - 2;
            int lastfoure = nlist.size() - 1;
            templist.clear();
            templist.add(nlist.get(lastfoure));
            templist.add(nlist.get(lastthree));
            templist.add(nlist.get(lasttwo));
            templist.add(nlist.get(lastone));
            nlist.clear();
            nlist.addAll(templist);
        }
        // nlist is the adapter's own list, so notifying is enough to redraw the grid.
        nAdapt.notifyDataSetChanged();
        super.takeSuccess(result);
    }

    //适配器
    public class PhotoAdapter extends BaseAdapter {
        public Context context;
        public List<String> list;
        // The screen that owns this grid; PreviewImageClickListener and RemoveImageClickListener reach it here.
        public final AppointMentActivity activity = AppointMentActivity.this;
        public LayoutInflater inflater;

        public PhotoAdapter(Context context, List<String> list) {
            this.context = context;
            this.list = list;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // One extra cell is kept for the add tile, but the grid never goes past four cells: 0
            // photos give 1, 3 photos give 4 (three photos plus add), and 4 photos give 4 with no
            // add tile. A null list gives just the add tile.
            int count = list == null ? 1 : list.size() + 1;
            if (count > 4) {
                return list.size();
            }
            return count;
        }

        @Override
        public Object getItem(int position) {

            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh view is inflated for every position and convertView is ignored, so nothing
            // carries over between cells.
            View view = inflater.inflate(R.layout.imgeview, parent, false);
            ImageView img = (ImageView) view.findViewById(R.id.img);
            ImageView img_add = (ImageView) view.findViewById(R.id.add);
            Button btn_delete = (Button) view.findViewById(R.id.delete);
            btn_delete.setVisibility(View.VISIBLE);
            // The delete listener is attached to every cell, but the add tile hides the button, so
            // only photo cells can use it.
            btn_delete.setOnClickListener(new RemoveImageClickListener(this, position));
            //判断当前的position是显示加号（添加按钮）还是显示图片
            if (position < list.size()) {
                btn_delete.setVisibility(View.VISIBLE);
                // Reads from nlist rather than list; they are the same object because initData
                // builds the adapter with nlist. Each bind decodes the file again.
                Bitmap bt = BitmapFactory.decodeFile(nlist.get(position));
                img.setImageBitmap(bt);
                img.setOnClickListener(new PreviewImageClickListener(this, position));
            } else {
                btn_delete.setVisibility(View.GONE);
                img_add.setVisibility(View.VISIBLE);
                img_add.setImageResource(R.mipmap.takenpic);
            }
            return view;
        }
    }

    //加载用户信息
    private void loadUserInfo() {
        // The response goes to AppointUserInfoCallback, which is given this activity.
        UserSession.getInstance().fetchUserInfo(null, new AppointUserInfoCallback(this));
    }

    /**
     * 弹出时间的dialog
     */
    private void showDatePickerDialog() {
        // The picker is built once, on first use, and reused afterwards; chosen times are reported
        // to AppointTimeListener.
        if (timePickerView == null) {
            // 控制时间显示格式
            timePickerView = new TimePickerView.Builder(context, new AppointTimeListener(this))
                    .setType(TimePickerView.Type.ALL).setLabel("年", "月", "日", "时", "分", "秒").build();
        }
        if (!timePickerView.isShowing()) {

            // Each opening resets the picker to the current moment instead of the last chosen
            // time, and a tap while it is already showing does nothing.
            Calendar can = Calendar.getInstance();
            timePickerView.setDate(can);
            timePickerView.show();

        }
    }

    /**
     * 开启新 的页面 项目id  项目名字  服务内容 项目价格
     *
     * @param context
     * @param category
     * @param getId
     */
    public static void start(Context context, int category, int getId, double Price, String TypeDesc) {
        // These extra keys must match the ones init reads; for example, start(ctx, 3, 12, 80.0,
        // desc) gives category 3, TypeDetailId 12 and Price 80.0.
        Intent intent = new Intent(context, AppointMentActivity.class);
        intent.putExtra("category", category);
        intent.putExtra("getId", getId);
        intent.putExtra("Price", Price);
        intent.putExtra("TypeDesc", TypeDesc);
        context.startActivity(intent);
    }

    @Override
    public void bindListener() {
        lect_district.setOnClickListener(this);
        arr_sure.setOnClickListener(this);
        locations.setOnClickListener(this);
        selectime.setOnClickListener(this);
        ptr_index_scroll.setOnRefreshListener(new AppointRefreshListener(this));
    }

    @Override
    public void findViewsId() {
        ptr_index_scroll = (PtrScrollViewLayout) findViewById(R.id.ptr_index_scroll);
        //滚动布局
        sv_index_content = (ScrollView) findViewById(R.id.sv_index_content);
        //反馈信息填写区   维修说明
        feed_back_ceet = (ContainsEmojiEditText) findViewById(R.id.feed_back_ceet);
        // 地区
        lect_district = (LinearLayout) findViewById(R.id.lect_district);
        //城市选择
        textchose = (TextView) findViewById(R.id.dist_text);
        //预约
        arr_sure = (TextView) findViewById(R.id.arr_sure);
        //具体位置
        detail_ress = (EditText) findViewById(R.id.detail_ress);
        //定位
        locations = (LinearLayout) findViewById(R.id.locat_ion);
        //网格图片
        img_gird = (MyGridView) findViewById(R.id.img_gird);
        //选择时间
        selectime = (LinearLayout) findViewById(R.id.selectime);
        //时间与日期
        timechose = (TextView) findViewById(R.id.timechose);
        //用户名字
        username = (EditText) findViewById(R.id.username);
        //用户电话
        userphone = (EditText) findViewById(R.id.phone);
        //项目名称
        namecent = (TextView) findViewById(R.id.namecent);
        //价格
        pay = (TextView) findViewById(R.id.pay);

    }

    public void init() {
        // Missing extras fall back to -1, so a screen opened without start shows a price of -1.0,
        // and TypeDesc becomes null.
        category = getIntent().getIntExtra("category", -1);
        TypeDetailId = getIntent().getIntExtra("getId", -1);
        Price = getIntent().getDoubleExtra("Price", -1);
        TypeDesc = getIntent().getStringExtra("TypeDesc");
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.appoint_ment);
    }

    @Override
    public void initData() {
        // init runs first because the price and name labels below read the fields it sets.
        init();
        //标题
        content_navigationbar.setTitle(context.getResources().getString(R.string.arr_fix));
        //项目价格
        pay.setText(Price + context.getResources().getString(R.string.yuan));
        //项目名称
        namecent.setText(TypeDesc);
        //初始化list
        nlist = new ArrayList<>();
        //当前登陆用户信息  设置默认姓名和电话
        loadUserInfo();
        feed_back_ceet.setHint(context.getResources().getString(R.string.hint_fixed));
        //地区选择
        whPresenter = new WheelPresenter(this, this, this);
        // The pull layout is told which scroll view it controls, and the root view then takes
        // focus so that no input field holds it when the screen opens.
        ptr_index_scroll.init();
        ptr_index_scroll.setTargetView(sv_index_content);
        ptr_index_scroll.getRootView().setFocusable(true);
        ptr_index_scroll.getRootView().setFocusableInTouchMode(true);
        ptr_index_scroll.getRootView().requestFocus();

        // The client asks for address information and starts at once; fixes arrive asynchronously
        // in myListener and may land while the user is editing.
        mLocationClient = new LocationClient(this);
        //注册监听函数
        mLocationClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        option.setAddrType("all");
        //返回的定位结果包含地址信息
        mLocationClient.setLocOption(option);
        //自动发起请求
        mLocationClient.start();

        //临时数组
        templist = new ArrayList<>();
        // templist and nAdapt are set up here, after nlist, because takeSuccess uses all three.
        templist.clear();
        nAdapt = new PhotoAdapter(context, nlist);
        //设置适配器
        img_gird.setAdapter(nAdapt);
        //关联数据
        nAdapt.notifyDataSetChanged();
        //监听网格适配器
        img_gird.setOnItemClickListener(new AppointItemClickListener(this));
    }

    /**
     * 消息提示
     *
     * @param message
     */
    public void mess(String message) {
        // Short toast used for every validation message.
        ToastUtils.showShortToast(message);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                // Only a result with code 0 and a non-null intent is used, and only a non-null
                // location string replaces the address field.
                if (resultCode == 0 && data != null) {
                    String location = data.getStringExtra("location");
                    if (location != null) {
                        detail_ress.setText(location);
                    }
                }
                break;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //预约
            case R.id.arr_sure:
                String problems = feed_back_ceet.getText().toString().trim();
                //预约人名字
                String tuser = username.getText().toString().trim();
                //预约人电话
                String tphone = userphone.getText().toString().trim();
                String ptime = timechose.getText().toString().trim();
                //选择区域
                String distres = textchose.getText().toString().trim();
                // Checks run in this order and stop at the first empty field, so only one message
                // shows per tap; the address and photos are not required.
                if (tuser.length() == 0) {
                    mess(context.getResources().getString(R.string.hintname));
                } else if (tphone.length() == 0) {
                    mess(context.getResources().getString(R.string.hintele));
                } else if (distres.length() == 0) {
                    mess(context.getResources().getString(R.string.chosedp));
                } else if (ptime.length() == 0) {
                    mess(context.getResources().getString(R.string.hinptimed));
                } else if (problems.length() == 0) {
                    mess(context.getResources().getString(R.string.hintinst));
                } else {
                    // problems fills two argument positions; the region ids and coordinates keep
                    // their defaults (null and 0.0) if nothing has set them.
                    ReserMentActivity.start(context, category, nlist, tuser, TypeDetailId, problems, tphone, provinceId, cityId, districtId, detail_ress.getText().toString().trim(), Longitude, Latitude, ptime, problems, Price);
                }
                break;
            //选择区域
            case R.id.lect_district:
                // Region data is loaded asynchronously and shown when it comes back through
                // wheelData.
                whPresenter.loadWheels();
                break;
            //定位
            case R.id.locat_ion:
                // Sends REQUESTCODE, which onActivityResult reads back as case 0.
                startActivityForResult(new Intent(context, BaiDuMapActivity.class), REQUESTCODE);
                break;
            case R.id.selectime:
                showDatePickerDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        //退出时销毁定位
        mLocationClient.stop();
        // The location client is stopped before the activity is torn down, so no later fix writes
        // into detail_ress.
        super.onDestroy();
    }

    //实现BDLocationListener接口,BDLocationListener为结果监听接口，异步获取定位结果
    class BaiduLocationListener implements BDLocationListener {
        public BaiduLocationListener() {
        }

        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null fix is ignored and leaves the previous coordinates in place.
            if (location == null)
                return;
            String name = location.getAddrStr();
            // A non-empty address replaces whatever is in the field, including text the user typed
            // or the map screen set.
            if (name != null && name.length() > 0) {
                detail_ress.setText(name);
            }
            // Coordinates are updated on every non-null fix, even one that carries no address.
            Longitude = location.getLongitude();
            Latitude = location.getLatitude();
        }
    }

    @Override
    public void wheelData(List<WheelDatas> data) {
        // A null response does nothing; otherwise a new picker dialog is created each time, shown,
        // and then given an AppointRegionListener.
        if (data != null) {
            mCityDilog = new CityPickerDialog(context, data, 3);
            mCityDilog.show();
            mCityDilog.setListener(new AppointRegionListener(this));
        }
    }

}
