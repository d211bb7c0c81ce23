package com.jallalix.pay;

/**
 * One payment through a third-party app: set the pay info handed out by the server, optionally a
 * result listener, then execute().
 *
 * @param <T> the pay info type of the channel (AlipayInfo, WechatPayInfo)
 */
public abstract class PayTask<T> {

    protected T payInfo;

    protected ResultListener<ApiResult> resultListener;

    public void setPayInfo(T payInfo) {
        this.payInfo = payInfo;
    }

    public void setResultListener(ResultListener<ApiResult> resultListener) {
        this.resultListener = resultListener;
    }

    /**
     * Starts the payment.
     */
    public abstract void execute();
}
