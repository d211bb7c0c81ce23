/*
 * Shows one product's detail page. initData reads the product id from the launching intent, adds
 * two fragments to the container and requests the product JSON through ProductDetailCallback;
 * shopdetailData then fills the price, postage, banner and favourite views from the parsed result.
 * bindListener wires the layout, scroll and click listeners and starts the spec load through
 * SpecifPresenter, whose result comes back in specifData. Taps on the spec, buy or collect rows
 * open SpecPopupWindow, and its buttons hand off to listener classes that call back into
 * addShopCart, nowbuy and mCalculation. Public fields such as selectindex, selectMoney, num, isAdd
 * and roleId are shared by the activity, its inner classes and those listeners, and initData must
 * run before bindListener because bindListener uses image_right.
 */
package com.jallalix.anew.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import app.listener.ShopDetailDismissListener;
import app.listener.PopupCloseListener;
import app.listener.ShopDetailConfirmListener;
import app.listener.ProductDetailCallback;
import app.listener.TabLayoutLayoutListener;
import app.listener.ShopDetailLayoutListener;
import app.listener.ShopDetailScrollListener;
import app.listener.ShopMessageCallback;
import app.listener.ShopShareClickListener;
import app.listener.ProjectImagePreviewListener;
import app.listener.ShopDialogClickListener;
import app.listener.AddToCartClickListener;
import app.listener.NowBuyClickListener;
import app.listener.NumDecreaseClickListener;
import app.listener.NumIncreaseClickListener;
import app.listener.SpecSelectListener;
import app.listener.ShopDetailPopupTouchListener;
import app.net.AppUtils;
import app.net.RetrofitClient;
import app.net.callback.NetworkRequest;
import app.mall.presenter2.CartPresenter;
import app.mall.presenter2.SpecifPresenter;
import app.mall.presenter2.CollectDetailPresenter;
import app.dialog.PromptDialog;
import app.dialog.ShareDialog;
import app.core.module.shop.mall.listener.RecommendListener;
import app.core.module.shop.mall.listener.CommentListener;
import app.core.module.shop.mall.listener.SpecifListener;
import app.core.module.shop.mall.listener.AddCarListener;
import app.core.module.shop.mall.listener.DetailCectListener;
import app.core.module.shop.mall.listener.DeleteCtListener;

import com.jallalix.anew.bean.ByProIdNewDatas;
import com.jallalix.anew.fragment.EstimateFragment;
import com.jallalix.anew.fragment.WebDetailFragment;
import com.jallalix.anew.view.CollapsibleTextView;
import com.jallalix.anew.view.CustomScrollView;
import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.mall.CommentDatas;
import com.jallalix.me.model.mall.RecommendDatas;
import com.jallalix.me.model.mall.SpecifDatas;
import com.jallalix.me.module.mallact.SureOrderActivity;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.loader.ImageLoader;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopDetail extends BaseActivityNew implements View.OnClickListener, RecommendListener, CommentListener, SpecifListener, AddCarListener, DetailCectListener, DeleteCtListener {

    @BindView(R.id.shop_name)
    public LinearLayout shopName;
    @BindView(R.id.des_all)
    public LinearLayout desAll;
    @BindView(R.id.des_text)
    public TextView desText;
    @BindView(R.id.desc_collapse_tv)
    public CollapsibleTextView descCollapseTv;
    @BindView(R.id.typename)
    public TextView typename;
    @BindView(R.id.ondist)
    public TextView ondist;
    @BindView(R.id.btv_new)
    public LinearLayout btvNew;
    @BindView(R.id.price)
    public TextView price;
    @BindView(R.id.nowprice)
    public TextView nowprice;
    @BindView(R.id.company)
    public TextView company;
    @BindView(R.id.shopname)
    public TextView shopname;
    @BindView(R.id.postage)
    public TextView postage;
    @BindView(R.id.cart)
    public ImageView cart;
    @BindView(R.id.cart_num)
    public TextView cartNum;
    @BindView(R.id.nowbuy)
    public LinearLayout nowbuy;
    @BindView(R.id.estimate_text)
    public TextView estimateText;
    @BindView(R.id.estimate_line)
    public View estimateLine;
    @BindView(R.id.estimate)
    public LinearLayout estimate;
    @BindView(R.id.container)
    public FrameLayout container;
    @BindView(R.id.scrollView)
    public CustomScrollView scrollView;
    @BindView(R.id.des_line)
    public View desLine;
    @BindView(R.id.des_ll)
    public LinearLayout desLl;
    @BindView(R.id.middle)
    public RelativeLayout middle;
    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.tablayout_real)
    public RelativeLayout tablayoutReal;
    @BindView(R.id.tablayout_holder)
    public RelativeLayout tablayoutHolder;
    @BindView(R.id.chose_spicl)
    public LinearLayout choseSpicl;
    @BindView(R.id.fanli)
    public LinearLayout fanli;
    @BindView(R.id.favorite)
    public ImageView favorite;
    @BindView(R.id.integral)
    public TextView integral;

    @BindView(R.id.integral_return)
    public TextView integralReturn;
    @BindView(R.id.shengtp)
    public LinearLayout shengtp;
    @BindView(R.id.tv_collect)
    public TextView tvCollect;
    @BindView(R.id.llybuttom)
    public LinearLayout llybuttom;

    @BindView(R.id.hascollect)
    public LinearLayout hascollect;
    @BindView(R.id.saledstext)
    public TextView saledstext;
    @BindView(R.id.imageflag)
    public ImageView imageflag;
    public int lastPos = 0;
    /**
     * The layout listener that bindListener registers on container; it is kept in a field rather
     * than a local.
     */
    public ViewTreeObserver.OnGlobalLayoutListener listener;
    public FragmentManager fragmentManager;
    /**
     * Which tab content is showing: 1 while webdetailfragment is shown, 2 while estimateFragment
     * is shown; onClick only switches when the tapped tab differs from this.
     */
    public int currentFragment = 1;
    public ImageView image_right;
    public RelativeLayout navigation_bar_rl_content;
    public EstimateFragment estimateFragment;
    public WebDetailFragment webdetailfragment;
    // 数据 ---------------------------
    public int proId;
    /**
     * When true and the product has more than one spec, SpecPopupWindow fills its views from the
     * spec at selectindex and highlights that grid cell.
     */
    public boolean select = false;
    public WebView webview;
    /**
     * Stays null until shopdetailData runs; showChooseDialog, nowbuy and SpecPopupWindow index
     * into it, so they must run after the detail data has arrived.
     */
    public List<ByProIdNewDatas.ByProIdNtata.SpecificationsListBean> specificationsList;
    /**
     * Set by SpecPopupWindow to the first spec of the list it was built with.
     */
    public ByProIdNewDatas.ByProIdNtata.SpecificationsListBean data;
    public boolean isScroll;
    public double jgone;
    public ArrayList<String> imgs;
    /**
     * Role price of the spec last shown, set first by shopdetailData from spec 0 and then by
     * SpecPopupWindow; nowbuy passes it on as "money".
     */
    public double selectMoney = 0.0;
    public int amouts;
    public int integration;
    /**
     * Index into specificationsList of the chosen spec; the default 0 is the first spec, and
     * nowbuy and SpecPopupWindow read it.
     */
    public int selectindex;
    public double UserDeduction = 1.0;

    /**
     * Favourite flag from the detail data; shopdetailData picks the favourite icon from it.
     */
    public boolean isCollect = false;
    public CollectDetailPresenter tailctPresenter;

    /**
     * onClick reads the product count from this field; while it is null, taps on the spec, new and
     * buy rows do nothing.
     */
    public ByProIdNewDatas.ByProIdNtata kdata;
    public SpecifPresenter sfPresenter;


    /**
     * Text for the prompt shown when the product count is 0; nothing is shown when it is null or
     * empty.
     */
    public String kmess;
    public CartPresenter acPresenter;
    public GestureDetector gd;
    public NetworkRequest mOkGos;

    /**
     * Spec list from SpecifPresenter; it starts as an empty list in initData, and addShopCart
     * takes the spec id from it by index.
     */
    public List<SpecifDatas> SpefList;
    /**
     * Starts as an empty object in initData and is replaced by shopdetailData; share and nowbuy
     * read it.
     */
    public ByProIdNewDatas.ByProIdNtata pinfo;

    public Dialog mdia;
    public int scrollviewY = 0;

    /**
     * Required by CommentListener; comment data is not used on this page.
     */
    @Override
    public void CommendData(CommentDatas datas) {

    }

    /**
     * Required by RecommendListener; recommendation data is not used on this page.
     */
    @Override
    public void RendData(List<RecommendDatas> recd) {

    }

    /**
     * Builds a GET URL from proId and the logged-in user's id; for proId 42 and user 7 the query
     * part is "?proId=42&userid=7". It reads the id from the login info, so a login must exist
     * first. The response is parsed into a fresh ByProIdNewDatas by ProductDetailCallback.
     */
    public void InitDtail() {
        mOkGos = new ProductDetailCallback(this, new ByProIdNewDatas());
        String ProductdetailUrl = ApiUrl.baseShopUrl() + ApiUrl.getShopDetail() + "?proId=" + proId
                + "&userid=" + App.getInstance().getLoginInfo().getId();
        mOkGos.getJsonPlain(ProductdetailUrl);
    }

    @Override
    public void specifData(List<SpecifDatas> specifDatas) {
        // addShopCart indexes into this list, so any index it gets must be within its size.
        SpefList = specifDatas;
    }

    @Override
    public void addCarData(String data) {
        // A non-null result counts as success and shows a toast; null is only logged.
        if (null != data) {
            Toast.makeText(context, context.getString(R.string.shopcarsueed), Toast.LENGTH_SHORT).show();
        } else {
            Log.i("erieiei", "kong");

        }
    }

    @Override
    public void initContentView() {
        // The layout must be set before ButterKnife.bind, or the @BindView fields have no views to
        // resolve.
        setContentView(R.layout.shopdetail);
        ButterKnife.bind(this);
    }

    //tablayout距离顶部的距离
    public int top;
    public SpecPopupWindow popWindow;
    public PopupWindow mPopupwinow;

    @Override
    public void bindListener() {
        // The spec load started at the end of this method runs alongside the detail request that
        // initData started, so specifData and shopdetailData can arrive in either order.
        tablayoutHolder.getViewTreeObserver().addOnGlobalLayoutListener(new TabLayoutLayoutListener(this));
        listener = new ShopDetailLayoutListener(this);
        container.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        scrollView.setCallbacks(new ShopDetailScrollListener(this));
        desLl.setOnClickListener(this);
        estimate.setOnClickListener(this);
        shopName.setOnClickListener(this);
        choseSpicl.setOnClickListener(this);
        btvNew.setOnClickListener(this);
        nowbuy.setOnClickListener(this);
        favorite.setOnClickListener(this);
        // image_right is looked up in initData, so this call needs initData to have run already.
        image_right.setOnClickListener(this);
        hascollect.setOnClickListener(this);
        cart.setOnClickListener(this);
        sfPresenter = new SpecifPresenter(this, this, this);
        sfPresenter.loadSpecifs(proId);

    }


    /**
     * 初始化商品详情数据
     *
     * @param info
     */
    public void shopdetailData(ByProIdNewDatas.ByProIdNtata info) {
        // A null result leaves every view as it was.
        if (null == info) {
            return;
        }
        cartNum.setText(info.getShopCartCount() + "");
        String productName = info.getProductName();
        String productDescription = info.getProductDescription();
        this.typename.setText(productName);
        this.descCollapseTv.setDesc(productDescription, TextView.BufferType.NORMAL);
        pinfo = info;
        // Kept so the shop_name tap can open StoreDetail with it.
        companyId = pinfo.getCompanyId();
        String productImage = info.getProductImage();
        imgs = new ArrayList<>();
        isCollect = info.isCollect();
        // The image field holds comma-separated paths, so "a.jpg,b.jpg" gives two banner pages;
        // with no image string the banner is never started.
        if (null != productImage) {
            String[] split = productImage.split(",");
            for (int i = 0; i < split.length; i++) {
                imgs.add(split[i]);
            }
            initbanner();
        }

        integration = info.getIntegration();
        this.integral.setText("返" + integration + "积分");
        int expFee = info.getSaleType();
        int fee = info.getIsExpress();
        // isExpress 0 shows free shipping ("免邮费"); any other value shows not free shipping.
        if (fee == 0) {
            this.postage.setText("免邮费");
        } else {
            this.postage.setText("不包邮");
        }
        this.saledstext.setText("总销售" + info.getSaleCount() + "笔");
        int upgrade = info.getUpgrade();

        // Only upgrade 1 shows the shengtp row; any other value hides it.
        if (upgrade == 1) {
            shengtp.setVisibility(View.VISIBLE);
        } else {
            shengtp.setVisibility(View.GONE);

        }


        roleId = info.getRoleId();
        specificationsList = info.getSpecificationsList();
        // Needs a non-null list; an empty list shows price 0. The price shown here
        // always comes from the first spec. The local kdata and jgone hide the fields of the same
        // name, so those fields are not set here.
        ByProIdNewDatas.ByProIdNtata.SpecificationsListBean kdata = specificationsList.isEmpty() ? null : specificationsList.get(0);
        String mstringPrice;
        double jgone;

        // Each role reads its own price getter. Any other role, such as 2, or an empty spec list,
        // gets price 0 and an empty label.
        switch (kdata == null ? 0 : roleId) {
            case 1://普通用户
                jgone = kdata.getPrice();
                mstringPrice = "普通用户";
                break;
            case 3:
                jgone = kdata.getNormalPrice();
                mstringPrice = "VIP";
                break;
            case 4:
                jgone = kdata.getTGSPrice();
                mstringPrice = "推广商";
                break;
            case 5:
                jgone = kdata.getDLSPrice();
                mstringPrice = "代理商";
                break;
            case 6:
                jgone = kdata.getHHRPrice();
                mstringPrice = "合伙人";
                break;
            default:
                jgone = 0;
                mstringPrice = "";
        }

        selectMoney = jgone;

        double pr = info.getProductPrice();
        // A price of 19.9 shows as "19.90". Both sides have scale 2, so the equals below
        // compares values only.
        bigDecimal = new BigDecimal(jgone).setScale(2, BigDecimal.ROUND_HALF_UP);
        this.nowprice.setText(mstringPrice + ": ¥" + bigDecimal);
        BigDecimal decimal = new BigDecimal(pr).setScale(2, BigDecimal.ROUND_HALF_UP);
        // When the role price equals the product price, the original price is hidden. With a role
        // price of 19.9 and a product price of 25, "¥25.00" is shown struck through.
        if (bigDecimal.equals(decimal)) {
            this.price.setVisibility(View.GONE);
        } else {
            this.price.setPaintFlags(this.price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            this.price.setText("¥" + decimal.toString());
        }
        this.ondist.setText("可使用" + info.getDeduction() + "元现金券");
        // A non-zero gap between the product price and the role price hides the reward text for
        // roles 1 and 3 but keeps its space (INVISIBLE). Other roles see "奖" plus the gap. A zero
        // gap removes the view (GONE).
        if (AppUtils.subtractRounded(Double.valueOf(pr), Double.valueOf(jgone)).doubleValue() != 0.0) {
            if (roleId == 1 || roleId == 3) {
                integralReturn.setVisibility(View.INVISIBLE);
            } else {
                this.integralReturn.setText("奖" + AppUtils.subtractRounded(Double.valueOf(pr), Double.valueOf(jgone)) + "元");
            }
        } else {
            integralReturn.setVisibility(View.GONE);
        }


        // Only company id 1 sets the self-run label; for other ids the company text keeps its
        // layout value.
        if (info.getCompanyId() == 1)
            this.company.setText("自营产品");
        shopname.setText(info.getCompanyName());


        isCollect = info.isCollect();
        // The filled icon marks a collected product and the outline icon an uncollected one;
        // detailCect uses the same pair.
        if (isCollect) {
            Glide.with(this).load(Integer.valueOf(R.mipmap.cart_favorite)).into(favorite);
        } else {
            Glide.with(this).load(Integer.valueOf(R.mipmap.favorite)).into(favorite);

        }
    }

    /**
     * 初始化商品图片轮播
     */
    public void initbanner() {
        // No titles are given, so the empty list leaves every page untitled.
        ArrayList<String> titles = new ArrayList<>();
        this.banner.setImages(imgs);
        this.banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Each path in imgs is relative; the loader puts the shop base URL in front before
                // Glide loads it.
                Glide.with(context).load(ApiUrl.baseShopUrl() + path).into(imageView);
            }
        });
        this.banner.setIndicatorGravity(BannerConfig.CENTER);
        this.banner.setBannerTitles(titles);
        this.banner.setOnBannerClickListener(new ProjectImagePreviewListener(this));
        this.banner.start();
    }


    /**
     * 显示商品菜单弹窗
     */
    public void initdialog() {
        // A new content view is inflated on each call, but the popup is created only on the first
        // call and keeps the view it was built with.
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_product_menu, null);
        RelativeLayout collect = (RelativeLayout) contentView.findViewById(R.id.collect);
        RelativeLayout share = (RelativeLayout) contentView.findViewById(R.id.share);
        share.setOnClickListener(new ShopShareClickListener(this));
        if (mPopupwinow == null) {
            // Focusable together with a background drawable lets a tap outside the popup dismiss
            // it.
            mPopupwinow = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, true);
            mPopupwinow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The menu lines up with the right edge of the nav bar, moved 3 px to the side.
        mPopupwinow.showAsDropDown(navigation_bar_rl_content, 3, 0, Gravity.RIGHT);
    }

    public void collect() {
        // The presenter's answer comes back in detailCect.
        tailctPresenter.collectDetail(proId);
    }

    @Override
    public void deleteCt(String data) {

    }

    @Override
    public void detailCect(String data) {
        // The server text is always shown as a toast. Exactly "收藏成功" switches to the filled icon,
        // and any other non-null text switches to the outline icon.
        if (null != data) {
            Toast.makeText(context, data, Toast.LENGTH_SHORT).show();
            if (data.equals("收藏成功")) {
                Glide.with(this).load(Integer.valueOf(R.mipmap.cart_favorite)).into(favorite);

            } else {
                Glide.with(this).load(Integer.valueOf(R.mipmap.favorite)).into(favorite);

            }

        }
    }

    /**
     * 显示规格选择弹窗
     *
     * @param add
     */
    public final void showChooseDialog(boolean add) {
        // The popup is built once and then reused, so isAdd and select only change its content and
        // button label on that first build.
        isAdd = add;

        // An empty spec list shows nothing.
        if (specificationsList.size() > 0) {
            if (popWindow != null) {
                popWindow.showAtLocation(this.choseSpicl, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            } else {
                popWindow = new SpecPopupWindow(this, itemsOnClick, specificationsList);
                popWindow.showAtLocation(this.choseSpicl, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        }
    }


    /**
     * 加入购物车
     */
    public final void addShopCart(int index) {
        // Sends the user id, product id, spec id and quantity text as strings with request code
        // 22; the reply goes to ShopMessageCallback. num only exists after SpecPopupWindow has
        // been built, and index must be within SpefList.
        Map map = new HashMap<>();
        map.put("userId", "" + App.getInstance().getLoginInfo().getId());
        map.put("productId", "" + proId);
        map.put("specificationsId", "" + SpefList.get(index).getId());
        map.put("count", "" + num.getText().toString().trim());
        RetrofitClient.getInstance().request(map, 22, new ShopMessageCallback(this));
    }


    /*
    * 立即购买
    *
    *
    * */

    public void nowbuy() {
        // The spec comes from specificationsList at selectindex, while the quantity comes from the
        // popup's num view, so the popup must have been built first. The money passed is
        // selectMoney, and "dection" is the chosen spec's deduction.
        ByProIdNewDatas.ByProIdNtata.SpecificationsListBean data = specificationsList.get(selectindex);
        String specificationsName = data.getSpecificationsName();
        int cid = data.getId();
        Intent intent = new Intent(context, SureOrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("specif", data);

        bundle.putString("special", specificationsName);
        bundle.putString("integral", integration + "");
        bundle.putString("SpecificationsId", cid + "");
        bundle.putString("prodnum", num.getText().toString().trim());
        bundle.putDouble("money", selectMoney);
        bundle.putSerializable("prod", pinfo);
        bundle.putDouble("dection", data.getDeduction());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public boolean isAdd = false;

    @Override
    public void initData() {
        proId = getIntent().getIntExtra("proId", 0);
        this.setTitleString("商品详情");
        navigationbar.setRightText("分享");
        navigationbar.getRightTextView().setOnClickListener(this);
        // After the activity is recreated, the fragment manager already holds the fragments under
        // these tags, and looking them up first keeps them from being added twice.
        estimateFragment = (EstimateFragment) getSupportFragmentManager().findFragmentByTag("estimateFragment");
        webdetailfragment = (WebDetailFragment) getSupportFragmentManager().findFragmentByTag("webdetailfragment");
        image_right = (ImageView) findViewById(R.id.navigation_bar_iv_right);
        navigation_bar_rl_content = (RelativeLayout) findViewById(R.id.navigation_bar_rl_content);
        SpefList = new ArrayList<>();
        pinfo = new ByProIdNewDatas.ByProIdNtata();
        tailctPresenter = new CollectDetailPresenter(this, this, this);

        scrollView.setFocusable(true);
        scrollView.setFocusableInTouchMode(true);
        scrollView.requestFocus();

        Bundle bundle = new Bundle();
        bundle.putInt("proId", proId);
        fragmentManager = getSupportFragmentManager();
        // Both fragments are added once (or reused when restored) and then switched with
        // hide/show. They keep their state and are never recreated when tabs change.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (estimateFragment == null) {
            estimateFragment = new EstimateFragment();
            transaction.add(R.id.container, estimateFragment, "estimateFragment");
        }
        if (webdetailfragment == null) {
            webdetailfragment = new WebDetailFragment();
            transaction.add(R.id.container, webdetailfragment, "webdetailfragment");
        }
        // Both fragments get the same bundle holding only proId.
        webdetailfragment.setArguments(bundle);
        transaction.hide(estimateFragment);
        transaction.show(webdetailfragment);
        transaction.commit();
        // Hands the outer scroll view to the web fragment.
        webdetailfragment.setScrollveiw(scrollView);
        estimateFragment.setArguments(bundle);
        // The detail request starts only after both fragments are in the transaction.
        InitDtail();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // This row shows estimateFragment and sets currentFragment to 2; the estimate row does
            // the reverse. When isjump is true, the page scrolls to top, the value kept in the top
            // field.
            case R.id.des_ll://演示详情
                if (currentFragment == 1) {
                    currentFragment = 2;
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.hide(webdetailfragment);
                    transaction.show(estimateFragment);
                    transaction.commit();
                    setPress(desText, desLine, estimateText, estimateLine);
                    if (isjump) {
                        scrollView.scrollTo(0, top);
                    }
                }
                break;
            case R.id.estimate:
                if (currentFragment == 2) {
                    currentFragment = 1;
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.hide(estimateFragment);
                    transaction.show(webdetailfragment);
                    transaction.commit();
                    setPress(estimateText, estimateLine, desText, desLine);
                    if (isjump) {
                        scrollView.scrollTo(0, top);
                    }
                }
                break;

            case R.id.favorite:
                collect();
                break;
            case R.id.hascollect:

                showChooseDialog(true);

                break;

            // Three ids share one path. With a count of 0 a prompt is shown instead of the popup;
            // with stock the popup opens in buy mode.
            case R.id.chose_spicl:
            case R.id.btv_new:
            case R.id.nowbuy:
                if (kdata != null) {
                    if (kdata.getProductCount() == 0) {
                        if (kmess != null && kmess.length() > 0) {
                            mshowDialog(kmess);
                        }
                    } else {

                        showChooseDialog(false);

                    }

                }
                break;

            case R.id.cart:
                startActivity(new Intent(this, myCart.class));
                break;

            case R.id.shop_name://跳转到店铺详情
                Intent intency = new Intent(this, StoreDetail.class);
                // companyId was set by shopdetailData; before that it is 0.
                intency.putExtra("id", companyId);
                startActivity(intency);
                break;
            // The nav bar's right text is set to "分享" in initData, and tapping it opens the share
            // dialog.
            case R.id.navigation_bar_tv_right:
                share();
                break;
            default:
                break;
        }
    }

    public int companyId;

    /**
     * 分享
     */
    public void share() {

        // Reads the name, description, image and notify URL from pinfo, which is an empty object
        // until shopdetailData replaces it.
        new ShareDialog(context, pinfo.getProductName(), pinfo.getProductDescription(), ApiUrl.baseShopUrl() + Logosplit(pinfo.getProductImage()),
                pinfo.getNotifyUrl()).show();


    }


    public int roleId;
    public BigDecimal bigDecimal;


    /**
     * Colours the first text as the main colour and shows its underline, then greys the second
     * text and removes its underline.
     */
    private void setPress(TextView isPressTv, View isPressView, TextView unPressTv, View unPressView) {
        isPressTv.setTextColor(getResources().getColor(R.color.main_color));
        isPressView.setVisibility(View.VISIBLE);
        unPressTv.setTextColor(getResources().getColor(R.color.new_FontGray));
        unPressView.setVisibility(View.GONE);

    }

    /**
     * Shows estimateFragment, highlights the estimate tab and sets currentFragment to 1.
     */
    public void setCurrentPage() {
        currentFragment = 1;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.hide(webdetailfragment);
        transaction.show(estimateFragment);
        transaction.commit();
        setPress(estimateText, estimateLine, desText, desLine);

    }


    /**
     * Bottom popup for choosing a spec and quantity, built entirely in its constructor. It reads
     * isAdd, select, selectindex and roleId from the activity, and writes num, data, selectMoney
     * and nAdapter back to it.
     */
    public class SpecPopupWindow extends PopupWindow {
        public final ShopDetail shopDetail = ShopDetail.this;

        public SpecPopupWindow(Activity context, final View.OnClickListener itemsOnClick, final List<ByProIdNewDatas.ByProIdNtata.SpecificationsListBean> spe) {
            super(context);
            View menuView = ((LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.dialog_sect_pop, null);
            TextView oldprice = (TextView) menuView.findViewById(R.id.old_price);//原价
            TextView price = (TextView) menuView.findViewById(R.id.cost);//现价
            TextView store = (TextView) menuView.findViewById(R.id.store);//库存
            TextView sizecolor = (TextView) menuView.findViewById(R.id.sizecolor);//规格选择
            ImageView imgpath = (ImageView) menuView.findViewById(R.id.pic);//规格对应图片
            TextView textView = (TextView) menuView.findViewById(R.id.num);
            // Stored on the activity so addShopCart, nowbuy and the quantity listeners read the
            // same view.
            num = textView;//开始数量
            ImageView jian = (ImageView) menuView.findViewById(R.id.jian);
            ImageView jia = (ImageView) menuView.findViewById(R.id.jia);
            Button btnCart = (Button) menuView.findViewById(R.id.btncar);//加入购物车
            Button btnNowBuy = (Button) menuView.findViewById(R.id.timebuy);//立即购买
            if (isAdd) {
                btnNowBuy.setText("确定");
            }
            // showChooseDialog only builds the popup for a non-empty list, so index 0 exists here.
            data = spe.get(0);
            String specificationsImage = data.getSpecificationsImage();

            Log.i("uuuuuuuu", ApiUrl.baseShopUrlP() + Logosplit(specificationsImage));

            if (null != specificationsImage) {
                Glide.with(context).load(ApiUrl.baseShopUrlP() + Logosplit(specificationsImage)).placeholder(R.mipmap.defaultpic).into(imgpath);
            }

            btnCart.setOnClickListener(new AddToCartClickListener(this, ShopDetail.this));
            // 设置按钮监听

            btnNowBuy.setOnClickListener(new NowBuyClickListener(this, ShopDetail.this, spe));
            jian.setOnClickListener(new NumDecreaseClickListener(this, ShopDetail.this));
            jia.setOnClickListener(new NumIncreaseClickListener(this, ShopDetail.this));


            // With select on and more than one spec, the image and first name and stock come from
            // the spec at selectindex. Price, old price, stock and name also come from that
            // spec.
            if (select) {
                if (spe.size() > 1) {
                    ByProIdNewDatas.ByProIdNtata.SpecificationsListBean kdata = spe.get(selectindex);
                    String specificationsImagey = kdata.getSpecificationsImage();

                    if (null != specificationsImagey) {
                        Log.i("uuuuuuuu>>", ApiUrl.baseShopUrlP() + Logosplit(specificationsImagey));
                        Glide.with(context).load(ApiUrl.baseShopUrlP() + Logosplit(specificationsImagey)).placeholder(R.mipmap.defaultpic).into(imgpath);

                    }
                    String specificationsNamez = kdata.getSpecificationsName();
                    double jg = 0;
                    if (null != specificationsNamez) {
                        sizecolor.setText(specificationsNamez);
                    }
                    store.setText("库存" + kdata.getStockCount() + "件");

                    // An unknown role leaves jg at 0. The price is rounded half up to two places
                    // and then shown as a double, so 19.899 becomes 19.90 and prints as "￥19.9".
                    switch (roleId) {
                        case 1://普通用户

                            jg = kdata.getPrice();
                            break;
                        case 3:
                            jg = kdata.getNormalPrice();

                            break;
                        case 4:
                            jg = kdata.getTGSPrice();

                            break;
                        case 5:
                            jg = kdata.getDLSPrice();

                            break;
                        case 6:
                            jg = kdata.getHHRPrice();
                            break;
                        default:
                            break;
                    }
                    selectMoney = jg;
                    BigDecimal bigopce = new BigDecimal(jg).setScale(2, BigDecimal.ROUND_HALF_UP);
                    double aDouble = bigopce.doubleValue();
                    price.setText("￥" + aDouble);
                    // The rounded price is compared with the raw base price. Role 1 at 19.9 hides
                    // the old price, but a base price of 19.899 rounds to 19.9, no longer matches
                    // and shows the struck-through old price.
                    if (aDouble == kdata.getPrice()) {
                        oldprice.setVisibility(View.GONE);
                    } else {
                        oldprice.setVisibility(View.VISIBLE);
                        oldprice.setText("¥" + kdata.getPrice());
                        oldprice.setPaintFlags(oldprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//设置删除线
                    }

                    String specificationsName = kdata.getSpecificationsName();
                    store.setText("库存" + kdata.getStockCount() + "件");

                    if (null != specificationsName) {
                        sizecolor.setText(specificationsName);
                    }
                }
            } else {
                if (null != data) {
                    String specificationsImageqwe = data.getSpecificationsImage();
                    if (null != specificationsImageqwe) {

                        Glide.with(context).load(ApiUrl.baseShopUrlP() + Logosplit(specificationsImageqwe)).placeholder(R.mipmap.defaultpic).into(imgpath);

                    }
                    String specificationsName = data.getSpecificationsName();
                    double jg = 0;

                    // Same role lookup as the select branch, applied to the first spec.
                    switch (roleId) {
                        case 1://普通用户
                            jg = data.getPrice();
                            break;
                        case 3:
                            jg = data.getNormalPrice();

                            break;
                        case 4:
                            jg = data.getTGSPrice();

                            break;
                        case 5:
                            jg = data.getDLSPrice();

                            break;
                        case 6:
                            jg = data.getHHRPrice();
                            break;
                        default:
                            break;
                    }
                    selectMoney = jg;
                    BigDecimal bigopce = new BigDecimal(jg).setScale(2, BigDecimal.ROUND_HALF_UP);
                    double aDouble = bigopce.doubleValue();

                    price.setText("￥" + aDouble);
                    if (aDouble == data.getPrice()) {
                        oldprice.setVisibility(View.GONE);
                    } else {
                        oldprice.setVisibility(View.VISIBLE);
                        oldprice.setText("¥" + data.getPrice());
                        oldprice.setPaintFlags(oldprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//设置删除线
                    }
                    store.setText("库存" + data.getStockCount() + "件");

                    if (null != specificationsName) {
                        sizecolor.setText(specificationsName);
                    }
                }

            }

            ImageView popshut = (ImageView) menuView.findViewById(R.id.popshut);//popBack
            GridView gird = (GridView) menuView.findViewById(R.id.pop_gird);
            // The listener gets the popup's image, price, old price, stock and name views so it
            // can refresh them when another cell is tapped.
            gird.setOnItemClickListener(new SpecSelectListener(this, ShopDetail.this, spe, context, imgpath, price, oldprice, store, sizecolor));
            nAdapter = new SpecAdapter(spe);
            gird.setAdapter(nAdapter);
            // The grid height is set after the adapter, because setGridViewHeight measures a cell
            // through the adapter.
            setGridViewHeight(gird);
            nAdapter.notifyDataSetChanged();
            if (select) {
                if (spe.size() > 1) {
                    nAdapter.setSelectedIndex(selectindex);
                    nAdapter.notifyDataSetChanged();
                }
            }
            // The close icon uses the activity's itemsOnClick, a PopupCloseListener.
            popshut.setOnClickListener(itemsOnClick);

            // 设置弹出窗体的View
            this.setContentView(menuView);
            // 设置弹出窗体的宽
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            // 设置弹出窗体的高
            this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // 设置弹出窗体可点击
            this.setFocusable(true);
            // 实例化一个ColorDrawable颜色为半透明
            ColorDrawable dw = new ColorDrawable(0xb0000000);
            // 设置弹出窗体的背景
            this.setBackgroundDrawable(dw);
            // menuView添加触屏监听
            menuView.setOnTouchListener(new ShopDetailPopupTouchListener(this, ShopDetail.this, menuView));
        }

    }

    /**
     * Grid of spec names. selectedIndex -1 means no cell is highlighted; with a single spec that
     * cell is always highlighted.
     */
    public class SpecAdapter extends BaseAdapter {

        public int selectedIndex = -1;
        public List<ByProIdNewDatas.ByProIdNtata.SpecificationsListBean> mList;

        public SpecAdapter(List<ByProIdNewDatas.ByProIdNtata.SpecificationsListBean> spe) {
            mList = spe;


        }

        public void setSelectedIndex(int index) {
            this.selectedIndex = index;

        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A new cell is inflated on every call and convertView is not reused.
            convertView = View.inflate(context, R.layout.popwindgird, null);
            ByProIdNewDatas.ByProIdNtata.SpecificationsListBean item = mList.get(position);
            LinearLayout bg = (LinearLayout) convertView.findViewById(R.id.itembg);
            TextView specificationsName = (TextView) convertView.findViewById(R.id.item);
            // This is the default look, and the branches below replace it.
            bg.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shapeselect_spcigird));
            specificationsName.setTextColor(context.getResources().getColor(R.color.white));
            if (mList.size() > 1) {

                if (position == selectedIndex) {

                    bg.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.button_round_shape_master));
                    specificationsName.setTextColor(context.getResources().getColor(R.color.white));

                } else {

                    specificationsName.setTextColor(context.getResources().getColor(R.color.text_color));
                    bg.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_spcigird));
                }
            } else {

                bg.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.button_round_shape_master));
                specificationsName.setTextColor(context.getResources().getColor(R.color.white));
            }

            String name = item.getSpecificationsName();
            if (name != null) {
                specificationsName.setText(name);
            }
            return convertView;
        }
    }

    public TextView num;
    public SpecAdapter nAdapter;


    //    在shopDetail中加入一个计算方法，在view中把需要计算的参数和操作类型传进来
    public int mCalculation(String quantityText, boolean increase) {
        // Null or empty input gives 1. "1" with increase false stays 1. "5" gives 6 when increase
        // is true and 4 when it is false. Only 1 is held as a floor, so "0" with increase false
        // gives -1. Text that is not a number throws NumberFormatException. There is no upper
        // limit.
        int number = 1;

        if (null != quantityText && !quantityText.equals("")) {
            number = Integer.parseInt(quantityText);

            if (number == 1 && increase == false) {
                return number;
            } else {
                if (increase) {
                    number = number + 1;
                } else {
                    number = number - 1;
                }
            }

        }

        return number;
    }


    /**
     * Created when the activity object is constructed, so it already exists when SpecPopupWindow
     * reads it.
     */
    public View.OnClickListener itemsOnClick = new PopupCloseListener(this);


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    public final void diahint() {
        // The dialog is sized from the display: 80% of its width and 27% of its height, so a
        // 1080x1920 screen gives 864 by 518 px.
        mdia = new Dialog(this, R.style.dia);
        mdia.setContentView(R.layout.diahint_layout);
        mdia.setCancelable(true);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = mdia.getWindow().getAttributes();
        p.height = (int) (display.getHeight() * 0.27);
        p.width = (int) (display.getWidth() * 0.8);
        mdia.getWindow().setAttributes(p);
        mdia.show();
        TextView htitle = (TextView) mdia.findViewById(R.id.htitle);
        htitle.setText(context.getResources().getString(R.string.hintspi));

        Button ok = (Button) mdia.findViewById(R.id.buttonsure);
        // The confirm button goes to ShopDialogClickListener and the cancel button to
        // ShopDetailDismissListener.
        ok.setOnClickListener(new ShopDialogClickListener(this));

        Button cell = (Button) mdia.findViewById(R.id.buttoncell);
        cell.setOnClickListener(new ShopDetailDismissListener(this));
    }

    private void mshowDialog(String kmess) {
        // The cancel button has no listener; only the confirm button runs
        // ShopDetailConfirmListener.
        PromptDialog promptDialog = new PromptDialog.
                PromptDialogBuilder(context).
                setTitleRes(R.string.dialog_title).
                setMessage(kmess).
                setLeftButtonRes(R.string.dialog_cancel_label, null).
                setRightButton("确定", new ShopDetailConfirmListener(this)).create();

        promptDialog.show();

    }


    /**
     * When true, switching tabs scrolls the page to the top value.
     */
    public boolean isjump;

    /**
     * Measures the first cell with unspecified size, then adds 20 dp for one row's height. The
     * height is only capped when the count divided by 2 is over 3: 8 specs give 4, so the grid is
     * held to three rows, while 7 give 3 and keep the layout height.
     */
    public void setGridViewHeight(GridView gridview) {
        ListAdapter listAdapter = gridview.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int numColumns = gridview.getNumColumns();
        View listItem = listAdapter.getView(0, null, null);
        listItem.measure(0, 0);  //计算子项View 的宽高
        int totalHeight = listItem.getMeasuredHeight() + AppUtils.dpToPxValue(this, 20.0F); //获取子项的高度
        Log.d("kdkdkkd", listItem.getMeasuredHeight() + "\u5676\u5ea6");
        if (listAdapter.getCount() / 2 > 3) {
            ViewGroup.LayoutParams params = gridview.getLayoutParams();
            params.height = totalHeight * 3;
            gridview.setLayoutParams(params);
        }
    }

    /**
     * Stores the web view handed in by the caller; nothing else in this class reads it.
     */
    public void setWebview(WebView webview) {
        this.webview = webview;
    }


}
