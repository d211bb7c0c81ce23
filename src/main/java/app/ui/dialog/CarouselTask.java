/*
 * Advances the carousel pager one step, then reposts itself on the pager's handler so it repeats
 * every howLong milliseconds.
 */
package app.ui.dialog;

import com.jallalix.anew.view.CarouselViewPager;

public class CarouselTask implements Runnable {

    public final CarouselViewPager pager;

    public CarouselTask(CarouselViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void run() {
        pager.cycleRun();
        pager.timerHandler.postDelayed(this, pager.howLong);
    }
}
