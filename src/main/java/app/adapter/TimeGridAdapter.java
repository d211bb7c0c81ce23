/*
 * Shows a grid of time slots, where each TimeBean's clickable and checked flags choose one of
 * three looks for its cell. getView reuses cells through a tagged holder. In every branch it sets
 * the checkmark, background and text color, so a recycled cell never keeps the previous slot's
 * look.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jallalix.anew.bean.TimeBean;
import com.jallalix.me.R;

import java.util.List;

import app.shop.ViewHolders;

public class TimeGridAdapter extends BaseAdapter {

    public Context context;
    /**
     * Held by reference and read on each call; the beans' flags are read at bind time.
     */
    public List<TimeBean> times;

    public TimeGridAdapter(Context context, List<TimeBean> times) {
        this.context = context;
        this.times = times;
    }

    @Override
    public int getCount() {
        return times.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the TimeBean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TimeViewHolder holder;
        if (convertView == null) {
            holder = new TimeViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.time_grid_itme, parent, false);
            holder.timeText = (TextView) ViewHolders.findViewCached(convertView, R.id.time);
            holder.background = (RelativeLayout) ViewHolders.findViewCached(convertView, R.id.item_background);
            holder.checkedIcon = (ImageView) ViewHolders.findViewCached(convertView, R.id.image_ok);
            convertView.setTag(holder);
        } else {
            holder = (TimeViewHolder) convertView.getTag();
        }

        TimeBean timeBean = times.get(position);
        boolean clickeable = timeBean.isClickable();
        boolean checked = timeBean.isChecked();
        // A slot that is not clickable gets the disabled look whatever its checked flag says.
        if (!clickeable) {
            holder.checkedIcon.setVisibility(View.GONE);
            holder.background.setBackgroundResource(R.drawable.integral_shape);
            holder.timeText.setTextColor(context.getResources().getColor(R.color.new_FontLight));
        } else {
            // Clickable and checked shows the checkmark on the pressed background; clickable and
            // unchecked shows the clickable background without it.
            if (checked) {
                holder.checkedIcon.setVisibility(View.VISIBLE);
                holder.timeText.setTextColor(context.getResources().getColor(R.color.main_color));
                holder.background.setBackgroundResource(R.drawable.integral_shape_press);
            } else {
                holder.background.setBackgroundResource(R.drawable.integral_shape_clickeable);
                holder.checkedIcon.setVisibility(View.GONE);
                holder.timeText.setTextColor(context.getResources().getColor(R.color.new_FontGray));
            }
        }
        holder.timeText.setText(timeBean.getTimeText());
        return convertView;
    }

    public class TimeViewHolder {
        public TextView timeText;
        public RelativeLayout background;
        public ImageView checkedIcon;
    }
}
