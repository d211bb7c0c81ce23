// Stand-in for PermissionsDispatcher 2.x/3.x (permissions.dispatcher.PermissionRequest), not served by any registry.
package permissions.dispatcher;

/** Handed to an @OnShowRationale method: proceed() asks the system again, cancel() gives up. */
public interface PermissionRequest {
    void proceed();

    void cancel();
}
