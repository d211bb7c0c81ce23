package app.repair.listener;

import android.widget.ImageView;

import com.jallalix.me.R;
import com.jallalix.me.module.repair.RolloutBaseActivity;

public class RolloutStartAnimListener implements c.j.a.a_2.a_3 {

    public final RolloutBaseActivity activity;

    public RolloutStartAnimListener(RolloutBaseActivity activity) {
        this.activity = activity;
    }

    /**
     * d sets FIT_XY, drives mSpring to 1.0 and turns the background black. a, b and c do nothing.
     */
    @Override
    public void d(c.j.a.a_2 arg0) {
        activity.showimg.setScaleType(ImageView.ScaleType.FIT_XY);
        activity.mSpring.setEndValue(1.0);
        activity.MainView.setBackgroundResource(R.color.black);
    }

    @Override
    public void a(c.j.a.a_2 arg0) {

    }

    @Override
    public void b(c.j.a.a_2 arg0) {

    }

    @Override
    public void c(c.j.a.a_2 arg0) {

    }

}
