// Stand-in for PermissionsDispatcher 2.x/3.x (permissions.dispatcher.GrantableRequest), not served by any registry.
package permissions.dispatcher;

/** A PermissionRequest for a @NeedsPermission method with parameters: grant() runs it once granted. */
public interface GrantableRequest extends PermissionRequest {
    void grant();
}
