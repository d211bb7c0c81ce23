/*
 * Finds the list and refresh layout of a PastRecordsActivity by id, stores them in its fields, and
 * clears those fields on unbind.
 */
package com.jallalix.me.module.news.activity;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.jallalix.me.R;

public class PastRecordsActivity_ViewBinding implements Unbinder {
    public PastRecordsActivity target;

    @UiThread
    public PastRecordsActivity_ViewBinding(PastRecordsActivity target) {
        // Without a source view, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PastRecordsActivity_ViewBinding(PastRecordsActivity target, View source) {
        this.target = target;

        // Throws if the id is absent or the view is not of the stated type.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListView'", ListView.class);
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", BGARefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PastRecordsActivity target = this.target;
        // Unbinding twice throws, as the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
        target.lv = null;
    }
}
