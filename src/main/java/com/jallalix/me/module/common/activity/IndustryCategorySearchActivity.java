/*
 * Lets the user pick an industry category and returns its code and name to the caller. Every
 * category from IndustryRepository is loaded into a pinned-section list with a side letter bar for
 * jumping. A keyword field and a second result list sit alongside, and the listeners built with
 * this activity handle letter changes, typing and picks from both lists.
 */
package com.jallalix.me.module.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.adapter2.IndustryCategoryResultAdapter;
import app.adapter2.IndustryCategoryAdapter;
import app.common.ui.IndustryCategoryPickListener;
import app.common.ui.IndustryCategorySelectListener;
import app.common.ui.IndustrySearchTextWatcher;
import app.common.ui.IndustrySideLetterListener;
import app.cache.IndustryRepository;

import com.jallalix.me.R;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.model.entity.IndustryCategory;
import com.jallalix.me.widget.SideLetterBar;
import com.jallalix.me.widget.refresh.view.PinnedSectionListView;

public class IndustryCategorySearchActivity extends BaseActivity {
    public IndustryRepository industryCategoryService;
    public EditText category_search_et_keyword;
    public TextView industry_category_tv_label;
    public ListView category_search_lv_result;
    public View category_search_rl_category_content;
    public PinnedSectionListView category_search_pinned_lv;
    public SideLetterBar category_search_slb;
    public IndustryCategoryAdapter industryCategoryAdapter;
    public IndustryCategoryResultAdapter categoryResultAdapter;

    /**
     * Returns "code" and "name" with result code 203, the same success code the other pickers here
     * use.
     */
    public final void returnResult(IndustryCategory industryCategory) {
        Intent intent = new Intent();
        intent.putExtra("code", industryCategory.getCode());
        intent.putExtra("name", industryCategory.getName());
        setResult(203, intent);
        finish();
    }

    /**
     * Request code 100 comes back to the caller's onActivityResult.
     */
    public static void startForResult(Activity context) {
        Intent starter = new Intent(context, IndustryCategorySearchActivity.class);
        context.startActivityForResult(starter, 100);
    }

    @Override
    public void bindListener() {
        // The letter bar, the keyword field and both adapters get listeners built with this
        // activity, so the adapters must already exist when this runs.
        category_search_slb.setOnLetterChangedListener(new IndustrySideLetterListener(this));
        category_search_et_keyword.addTextChangedListener(new IndustrySearchTextWatcher(this));
        industryCategoryAdapter.setListener(new IndustryCategorySelectListener(this));
        categoryResultAdapter.setListener(new IndustryCategoryPickListener(this));
    }

    @Override
    public void findViewsId() {
        category_search_lv_result = (ListView) findViewById(R.id.category_search_lv_result);
        category_search_rl_category_content = findViewById(R.id.category_search_rl_category_content);
        category_search_et_keyword = (EditText) findViewById(R.id.category_search_et_keyword);
        category_search_pinned_lv = (PinnedSectionListView) findViewById(R.id.category_search_pinned_lv);
        category_search_slb = (SideLetterBar) findViewById(R.id.category_search_slb);
        industry_category_tv_label = (TextView) findViewById(R.id.industry_category_tv_label);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_industry_category_search);
    }

    @Override
    public void initData() {
        navigationbar.setTitle(getString(R.string.industry_ccategory_search_title));
        industryCategoryService = new IndustryRepository();
        // The label view is used as the overlay for the letter bar.
        category_search_slb.setOverlay(industry_category_tv_label);
        category_search_pinned_lv.setShadowVisible(false);
        industryCategoryAdapter = new IndustryCategoryAdapter();
        category_search_pinned_lv.setAdapter(industryCategoryAdapter);
        // The full category list is loaded at once from the repository, with true passed as the
        // second argument.
        industryCategoryAdapter.setData(industryCategoryService.findAll(), true);
        categoryResultAdapter = new IndustryCategoryResultAdapter();
        // No data is given to the result adapter here.
        category_search_lv_result.setAdapter(categoryResultAdapter);
    }
}
