// Stand-in for PermissionsDispatcher 2.x/3.x (permissions.dispatcher.OnShowRationale), not served by any registry.
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Method that explains why the permissions are needed; it receives a PermissionRequest. */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface OnShowRationale {
    String[] value();
}
