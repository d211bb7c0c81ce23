/*
 * Click handler for a repair order row that calls setphone on the fragment reached through the
 * adapter. It carries no row data of its own.
 */
package app.repair.listener2;

import android.view.View;

import com.jallalix.me.module.repair.fragment.FixOrderFragment;

public class PhoneClickListener implements View.OnClickListener {
    private final FixOrderFragment.RepairOrderAdapter holder;

    public PhoneClickListener(FixOrderFragment.RepairOrderAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.fragment.setphone();
    }
}
