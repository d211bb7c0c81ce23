/*
 * Shows one repair service, chosen by the classifyid intent extra, and leads on to booking it.
 * initData sends the id through RetrofitClient with FixDetailResponseHandler. setData then fills
 * the banner, a web page with the service description, a price table of materials, the price,
 * introduction and reminder text, and keeps the booking-related strings in fields. Tapping the
 * submit area starts AppointmentFix with those fields and dataBean as extras, so they hold values
 * only after setData has run. Banner taps, grid item taps and the web view's clients are handled
 * by separate listener classes that are given this activity.
 */
package com.jallalix.anew.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import app.listener.FixDetailListener;
import app.listener.FixDetailResponseHandler;
import app.listener.FixWebChromeClient;
import app.listener.FixDetailWebViewClient;
import app.listener.FixItemClickListener;
import app.adapter.FixGridAdapter;
import app.net.RetrofitClient;

import com.jallalix.anew.bean.FixDetail;
import com.jallalix.me.R;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.config.WebUrl;
import com.jallalix.me.widget.MyGridView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FixDetailActivity extends BaseActivityNew implements View.OnClickListener {

    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.money)
    public TextView money;
    @BindView(R.id.introduce)
    public TextView introduce;
    @BindView(R.id.hint)
    public TextView hint;
    @BindView(R.id.table_content)
    public LinearLayout tableContent;
    @BindView(R.id.submit)
    public LinearLayout submit;
    @BindView(R.id.webview)
    public WebView webview;
    @BindView(R.id.button_conmit)
    public RelativeLayout buttonConmit;
    @BindView(R.id.gradview)
    public MyGridView gradview;
    @BindView(R.id.grid_all_text)
    public TextView gridAllText;
    @BindView(R.id.table)
    public LinearLayout table;

    public int last = 0;

    public List<FixDetail.DataBean> dataBeans;
    public FixDetail.DataBean dataBean;
    /**
     * Filled by setData and passed unchanged to AppointmentFix.
     */
    public String allowTime;//服务时间
    public String workTime; //工作时间
    public String repairRule; //维修规则
    public String typeDesc; //维修描述
    /**
     * Image paths for the banner; rebuilt by setData, and each one is prefixed with the shop image
     * base URL when shown.
     */
    public ArrayList<String> imgs; //banner集合
    public List<FixDetail.DataBean.MaterialListBean> materialList;
    public FixGridAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_fix_detail);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

        imgs = new ArrayList<>();//banner集合
        imgs.clear();

        // A transparent selector removes the default highlight when a grid item is tapped.
        gradview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        setTitleString("预约报修");
        Intent intent = getIntent();
        // A missing extra gives -1, which is still sent as the string "-1".
        int classifyid = intent.getIntExtra("classifyid",-1);
        Map<String, String> data = new HashMap<>();
        data.put("classifyid", classifyid+"");
        // The result arrives later through FixDetailResponseHandler.
        RetrofitClient.getInstance().request(data, 0, new FixDetailResponseHandler(this));
    }

    @Override
    public void bindListener() {
        submit.setOnClickListener(this);
        gradview.setOnItemClickListener(new FixItemClickListener(this));
    }


    /**
     * 设置banner
     */
    public void initbanner() {

        // The titles list is empty, so the banner shows no captions.
        ArrayList<String> data = new ArrayList<>();
        banner.setImages(imgs);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Each stored path is appended to baseShopUrlP, so imgs holds relative paths.
                Glide.with(context).load(ApiUrl.baseShopUrlP() + path).into(imageView);
            }
        });
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.setBannerTitles(data);
        banner.setOnBannerClickListener(new FixDetailListener(this));
        banner.start();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.submit: //马上报修
                // The extras are the values setData last stored; any that are still null are
                // passed as null.
                Intent intent = new Intent(this,AppointmentFix.class);
                intent.putExtra("dataBean",dataBean);
                intent.putExtra("allowTime",allowTime);
                intent.putExtra("workTime",workTime);
                intent.putExtra("repairRule",repairRule);
                intent.putExtra("typeDesc",typeDesc);
                startActivity(intent);
                break;

        }
    }

    /**
     * 设置数据
     */

    public void setData(FixDetail.DataBean datas) {
        // Cleared so that a second setData call does not add to the images from the previous one.
        imgs.clear();

        int classifyId = datas.getClassifyId();
        String image = datas.getImage();
        // An empty value or "0" means no images, so the banner is hidden and never started.
        if(TextUtils.isEmpty(image) || "0".equals(image)) {
            banner.setVisibility(View.GONE);
        }else{
            // "a.jpg,b.jpg" yields two banner images; a value with no comma becomes a single
            // image.
            if(image.contains(",")) {//逗号隔开
                String[] split = image.split(",");
                for (int j = 0; j < split.length; j++) {
                    imgs.add(split[j]);
                }
            }else {//一张图片
                imgs.add(image);
            }
            initbanner();
        }

        datas.getDetailImage();
        // The description page is chosen by classifyId.
        String url = WebUrl.webmall()+"home/ServiceDesc?classifyId="+classifyId;
        setImage(url);
        Log.d("weburl12306",url);

        List<FixDetail.DataBean.MaterialListBean> materialList = datas.getMaterialList();
        if(materialList != null && materialList.size()>0){
            if(table.getVisibility() == View.GONE){
                table.setVisibility(View.VISIBLE);
            }
            // Old rows are removed before new ones are added, so each call shows exactly the
            // current list, with one row inflated from tableview per material.
            tableContent.removeAllViews();
            for(int j=0; j<materialList.size();j++){
                FixDetail.DataBean.MaterialListBean materialListBean = materialList.get(j);
                View view = View.inflate(FixDetailActivity.this, R.layout.tableview, null);
                TextView name = (TextView)view.findViewById(R.id.name);
                TextView price = (TextView) view.findViewById(R.id.price);
                name.setText(materialListBean.getMaterialName());
                price.setText(""+materialListBean.getPrice());
                tableContent.addView(view);//添加表格布局
            }
        }else {
            // An absent or empty material list clears the table and hides it.
            tableContent.removeAllViews();
            table.setVisibility(View.GONE);
        }

        // The price is shown as Java's double text, so 35 becomes "35.0".
        double price = datas.getPrice();
        if(!TextUtils.isEmpty(price+"")){
            money.setText(price+"");
        }else {
            money.setText("0");//价格
        }

        String remark = datas.getRemark();
        if(!TextUtils.isEmpty(remark)){
            introduce.setText(remark);
        }
        String reminder = datas.getReminder();
        if(!TextUtils.isEmpty(reminder)){
            hint.setText(reminder);
        }

        // Kept for the submit tap, which forwards them to AppointmentFix.
        allowTime = datas.getAllowTime();
        workTime = datas.getWorkTime();
        repairRule = datas.getRepairRule();
        typeDesc = datas.getTypeDesc();
        gridAllText.setText(typeDesc);
    }

    /**
     * Loads str into the web view with JavaScript on, its height fixed to the view's current
     * height and its width filling the parent; the view is also kept from taking focus.
     */
    public void setImage(String str) {

        WebSettings webSetting = webview.getSettings();
        webSetting.setJavaScriptEnabled(true);
        ViewGroup.LayoutParams linearParams = webview.getLayoutParams();
        linearParams.height = webview.getHeight();
        linearParams.width = LinearLayout.LayoutParams.FILL_PARENT;
        webview.setLayoutParams(linearParams);
        webview.setWebChromeClient(new FixWebChromeClient(this));
        webview.setFocusable(false);
        webview.setWebViewClient(new FixDetailWebViewClient(this));
        webview.loadUrl(str);

    }

}
