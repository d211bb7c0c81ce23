/*
 * Holds build-wide compile-time constants: version name, debug flag, build type, channel, package
 * name and list page size.
 */
package app.constants;

public final class AppConfig2 {

    /**
     * 版本名
     */
    public static final String VERSION_NAME = "v1.9";
    /**
     * 是否调试
     */
    public static final boolean DEBUG = false;
    /**
     * 编译方式
     */
    public static final String BUILD_TYPE = "release";
    /**
     * 渠道
     */
    public static final String CHANNEL = "";
    /**
     * 应用包名
     */
    public static final String PACKAGE_NAME = "com.jallalix.me";
    /**
     * 页面大小
     */
    public static final int PAGE_SIZE = 10;

}
