/*
 * Builds a centred text cell for each service type, showing its type description and colouring it
 * from the ischeck flag. Cells are created in code with the activity as context and reused only
 * when the recycled view is a TextView. Unlike the classify grid, the text is not limited to one
 * line.
 */
package app.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jallalix.anew.activity.FixDetailActivity;
import com.jallalix.anew.bean.FixDetail;
import com.jallalix.me.R;
import com.jallalix.me.util.DensityUtil;

import java.util.List;

/**
 * Grid of the service types of one repair classify on the detail screen. The checked type
 * (ischeck, moved by FixItemClickListener) is drawn as chosen.
 */
public class FixGridAdapter extends BaseAdapter {

    public FixDetailActivity activity;
    public List<FixDetail.DataBean> items;

    public FixGridAdapter(FixDetailActivity activity, List<FixDetail.DataBean> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so no position is ever read from it.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, not stable keys for a service type.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cell;
        if (convertView instanceof TextView) {
            cell = (TextView) convertView;
        } else {
            cell = new TextView(activity);
            int padding = DensityUtil.dp2px(activity, 8);
            cell.setPadding(padding, padding, padding, padding);
            cell.setGravity(Gravity.CENTER);
            // The cell fills its grid column and grows with the text, so a long description wraps
            // onto more lines.
            cell.setLayoutParams(new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        FixDetail.DataBean item = items.get(position);
        cell.setText(item.getTypeDesc());
        // Both branches set colour and background, so a reused cell does not keep the look of the
        // type bound before it.
        boolean checked = item.isIscheck();
        cell.setSelected(checked);
        cell.setTextColor(activity.getResources().getColor(checked ? R.color.white : R.color.text_color));
        cell.setBackgroundResource(checked ? R.color.main_color : R.color.background);
        return cell;
    }
}
