/*
 * Closes the refund screen's popup when any item in its list is tapped.
 */
package app.listener;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.jallalix.anew.activity.RefundActivity;

public class RefundItemClickListener implements AdapterView.OnItemClickListener{

    public final RefundActivity activity;
    public final PopupWindow popup;

    public RefundItemClickListener(RefundActivity refundActivity, PopupWindow popup) {
        this.activity = refundActivity;
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The clicked position and view are not read, so every item has the same effect.
        popup.dismiss();
    }
}
