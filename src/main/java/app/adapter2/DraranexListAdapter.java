/*
 * Binds each DraranexListInfo row to the item_genlizelist_record layout, filling rank name, user
 * name, phone and creation time through ListViewHolder.setText3.
 */
package app.adapter2;

import com.jallalix.me.R;
import com.jallalix.me.model.entity.DraranexListInfo;
import com.jallalix.me.model.entity.ProfitInfo;

import app.adapter3.BaseListAdapter;
import app.adapter3.ListViewHolder;
import app.adapter.callback.ItemCallback;

/**
 * 类说明：推荐用户列表
 */
public class DraranexListAdapter extends BaseListAdapter<DraranexListInfo> {

    private ItemCallback<ProfitInfo> listener;

    @Override
    public int getLayoutId() {
        return R.layout.item_genlizelist_record;
    }

    @Override
    public void bindView(ListViewHolder holder, DraranexListInfo info, int position) {
        info.getRankId();
        holder.setText3(R.id.tv_genid, info.getRankName());
        String userName = info.getUserName();
        // A null or empty user name falls back to the fixed unverified-user label, so the name
        // cell is written in both cases.
        if (null != userName && userName.length() > 0) {
            holder.setText3(R.id.tv_gain_name, userName);
        } else {
            holder.setText3(R.id.tv_gain_name, "未认证用户");
        }

        // Concatenating with an empty string turns the phone value into text whatever its type; a
        // null phone would show as the word null.
        holder.setText3(R.id.gen_recode, info.getPhone()+"");
        holder.setText3(R.id.gen_time, info.getCreateTime());
    }
}
