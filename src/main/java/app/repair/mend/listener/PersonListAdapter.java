/*
 * List adapter that shows each person's name in a row and styles the row by that person's selected
 * flag and last-line flag. Rows are recycled through a view holder kept in the tag. For that
 * reason, each styling branch sets every view it touches in both states, which undoes whatever an
 * earlier row left behind. Only position 0 decides the top dividers; every other row hides them.
 */
package app.repair.mend.listener;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jallalix.me.R;
import com.jallalix.me.model.pairmodel.PersionInfo;

import java.util.List;

/**
 * 人员列表适配器
 */
public class PersonListAdapter extends BaseAdapter {

    public Context context;
    public List<PersionInfo> persons;

    public PersonListAdapter(Context context, List<PersionInfo> persons) {
        this.context = context;
        this.persons = persons;
    }

    @Override
    public int getCount() {
        // The count follows the list as it is now, so list changes reach the screen only after
        // notifyDataSetChanged.
        return persons.size();
    }

    @Override
    public Object getItem(int position) {
        return persons.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A null convertView means a new row. The row is inflated and its child views are cached
        // in a holder stored as the tag; later calls reuse that holder.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.ised_listview_item, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv);
            holder.lineDivider = convertView.findViewById(R.id.lines);
            holder.lineDividerAgain = convertView.findViewById(R.id.linesagain);
            holder.bottomLine = convertView.findViewById(R.id.bootton_linesnew);
            holder.topLine = convertView.findViewById(R.id.lines_top);
            holder.topLineAll = convertView.findViewById(R.id.lines_top_all);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        PersionInfo angename = persons.get(position);
        String name = angename.getNameString();
        boolean ischick = angename.isChick();

        holder.nameText.setText(name);

        // A selected row gets a white background and lower divider, the highlight color on the
        // text and lineDivider, and a visible bottom line.
        if (ischick) {
            convertView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.lineDividerAgain.setBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.nameText.setTextColor(context.getResources().getColor(R.color.seles));
            holder.lineDivider.setBackgroundColor(context.getResources().getColor(R.color.seles));
            holder.bottomLine.setVisibility(View.VISIBLE);
        } else {
            // An unselected row shows the bottom line only when the person is flagged as the last
            // line. It uses a light grey background and a grey lower divider.
            if (angename.isIslastline()) {
                holder.bottomLine.setVisibility(View.VISIBLE);
            } else {
                holder.bottomLine.setVisibility(View.GONE);
            }
            holder.nameText.setTextColor(context.getResources().getColor(R.color.edit_color));
            convertView.setBackgroundColor(Color.parseColor("#f8f8f8"));
            holder.lineDivider.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.lineDividerAgain.setBackgroundColor(Color.parseColor("#e5e5e5"));
        }

        // Only the first row shows a top line. A selected first row shows topLineAll and hides
        // topLine; an unselected one does the reverse, so exactly one of the two is visible.
        if (position == 0) {
            if (angename.isChick()) {
                holder.topLineAll.setVisibility(View.VISIBLE);
                holder.topLine.setVisibility(View.GONE);
            } else {
                holder.topLine.setVisibility(View.VISIBLE);
                holder.topLineAll.setVisibility(View.GONE);
            }
        } else {
            // Other rows hide both top lines. This clears any line left on a recycled view that
            // was once row 0.
            if (holder.topLineAll.getVisibility() == View.VISIBLE) {
                holder.topLineAll.setVisibility(View.GONE);
            }
            if (holder.topLine.getVisibility() == View.VISIBLE) {
                holder.topLine.setVisibility(View.GONE);
            }
        }

        Log.i("yyyy", position + "---9999--" + System.currentTimeMillis());
        return convertView;
    }

    /**
     * Holds the looked-up child views of one row, so getView skips findViewById when the row is
     * reused.
     */
    public static class ViewHolder {
        public View lineDivider;
        public View lineDividerAgain;
        public View bottomLine;
        public View topLine;
        public View topLineAll;
        public TextView nameText;
    }
}
