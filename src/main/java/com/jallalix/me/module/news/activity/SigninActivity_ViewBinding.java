/*
 * Looks up the seven views of a SigninActivity: the result list, two tab containers, their two
 * labels and their two xian views. It writes them into its fields, and unbind nulls each of them
 * again. The click listeners attached in SigninActivity.bindListener depend on these fields being
 * set first.
 */
package com.jallalix.me.module.news.activity;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalix.me.R;

public class SigninActivity_ViewBinding implements Unbinder {
    public SigninActivity target;

    @UiThread
    public SigninActivity_ViewBinding(SigninActivity target) {
        // Without a source view, the lookups run over the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SigninActivity_ViewBinding(SigninActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or its view has another type, so the
        // layout must hold all seven.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListView'", ListView.class);
        target.mLinearLayoutL = Utils.findRequiredViewAsType(source, R.id.ll_top_l, "field 'mLinearLayoutL'", LinearLayout.class);
        target.mLinearLayoutR = Utils.findRequiredViewAsType(source, R.id.ll_top_r, "field 'mLinearLayoutR'", LinearLayout.class);
        target.mTvL = Utils.findRequiredViewAsType(source, R.id.tv_l, "field 'mTvL'", TextView.class);
        target.mTvR = Utils.findRequiredViewAsType(source, R.id.tv_r, "field 'mTvR'", TextView.class);
        target.mXxianL = Utils.findRequiredViewAsType(source, R.id.xian_l, "field 'mXxianL'", TextView.class);
        target.mXxianR = Utils.findRequiredViewAsType(source, R.id.xian_r, "field 'mXxianR'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SigninActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
        target.mLinearLayoutL = null;
        target.mLinearLayoutR = null;
        target.mTvL = null;
        target.mTvR = null;
        target.mXxianL = null;
        target.mXxianR = null;
    }
}
