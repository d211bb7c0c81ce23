/*
 * Binds the fifteen views of an order row to the fields of a SureOrderAdapter holder, and releases
 * them again. The constructor resolves each id inside the row view and casts it to the widget type
 * that the holder field declares. Header parts (llHeader, nameShop) and product parts (rl_content
 * and its children) are bound in every row, because one layout serves both kinds of row. unbind
 * clears target before nulling each field, so only the first call succeeds.
 */
package com.jallalix.anew.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalix.me.R;

public class SureOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SureOrderAdapter.ViewHolder target;

  @UiThread
  public SureOrderAdapter$ViewHolder_ViewBinding(SureOrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is of another class; the
    // quoted field name appears in that error message.
    target.pims = Utils.findRequiredViewAsType(source, R.id.pims, "field 'pims'", ImageView.class);
    // Several resource ids are spelled differently from their fields, for example name_shop to
    // nameShop and integral_num to integralNum.
    target.nameShop = Utils.findRequiredViewAsType(source, R.id.name_shop, "field 'nameShop'", TextView.class);
    target.imgview = Utils.findRequiredViewAsType(source, R.id.imgview, "field 'imgview'", ImageView.class);
    target.cpname = Utils.findRequiredViewAsType(source, R.id.cpname, "field 'cpname'", TextView.class);
    target.specip = Utils.findRequiredViewAsType(source, R.id.specip, "field 'specip'", TextView.class);
    target.cprice = Utils.findRequiredViewAsType(source, R.id.cprice, "field 'cprice'", TextView.class);
    target.enjian = Utils.findRequiredViewAsType(source, R.id.enjian, "field 'enjian'", ImageView.class);
    target.surenum = Utils.findRequiredViewAsType(source, R.id.surenum, "field 'surenum'", TextView.class);
    target.surejia = Utils.findRequiredViewAsType(source, R.id.surejia, "field 'surejia'", ImageView.class);
    target.dicount = Utils.findRequiredViewAsType(source, R.id.dicount, "field 'dicount'", TextView.class);
    target.issend = Utils.findRequiredViewAsType(source, R.id.issend, "field 'issend'", CheckBox.class);
    target.integralNum = Utils.findRequiredViewAsType(source, R.id.integral_num, "field 'integralNum'", TextView.class);
    target.buyerWord = Utils.findRequiredViewAsType(source, R.id.buyer_word, "field 'buyerWord'", EditText.class);
    // llHeader is a RelativeLayout and rl_content a LinearLayout; these classes must match the
    // holder's field types, or the lookup throws.
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", RelativeLayout.class);
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SureOrderAdapter.ViewHolder target = this.target;
    // After the first unbind, target is null, so any repeat call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.pims = null;
    target.nameShop = null;
    target.imgview = null;
    target.cpname = null;
    target.specip = null;
    target.cprice = null;
    target.enjian = null;
    target.surenum = null;
    target.surejia = null;
    target.dicount = null;
    target.issend = null;
    target.integralNum = null;
    target.buyerWord = null;
    target.llHeader = null;
    target.rl_content = null;
  }
}
