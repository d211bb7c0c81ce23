/*
 * Lists nearby locations as rows, each with a name, an address and a radio button marking the
 * selected one. Rows are inflated from R.layout.fix_order_item once and keep their views in a
 * LocationViewHolder built from the row. Each getView call rebinds the row by position. The
 * selected mark comes from the bean's isIsselect flag, so changing the selection means updating
 * the beans and refreshing the list.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.jallalix.anew.bean.NearLoctionBean;
import com.jallalix.me.R;

import java.util.List;

public class NearLocationAdapter extends BaseAdapter {
    public Context context;
    public List<NearLoctionBean> locations;
    public LinearLayout container;

    public NearLocationAdapter(Context context, List<NearLoctionBean> locations) {
        super();
        this.context = context;
        this.locations = locations;
    }

    @Override
    public int getCount() {
        return locations.size();
    }

    @Override
    public Object getItem(int position) {
        return locations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LocationViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.fix_order_item, null);
            holder = new LocationViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (LocationViewHolder) convertView.getTag();
        }

        NearLoctionBean nearLoctionBean = locations.get(position);
        // Text colors are set on every bind, so any color changed elsewhere on a recycled row goes
        // back to these values.
        holder.name.setTextColor(Color.parseColor("#4A4A4A"));
        holder.address.setTextColor(Color.parseColor("#ffa9a9a9"));
        holder.name.setText(nearLoctionBean.name);
        holder.address.setText(nearLoctionBean.address);
        // Both branches set the radio explicitly, so a recycled row does not keep the check mark
        // of the location it showed before.
        if (nearLoctionBean.isIsselect()) {
            holder.radio.setChecked(true);
        } else {
            holder.radio.setChecked(false);
        }

        return convertView;
    }

    class LocationViewHolder {
        public TextView name;                // 地址名称
        public TextView address;             // 地址
        public RadioButton radio;
        // 获取控件

        public LocationViewHolder(View view) {
            // 获取控件
            name = view.findViewById(R.id.tv_pois_name);
            address = view.findViewById(R.id.tv_pois_address);
            radio = view.findViewById(R.id.radio_btn);
        }
    }
}
