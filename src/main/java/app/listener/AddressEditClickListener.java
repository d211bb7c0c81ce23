/*
 * Opens the address detail screen for one address when its row's edit area is tapped. The address
 * goes in as a serializable extra under "dataBean", and the screen is started for a result with
 * request code 700 from the adapter's activity, which then receives the outcome.
 */
package app.listener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jallalix.anew.activity.AddAddressDetail;
import com.jallalix.anew.bean.AddressList;

public class AddressEditClickListener implements View.OnClickListener {

    public final AddressAdapter adapter;
    public final AddressList.DataBean bean;

    public AddressEditClickListener(AddressAdapter adapter, AddressList.DataBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        Intent intent1 = new Intent(AddressAdapter.getContext(adapter), AddAddressDetail.class);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("dataBean", bean);
        intent1.putExtras(mBundle);
        adapter.activity.startActivityForResult(intent1, 700);
    }
}
