// Stand-in for youth Banner 1.4.x (com.youth.banner, not served by any registry): the style
// and indicator-gravity values taken by Banner.setBannerStyle / setIndicatorGravity.
package com.youth.banner;

public class BannerConfig {
    /** setIndicatorGravity values */
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;

    /** setBannerStyle values */
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;
    public static final int NUM_INDICATOR = 2;
    public static final int NUM_INDICATOR_TITLE = 3;
    public static final int CIRCLE_INDICATOR_TITLE = 4;
    public static final int CIRCLE_INDICATOR_TITLE_INSIDE = 5;

    public static final int DELAY_TIME = 2000;
    public static final boolean IS_AUTO_PLAY = true;
}
