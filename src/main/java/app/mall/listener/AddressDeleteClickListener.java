/*
 * On each click, deletes one address by the id held in position, then refreshes the activity's
 * list view and redraws its adapter, in that order.
 */
package app.mall.listener;

import android.view.View;

public class AddressDeleteClickListener implements View.OnClickListener {
    public final AddressAdapter adapter;
    public final int position;

    public AddressDeleteClickListener(AddressAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.dePresenter.deleteAddress(position);
        adapter.activity.listview.refresh();
        adapter.activity.mAdapter.notifyDataSetChanged();
    }
}
