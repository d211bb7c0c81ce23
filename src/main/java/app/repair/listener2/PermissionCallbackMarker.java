/*
 * Empty class with only a public no-argument constructor and no state.
 */
package app.repair.listener2;

public class PermissionCallbackMarker {
    public PermissionCallbackMarker() {
    }
}
