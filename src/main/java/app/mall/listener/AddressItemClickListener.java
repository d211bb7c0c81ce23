/*
 * Click handler for one address row: it reaches the activity through the adapter and passes the
 * activity's whole list plus the row index captured when the row was bound.
 */
package app.mall.listener;

import android.view.View;

import com.jallalix.me.module.mallact.ManAddressActivity;

public class AddressItemClickListener implements View.OnClickListener {

  public final AddressListAdapter owner;
  public final int position;

  public AddressItemClickListener(AddressListAdapter owner, int position) {
    this.owner = owner;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    ManAddressActivity activity = this.owner.activity;
    activity.clickItem(activity.listData, this.position);
  }

}
