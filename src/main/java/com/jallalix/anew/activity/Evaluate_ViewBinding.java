/*
 * Binds the views of Evaluate to its fields and later clears them, as ButterKnife view binding
 * does. The constructor looks up each view id in the given root and stores it in the matching
 * target field. unbind nulls every field and the target, so it can run only once per binding.
 */
package com.jallalix.anew.activity;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalix.me.R;
import com.jallalix.me.widget.MyGridView;

public class Evaluate_ViewBinding implements Unbinder {
  public Evaluate target;

  @UiThread
  public Evaluate_ViewBinding(Evaluate target) {
    // When no root is given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Evaluate_ViewBinding(Evaluate target, View source) {
    this.target = target;

    // A missing view, or one of another type, fails right away, and the quoted field name appears
    // in that error.
    target.serviceTime = Utils.findRequiredViewAsType(source, R.id.service_time, "field 'serviceTime'", TextView.class);
    target.projectDetail = Utils.findRequiredViewAsType(source, R.id.project_detail, "field 'projectDetail'", TextView.class);
    target.llService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'llService'", LinearLayout.class);
    target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", ImageView.class);
    target.two = Utils.findRequiredViewAsType(source, R.id.two, "field 'two'", ImageView.class);
    target.three = Utils.findRequiredViewAsType(source, R.id.three, "field 'three'", ImageView.class);
    target.four = Utils.findRequiredViewAsType(source, R.id.four, "field 'four'", ImageView.class);
    target.five = Utils.findRequiredViewAsType(source, R.id.five, "field 'five'", ImageView.class);
    target.editView = Utils.findRequiredViewAsType(source, R.id.edit_view, "field 'editView'", EditText.class);
    target.addgridview = Utils.findRequiredViewAsType(source, R.id.addgridview, "field 'addgridview'", MyGridView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Evaluate target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceTime = null;
    target.projectDetail = null;
    target.llService = null;
    target.one = null;
    target.two = null;
    target.three = null;
    target.four = null;
    target.five = null;
    target.editView = null;
    target.addgridview = null;
    target.btnSubmit = null;
  }
}
