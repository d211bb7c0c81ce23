/*
 * Touch handler for WashAllFragment's pay dialog that dismisses the dialog when a finger is lifted
 * above the top edge of the pop_layout view.
 */
package repair.wash.listener;

import android.view.MotionEvent;
import android.view.View;

import com.jallalix.me.R;
import com.jallalix.me.module.repair.washorder.WashAllFragment;

/**
 * Describe: 全部界面类型弹窗外取消触摸事件</p>
 */
public class WashAllPopupTouchListener implements View.OnTouchListener {
    public final WashAllFragment.PayDialog dialog;
    public final View view;

    public WashAllPopupTouchListener(WashAllFragment.PayDialog dialog, View view) {
        this.dialog = dialog;
        this.view = view;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Example: with a pop_layout top of 600, lifting at y 250 dismisses the dialog and lifting
        // at y 700 does not.
        int height = view.findViewById(R.id.pop_layout).getTop();
        int y=(int) event.getY();
        if(event.getAction()==MotionEvent.ACTION_UP){
            if(y<height){
                dialog.dismiss();
            }
        }
        // Returns true for every event, so the touch is consumed even when nothing is dismissed.
        return true;
    }
}
