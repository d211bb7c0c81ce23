/*
 * Binds SureOrder's twelve view fields. The constructor looks up each view by id in the given root
 * and stores it in the matching public field, and unbind clears those fields and drops the target
 * so the views can be released. Every lookup is required, so a missing id or a view of another
 * type fails when binding, not later when the view is used.
 */
package com.jallalix.anew.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalix.me.R;

public class SureOrder_ViewBinding implements Unbinder {
    public SureOrder target;

    @UiThread
    public SureOrder_ViewBinding(SureOrder target) {
        // Uses the window's decor view as root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SureOrder_ViewBinding(SureOrder target, View source) {
        this.target = target;

        // The description string names the field in the error raised when the view is missing or
        // has the wrong type.
        target.reviced = Utils.findRequiredViewAsType(source, R.id.reviced, "field 'reviced'", TextView.class);
        target.perple = Utils.findRequiredViewAsType(source, R.id.perple, "field 'perple'", TextView.class);
        target.pnumber = Utils.findRequiredViewAsType(source, R.id.pnumber, "field 'pnumber'", TextView.class);
        target.ressdetail = Utils.findRequiredViewAsType(source, R.id.ressdetail, "field 'ressdetail'", TextView.class);
        target.mhintress = Utils.findRequiredViewAsType(source, R.id.mhintress, "field 'mhintress'", TextView.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
        target.entotal = Utils.findRequiredViewAsType(source, R.id.entotal, "field 'entotal'", TextView.class);
        target.costly = Utils.findRequiredViewAsType(source, R.id.costly, "field 'costly'", TextView.class);
        target.submitOrder = Utils.findRequiredViewAsType(source, R.id.submit_order, "field 'submitOrder'", Button.class);
        target.bottonSubmit = Utils.findRequiredViewAsType(source, R.id.botton_submit, "field 'bottonSubmit'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SureOrder target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target first means any later unbind call hits the check above.
        this.target = null;

        target.reviced = null;
        target.perple = null;
        target.pnumber = null;
        target.ressdetail = null;
        target.mhintress = null;
        target.layout = null;
        target.listview = null;
        target.content = null;
        target.entotal = null;
        target.costly = null;
        target.submitOrder = null;
        target.bottonSubmit = null;
    }
}
