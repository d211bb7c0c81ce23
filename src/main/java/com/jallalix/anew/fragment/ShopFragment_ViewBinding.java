/*
 * Connects the fourteen annotated view fields of ShopFragment to views in the inflated layout and
 * sets all of them to null on unbind.
 */
package com.jallalix.anew.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalix.anew.view.CarouselIndicators;
import com.jallalix.anew.view.CarouselViewPager;
import com.jallalix.anew.view.CustomScrollView;
import com.jallalix.anew.view.CustomViewpager;
import com.jallalix.me.R;
import com.jallalix.me.widget.MyGridView;

public class ShopFragment_ViewBinding implements Unbinder {
    /**
     * Held only between binding and unbind; null afterwards.
     */
    public ShopFragment target;

    @UiThread
    public ShopFragment_ViewBinding(ShopFragment target, View source) {
        this.target = target;
        // Each lookup throws if source has no view with that id or the view has another class, so
        // the layout must contain all fourteen views with matching types.
        target.carouselViewPager = Utils.findRequiredViewAsType(source, R.id.carouselViewPager, "field 'carouselViewPager'", CarouselViewPager.class);
        target.picname = Utils.findRequiredViewAsType(source, R.id.picname, "field 'picname'", TextView.class);
        target.carouselIndicators = Utils.findRequiredViewAsType(source, R.id.carouselIndicators, "field 'carouselIndicators'", CarouselIndicators.class);
        target.tablayoutHolder = Utils.findRequiredViewAsType(source, R.id.tablayout_holder, "field 'tablayoutHolder'", TabLayout.class);
        target.flag = Utils.findRequiredViewAsType(source, R.id.flag, "field 'flag'", ImageView.class);
        target.holderRl = Utils.findRequiredViewAsType(source, R.id.holder_rl, "field 'holderRl'", RelativeLayout.class);
        target.tablayoutReal = Utils.findRequiredViewAsType(source, R.id.tablayout_real, "field 'tablayoutReal'", TabLayout.class);
        target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
        target.realTitle = Utils.findRequiredViewAsType(source, R.id.real_title, "field 'realTitle'", RelativeLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomViewpager.class);
        target.realRl = Utils.findRequiredViewAsType(source, R.id.real_rl, "field 'realRl'", RelativeLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", CustomScrollView.class);
        target.dipgird = Utils.findRequiredViewAsType(source, R.id.dipgird, "field 'dipgird'", MyGridView.class);
        target.DipLayout = Utils.findRequiredViewAsType(source, R.id.DipLayout, "field 'DipLayout'", LinearLayout.class);
    }

    @Override @CallSuper
    public void unbind() {
        ShopFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes the check above fail on any later call.
        this.target = null;

        // After this point the fragment's bound views are null, so any callback that reaches them
        // must run before unbind.
        target.carouselViewPager = null;
        target.picname = null;
        target.carouselIndicators = null;
        target.tablayoutHolder = null;
        target.flag = null;
        target.holderRl = null;
        target.tablayoutReal = null;
        target.arrow = null;
        target.realTitle = null;
        target.viewpager = null;
        target.realRl = null;
        target.scrollView = null;
        target.dipgird = null;
        target.DipLayout = null;
    }
}
