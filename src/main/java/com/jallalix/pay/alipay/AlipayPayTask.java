package com.jallalix.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.jallalix.pay.ApiResult;
import com.jallalix.pay.PayTask;

import java.util.Map;

/**
 * Pays an order through the Alipay SDK. The SDK call blocks, so it runs on its own thread; the
 * result listener is called on the main thread.
 */
public class AlipayPayTask extends PayTask<AlipayInfo> {

    private final Activity activity;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AlipayPayTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {
        final String orderInfo = payInfo.getOrderInfo();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> rawResult = new com.alipay.sdk.app.PayTask(activity).payV2(orderInfo, true);
                final ApiResult result = new ApiResult(rawResult);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (resultListener != null) {
                            resultListener.onResult(result);
                        }
                    }
                });
            }
        }).start();
    }
}
