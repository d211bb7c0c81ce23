/*
 * Connects ShareFragment's two annotated view fields to views in the inflated layout and sets them
 * to null again on unbind.
 */
package com.jallalix.anew.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalix.me.R;
import com.jallalix.me.widget.refresh.PtrListViewLayout;

public class ShareFragment_ViewBinding implements Unbinder {
    public ShareFragment target;

    @UiThread
    public ShareFragment_ViewBinding(ShareFragment target, View source) {
        this.target = target;
        target.refreshPtrPlvl = Utils.findRequiredViewAsType(source, R.id.refresh_ptr_plvl, "field 'refreshPtrPlvl'", PtrListViewLayout.class);
        target.test = Utils.findRequiredViewAsType(source, R.id.test, "field 'test'", TextView.class);
    }

    @Override @CallSuper
    public void unbind() {
        ShareFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes the check above fail on every later call.
        this.target = null;

        target.refreshPtrPlvl = null;
        target.test = null;
    }
}
