/*
 * A gesture listener that sorts a fling on the horizontal scroll view by direction and logs it,
 * checking horizontal velocity before vertical.
 */
package app.ui.dialog;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.jallalix.anew.view.ViewPagerHorizontalScrollView;

public class PagerGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final ViewPagerHorizontalScrollView view;

    public PagerGestureListener(ViewPagerHorizontalScrollView view) {
        this.view = view;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {


        // One threshold bounds both axes, so a fling whose speed on each axis lies within it logs
        // nothing.
        if (velocityX < -ViewPagerHorizontalScrollView.getFlingThreshold(view)) {
            Log.d("pingan", "向右手势");

        } else if (velocityX > ViewPagerHorizontalScrollView.getFlingThreshold(view)) {
            Log.d("pingan", "向左手势");
        } else if (velocityY < -ViewPagerHorizontalScrollView.getFlingThreshold(view)) {
            Log.d("pingan", "向下手势");
        } else if (velocityY > ViewPagerHorizontalScrollView.getFlingThreshold(view)) {
            Log.d("pingan", "向上手势");
        }
        // Every fling is reported as consumed.
        return true;

    }
}
