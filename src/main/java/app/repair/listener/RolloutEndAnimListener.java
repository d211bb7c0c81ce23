package app.repair.listener;

import android.widget.ImageView;

import com.jallalix.me.module.repair.RolloutBaseActivity;

public class RolloutEndAnimListener implements c.j.a.a_2.a_3 {

    public final RolloutBaseActivity activity;

    public RolloutEndAnimListener(RolloutBaseActivity activity) {
        this.activity = activity;
    }

    /**
     * c restores CENTER_CROP, undoing the FIT_XY that RolloutStartAnimListener sets. d hands off
     * to EndMove.
     */
    @Override
    public void c(c.j.a.a_2 arg0) {
        activity.showimg.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    @Override
    public void d(c.j.a.a_2 arg0) {
        activity.EndMove();
    }

    @Override
    public void a(c.j.a.a_2 arg0) {

    }

    @Override
    public void b(c.j.a.a_2 arg0) {

    }

}
