/*
 * Fills each list row in AddressListActivity with one saved address and wires up that row's
 * controls. Edit passes the whole record on, while delete and the default checkbox pass only the
 * address id. The activity's presenters act on those values. The static contextOf lets the
 * listener classes, which hold only the adapter, reach its context.
 */
package app.mall.listener;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jallalix.me.R;
import com.jallalix.me.model.mall.UserRessDatas;
import com.jallalix.me.module.mallact.AddressListActivity;

import java.util.List;

import app.adapter.layout.ImageViewHolder;
import app.adapter.layout.LayoutListAdapter;

public class AddressAdapter extends LayoutListAdapter<UserRessDatas> {
    public final AddressListActivity activity;

    public AddressAdapter(AddressListActivity activity, Context context, List<UserRessDatas> datas, int resource) {
        super(context, datas, resource);
        this.activity = activity;
    }

    // gives the item listeners access to the adapter's context
    public static Context contextOf(AddressAdapter adapter) {
        return adapter.context;
    }

    @Override
    public void bindItem(ImageViewHolder holder, UserRessDatas item, int position) {
        // The address id, not the row position, is what the delete and default listeners receive
        // in their position field.
        int id = item.getAddressId();
        String name = item.getReceiverName();
        if (name != null) {
            holder.setText2(R.id.name, name);
        }

        String Detail=item.getAddressDetail();
        // Province, city and area names are joined with no separator. Only a null detail is
        // swapped for an empty string.
        holder.setText2(R.id.detail, item.getProvinceName() + item.getCityName() + item.getAreaName() + (Detail != null ? Detail : ""));
        String tele = item.getMobileNo();
        if (tele != null) {
            holder.setText2(R.id.tele, tele);
        }
        CheckBox checkBox = (CheckBox) holder.getView().findViewById(R.id.setdefault);
        RelativeLayout edit_layout = (RelativeLayout) holder.getView().findViewById(R.id.edit_layout);
        RelativeLayout delete_layout = (RelativeLayout) holder.getView().findViewById(R.id.delete_Layout);
        edit_layout.setOnClickListener(new AddressEditClickListener(this,item));
        delete_layout.setOnClickListener(new AddressDeleteClickListener(this,id));
        TextView setext = (TextView) holder.getView().findViewById(R.id.setext);
        // The old listener is removed before setChecked, so a reused row's previous
        // DefaultAddressCheckListener does not fire when the checked state is restored.
        checkBox.setOnCheckedChangeListener(null);
        // An isDefault of 1 marks the default. Only non-default rows get a listener, so unchecking
        // the current default calls no presenter.
        if (item.getIsDefault() == 1) {
            setext.setText("[默认地址]");
            checkBox.setChecked(true);
        } else {
            setext.setText("[设为默认地址]");
            checkBox.setChecked(false);
            checkBox.setOnCheckedChangeListener(new DefaultAddressCheckListener(this,id));
        }
    }
}
