/*
 * Click handler for one payment method row. On a tap it hands the method and its position to the
 * PaymentMethodAdapter listener.
 */
package app.adapter2;

import android.view.View;

import com.jallalix.me.model.entity.PaymentMethodInfo;

/**
 * 支付方式点击监听.
 */

public class PaymentClickListener implements View.OnClickListener {

    public final PaymentMethodAdapter adapter;
    public final PaymentMethodInfo paymentMethod;
    public final int position;

    public PaymentClickListener(PaymentMethodAdapter adapter, PaymentMethodInfo paymentMethodInfo, int position) {
        this.adapter = adapter;
        this.paymentMethod = paymentMethodInfo;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at tap time; if none is set, nothing happens.
        if (PaymentMethodAdapter.getListener(adapter) != null) {
            PaymentMethodAdapter.getListener(adapter).onItemSelected(paymentMethod, position);
        }
    }
}
