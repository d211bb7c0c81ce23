/*
 * Declares static native methods, each returning a String from app_lib, which the static
 * initializer loads once. The Java side only forwards each call and keeps no state, so every call
 * reaches native code again.
 */
package com.jallalix.me.config;

public class WebUrl {
    static {
        // If loading fails, UnsatisfiedLinkError escapes class initialization and WebUrl cannot be
        // used afterwards.
        System.loadLibrary("app_lib");
    }
    public static native String relatezl();
    public static native String agreement();
    public static native String malldeve();
    public static native String malldeveIP();
    public static native String prodrtail();

    public static native String guocenter();

    public static native String qqGroupShareURL();


    public static native String wapPay();
    public static native String homehotel();
    public static native String help();
    public static native String staticHTML();
    public static native String webmall();
    public static native String shopHelp();
    public static native String debitCardHelp();
    public static native String creditCardHelp();
    public static native String realNameHelp();
    /**支持卡*/
    public static native String supportBank();
    /**摇奖中奖记录*/
    public static native String prizeslist();
    /**保险*/
    public static native String  surance();
    /**
     * 商户帮助
     */
    public static native String merchantHelp();

    public static native String agentEarnings();

    public static native String easycost();

    public static native String qdsigned();

}
