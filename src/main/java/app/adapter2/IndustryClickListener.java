/*
 * Click handler for one industry category row. On a tap it hands the category and its position to
 * the adapter's listener.
 */
package app.adapter2;

import android.view.View;

import com.jallalix.me.model.entity.IndustryCategory;

/**
 * 选择行业类别点击监听
 */

public class IndustryClickListener implements View.OnClickListener {

    public final IndustryCategoryResultAdapter adapter;
    public final IndustryCategory category;
    public final int position;

    public IndustryClickListener(IndustryCategoryResultAdapter adapter, IndustryCategory industryCategory, int position) {
        this.adapter = adapter;
        this.category = industryCategory;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // With no listener set on the adapter, the tap is ignored.
        if (IndustryCategoryResultAdapter.getListener(adapter) != null) {
            IndustryCategoryResultAdapter.getListener(adapter).onItemSelected(category, position);
        }
    }
}
