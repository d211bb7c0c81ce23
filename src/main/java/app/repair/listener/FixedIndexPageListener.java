package app.repair.listener;

import com.jallalix.me.module.repair.FixedIndexActivity;

public class FixedIndexPageListener implements c.p.a.a.a_2 {

    public final FixedIndexActivity activity;

    public FixedIndexPageListener(FixedIndexActivity activity) {
        this.activity = activity;
    }

    /**
     * State changes are ignored, so this listener has no effect.
     */
    @Override
    public void a(int state) {
    }

}
