/*
 * Connects 37 public fields of ShopDetail to views found by id under a source view: one Banner,
 * one CustomScrollView, one CollapsibleTextView, one FrameLayout, two untyped View fields and the
 * rest TextView, LinearLayout, RelativeLayout or ImageView. Each lookup casts to the declared type
 * and throws when the id is absent or the view has another type. unbind nulls exactly the same 37
 * fields and clears target, and a second unbind throws.
 */
package com.jallalix.anew.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalix.anew.view.CollapsibleTextView;
import com.jallalix.anew.view.CustomScrollView;
import com.jallalix.me.R;
import com.youth.banner.Banner;

public class ShopDetail_ViewBinding implements Unbinder {
    /**
     * Held between construction and unbind; null afterwards, which unbind uses to reject repeat
     * calls.
     */
    public ShopDetail target;

    /**
     * Both constructors are annotated to run on the main thread, where view lookups belong.
     */
    @UiThread
    public ShopDetail_ViewBinding(ShopDetail target) {
        // Looks views up from the window's decor view, so ShopDetail must have set its content
        // view before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopDetail_ViewBinding(ShopDetail target, View source) {
        this.target = target;

        // Lookups run in field order and the first missing or mistyped id throws, leaving the
        // later fields unassigned.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.nowprice = Utils.findRequiredViewAsType(source, R.id.nowprice, "field 'nowprice'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.integralReturn = Utils.findRequiredViewAsType(source, R.id.integral_return, "field 'integralReturn'", TextView.class);
        target.middle = Utils.findRequiredViewAsType(source, R.id.middle, "field 'middle'", RelativeLayout.class);
        target.typename = Utils.findRequiredViewAsType(source, R.id.typename, "field 'typename'", TextView.class);
        target.saledstext = Utils.findRequiredViewAsType(source, R.id.saledstext, "field 'saledstext'", TextView.class);
        target.choseSpicl = Utils.findRequiredViewAsType(source, R.id.chose_spicl, "field 'choseSpicl'", LinearLayout.class);
        // Here tablayoutHolder and tablayoutReal are bound as RelativeLayout containers, so the
        // ShopDetail fields must be of type RelativeLayout or a supertype of it.
        target.tablayoutHolder = Utils.findRequiredViewAsType(source, R.id.tablayout_holder, "field 'tablayoutHolder'", RelativeLayout.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
        target.tablayoutReal = Utils.findRequiredViewAsType(source, R.id.tablayout_real, "field 'tablayoutReal'", RelativeLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", CustomScrollView.class);
        target.shopname = Utils.findRequiredViewAsType(source, R.id.shopname, "field 'shopname'", TextView.class);
        target.nowbuy = Utils.findRequiredViewAsType(source, R.id.nowbuy, "field 'nowbuy'", LinearLayout.class);
        target.llybuttom = Utils.findRequiredViewAsType(source, R.id.llybuttom, "field 'llybuttom'", LinearLayout.class);
        target.estimateText = Utils.findRequiredViewAsType(source, R.id.estimate_text, "field 'estimateText'", TextView.class);
        // estimateLine and desLine are fetched without a cast, so any view type under these ids is
        // accepted; only their absence throws.
        target.estimateLine = Utils.findRequiredView(source, R.id.estimate_line, "field 'estimateLine'");
        target.desText = Utils.findRequiredViewAsType(source, R.id.des_text, "field 'desText'", TextView.class);
        target.desLine = Utils.findRequiredView(source, R.id.des_line, "field 'desLine'");
        target.desLl = Utils.findRequiredViewAsType(source, R.id.des_ll, "field 'desLl'", LinearLayout.class);
        target.estimate = Utils.findRequiredViewAsType(source, R.id.estimate, "field 'estimate'", LinearLayout.class);
        target.postage = Utils.findRequiredViewAsType(source, R.id.postage, "field 'postage'", TextView.class);
        target.shengtp = Utils.findRequiredViewAsType(source, R.id.shengtp, "field 'shengtp'", LinearLayout.class);
        target.fanli = Utils.findRequiredViewAsType(source, R.id.fanli, "field 'fanli'", LinearLayout.class);
        target.imageflag = Utils.findRequiredViewAsType(source, R.id.imageflag, "field 'imageflag'", ImageView.class);
        target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
        target.hascollect = Utils.findRequiredViewAsType(source, R.id.hascollect, "field 'hascollect'", LinearLayout.class);
        target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
        target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", LinearLayout.class);
        // CollapsibleTextView is cast like the rest; a plain TextView under desc_collapse_tv would
        // fail the bind.
        target.descCollapseTv = Utils.findRequiredViewAsType(source, R.id.desc_collapse_tv, "field 'descCollapseTv'", CollapsibleTextView.class);
        target.desAll = Utils.findRequiredViewAsType(source, R.id.des_all, "field 'desAll'", LinearLayout.class);
        // cartNum, cart and favorite are looked up like every other field, so they must be present
        // in ShopDetail's layout even when hidden.
        target.cartNum = Utils.findRequiredViewAsType(source, R.id.cart_num, "field 'cartNum'", TextView.class);
        target.cart = Utils.findRequiredViewAsType(source, R.id.cart, "field 'cart'", ImageView.class);
        target.favorite = Utils.findRequiredViewAsType(source, R.id.favorite, "field 'favorite'", ImageView.class);
        target.integral = Utils.findRequiredViewAsType(source, R.id.integral, "field 'integral'", TextView.class);
        target.btvNew = Utils.findRequiredViewAsType(source, R.id.btv_new, "field 'btvNew'", LinearLayout.class);
        // Last lookup; reaching past it means all 37 fields are set.
        target.ondist = Utils.findRequiredViewAsType(source, R.id.ondist, "field 'ondist'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopDetail target = this.target;
        // Rejects a second unbind; target is cleared before the fields so the instance cannot
        // unbind again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The nulling list mirrors the constructor's lookups one to one, so adding a binding means
        // adding a line in both places.
        target.banner = null;
        target.nowprice = null;
        target.price = null;
        target.integralReturn = null;
        target.middle = null;
        target.typename = null;
        target.saledstext = null;
        target.choseSpicl = null;
        target.tablayoutHolder = null;
        target.container = null;
        target.tablayoutReal = null;
        target.scrollView = null;
        target.shopname = null;
        target.nowbuy = null;
        target.llybuttom = null;
        target.estimateText = null;
        target.estimateLine = null;
        target.desText = null;
        target.desLine = null;
        target.desLl = null;
        target.estimate = null;
        target.postage = null;
        target.shengtp = null;
        target.fanli = null;
        target.imageflag = null;
        target.company = null;
        target.hascollect = null;
        target.tvCollect = null;
        target.shopName = null;
        target.descCollapseTv = null;
        target.desAll = null;
        target.cartNum = null;
        target.cart = null;
        target.favorite = null;
        target.integral = null;
        target.btvNew = null;
        target.ondist = null;
    }
}
