/*
 * Touch handler for the pay dialog's root view; on every event it reads the top edge of pop_layout
 * inside the stored view.
 */
package app.mall.listener;

import android.view.MotionEvent;
import android.view.View;

import com.jallalix.me.R;
import com.jallalix.me.module.mallact.WebCargalActivity;

/**
 * 在弹窗内容上方抬起手指时，关闭PayDialog
 */
public class CargalPopupTouchListener implements View.OnTouchListener {

  public final WebCargalActivity.PayDialog owner;
  public final View view;

  public CargalPopupTouchListener(WebCargalActivity.PayDialog owner, View view) {
    this.owner = owner;
    this.view = view;
  }


  @Override
  public boolean onTouch(View v, MotionEvent event) {
    int top = this.view.findViewById(R.id.pop_layout).getTop();
    int y = (int) event.getY();

    // Only a release counts: with top at 300, lifting at y=120 dismisses, lifting at y=400 does
    // not.
    if (event.getAction() == MotionEvent.ACTION_UP) {
      if (y < top) {
        this.owner.dismiss();
      }
    }

    // Returning true consumes every event, so the touched view's own touch handling never runs.
    return true;
  }

}
