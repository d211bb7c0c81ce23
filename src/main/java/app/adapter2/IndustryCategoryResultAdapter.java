/*
 * List adapter for industry category results. It shows each category's name and gives each row an
 * IndustryClickListener, which reads this adapter's listener through getListener at tap time.
 */
package app.adapter2;

import com.jallalix.me.R;
import com.jallalix.me.model.entity.IndustryCategory;

import app.adapter.callback.ItemCallback;
import app.adapter3.BaseListAdapter;
import app.adapter3.ListViewHolder;

/**
 * 行业类别.
 */
public class IndustryCategoryResultAdapter extends BaseListAdapter<IndustryCategory> {

    public ItemCallback<IndustryCategory> listener;

    @Override
    public int getLayoutId() {
        return R.layout.item_category_result;
    }

    @Override
    public void bindView(ListViewHolder viewHolder, final IndustryCategory industryCategory, final int position) {
        viewHolder.setText3(R.id.industry_category_tv_name, industryCategory.getName());
        // A new listener on each bind keeps the recycled row tied to the category now shown.
        viewHolder.getView().setOnClickListener(new IndustryClickListener(this, industryCategory, position));
    }


    public void setListener(ItemCallback<IndustryCategory> listener) {
        this.listener = listener;
    }

    public static ItemCallback getListener(IndustryCategoryResultAdapter adapter) {
        return adapter.listener;
    }
}
