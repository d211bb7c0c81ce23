/*
 * Binds each saved address into a row of the address list screen: contact name, detail and phone
 * text, a default check box with a marker icon, and an edit area. While a row is bound, the
 * default address records its position on the owning activity. Each edit area gets a listener that
 * opens the detail screen for that item and reaches the adapter's context through the static
 * accessor.
 */
package app.listener;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.adapter.layout.ImageViewHolder;
import app.adapter.layout.LayoutListAdapter;
import com.jallalix.anew.activity.AddAddress;
import com.jallalix.anew.bean.AddressList;
import com.jallalix.me.R;

import java.util.List;

public class AddressAdapter extends LayoutListAdapter<AddressList.DataBean> {

    public final AddAddress activity;

    /**
     * The activity is kept so bindItem can write its lastposition and the edit listener can start
     * an activity for a result from it.
     */
    public AddressAdapter(AddAddress activity, Context context, List<AddressList.DataBean>data, int layoutId) {
        super(context, data, layoutId);
        this.activity = activity;
    }

    // Gives the item listeners access to the adapter's context
    public static Context getContext(AddressAdapter adapter) {
        return adapter.context;
    }

    @Override
    public void bindItem(ImageViewHolder viewHolder, final AddressList.DataBean item, final int position) {
        String id = String.valueOf(item.getId());
        String contacts = item.getContacts();
        // Name and phone are left untouched when null, unlike the detail line below.
        if (contacts != null)
            viewHolder.setText2(R.id.name, contacts);
        String detail = item.getAddressDetail();
        String provinceName = item.getProvinceName();
        String cityName = item.getCityName();
        String areaName = item.getAreaName();
        // A null detail shows as an empty line.
        viewHolder.setText2(R.id.detail, detail != null ? detail : "");
        String tele = item.getMobileNo();
        if (tele != null)
            viewHolder.setText2(R.id.tele, tele);
        CheckBox setdefault = (CheckBox) viewHolder.getView().findViewById(R.id.setdefault);
        RelativeLayout edit_layout = (RelativeLayout) viewHolder.getView().findViewById(R.id.edit_layout);
        RelativeLayout delete_Layout = (RelativeLayout) viewHolder.getView().findViewById(R.id.delete_Layout);
        ImageView isdefault = (ImageView) viewHolder.getView().findViewById(R.id.address_default);
        // Only an isDefault value of 1 marks the default address. Any other value, including 0,
        // unchecks the box and hides the marker.
        int setDef = item.getIsDefault();
        if (setDef == 1) {
            setdefault.setChecked(true);
            isdefault.setVisibility(View.VISIBLE);
            // Each default row overwrites lastposition, so the most recently bound default row's
            // position is the one kept.
            activity.lastposition = position;
        } else {
            isdefault.setVisibility(View.GONE);
            setdefault.setChecked(false);
        }
        // A new listener is made on each bind and captures this item, so a click opens the detail
        // screen with the row's current data.
        edit_layout.setOnClickListener(new AddressEditClickListener(this, item));
    }
}
