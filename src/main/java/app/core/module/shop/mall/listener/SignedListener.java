/*
 * Two-method callback whose implementers must handle both boolean notifications, SignedData and
 * userSigned.
 */
package app.core.module.shop.mall.listener;

public interface SignedListener {
    void SignedData(boolean data);
    void userSigned(boolean data);
}
