/*
 * Shows one product's detail screen and drives its purchase flow from it. initData reads the
 * product id from the Intent, creates the presenters and starts an automatic refresh. Results come
 * back through the listener callbacks: shopdetailData fills the header, price and banner;
 * CommendData fills the single comment; RendData fills four recommendation tiles. Tapping the
 * choose-spec row or buy-now calls loadSpecifs, and specifData then builds and shows a
 * SpecifPopupWindow. That popup assigns num and popView, and reads select and selectindex. addCar
 * and nowbuy later rely on those fields together with SpefList and pinfo, so they work only after
 * a spec list has loaded and a popup has been built.
 */
package com.jallalix.me.module.mallact;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import app.mall.listener.ShopDetailRefreshListener;
import app.mall.listener.ShopDetailPageListener;
import app.mall.listener.ShareClickListener;
import app.mall.listener.CollectClickListener;
import app.mall.listener.ChooseSpecClickListener;
import app.mall.listener.DismissDialogClickListener;
import app.mall.listener.PopCloseClickListener;
import app.mall.listener.AddCarClickListener;
import app.mall.listener.NumberCalcClickListener;
import app.mall.listener.CalculateClickListener;
import app.mall.listener.SpecSelectListener;
import app.mall.listener.PopupTouchListener;
import app.mall.listener.BuyClickListener;
import app.mall.presenter2.ShopDetailPresenter;
import app.mall.presenter2.SpecifPresenter;
import app.mall.presenter2.CommentPresenter;
import app.mall.presenter2.CollectDetailPresenter;
import app.mall.presenter2.CartPresenter;
import app.core.module.shop.mall.listener.ShopDetailListener;
import app.core.module.shop.mall.listener.SpecifListener;
import app.core.module.shop.mall.listener.CommentListener;
import app.core.module.shop.mall.listener.RecommendListener;
import app.core.module.shop.mall.listener.AddCarListener;
import app.core.module.shop.mall.listener.DetailCectListener;
import app.core.module.shop.mall.listener.DeleteCtListener;
import app.dialog.ShareDialog;

import com.jallalix.me.R;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.config.WebUrl;
import com.jallalix.me.model.entity.ShareInfo;
import com.jallalix.me.model.mall.ByProIdDatas;
import com.jallalix.me.model.mall.CommentDatas;
import com.jallalix.me.model.mall.RecommendDatas;
import com.jallalix.me.model.mall.SpecifDatas;
import com.jallalix.me.module.common.activity.WebActivity;
import com.jallalix.me.util.mallutil.GlideCircleTransform;
import com.jallalix.me.widget.MyGridView;
import com.jallalix.me.widget.refresh.PtrScrollViewLayout;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.loader.ImageLoader;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：商品详情
 */
public class ShopDetailActivity extends BaseActivity implements View.OnClickListener,ShopDetailListener,
        RecommendListener,CommentListener,SpecifListener,AddCarListener,DetailCectListener ,DeleteCtListener{
    public ImageView image_right;
    public PtrScrollViewLayout ptr_index_scroll;
    public ScrollView sv_index_content;
    public Banner banner;
    /**
     * Menu popup for the top-right icon. initdialog creates it on its first call and reuses it
     * after that.
     */
    public PopupWindow mPopupwinow=null;
    public boolean isCollect = false;
    public TextView typename,price,descript;
    public ImageView fImage,sImage,dImage,endImage,userimg;
    public TextView ftext,stext,dtext,endtext,nickname,userComent,zwsj,shengtp,fanli;
    public RelativeLayout queryall;
    public Button addcar,nowbuy;
    public LinearLayout prodetail,mrelatezj;
    public int number=4;
    public CommentPresenter commentPresenter;
    public int proId;
    public View popView;
    public TextView num;
    /**
     * Quantity sent to the cart. addCar updates it from num only when num has text, so an empty
     * field reuses the last parsed value.
     */
    public int amouts;
    public TextView prodmoney,idname;
    public LinearLayout chose_spicl;
    public TextView nowprice,baoyouimg,saledstext;
    /**
     * When true, addCar goes straight to the cart instead of showing the hint dialog.
     * SpecifPopupWindow also restores selectindex as the shown and highlighted spec.
     */
    public boolean select=false;
    public SpecifGridAdapter nAdapter;
    public Dialog mdia;
    public ShopDetailPresenter shopDetailPresenter;
    public CollectDetailPresenter tailctPresenter;
    public SpecifPresenter sfPresenter;
    public List<String> imgs;
    /**
     * Undiscounted product price. initProId compares it with the displayed price to decide whether
     * the struck-through original price is shown.
     */
    public double Price1;
    /**
     * Index of the chosen spec. It is used against SpefList in addCar and nowbuy, and against the
     * popup's own list in SpecifPopupWindow.
     */
    public int selectindex;
    public SpecifDatas data;
    /**
     * Every spec list that specifData receives is appended here with addAll and never cleared, so
     * loading the specs twice keeps both copies in order.
     */
    public List<SpecifDatas> SpefList;
    public TextView preprice;
    public SpecifPopupWindow popWindow;
    public ByProIdDatas pinfo;
    /**
     * Price multiplier used when SaleType is 1 and in the spec popup. With 1.0 the rounded price
     * equals the raw price for any price with at most two decimals.
     */
    public double UserDeduction = 1.0; //用户折扣
    public  int SaleType;
    public CartPresenter acPresenter;
    public boolean isLoaded; //判断是否已经加载

    @Override
    public void initContentView() {
        setContentView(R.layout.shopdetail_activity);
    }

    @Override
    public void findViewsId() {
        image_right = (ImageView) findViewById(R.id.navigation_bar_iv_right);
        ptr_index_scroll = (PtrScrollViewLayout) findViewById(R.id.ptr_index_scroll);
        sv_index_content = (ScrollView) findViewById(R.id.sv_index_content);
        banner = (Banner) findViewById(R.id.banner);
        typename = (TextView) findViewById(R.id.typename);
        price = (TextView) findViewById(R.id.price);
        descript = (TextView) findViewById(R.id.descript);
        fImage = (ImageView) findViewById(R.id.fImage);
        ftext = (TextView) findViewById(R.id.ftext);
        sImage = (ImageView) findViewById(R.id.sImage);
        stext = (TextView) findViewById(R.id.stext);
        dImage = (ImageView) findViewById(R.id.dImage);
        dtext = (TextView) findViewById(R.id.dtext);
        endImage = (ImageView) findViewById(R.id.endImage);
        endtext= (TextView) findViewById(R.id.endtext);
        nickname= (TextView) findViewById(R.id.nickname);
        userComent= (TextView) findViewById(R.id.user_coment);
        addcar= (Button) findViewById(R.id.addcar);
        nowbuy= (Button)findViewById(R.id.nowbuy);
        queryall= (RelativeLayout) findViewById(R.id.queryall);
        chose_spicl= (LinearLayout) findViewById(R.id.chose_spicl);
        prodmoney= (TextView) findViewById(R.id.prodmoney);
        prodetail= (LinearLayout) findViewById(R.id.prodetail);
        idname= (TextView) findViewById(R.id.idname);
        nowprice= (TextView) findViewById(R.id.nowprice);
        userimg= (ImageView) findViewById(R.id.userimg);
        zwsj= (TextView) findViewById(R.id.zwsj);
        mrelatezj= (LinearLayout) findViewById(R.id.mrelatezj);
        baoyouimg= (TextView) findViewById(R.id.baoyouimg);
        shengtp= (TextView) findViewById(R.id.shengtp);
        fanli= (TextView) findViewById(R.id.fanli);
        saledstext= (TextView) findViewById(R.id.saledstext);
    }
    @Override
    public void initData() {
        // The default of 0 is used when the Intent carries no "proId" extra.
        proId=getIntent().getIntExtra("proId",0);
        Log.i("ghghhg",proId+"个");
        navigationbar.setTitle(getString(R.string.goodtail));
        navigationbar.setRightImageView(R.mipmap.moredot);
        shopDetailPresenter=new ShopDetailPresenter(this,this,this);
        commentPresenter=new CommentPresenter(this,this,this);
        tailctPresenter=new CollectDetailPresenter(this,this,this);
        sfPresenter=new SpecifPresenter(this,this,this);
        queryall.setOnClickListener(this);
        addcar.setOnClickListener(this);
        nowbuy.setOnClickListener(this);
        chose_spicl.setOnClickListener(this);
        prodetail.setOnClickListener(this);
        mrelatezj.setOnClickListener(this);
        // Starting with an empty object keeps pinfo non-null, so share and the detail links can
        // read it before the first successful load.
        pinfo = new ByProIdDatas();
        SpefList = new ArrayList<>();
        ptr_index_scroll.setTargetView(sv_index_content);
        ptr_index_scroll.getRootView().setFocusable(true);
        ptr_index_scroll.getRootView().setFocusableInTouchMode(true);
        ptr_index_scroll.getRootView().requestFocus();
        // Starts a refresh programmatically. Product data then arrives in shopdetailData, which
        // stops the refresh indicator.
        ptr_index_scroll.autoRefresh();
    }

    @Override
    public void bindListener() {
        image_right.setOnClickListener(this);
        ptr_index_scroll.setOnRefreshListener(new ShopDetailRefreshListener(this));
    }


    /**
     * A null comment shows the no-data text and hides the nickname, avatar and comment views.
     * Otherwise initdata fills them in.
     */
    @Override
    public void CommendData(CommentDatas datas) {
        if (null != datas) {
            zwsj.setVisibility(View.GONE);
            initdata(datas);
        } else{
            zwsj.setVisibility(View.VISIBLE);
            zwsj.setText(context.getResources().getString(R.string.nodata));
            nickname.setVisibility(View.GONE);
            userimg.setVisibility(View.GONE);
            userComent.setVisibility(View.GONE);
        }
    }


    @Override
    public void RendData(List<RecommendDatas> list) {
        // Lists with fewer than the four entries initRecommend requires are skipped.
        if (list.size() > 3) {
            initRecommend(list);
        }
    }

    /**
     * Buy-now does not order directly. It loads the specs and opens the spec popup, where the buy
     * button places the order.
     */
    public void Spcildia() {
        showChooseDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navigation_bar_iv_right:
                initdialog();
                break;
            case R.id.queryall://查询所有
                WebActivity.start(context, WebUrl.webmall()+ "MallComment/CommentList?productid="+proId,false,false,null);
                break;
            case R.id.chose_spicl://选择尺寸颜色
                showChooseDialog();
                break;
            case R.id.addcar:
                // Without a chosen spec, a hint dialog is shown instead of adding to the cart.
                if (select) {
                    addCar(selectindex);
                } else {
                    diahint();
                }
                break;
            case R.id.nowbuy:
                Spcildia();
                break;
            case R.id.prodetail://查看商品详情
                // Opens the detail web page with share data built from pinfo. The share link here
                // is prodrtail()+proId, while the related-info entry below prefixes webmall().
                WebActivity.start(context, WebUrl.malldeve()+WebUrl.prodrtail()+"proid="+proId, true, false,
                        new ShareInfo(pinfo.getProductName(),pinfo.getProductDescription(),
                                ApiUrl.baseShopUrl()+Logosplit(pinfo.getProductImage()),WebUrl.prodrtail()+proId));
                break;
            case R.id.mrelatezj:
                WebActivity.start(context, WebUrl.malldeve()+WebUrl.relatezl()+"proid="+proId, true, false,
                        new ShareInfo(pinfo.getProductName(),pinfo.getProductDescription(),
                                ApiUrl.baseShopUrl()+Logosplit(pinfo.getProductImage()),WebUrl.webmall()+WebUrl.relatezl()+proId));
                break;
        }
    }

    /**
     * Fills the header from the loaded product. Badge rules: IsExpress 0 shows baoyouimg, Upgrade
     * 1 shows shengtp, and SaleType 1 shows fanli. Sale type 1 multiplies the price by
     * UserDeduction and rounds half-up to two places. For example, 10.0 × 0.88 is shown as "8.80".
     */
    public void  initProId(ByProIdDatas  datas){
        SaleType = datas.getSaleType();
        if(datas.getIsExpress()==0){
            baoyouimg.setVisibility(View.VISIBLE);
        }else{
            baoyouimg.setVisibility(View.GONE);
        }
        if(datas.getUpgrade()==1){
            shengtp.setVisibility(View.VISIBLE);
        }else{
            shengtp.setVisibility(View.GONE);
        }
        if(SaleType==1){
            fanli.setVisibility(View.VISIBLE);
        } else{
            fanli.setVisibility(View.GONE);
        }
        String   productname=datas.getProductName();
        saledstext.setText(context.getResources().getString(R.string.salesnt)+datas.getSaleCount());
        String   productdesc=datas.getProductDescription();
        idname.setText(datas.getRoleName()+":");
        if(SaleType==0){   //0原价购买;1:享受代金券抵扣
            nowprice.setText(""+datas.getProductPrice());
            prodmoney.setText("¥"+datas.getProductPrice());
        }else if(SaleType==1){
            // BigDecimal is built from the double product, and only setScale rounds it for
            // display.
            BigDecimal b= new BigDecimal(datas.getProductPrice()*UserDeduction);
            nowprice.setText(""+ b.setScale(2, BigDecimal.ROUND_HALF_UP));
            prodmoney.setText("¥"+ b.setScale(2, BigDecimal.ROUND_HALF_UP));
        }
        Price1=datas.getProductPrice();
        imgs = new ArrayList<String>();
        // A null image string becomes "". Splitting "" on commas yields one empty entry, so imgs
        // is never empty after this point.
        String ss = datas.getProductImage() == null ? "" : datas.getProductImage();
        String[]  sss = ss.split(",");
        for (int i = 0; i < sss.length; i++) {
            imgs.add( sss[i]);
        }
        initbanner();
        if (productname != null) {
            typename.setText(productname);
        }
        // Reads the price back from the text just set; both sale-type branches above put a plain
        // number there. Example: SaleType 0 at 10.0 gives "10.0", which equals Price1, so the
        // struck price is hidden. SaleType 1 with "8.80" differs from 10.0, so it is shown.
        double  pcdissent=Double.parseDouble(nowprice.getText().toString().trim());
        if(Price1==pcdissent){
            price.setVisibility(View.INVISIBLE);
        }else{
            price.setVisibility(View.VISIBLE);
        }
        price.setText("¥" + Price1+"元");
        price.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        if (productdesc != null) {
            descript.setText(productdesc);
        }
    }

    /**
     * Requires at least four entries; RendData checks this. Each tile uses only the first path of
     * its comma-separated image list, prefixed with baseShopUrlP(). A null name or image leaves
     * that tile's view as it was.
     */
    public void  initRecommend(List<RecommendDatas> list){
        String pImage1=list.get(0).getProductImage();
        String pName1=list.get(0).getProductName();
        String pImage2=list.get(1).getProductImage();
        String pName2=list.get(1).getProductName();
        String pImage3=list.get(2).getProductImage();
        String pName3=list.get(2).getProductName();
        String pImage4=list.get(3).getProductImage();
        String pName4=list.get(3).getProductName();
        if (pName1 != null) {
            ftext.setText(pName1);
        }
        if(pImage1!=null){
            String[] fbanner = pImage1.split(",");
            Glide.with(context).load(ApiUrl.baseShopUrlP() + fbanner[0]).placeholder(R.mipmap.defaultpic).into(fImage);
        }
        if(pImage2!=null){
            String[] sbanner = pImage2.split(",");
            Glide.with(context).load(ApiUrl.baseShopUrlP() + sbanner[0]).placeholder(R.mipmap.defaultpic).into(sImage);
        }
        if(pName2!=null){
            stext.setText(pName2);
        }
        if(pImage3!=null) {
            String[] dbanner = pImage3.split(",");
            Glide.with(context).load(ApiUrl.baseShopUrlP() + dbanner[0]).placeholder(R.mipmap.defaultpic).into(dImage);
        }
        if(pName3!=null){
            dtext.setText(pName3);
        }
        if(pImage4!=null) {
            String[] ebanner = pImage4.split(",");
            Glide.with(context).load(ApiUrl.baseShopUrlP() + ebanner[0]).placeholder(R.mipmap.defaultpic).into(endImage);
        }
        if (pName4 != null) {
            endtext.setText(pName4);
        }
    }

    /**
     * Field initializer, created with the activity. It is handed to each SpecifPopupWindow as the
     * close-button listener.
     */
    public View.OnClickListener itemsOnClick = new PopCloseClickListener(this);

    /**
     * Banner images come from imgs as filled by initProId. They are loaded with the baseShopUrl()
     * prefix, unlike the tiles and popup, which use baseShopUrlP(). The title list passed to the
     * banner is empty.
     */
    public void initbanner() {
        ArrayList<String> list = new ArrayList<String>();
        // 加入图片
        banner.setImages(imgs);
        banner.setImageLoader(new ImageLoader() {
           @Override
            public void displayImage(Context context, Object path,ImageView imageView) {
                  Glide.with(context).load(ApiUrl.baseShopUrl() + path).into(imageView);
           }
       });
        // 指示器的位置
        banner.setIndicatorGravity(BannerConfig.CENTER);
        // 设置标题集合（当banner样式有显示title时）
        banner.setBannerTitles(list);
        // 设置点击事件
        banner.setOnBannerClickListener(new ShopDetailPageListener(this));
        // 开始轮播
        banner.start();
    }


    /**
     * Built from pinfo, so before the first product load the texts come from the empty
     * ByProIdDatas set in initData.
     */
    public void share() {
        ShareDialog shareDialog = new ShareDialog(context,pinfo.getProductName(),pinfo.getProductDescription(),
                ApiUrl.baseShopUrl()+Logosplit(pinfo.getProductImage()),pinfo.getNotifyUrl());
        shareDialog.show();
    }

    //收藏宝贝
    public void collect() {
        tailctPresenter.collectDetail(proId);
    }

    /**
     * Inflates a fresh menu layout and wires share and collect on every call. The PopupWindow is
     * created only on the first call and keeps the content view it received then; views inflated
     * on later calls are not attached to it.
     */
    public void initdialog() {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_newmenu, null);
        RelativeLayout share = (RelativeLayout)contentView.findViewById(R.id.share);
        RelativeLayout collect = (RelativeLayout)contentView.findViewById(R.id.collect);
        TextView hascollect= (TextView) contentView.findViewById(R.id.hascollect);
        share.setOnClickListener(new ShareClickListener(this));
        collect.setOnClickListener(new CollectClickListener(this,hascollect));
        // 创建一个PopupWindow
        // 参数1：contentView 指定PopupWindow的内容
        // 参数2：width 指定PopupWindow的宽度
        // 参数3：height 指定PopupWindow的高度
        if (mPopupwinow == null) {
            mPopupwinow = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, true);
            mPopupwinow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // 这里是位置显示方式,在展示的下方
        mPopupwinow.showAsDropDown(image_right, 3, 3);
    }

    /**
     * Replaces mdia with a new dialog on each call. The dialog is sized from the display: on a
     * 1080×1920 screen it is 864 wide (1080×0.8) and 518 high (1920×0.27 = 518.4, truncated).
     */
    public final void diahint() {
        mdia = new Dialog(this, R.style.dia);
        mdia.setContentView(R.layout.diahint_layout);
        mdia.setCancelable(true);
        Display  d = this.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = mdia.getWindow().getAttributes();  //获取对话框当前的参数值
        p.height = (int) (d.getHeight() * 0.27);   //高度设置为屏幕的*
        p.width = (int) (d.getWidth() * 0.8);    //宽度设置为屏幕的*
        mdia.getWindow().setAttributes(p);     //设置生效
        mdia.show();
        TextView htitle= (TextView) mdia.findViewById(R.id.htitle);
        htitle.setText(context.getResources().getString(R.string.hintspi));
        Button but_sure= (Button) mdia.findViewById(R.id.buttonsure);
        Button but_cell= (Button) mdia.findViewById(R.id.buttoncell);
        // Confirm opens spec selection; cancel dismisses the dialog.
        but_sure.setOnClickListener(new ChooseSpecClickListener(this));
        but_cell.setOnClickListener(new DismissDialogClickListener(this));
    }

    /**
     * Masks the commenter's name to its first character plus "*", so "abc" shows "a*". A
     * one-character name is shown unchanged, and null, "" or "0" shows the placeholder string. A
     * null, empty or "0" logo shows the default avatar; any other logo is loaded as a circle.
     */
    public void initdata(CommentDatas datas) {
        String _nickname = datas.getCommentUserName();
        String _userlogo = datas.getUserLogo();
        if (_nickname != null && !_nickname.equals("0") && !_nickname.equals("")) {
            if(_nickname.length()>1){
                String ss=_nickname.substring(0, 1);
                nickname.setText(ss+"*");
            }else {
                nickname.setText(_nickname);
            }
        } else {
            nickname.setText(context.getResources().getString(R.string.norz));
        }

        if (_userlogo != null && _userlogo.length() > 0&&!_userlogo.equals("0")&&!_userlogo.equals("")) {
            userimg.setVisibility(View.VISIBLE);
            Glide.with(context).load(_userlogo).bitmapTransform(new Transformation[]{new GlideCircleTransform(context)}).placeholder(R.mipmap.defaultpic).into(userimg);
        } else {
            userimg.setVisibility(View.VISIBLE);
            userimg.setImageResource(R.mipmap.pinuser);//通过img来显示图片
        }
        String comment = datas.getComment();
        // An empty or null comment leaves userComent with whatever text it already had.
        if (comment != null && comment.length() > 0)
            userComent.setText(comment);
    }


    /**
     * Asynchronous; the result arrives in specifData, which opens the popup.
     */
    public void initSpecif() {
        sfPresenter.loadSpecifs(proId);
    }

    /**
     * The parameter shadows the field. initProId runs first, and only then is the field replaced,
     * so a null result keeps the previous pinfo. The refresh indicator stays on when the result is
     * null and stops otherwise.
     */
    @Override
    public void shopdetailData(ByProIdDatas pinfo) {
         if (null != pinfo) {
            ptr_index_scroll.setRefreshing(false);
            initProId(pinfo);
            this.pinfo = pinfo;
        }
        ptr_index_scroll.setRefreshing(pinfo == null);
    }

    //商品规格
    @Override
    public void specifData(List<SpecifDatas> list) {
        if (list != null && list.size() > 0) {
            SpefList.addAll(list);
            // 实例化规格弹窗
            popWindow = new SpecifPopupWindow(this, itemsOnClick,list);
            // 设置layout在PopupWindow中显示的位置
            popWindow.showAtLocation(chose_spicl, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    @Override
    public void detailCect(String s) {
        if(s!=null){
            Toast.makeText(context,s,Toast.LENGTH_SHORT).show();
        }
    }

    public final void showChooseDialog() {
       initSpecif();
    }



    /**
     * 标准增减算法，功能：点击+1，-1，最小为1
     * @param quantityText 当前数量
     * @param increase：true点击+ false->-
     * @return 计算后的数量
     */
    public int mCalculation(String  quantityText, boolean increase) {
        if (quantityText != null && !quantityText.equals("")) {
            int Number = Integer.parseInt(quantityText);
            if (Number == 1 && !increase) {

            } else if (increase) {
                Number = Number + 1;
            } else {
                Number = Number - 1;
            }
            return Number;
        } else {
            return 1;
        }
    }

    /**
     * The toast always shows the fixed success string, not s, and only when s is non-null.
     */
    @Override
    public void addCarData(String s) {
        if (s != null) {
            Toast.makeText(context,context.getString(R.string.shopcarsueed), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * SpefList must hold selectindex and num must already exist. num is assigned only when a
     * SpecifPopupWindow is constructed, so this must follow at least one popup. A new
     * CartPresenter is created on every call.
     */
    public void addCar(int selectindex) {
        SpecifDatas speci = SpefList.get(selectindex);
        String str_brand = num.getText().toString().trim();
        if (str_brand != null && !str_brand.equals("")) {
            amouts = Integer.parseInt(str_brand);
        }
        acPresenter=new CartPresenter(this,this,this);
        acPresenter.addToCart(proId,speci,amouts);
    }

    /**
     * Passes the chosen spec and product to SureOrderActivity. The spec id and quantity go in as
     * strings, and the quantity is the raw text of num.
     */
    public void nowbuy() {
        SpecifDatas speci = SpefList.get(selectindex);
        String special = speci.getSpecificationsName();
        int SpecificationsId=speci.getId();
        Intent intent = new Intent(context, SureOrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("specif", speci);
        bundle.putString("special",special);
        bundle.putString("SpecificationsId",SpecificationsId+"");
        bundle.putString("prodnum", num.getText().toString().trim());
        bundle.putSerializable("prod", pinfo);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    /**
     * Spec picker popup. It shares state with the activity by writing the outer fields popView,
     * num, data and nAdapter, and by reading imgs, select, selectindex and UserDeduction.
     */
    public class SpecifPopupWindow extends PopupWindow {
        public final ShopDetailActivity activity = ShopDetailActivity.this;
        public  SpecifPopupWindow(Activity context, View.OnClickListener itemsOnClick, final List<SpecifDatas> datas) {
            super(context);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
            popView = inflater.inflate(R.layout.dialog_sect_pop, null);
            TextView old_price = (TextView) popView.findViewById(R.id.old_price);
            TextView price = (TextView) popView.findViewById(R.id.cost);
            TextView store = (TextView) popView.findViewById(R.id.store);
            ImageView ima = (ImageView)popView.findViewById(R.id.pic);
            TextView sizecolor = (TextView) popView.findViewById(R.id.sizecolor);
            // The preview first shows the product's first image. A spec image found below replaces
            // it.
            if (imgs != null && imgs.size() > 0) {
                String str = imgs.get(0);
                String strs = "";
                if (str != null) {
                    String ss = Logosplit(str);
                    strs = ApiUrl.baseShopUrlP() + ss ;
                    Glide.with(context).load(strs).placeholder(R.mipmap.defaultpic).into(ima);
                }
            }
            num = (TextView) popView.findViewById(R.id.num);//购买数量
            ImageView jian = (ImageView) popView.findViewById(R.id.jian);//减少数量
            Button map = (Button) popView.findViewById(R.id.btncar);//加入购物车按钮
            Button timebuy = (Button) popView.findViewById(R.id.timebuy);//立刻购买
            map.setOnClickListener(new AddCarClickListener(this,ShopDetailActivity.this));
            timebuy.setOnClickListener(new BuyClickListener(this,ShopDetailActivity.this,datas));
            jian.setOnClickListener(new NumberCalcClickListener(this,ShopDetailActivity.this));
            ImageView jia = (ImageView) popView.findViewById(R.id.jia);
            jia.setOnClickListener(new CalculateClickListener(this,ShopDetailActivity.this));
            // Writes the outer data field with the first spec. The unselected branch shows this
            // one.
            data = datas.get(0);
            // With a chosen spec and more than one option, the chosen spec's image, name, stock
            // and price are shown. With a chosen spec and only one option, none of these views are
            // filled.
            if (select) {   //赋值
                if (datas.size() > 1) {
                   final SpecifDatas data = datas.get(selectindex);
                    String fspecifimg = data.getSpecificationsImage();
                    if (fspecifimg != null) {
                        String str = Logosplit(fspecifimg);
                        String strs = ApiUrl.baseShopUrlP() + str;
                        Glide.with(context).load(strs).placeholder(R.mipmap.defaultpic).into(ima);
                    }
                    //profname
                    String profname = data.getSpecificationsName();
                    if (profname != null) {
                        sizecolor.setText(profname);
                    }
                    //库存
                    store.setText("库存" + data.getStockCount() + "件");
                    //现价currency
                    BigDecimal  b= new BigDecimal(data.getPrice()*UserDeduction);
                    double priced = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    price.setText("￥" + priced);
                    //原价oldpro
                    if(priced!=data.getPrice()){
                        old_price.setVisibility(View.VISIBLE);
                        old_price.setText("¥" + data.getPrice());
                        old_price.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    } else{
                        old_price.setVisibility(View.GONE);
                    }
                }
            } else {
                if (data != null) {
                    String fspecifimg = data.getSpecificationsImage();
                    if (fspecifimg != null) {
                        String str = Logosplit(fspecifimg);
                        String strs = ApiUrl.baseShopUrlP() + str;
                        Glide.with(context).load(strs).placeholder(R.mipmap.defaultpic).into(ima);
                    }
                    //profname
                    String profname = data.getSpecificationsName();
                    BigDecimal  b= new BigDecimal(data.getPrice()*UserDeduction);
                    double price1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    price.setText("￥" +price1);
                    //原价oldpro
                    if(price1!=datas.get(0).getPrice()){
                        old_price.setVisibility(View.VISIBLE);
                        old_price.setText("¥" + datas.get(0).getPrice());
                        old_price.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    } else{
                        old_price.setVisibility(View.GONE);
                    }
                    store.setText("库存" + data.getStockCount() + "件");
                    if (profname != null) {
                        sizecolor.setText(profname);
                    }
                }
            }
            ImageView shut = (ImageView) popView.findViewById(R.id.popshut);
            MyGridView pop_gird = (MyGridView) popView.findViewById(R.id.pop_gird);
            // The item listener receives the preview views so it can update image, price, old
            // price, stock and name when a spec is tapped.
            pop_gird.setOnItemClickListener(new SpecSelectListener(this,ShopDetailActivity.this,datas,context,ima,price,old_price,store,sizecolor));
            nAdapter = new SpecifGridAdapter(datas);
            pop_gird.setAdapter(nAdapter);
            // Restores the highlight of the earlier choice, but only when there is more than one
            // spec, matching the branch above.
            if (select) {
                if (datas.size() > 1) {
                    nAdapter.setSelectedIndex(selectindex);
                    nAdapter.notifyDataSetChanged();
                }
            }
            shut.setOnClickListener(itemsOnClick);
            // 设置弹出窗体的View
            this.setContentView(popView);
            // 设置弹出窗体的宽
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            // 设置弹出窗体的高
            this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // 设置弹出窗体可获取焦点
            this.setFocusable(true);
            // 实例化一个ColorDrawable颜色为半透明
            ColorDrawable dw = new ColorDrawable(0xb0000000);
            this.setBackgroundDrawable(dw);
            // The touch listener on the content view receives both this popup and the activity.
            popView.setOnTouchListener(new PopupTouchListener(this,ShopDetailActivity.this));
        }
    }

    @Override
    public void deleteCt(String s) {
        if(s!=null){
            Toast.makeText(context,s,Toast.LENGTH_SHORT).show();
        }
    }

   /**
    * Grid of spec names for the popup. selectedIndex of -1 means no row is highlighted.
    */
   public class SpecifGridAdapter extends BaseAdapter {
        public List<SpecifDatas>  specifs;
        public SpecifGridAdapter(List<SpecifDatas>  specifs) {
            this.specifs=specifs;
        }
        public int selectedIndex = -1;

        public void setSelectedIndex(int index) {
            selectedIndex = index;
        }

        @Override
        public int getCount() {
            return specifs.size();
        }

        @Override
        public Object getItem(int position) {
            return specifs.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new row on every call instead of reusing convertView.
            View convertView1 = View.inflate(context, R.layout.popwindgird, null);
            final SpecifDatas c = specifs.get(position);
            LinearLayout itembg = (LinearLayout) convertView1.findViewById(R.id.itembg);
            TextView stockname = (TextView) convertView1.findViewById(R.id.item);
            // Selected styling is the default. It is kept for a single spec, and with several
            // specs for selectedIndex only; other rows switch to the plain style.
            itembg.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shapeselect_spcigird));
            stockname.setTextColor(context.getResources().getColor(R.color.white));
            if (specifs.size() > 1) { //说明有两种尺码 或则颜色
                if (position == selectedIndex) {
                    itembg.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shapeselect_spcigird));
                    stockname.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    stockname.setTextColor(context.getResources().getColor(R.color.text_color));
                    itembg.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_spcigird));
                }
            } else { //说明只有一个

                itembg.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shapeselect_spcigird));
                stockname.setTextColor(context.getResources().getColor(R.color.white));
            }
            String specificationsName=c.getSpecificationsName();
            // A null name leaves the row text as inflated.
            if(specificationsName!=null){
                stockname.setText(specificationsName);
            }
            return convertView1;
        }

   }
}
