package app.payment.callback;

import com.jallalix.me.model.entity.LowRateInfo;

/**
 * Single-method callback that delivers a LowRateInfo when the low-rate request succeeds.
 */
public interface LowRateListener {

    void onLowRateSuccess(LowRateInfo lowRateInfo);
}
