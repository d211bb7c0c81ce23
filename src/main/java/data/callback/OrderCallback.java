/*
 * Single-method listener that hands back one order-number string.
 */
package data.callback;

public interface OrderCallback {
    void order(String elemeOrderNo);
}
