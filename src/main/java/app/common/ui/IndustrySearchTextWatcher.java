/*
 * Switches IndustryCategorySearchActivity between its full category view and a list of search
 * results as the search text changes. All the work happens in onTextChanged, and the before and
 * after hooks do nothing.
 */
package app.common.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.jallalix.me.model.entity.IndustryCategory;
import com.jallalix.me.module.common.activity.IndustryCategorySearchActivity;

import java.util.List;

public class IndustrySearchTextWatcher implements TextWatcher {
    public final IndustryCategorySearchActivity activity;

    public IndustrySearchTextWatcher(IndustryCategorySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text brings back the full category content and hides the result list.
        if (TextUtils.isEmpty(s)) {
            activity.category_search_rl_category_content.setVisibility(View.VISIBLE);
            activity.category_search_lv_result.setVisibility(View.GONE);
        } else {
            // Searches on every text change through the activity's industryCategoryService.
            List<IndustryCategory> categories = activity.industryCategoryService.search(s.toString());
            // A search with no matches falls back to the full category view rather than an empty
            // list, so a term matching nothing keeps the category content visible.
            if (categories.size() == 0) {
                activity.category_search_rl_category_content.setVisibility(View.VISIBLE);
                activity.category_search_lv_result.setVisibility(View.GONE);
            } else {
                activity.category_search_rl_category_content.setVisibility(View.GONE);
                activity.category_search_lv_result.setVisibility(View.VISIBLE);
                activity.categoryResultAdapter.setItems(categories, true);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
