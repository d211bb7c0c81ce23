/*
 * Draws withdrawal progress steps as a vertical timeline. Each row shows the step's text and time,
 * and the row's place in the list decides its connector lines and its state icon.
 */
package app.adapter2;

import android.view.View;

import app.adapter3.BaseListAdapter;
import app.adapter3.ListViewHolder;

import com.jallalix.me.R;
import com.jallalix.me.model.entity.WithdrawRecordProgress;

public class WithdrawProgressAdapter extends BaseListAdapter<WithdrawRecordProgress> {

    @Override
    public int getLayoutId() {
        return R.layout.item_withdraw_progress;
    }

    @Override
    public void bindView(ListViewHolder holder, WithdrawRecordProgress data, int position) {
        holder.setText3(R.id.withdraw_progress_tv_title, data.getText());
        holder.setText3(R.id.withdraw_progress_tv_time, data.getDateTime());

        // The first row hides its upper line with INVISIBLE and gets the yellow circle; all later
        // rows show the line and get the stroked circle.
        if (position == 0) {
            holder.findView(R.id.presentation_progress_line1).setVisibility(View.INVISIBLE);
            holder.getImageView(R.id.presentation_progress_state_icon).setImageResource(R.drawable.shape_yellow_circle);
        } else {
            holder.findView(R.id.presentation_progress_line1).setVisibility(View.VISIBLE);
            holder.getImageView(R.id.presentation_progress_state_icon).setImageResource(R.drawable.shape_main_color_stroke_circle);
        }

        // The last row removes its lower line with GONE. With a single step both rules apply, so
        // that row shows neither line.
        if (position == getCount() - 1) {
            holder.findView(R.id.presentation_progress_line2).setVisibility(View.GONE);
        } else {
            holder.findView(R.id.presentation_progress_line2).setVisibility(View.VISIBLE);
        }
    }
}
