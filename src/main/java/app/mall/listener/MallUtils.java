/*
 * Shared static state for the mall screens: pay-type flags, paging and region defaults, a
 * double-click guard and money rounding.
 */
package app.mall.listener;

import java.math.BigDecimal;

public class MallUtils {
    public static int flag_wechat = 1; //微信
    public static int flag_alipay = 2;//支付宝
    public static int flag_bank = 3;//银行卡
    public static int flag_mode4 = 4;
    public static int counter = 0;
    public static int pageSize = 10;
    public static String cityCode = "420300";
    public static int districtCode = 420302;
    public static int Topshole = 1;
    public static long lastClickTime;


    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        // Only an accepted click updates lastClickTime. With one at 1000 ms, a click at 2000 is
        // rejected and one at 2600 is accepted.
        if (time - lastClickTime < 1500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
    public static BigDecimal toMoney(String tosrc){
       // Rounds half up to two places, so "12.345" becomes 12.35; non-numeric text throws
       // NumberFormatException.
       return new BigDecimal(tosrc).setScale(2, BigDecimal.ROUND_HALF_UP);
    }
}
