/*
 * Connects a cart ViewHolder's public fields to the child views of one inflated row, and later
 * detaches them. The constructor looks up each view by resource id inside the source view and
 * stores it on the target holder. unbind drops the holder reference and clears every field. Bind
 * once per row and call unbind at most once: a second call finds the target already null and
 * throws.
 */
package com.jallalix.anew.adapter;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalix.me.R;

public class CartAdapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * The holder whose fields are filled in. unbind sets this to null, which is how a repeated
     * unbind is detected.
     */
    public CartAdapter.ViewHolder target;

    /**
     * Every lookup is required. Utils.findRequiredViewAsType throws an exception naming the quoted
     * field if the id is absent from source or the view has a different class, so the layout must
     * contain all fifteen ids.
     */
    @UiThread
    public CartAdapter$ViewHolder_ViewBinding(CartAdapter.ViewHolder target, View source) {
        this.target = target;

        target.selectButton = Utils.findRequiredViewAsType(source, R.id.select_button, "field 'selectButton'", ImageView.class);
        target.proImage = Utils.findRequiredViewAsType(source, R.id.proImage, "field 'proImage'", ImageView.class);
        target.proName = Utils.findRequiredViewAsType(source, R.id.proName, "field 'proName'", TextView.class);
        target.proDes = Utils.findRequiredViewAsType(source, R.id.proDes, "field 'proDes'", TextView.class);
        target.proMoney = Utils.findRequiredViewAsType(source, R.id.proMoney, "field 'proMoney'", TextView.class);
        target.jian = Utils.findRequiredViewAsType(source, R.id.jian, "field 'jian'", ImageView.class);
        target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
        target.jia = Utils.findRequiredViewAsType(source, R.id.jia, "field 'jia'", ImageView.class);
        target.companyImage = Utils.findRequiredViewAsType(source, R.id.company_image, "field 'companyImage'", ImageView.class);
        target.company_select = Utils.findRequiredViewAsType(source, R.id.company_select, "field 'company_select'", ImageView.class);
        target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
        target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
        target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
        // last_line and first_line are typed as plain View, so only their presence is checked, not
        // their class.
        target.last_line = Utils.findRequiredView(source, R.id.last_line, "field 'last_line'");
        target.first_line = Utils.findRequiredView(source, R.id.first_line, "field 'first_line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied into a local before the field is nulled, so the views can still be
        // cleared after this binding has dropped its reference.
        CartAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.selectButton = null;
        target.proImage = null;
        target.proName = null;
        target.proDes = null;
        target.proMoney = null;
        target.jian = null;
        target.num = null;
        target.jia = null;
        target.companyImage = null;
        target.company_select = null;
        target.companyName = null;
        target.llHeader = null;
        target.rl_content = null;
        target.last_line = null;
        target.first_line = null;
    }
}
