package com.jallalix.pay;

/**
 * Receives the outcome of a PayTask. onResult gets every outcome; a listener that only reacts to a
 * completed payment overrides onPaySuccess instead, which onResult calls when the payment succeeded.
 */
public interface ResultListener<T extends ApiResult> {

    default void onResult(T result) {
        if (result != null && result.isSuccess()) {
            onPaySuccess(result);
        }
    }

    default void onPaySuccess(T result) {
    }
}
