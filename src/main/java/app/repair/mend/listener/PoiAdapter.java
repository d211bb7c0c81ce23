/*
 * List adapter for map place search results, where each row shows a PoiInfo's name and address.
 * Row views are inflated only when convertView is null and are reused afterwards. A PoiViewHolder
 * is stored as the view's tag so later binds skip the view lookups.
 */
package app.repair.mend.listener;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.jallalix.me.R;

import java.util.List;

/**
 * 搜索地点列表适配器
 */
public class PoiAdapter extends BaseAdapter {

    private Context context;
    private List<PoiInfo> pois;
    LinearLayout container;

    public PoiAdapter(Context context, List<PoiInfo> pois) {
        this.context = context;
        this.pois = pois;
    }

    @Override
    public int getCount() {
        return pois.size();
    }

    @Override
    public Object getItem(int i) {
        return pois.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so ids follow list order and change when the list
        // changes.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        PoiViewHolder viewHolder = null;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflating with a null parent means layout params declared on the item's root view
            // are not applied.
            convertView = inflater.inflate(R.layout.pois_list_item, null);
            viewHolder = new PoiViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // A reused view already carries its holder, so only the two texts are rebound.
            viewHolder = (PoiViewHolder) convertView.getTag();
        }

        Log.i("ContentValues", "当前的position:" + i);
        // i must be within pois, or get throws.
        PoiInfo info = pois.get(i);
        viewHolder.nameView.setText(info.name);
        viewHolder.addressView.setText(info.address);

        return convertView;
    }

    /**
     * description:  viewHolder, 会在inflate的时候自己产生一个内部类PoiViewHolder
     * 然后通过tag返回到convertText里面去。所以第一次convertView会为空，而之后调用getView的时候convertView是有值的
     */
    class PoiViewHolder {
        private TextView nameView;
        private TextView addressView;

        public PoiViewHolder(View convertView) {

            nameView = (TextView) convertView.findViewById(R.id.tv_pois_name);
            addressView = (TextView) convertView.findViewById(R.id.tv_pois_address);
        }

    }

}
