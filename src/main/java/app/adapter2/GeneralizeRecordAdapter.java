/*
 * Binds GeneralizeRecordInfo rows of a RecyclerListAdapter to item_generalize_record, showing
 * phone and date and switching the status icon, tip and call button by authorization status. Taps
 * on the call button go through GeneralizeRecordClickListener, which looks up the
 * GeneralizeRecordListener set on this adapter when the tap happens.
 */
package app.adapter2;

import android.view.View;

import com.jallalix.me.R;
import com.jallalix.me.model.entity.GeneralizeRecordInfo;

import app.adapter3.RecyclerListAdapter;
import app.adapter3.RecyclerViewHolder;

public class GeneralizeRecordAdapter extends RecyclerListAdapter<GeneralizeRecordInfo> {

    /**
     * Callback for a row's call button, receiving that row's info and position.
     */
    public interface GeneralizeRecordListener {
        void onItemAction(GeneralizeRecordInfo info, int position);
    }

    private GeneralizeRecordListener listener;

    public void setListener(GeneralizeRecordListener listener) {
        this.listener = listener;
    }

    protected GeneralizeRecordListener getListener() {
        return listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_generalize_record;
    }

    @Override
    public void convert(RecyclerViewHolder holder, final GeneralizeRecordInfo info, final int position) {
        holder.setText4(R.id.generalize_record_tv_phone, info.getPhone());
        holder.setText4(R.id.generalize_record_tv_date, info.getCreateTime());
        //认证状态 1:已认证 其他:未认证
        if (info.getAuthStatus() == 1) {
            // Each branch sets the icon and both views' visibility, so a holder bound earlier to a
            // row of the other status is fully reset.
            holder.getImageView(R.id.generalize_record_iv_state).setImageResource(R.mipmap.icon_aready_auth);
            holder.findView(R.id.generalize_record_tv_tip).setVisibility(View.GONE);
            holder.findView(R.id.generalize_record_tv_call).setVisibility(View.GONE);
        } else {
            holder.getImageView(R.id.generalize_record_iv_state).setImageResource(R.mipmap.icon_no_auth);
            holder.findView(R.id.generalize_record_tv_tip).setVisibility(View.VISIBLE);
            holder.findView(R.id.generalize_record_tv_call).setVisibility(View.VISIBLE);
        }
        // The listener is attached in both states, but a GONE view takes no touches, so only rows
        // whose status is not 1 can reach onItemAction.
        holder.findView(R.id.generalize_record_tv_call).setOnClickListener(new GeneralizeRecordClickListener(this, info, position));
    }
}
