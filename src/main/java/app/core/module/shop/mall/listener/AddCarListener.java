/*
 * Callback contract whose one method hands the implementer a String value.
 */
package app.core.module.shop.mall.listener;

public interface AddCarListener {
    void addCarData(String data);
}
