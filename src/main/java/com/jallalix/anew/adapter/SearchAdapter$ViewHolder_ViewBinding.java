/*
 * Binds a search product row's six fields (title, image, name, price, shop name and header layout)
 * to views in the inflated row by resource id, and clears them again on unbind.
 */
package com.jallalix.anew.adapter;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalix.me.R;

public class SearchAdapter$ViewHolder_ViewBinding implements Unbinder {

    public SearchAdapter.ViewHolder target;

    /**
     * Every lookup is required, so the layout must contain all six ids with matching classes.
     * Otherwise construction throws an exception naming the quoted field.
     */
    @UiThread
    public SearchAdapter$ViewHolder_ViewBinding(SearchAdapter.ViewHolder target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.shopname = Utils.findRequiredViewAsType(source, R.id.shopname, "field 'shopname'", TextView.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is nulled first, so any later unbind throws instead of clearing twice.
        SearchAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.iv = null;
        target.name = null;
        target.price = null;
        target.shopname = null;
        target.header = null;
    }
}
