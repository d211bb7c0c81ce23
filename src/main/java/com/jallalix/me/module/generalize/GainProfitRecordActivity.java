/*
 * Lists profit records page by page, filtered by a typed keyword and by the level passed through
 * start. The pull-to-refresh layout drives loading through GainProfitRefreshListener. loadData
 * asks ProfitListPresenter for the current page, and resultProfitList fills the adapter and moves
 * pageNo forward. pageNo is the state that ties each request to its reply.
 */
package com.jallalix.me.module.generalize;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import app.adapter2.ProfitAdapter;
import app.generalize.ui.GainProfitEditorActionListener;
import app.generalize.ui.GainProfitRefreshListener;
import app.generalize.presenter.ProfitListPresenter;
import promoter.result.ProfitCallback;

import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.model.entity.ProfitInfo;
import com.jallalix.me.util.KeyboardUtil;
import com.jallalix.me.widget.refresh.PtrListViewLayout;

import java.util.List;

public class GainProfitRecordActivity extends BaseActivity implements
        View.OnClickListener, ProfitCallback {

    public PtrListViewLayout gain_profit_ptr;
    public ProfitAdapter gainProfitRecordAdapter;
    public ImageView gain_profit_iv_search;
    public EditText gain_profit_et_keyword;
    public ProfitListPresenter profitListPresenter;
    /**
     * Read from the level extra written by start; it is null if the activity was opened another
     * way.
     */
    public String level;

    /**
     * The next page to request: reset to 1 on refresh and advanced only by non-empty replies.
     */
    public int pageNo = 1;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_gain_profit);
    }

    @Override
    public void bindListener() {
        gain_profit_iv_search.setOnClickListener(this);
        gain_profit_et_keyword.setOnEditorActionListener(new GainProfitEditorActionListener(this));
        gain_profit_ptr.setOnLoadingListener(new GainProfitRefreshListener(this));
        // The first load comes from this delayed refresh, which runs after the loading listener is
        // attached.
        gain_profit_ptr.onRefreshDelayed();
    }

    @Override
    public void initData() {
        navigationbar.setTitle(getString(R.string.gain_profit_title));
        level = getIntent().getStringExtra("level");
        profitListPresenter = new ProfitListPresenter(this, this, this);
        gainProfitRecordAdapter = new ProfitAdapter();
        gain_profit_ptr.setAdapter(gainProfitRecordAdapter);
    }

    @Override
    public void findViewsId() {
        gain_profit_iv_search = (ImageView) findViewById(R.id.gain_profit_iv_search);
        gain_profit_et_keyword = (EditText) findViewById(R.id.gain_profit_et_keyword);
        gain_profit_ptr = (PtrListViewLayout) findViewById(R.id.gain_profit_ptr);
    }

    public static void start(Context context, String level) {
        Intent intent = new Intent(context, GainProfitRecordActivity.class);
        intent.putExtra("level", level);
        context.startActivity(intent);
    }


    @Override
    public void resultProfitList(List<ProfitInfo> profitInfoList) {
        // pageNo == 1 tells the adapter to replace rather than append. For example, a refresh
        // returning 10 items replaces the list and sets pageNo to 2; the next load asks for page
        // 2, and an empty reply leaves pageNo at 2 and passes true to setRefreshing.
        gainProfitRecordAdapter.setItems(profitInfoList, pageNo == 1);
        if (null != profitInfoList && profitInfoList.size() > 0) {
            pageNo++;
        }
        gain_profit_ptr.setRefreshing(null == profitInfoList || 0 == profitInfoList.size());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gain_profit_iv_search:
                // The keyboard is hidden and the same delayed refresh as on open is started.
                KeyboardUtil.hideSoftInput(this);
                gain_profit_ptr.onRefreshDelayed();
                break;
        }
    }

    public final void loadData(boolean isReset) {
        // isReset true restarts at page 1; false requests the page after the last non-empty reply,
        // using the trimmed keyword.
        pageNo = isReset ? 1 : pageNo;
        profitListPresenter.loadProfitList(App.getInstance().getLoginInfo().getId(),
                gain_profit_et_keyword.getText().toString().trim(), level, pageNo);
    }
}
