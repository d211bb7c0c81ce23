/*
 * Shows the shopping cart grouped by shop and lets the user change item counts, select or delete
 * items, and send the selected items to SureOrder. initData sets up the title bar and CartAdapter
 * and requests the cart with request 21, and onResume requests it again once data has been set.
 * Network replies come back through callback classes that are given this activity. onClick
 * switches between edit mode, which shows the delete button, and order mode, which shows the order
 * button.
 */
package com.jallalix.anew.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import app.listener.CartEditListener;
import app.listener.CartItemCountCallback;
import app.listener.CartLoadCallback;
import app.listener.CartRefreshHandler;
import app.listener.CartPayCallback;
import app.net.RetrofitClient;

import com.jallalix.anew.adapter.CartAdapter;
import com.jallalix.anew.bean.CartBean;
import com.jallalix.anew.bean.CartBeanBundle;
import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.util.ToastUtils;
import com.jallalix.me.widget.refresh.PtrListViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购物车的activity
 *
 * listView显示的是大商品
 * 如果有商城
 * 两种商家
 * 那么就有两个大商品
 * 一个大商品里面又包含有多个小商品
 *
 * 把选择的小商品储存到CartBeanBundle里面，然后传输到确认订单里面
 */
public class myCart extends BaseActivityNew {
    @BindView(R.id.select_button)
    public ImageView selectButton;
    @BindView(R.id.select_all)
    public LinearLayout selectAll;
    @BindView(R.id.money)
    public TextView TVmoney;

    @BindView(R.id.submit)
    public LinearLayout submit;
    @BindView(R.id.delete)
    public RelativeLayout delete;
    @BindView(R.id.order_btn)
    public RelativeLayout orderBtn;
    @BindView(R.id.refresh_ptr_plvl)
    public PtrListViewLayout refreshPtrPlvl;
    public CartAdapter adapter;
    /**
     * Cart groups, one per shop. It stays null until assigned elsewhere, and that decides whether
     * onResume reloads and whether submit finds anything.
     */
    public List<CartBean.DataBean> data;
    public int pageNo = 0;
    /**
     * Select-all state; it is flipped only after the adapter and icon have been updated from the
     * old value.
     */
    public boolean isSelectAll = false;
    /**
     * True while the title bar shows "完成" and the delete button takes the order button's place.
     */
    public boolean isEdit = false;
    public boolean iscanclick = false;



    @Override
    public void bindListener() {
        selectButton.setOnClickListener(this);
        delete.setOnClickListener(this);
        submit.setOnClickListener(this);
        refreshPtrPlvl.setOnLoadingListener(new CartRefreshHandler(this));
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.mycart);
        ButterKnife.bind(this);
    }




    @Override
    public void initData() {
        setTitleString("购物车");
        setTitleRight("编辑");
        // Tapping the right title text toggles edit mode through onClick's navigation_bar_tv_right
        // case.
        navigationbar.getRightTextView().setOnClickListener(this);
        adapter = new CartAdapter(this, new CartEditListener(this));
        refreshPtrPlvl.setAdapter(adapter);
        getData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navigation_bar_tv_right:
                if (!isEdit) {
                    setTitleRight("完成");
                    // The shown total decides the delete button's state: with "0.00" it is greyed
                    // and unclickable, and any other text makes it red and clickable.
                    iscanclick = TVmoney.getText().equals("0.00");
                    orderBtn.setVisibility(View.GONE);
                    delete.setVisibility(View.VISIBLE);

                    if (iscanclick) {
                        delete.setBackgroundColor(getResources().getColor(R.color.un_select_red));
                        delete.setClickable(false);
                    } else {
                        delete.setBackgroundColor(getResources().getColor(R.color.select_red));
                        delete.setClickable(true);
                    }
                    isEdit = true;
                } else {
                    setTitleRight("编辑");
                    delete.setVisibility(View.GONE);
                    orderBtn.setVisibility(View.VISIBLE);
                    isEdit = false;
                }
                break;
            case R.id.delete:
                deletecart();
                break;
            case R.id.select_button:
                if (adapter != null) {
                    adapter.selectAll(!isSelectAll);
                    // The icon follows the old value. If isSelectAll was false, the adapter
                    // selects all and cart_selected is shown; if it was true, cart_select is
                    // shown.
                    Glide.with(context).load(isSelectAll ? R.mipmap.cart_select : R.mipmap.cart_selected).into(selectButton);
                    isSelectAll = !isSelectAll;
                }
                break;
            case R.id.submit:
                //确认下单
                Intent intent = new Intent(this, SureOrder.class);
                List<CartBean.DataBean> list = new ArrayList<>();
                // A null data skips the loop, so list stays empty and the toast appears.
                for (int i = 0; data != null && i < data.size(); i++) {
                    CartBean.DataBean bean = data.get(i);

                    List<CartBean.DataBean.ShopProductBean> shopProduct = bean.getShopProduct();
                    // Collects only the selected items of one shop; each shop's product list must
                    // be non-null here.
                    List<CartBean.DataBean.ShopProductBean> list2 = new ArrayList<>();
                    for (int j = 0; j < shopProduct.size(); j++) {
                        if (shopProduct.get(j).isSelect()) {
                            list2.add(shopProduct.get(j));
                        }
                    }
                    if (list2.size() > 0) {
                        // A new group copies the shop's id and name, so the cart's own groups stay
                        // unchanged and shops with no selected items are dropped. For example, two
                        // shops where only the second has a selected item yield one group.
                        CartBean.DataBean databean = new CartBean.DataBean();
                        databean.setCompanyId(bean.getCompanyId());
                        databean.setCompanyName(bean.getCompanyName());
                        databean.setShopProduct(list2);
                        list.add(databean);
                    }
                }

                if (list.size() > 0) {
                    CartBeanBundle bundle = new CartBeanBundle(list);
                    Bundle extras = new Bundle();
                    // The groups reach SureOrder as one Serializable stored under "cartBean".
                    extras.putSerializable("cartBean", bundle);
                    intent.putExtras(extras);
                    startActivity(intent);
                }else {
                    ToastUtils.showLongToast("请选择购买商品");
                }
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
    public void onResume() {
        super.onResume();
        // Skips the reload while data is null, so the first load comes only from initData.
        if(data!=null){
            getData();
        }
    }

    /**
     * 修改购物车中商品的数量
     */
    public final void EditCard(final CartBean.DataBean.ShopProductBean bean, final int count, int id, int specificationsId) {
        Map<String, String> map = new HashMap<>();
        // Request 23 identifies the cart row by its id and specification id. The bean goes to the
        // callback along with the count.
        map.put("id", id + "");
        map.put("specificationsid", specificationsId + "");
        // The callback gets the same count that is sent.
        map.put("count", count + "");
        RetrofitClient.getInstance().request(map, 23, new CartItemCountCallback(this, bean, count));
    }

    private void deletecart() {
        Map<String, String> map = new HashMap<>();
        // The adapter builds the id list from its selected items; request 24 sends it and
        // CartPayCallback handles the reply.
        map.put("ids", adapter.getSelectedIdString());
        RetrofitClient.getInstance().request(map, 24, new CartPayCallback(this));
    }

    public final void getData() {
        Map<String, String> map = new HashMap<>();
        // Only the user id is sent; CartLoadCallback receives this activity and handles the cart
        // list reply.
        map.put("userId", App.getInstance().getLoginInfo().getId() + "");
        //获取购物车列表
        RetrofitClient.getInstance().request(map, 21, new CartLoadCallback(this));
    }








}
