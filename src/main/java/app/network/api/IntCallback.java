/*
 * Single-method callback that passes one int, named position.
 */
package app.network.api;

public interface IntCallback {
    void callback(int position);
}
