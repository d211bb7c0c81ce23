/*
 * ButterKnife view binding for POSActivity. The constructors look up every @BindView field's view
 * by id in the given root and assign it to the activity. unbind clears those fields and detaches
 * the activity.
 */
package com.jallalix.anew.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalix.me.R;

public class POSActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is set to null by unbind, which also marks this binding as used up.
     */
    public POSActivity target;

    @UiThread
    public POSActivity_ViewBinding(POSActivity target) {
        // Binds against the window's decor view, so the views must already be inflated. In
        // practice that means after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public POSActivity_ViewBinding(POSActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the field if the id is absent from
        // source, so every id listed here must exist in the layout.
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.phonenum = Utils.findRequiredViewAsType(source, R.id.phonenum, "field 'phonenum'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
        target.cardImage1 = Utils.findRequiredViewAsType(source, R.id.card_image_1, "field 'cardImage1'", ImageView.class);
        target.cardImage2 = Utils.findRequiredViewAsType(source, R.id.card_image_2, "field 'cardImage2'", ImageView.class);
        target.cardImage3 = Utils.findRequiredViewAsType(source, R.id.card_image_3, "field 'cardImage3'", ImageView.class);
        target.bank = Utils.findRequiredViewAsType(source, R.id.bank, "field 'bank'", TextView.class);
        target.banknum = Utils.findRequiredViewAsType(source, R.id.banknum, "field 'banknum'", TextView.class);
        target.bankImage1 = Utils.findRequiredViewAsType(source, R.id.bank_image_1, "field 'bankImage1'", ImageView.class);
        target.bankImage2 = Utils.findRequiredViewAsType(source, R.id.bank_image_2, "field 'bankImage2'", ImageView.class);
        target.bankSelect1 = Utils.findRequiredViewAsType(source, R.id.bank_select_1, "field 'bankSelect1'", TextView.class);
        target.bankSelect2 = Utils.findRequiredViewAsType(source, R.id.bank_select_2, "field 'bankSelect2'", TextView.class);
        target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", LinearLayout.class);
        target.businessName = Utils.findRequiredViewAsType(source, R.id.business_name, "field 'businessName'", TextView.class);
        target.businessNum = Utils.findRequiredViewAsType(source, R.id.business_num, "field 'businessNum'", TextView.class);
        target.shopImage1 = Utils.findRequiredViewAsType(source, R.id.shop_image_1, "field 'shopImage1'", ImageView.class);
        target.shopImage2 = Utils.findRequiredViewAsType(source, R.id.shop_image_2, "field 'shopImage2'", ImageView.class);
        target.shopImage3 = Utils.findRequiredViewAsType(source, R.id.shop_image_3, "field 'shopImage3'", ImageView.class);
        target.business = Utils.findRequiredViewAsType(source, R.id.business, "field 'business'", LinearLayout.class);
        target.ivUsernameTip = Utils.findRequiredViewAsType(source, R.id.iv_username_tip, "field 'ivUsernameTip'", ImageView.class);
        target.innerGone = Utils.findRequiredViewAsType(source, R.id.inner_gone, "field 'innerGone'", LinearLayout.class);
        target.businessLl = Utils.findRequiredViewAsType(source, R.id.business_ll, "field 'businessLl'", LinearLayout.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        POSActivity target = this.target;
        // A second unbind call throws instead of running again, because target was nulled by the
        // first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field releases the activity's references to the views.
        target.name = null;
        target.phonenum = null;
        target.address = null;
        target.cardImage1 = null;
        target.cardImage2 = null;
        target.cardImage3 = null;
        target.bank = null;
        target.banknum = null;
        target.bankImage1 = null;
        target.bankImage2 = null;
        target.bankSelect1 = null;
        target.bankSelect2 = null;
        target.message = null;
        target.businessName = null;
        target.businessNum = null;
        target.shopImage1 = null;
        target.shopImage2 = null;
        target.shopImage3 = null;
        target.business = null;
        target.ivUsernameTip = null;
        target.innerGone = null;
        target.businessLl = null;
        target.tvNext = null;
    }
}
