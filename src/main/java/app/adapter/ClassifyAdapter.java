/*
 * Builds a centred, single-line text cell for each maintenance classify, showing its name and
 * colouring it from the bean's click flag. Cells are made in code rather than inflated. The flag
 * is read on every bind, so a changed flag shows once the cell is bound again.
 */
package app.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jallalix.anew.bean.MasterClass;
import com.jallalix.me.R;
import com.jallalix.me.util.DensityUtil;

import java.util.List;

/**
 * Grid of the repair classifies of one maintenance type on the master application screen. A
 * classify whose click flag is set is drawn as chosen; GridItemClickListener toggles the flag.
 */
public class ClassifyAdapter extends BaseAdapter {

    public Context context;
    public List<MasterClass.DataBean.MaintenanceClassifyListBean> items;

    public ClassifyAdapter(Context context, List<MasterClass.DataBean.MaintenanceClassifyListBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getItem and getView are not asked for any position.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not stay with a classify if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cell;
        // Only a TextView is reused; a null or other recycled view gets a new cell.
        if (convertView instanceof TextView) {
            cell = (TextView) convertView;
        } else {
            cell = new TextView(context);
            int padding = DensityUtil.dp2px(context, 8);
            cell.setPadding(padding, padding, padding, padding);
            cell.setGravity(Gravity.CENTER);
            cell.setSingleLine(true);
            // AbsListView.LayoutParams are used because the grid is the parent; the cell fills its
            // column and wraps its text height.
            cell.setLayoutParams(new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        MasterClass.DataBean.MaintenanceClassifyListBean item = items.get(position);
        cell.setText(item.getClassifyName());
        // Selected state, text colour and background are all set on every bind, because a recycled
        // cell keeps whatever the previous classify left on it.
        boolean chosen = item.isClick();
        cell.setSelected(chosen);
        cell.setTextColor(context.getResources().getColor(chosen ? R.color.white : R.color.text_color));
        cell.setBackgroundResource(chosen ? R.color.main_color : R.color.background);
        return cell;
    }
}
