/*
 * Single-method callback that passes one String argument, named Amt, to implementers.
 */
package app.core.module.shop.mall.listener;

public interface AmtListener {
    void AmtData(String Amt);
}
