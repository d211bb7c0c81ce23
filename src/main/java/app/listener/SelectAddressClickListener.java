/*
 * Picks an address from AddAddress's list: it moves the default flag from lastposition to the
 * tapped row, returns that entry as the selectAddress extra with result code 800, and closes the
 * screen.
 */
package app.listener;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jallalix.anew.activity.AddAddress;
import com.jallalix.anew.bean.AddressList;

import java.io.Serializable;

public class SelectAddressClickListener implements AdapterView.OnItemClickListener {
    private final AddAddress address;

    public SelectAddressClickListener(AddAddress address) {
        this.address = address;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        address.data.get(address.lastposition).setIsDefault(0);
        address.data.get(position).setIsDefault(1);
        address.lastposition = position;
        address.mAdapter.notifyDataSetChanged();
        Intent intent = new Intent();
        // The list's element type must implement Serializable, or this cast throws.
        intent.putExtra("selectAddress", (Serializable) address.data.get(address.lastposition));
        address.setResult(800, intent);
        address.finish();
    }
}
