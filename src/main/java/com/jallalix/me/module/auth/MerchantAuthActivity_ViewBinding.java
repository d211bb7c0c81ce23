/*
 * Binds four views of MerchantAuthActivity by id and clears them on unbind. Each lookup uses
 * findRequiredViewAsType, which throws if the view is missing or of the wrong type.
 */
package com.jallalix.me.module.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalix.me.R;
import com.jallalix.me.widget.AuthPhotoView;

public class MerchantAuthActivity_ViewBinding implements Unbinder {
  public MerchantAuthActivity target;

  @UiThread
  public MerchantAuthActivity_ViewBinding(MerchantAuthActivity target) {
    // This form searches the whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantAuthActivity_ViewBinding(MerchantAuthActivity target, View source) {
    this.target = target;

    target.innerShop = Utils.findRequiredViewAsType(source, R.id.inner_shop, "field 'innerShop'", AuthPhotoView.class);
    target.innerShopTake = Utils.findRequiredViewAsType(source, R.id.inner_shop_take, "field 'innerShopTake'", TextView.class);
    target.weixinNum = Utils.findRequiredViewAsType(source, R.id.weixin_num, "field 'weixinNum'", EditText.class);
    target.weixinAlert = Utils.findRequiredViewAsType(source, R.id.weixin_alert, "field 'weixinAlert'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantAuthActivity target = this.target;
    // Unbind works only once: target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.innerShop = null;
    target.innerShopTake = null;
    target.weixinNum = null;
    target.weixinAlert = null;
  }
}
