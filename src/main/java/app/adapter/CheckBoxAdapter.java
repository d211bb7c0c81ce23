/*
 * Lists CheckBoxBean entries as rows, each a checkbox and a label inflated from R.layout.single.
 * Views are cached in a CheckBoxViewHolder tag when the row is first inflated. Each time the row
 * is drawn it is rebound from the bean at that position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jallalix.anew.bean.CheckBoxBean;
import com.jallalix.me.R;

import java.util.List;

import static app.shop.ViewHolders.findViewCached;

public class CheckBoxAdapter extends BaseAdapter {
    public Context context;
    public List<CheckBoxBean> items;

    public CheckBoxAdapter(Context context, List<CheckBoxBean> items) {
        super();
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Returns the position, not the bean; use items.get(position) to reach the entry.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckBoxViewHolder holder = null;
        if (convertView == null) {
            holder = new CheckBoxViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.single, parent, false);
            holder.check = findViewCached(convertView, R.id.check);
            holder.text = findViewCached(convertView, R.id.text);
            convertView.setTag(holder);
        } else {
            holder = (CheckBoxViewHolder) convertView.getTag();
        }
        CheckBoxBean checkBoxBean = items.get(position);

        // The check state and the text are both set on every bind, so a recycled row shows its
        // current bean and not the one it showed last. The adapter never writes the check state
        // back to the bean.
        holder.check.setChecked(checkBoxBean.isCheck());
        holder.text.setText(checkBoxBean.getText());

        return convertView;
    }

    public class CheckBoxViewHolder {
        public CheckBox check;
        public TextView text;
    }
}
