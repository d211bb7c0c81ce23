/*
 * Forwards a click to the address detail activity's showWindow method and does nothing else.
 */
package app.listener;

import android.view.View;

import com.jallalix.anew.activity.AddAddressDetail;

import app.network.api.ViewClickListener;

public class AddressWindowListener implements ViewClickListener {

    public final AddAddressDetail detail;

    public AddressWindowListener(AddAddressDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View view) {
        detail.showWindow();
    }
}
