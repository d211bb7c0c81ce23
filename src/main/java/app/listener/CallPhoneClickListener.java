/*
 * Click handler that passes a tap on to setphone on the adapter's owning activity.
 */
package app.listener;

import android.view.View;

import com.jallalix.anew.activity.MayunOrder.RepairOrderAdapter;

public class CallPhoneClickListener implements View.OnClickListener {
    private final RepairOrderAdapter adapter;

    public CallPhoneClickListener(RepairOrderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.setphone();
    }
}
