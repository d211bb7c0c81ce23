/*
 * When its box is checked, passes the address id held in position to setDePresenter.setDefault,
 * then refreshes the list and redraws the adapter. Unchecking does nothing, and AddressAdapter
 * attaches this listener only to non-default rows.
 */
package app.mall.listener;

import android.widget.CompoundButton;

public class DefaultAddressCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final AddressAdapter adapter;
    public final int position;

    public DefaultAddressCheckListener(AddressAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            adapter.activity.setDePresenter.setDefault(position);
            adapter.activity.listview.refresh();
            adapter.activity.mAdapter.notifyDataSetChanged();
        }
    }
}
