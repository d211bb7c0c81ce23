// Stand-in for PermissionsDispatcher 2.x/3.x (permissions.dispatcher.RuntimePermissions), not served by any registry.
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks an Activity or Fragment whose permission-guarded methods have a PermissionsDispatcher. */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface RuntimePermissions {
}
