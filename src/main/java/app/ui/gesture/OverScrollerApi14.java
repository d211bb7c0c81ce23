package app.ui.gesture;

import android.annotation.TargetApi;
import android.content.Context;

@TargetApi(14)
public class OverScrollerApi14 extends OverScrollerEngine {

    public OverScrollerApi14(Context context) {
        super(context);
    }

    @Override
    public boolean computeScrollOffset() {
        return scroller.computeScrollOffset();
    }

}
