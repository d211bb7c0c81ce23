/*
 * Checks whether an int array holds only zeros.
 */
package app.repair.mend.listener;

/**
 * 零数组工具类
 */
public abstract class ZeroArrayUtil {

    public static boolean isAllZero(int[] array) {
        // An empty array gives false, not true. For example, {0,0} gives true, and {0,3} gives
        // false at the 3.
        if (array.length < 1) {
            return false;
        }

        for (int item : array) {
            if (item != 0) {
                return false;
            }
        }

        return true;
    }
}
