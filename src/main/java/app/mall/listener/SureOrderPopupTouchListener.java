/*
 * Touch handler for the order-confirmation pop window. On each event it measures against
 * pop_layout found in the activity's popView.
 */
package app.mall.listener;

import android.view.MotionEvent;
import android.view.View;

import com.jallalix.me.R;
import com.jallalix.me.module.mallact.SureOrderActivity;

/**
 * 在弹窗内容上方抬起手指时，关闭SureOrderPopWindow
 */
public class SureOrderPopupTouchListener implements View.OnTouchListener {

  public final SureOrderActivity.SureOrderPopWindow owner;
  public final SureOrderActivity activity;

  public SureOrderPopupTouchListener(SureOrderActivity.SureOrderPopWindow owner, SureOrderActivity activity) {
    this.owner = owner;
    this.activity = activity;
  }


  @Override
  public boolean onTouch(View v, MotionEvent event) {
    int top = this.owner.activity.popView.findViewById(R.id.pop_layout).getTop();
    int y = (int) event.getY();

    // Only a release counts: with top at 300, lifting at y=120 dismisses, y=400 does not.
    if (event.getAction() == MotionEvent.ACTION_UP) {
      if (y < top) {
        this.owner.dismiss();
      }
    }

    // Returning false leaves the event unconsumed, so the touched view's own handling still runs.
    return false;
  }

}
