/*
 * Groups permission name strings in nested classes; JPushPermission holds the JPush message
 * permission.
 */
package app.constants;

/**
 * 类说明：APP权限定义
 */

public final class Permissions {

    /**
     * JPush权限
     */
    public static final class JPushPermission {

        public static final String MESSAGE_PERMISSION = "com.jallalix.me.permission.JPUSH_MESSAGE";

    }


}
