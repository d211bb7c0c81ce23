/*
 * Fills the container, three radio buttons and the radio group fields of a MasterMainActivity from
 * its view tree, and clears them again on unbind.
 */
package com.jallalix.anew.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalix.me.R;

public class MasterMainActivity_ViewBinding implements Unbinder {
  public MasterMainActivity target;

  @UiThread
  public MasterMainActivity_ViewBinding(MasterMainActivity target) {
    // The decor view of the activity's window is used as the search root, so setContentView must
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MasterMainActivity_ViewBinding(MasterMainActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup fail at once rather than leave a
    // null field.
    target.indexFlContent = Utils.findRequiredViewAsType(source, R.id.index_fl_content, "field 'indexFlContent'", FrameLayout.class);
    target.indexRbHome = Utils.findRequiredViewAsType(source, R.id.index_rb_home, "field 'indexRbHome'", RadioButton.class);
    target.indexRbMessage = Utils.findRequiredViewAsType(source, R.id.index_rb_message, "field 'indexRbMessage'", RadioButton.class);
    target.indexRbMy = Utils.findRequiredViewAsType(source, R.id.index_rb_my, "field 'indexRbMy'", RadioButton.class);
    target.indexRg = Utils.findRequiredViewAsType(source, R.id.index_rg, "field 'indexRg'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterMainActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled so the released views are no longer referenced from it.
    target.indexFlContent = null;
    target.indexRbHome = null;
    target.indexRbMessage = null;
    target.indexRbMy = null;
    target.indexRg = null;
  }
}
