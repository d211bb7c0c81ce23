/*
 * Single-method callback that passes one String, named money, through kdMoney.
 */
package app.core.module.shop.mall.listener;

public interface KdMoneyListener {
    void kdMoney(String money);
}
