/*
 * Binds a search service row's title, icon and name fields to views of the inflated row by
 * resource id, and clears them again on unbind.
 */
package com.jallalix.anew.adapter;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalix.me.R;

public class SearchAdapter$TitleViewHolder_ViewBinding implements Unbinder {

    public SearchAdapter.TitleViewHolder target;

    /**
     * Each of the three lookups throws if its id is absent from source or the view has another
     * class.
     */
    @UiThread
    public SearchAdapter$TitleViewHolder_ViewBinding(SearchAdapter.TitleViewHolder target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchAdapter.TitleViewHolder target = this.target;
        // A second unbind finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.iv = null;
        target.name = null;
    }
}
