/*
 * Lets the user create or edit a shop certification by choosing personal or merchant type, a shop
 * name, an area and a detailed address, then confirming. When the cached auth map's shop-auth
 * value is 1, the screen switches to edit mode and loads the latest shop certification (type 3) to
 * prefill the form. A loaded non-zero type locks the type choice. Submission passes shopType, the
 * trimmed text and the area values to the presenter's validation before the confirm dialog. On
 * success, the cached user info is refreshed.
 */
package com.jallalix.me.module.auth;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.dialog.AreaPickerDialog;
import app.dialog.MenuDialog;
import app.dialog.PromptDialog;
import app.auth.listener.ShopAreaSelectListener;
import app.auth.listener.ShopAuthSubmitListener;
import app.auth.listener.ShopAuthSuccessCallback;
import app.auth.listener.ShopTypeSelectListener;
import app.bankcard.auth.LatelyAuthPresenter;
import app.bankcard.auth.ShopAuthPresenter;
import app.bankcard.view.LatelyAuthView;
import app.bankcard.view.ShopAuthView;
import app.cache.UserSession;
import app.net.json.JsonUtil;

import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.config.WebUrl;
import com.jallalix.me.model.entity.ShopAuthInfo;
import com.jallalix.me.module.common.activity.WebActivity;
import com.jallalix.me.util.ToastUtils;

import java.util.Arrays;

/**
 * 类描述：店铺认证界面
 */
public class ShopAuthActivity extends BaseActivity implements View.OnClickListener,
        ShopAuthView, LatelyAuthView {

    public LatelyAuthPresenter getLatelyAuthPresenter;
    public ShopAuthPresenter shopAuthPresenter;

    // 店铺信息
    public TextView shop_auth_tv_auth_type; //认证类型
    public EditText shop_auth_et_name; //店名
    public TextView shop_auth_tv_address; //城市-区
    public EditText shop_auth_et_detail_address; //详细地址
    public TextView shop_auth_tv_submit; //认证按钮

    // 认证信息
    public String areaCodes;
    /**
     * This class assigns areaCodes and areaNames only in onGetLatelyAuth; on a new certification
     * they stay null here.
     */
    public String areaNames;

    // 已有认证信息中的店铺类型
    public boolean isRealShop;
    /**
     * This class sets shopType only from a loaded certification; until then it is null and is
     * still passed as is to validation. isRealShop is true only when that loaded type is non-zero.
     */
    public Integer shopType;

    public static void start(Context context) {
        Intent starter = new Intent(context, ShopAuthActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void findViewsId() {
        shop_auth_tv_auth_type = (TextView) findViewById(R.id.shop_auth_tv_auth_type);
        shop_auth_et_name = (EditText) findViewById(R.id.shop_auth_et_name);
        shop_auth_tv_address = (TextView) findViewById(R.id.shop_auth_tv_address);
        shop_auth_et_detail_address = (EditText) findViewById(R.id.shop_auth_et_detail_address);
        shop_auth_tv_submit = (TextView) findViewById(R.id.shop_auth_tv_submit);
    }

    @Override
    public void bindListener() {
        navigationbar.setRightImageViewClickListener(this);
        shop_auth_tv_auth_type.setOnClickListener(this);
        shop_auth_tv_address.setOnClickListener(this);
        shop_auth_tv_submit.setOnClickListener(this);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_shop_auth);
    }

    @Override
    public void initData() {
        navigationbar.setRightImageView(R.mipmap.icon_white_help);
        navigationbar.setRightImageViewShow(true);

        // A shop-auth value of 1 selects the edit title, the 修改 button text and the prefill fetch
        // below. Any other value gives the create title and an empty form.
        navigationbar.setTitle(UserSession.getInstance().getUserInfo().getAuthMap().getShopauth() == 1 ? getString(R.string.shop_auth_edit_title) : getString(R.string.shop_auth_title));

        shopAuthPresenter = new ShopAuthPresenter(this, this, this);
        getLatelyAuthPresenter = new LatelyAuthPresenter(this, this, this);

        shop_auth_tv_submit.setText(UserSession.getInstance().getUserInfo().getAuthMap().getShopauth() == 1 ? "修改" : "认证");
        if (UserSession.getInstance().getUserInfo().getAuthMap().getShopauth() == 1) {
            // Without login info there is no user ID to query, so the prefill is skipped and the
            // form stays empty.
            if (App.getInstance().getLoginInfo() == null) return;
            // 3: 店铺认证
            getLatelyAuthPresenter.getLatelyAuth(App.getInstance().getLoginInfo().getId(), 3);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navigation_bar_iv_right:
                WebActivity.start(context, ApiUrl.baseUrl().concat(WebUrl.shopHelp()),
                        false, false, null);
                break;

            case R.id.shop_auth_tv_auth_type://选择商家类型
                // Only a loaded merchant certification locks the type; a loaded personal one (type
                // 0) leaves the picker usable.
                if (isRealShop) {
                    ToastUtils.showShortToast("认证类型不能修改");
                    return;
                }
                new MenuDialog.Builder(context)
                        .setItems(Arrays.asList("个人", "商家"))
                        .show(new ShopTypeSelectListener(this))
                        .show();
                break;

            case R.id.shop_auth_tv_address://选择地址
                AreaPickerDialog areaPickerDialog = new AreaPickerDialog(context);
                areaPickerDialog.setOnAreaSelectedListener(new ShopAreaSelectListener(this));
                areaPickerDialog.show();
                break;

            case R.id.shop_auth_tv_submit://提交店铺认证
                // shopType may still be null at this point; if validation returns false the
                // handler stops before the confirm dialog.
                if (!shopAuthPresenter.validateShopAuth(
                        shopType,//店铺类型
                        shop_auth_et_name.getText().toString().trim(),//店名
                        areaCodes, areaNames,//区域
                        shop_auth_et_detail_address.getText().toString().trim()))//详细地址
                    return;

                new PromptDialog.PromptDialogBuilder(context)
                        .setTitleRes(R.string.dialog_title)
                        .setMessage("确定提交店铺认证信息吗?")
                        .setLeftButton("取消", null)
                        .setRightButton("确定", new ShopAuthSubmitListener(this))
                        .create().show();
                break;
        }
    }

//===============================================================================
// 获取认证信息
//===============================================================================

    @Override
    public void onGetLatelyAuth(Object data, int auth_type) {
        // Null data means no earlier certification was returned, so the form is left untouched.
        if (null == data) return;
        // Commas are stripped from the area names only for display, while areaCodes and areaNames
        // keep the stored form for resubmission; "X,Y" shows as "XY" but is sent as "X,Y".
        ShopAuthInfo shopAuthInfo = JsonUtil.convertToBean(data, ShopAuthInfo.class);

        // 店名
        shop_auth_et_name.setText(shopAuthInfo.getShopName());
        // 地址
        shop_auth_tv_address.setText(shopAuthInfo.getAreaNames().replace(",", ""));
        shop_auth_et_detail_address.setText(shopAuthInfo.getAddress());

        // 这个两个地址必须进行保存
        areaCodes = shopAuthInfo.getAreaCodes();
        areaNames = shopAuthInfo.getAreaNames();

        // 店铺类型
        if (null != shopAuthInfo.getAuthType()) {
            // Type 0 maps to personal and any other value to merchant. A null type leaves
            // isRealShop, shopType and the type label unchanged.
            isRealShop = shopAuthInfo.getAuthType() == 0 ? false : true;
            shop_auth_tv_auth_type.setText(isRealShop ? "商家" : "个人");
            shopType = shopAuthInfo.getAuthType();
        }
    }

//===============================================================================
// 店铺认证
//===============================================================================

    @Override
    public void onShopAuthSuccess() {
        // After the shop certification succeeds the cached user info is fetched again, and the
        // callback receives this activity.
        UserSession.getInstance().fetchUserInfo(this, new ShopAuthSuccessCallback(this));
    }
}
