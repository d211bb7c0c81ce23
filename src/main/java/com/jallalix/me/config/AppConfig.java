/*
 * Supplies configuration strings from the native library app_lib through static native methods,
 * loading the library in a static initializer as ApiUrl and WebUrl do. It also holds three small
 * interfaces with numeric constants.
 */
package com.jallalix.me.config;

public class AppConfig {
    static {
        // ApiUrl and WebUrl load the same library. System.loadLibrary ignores repeat loads of a
        // name it has already loaded, so whichever class initializes first does the actual
        // loading.
        System.loadLibrary("app_lib");
    }

    public static native String unionquickSecretKey();

    /**
     * 支付宝
     */
    public static native String alipaySecretKey();

    /**微信支付秘钥*/
    public static native String wechatSecretKey();

    /**微信朋友圈*/
    public static native String wxShareId();

    /**微信朋友圈秘钥*/
    public static native String wxShareSecret();

    /**QQWID*/
    public static native String qqShareId();

    /**QQShareKEY*/
    public static native String qqShareKey();

    /**讯飞语音*/
    public static native String iflytekAppId();

    public static native String spIsFirstLauncherKey();

    public static native String spUserDetailInfoKey();

    public static native String spUserLoginInfoKey();

    public static native String spArriveMoneyVoiceSwitchKey();

    public static native String spVisibleWalletMoney();

    public static native String spVisibleAuthRedBagKey();

    public static native String spIsOnFingerPrintLoginKey();

    public static native String spIsOnFingerPrintPayKey();

    public static native String spAreaVersionNoKey();

    public static native String spIndustryVersionNoKey();

    public static native String receiverBankCardListRefreshAction();

    public static native String receiverChannelBuyListRefreshAction();
    /**
     * Interface fields are implicitly public static final, so fifteen, thousand and one are
     * compile-time constants that are inlined into the code that uses them. Changing a value takes
     * effect only after that code is recompiled.
     */
    public interface FifteenConstants {
        public static final int fifteen = 15;
    }

    public interface ThousandConstants {
        public static final int thousand = 1000;
    }


    public interface OneLongConstants {

        public static final long one = 1L;
    }
}
