// Stand-in for PermissionsDispatcher 2.x/3.x (permissions.dispatcher.OnPermissionDenied), not served by any registry.
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Method called when the user denies the permissions. */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface OnPermissionDenied {
    String[] value();
}
