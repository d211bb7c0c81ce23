/*
 * Binds TableBillActivity's three summary TextViews by id from a root view, and fails at bind time
 * if any is missing or has another type. unbind clears them and the target, and a second unbind
 * throws IllegalStateException.
 */
package com.jallalix.anew.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalix.me.R;

public class TableBillActivity_ViewBinding  implements Unbinder {
    public TableBillActivity target;

    @UiThread
    public TableBillActivity_ViewBinding(TableBillActivity target) {
        // Uses the decor view as root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TableBillActivity_ViewBinding(TableBillActivity target, View source) {
        this.target = target;

        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
        target.todayMoney = Utils.findRequiredViewAsType(source, R.id.today_money, "field 'todayMoney'", TextView.class);
        target.lastmoney = Utils.findRequiredViewAsType(source, R.id.lastmoney, "field 'lastmoney'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TableBillActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target first means any later unbind call hits the check above.
        this.target = null;

        target.money = null;
        target.todayMoney = null;
        target.lastmoney = null;
    }
}
