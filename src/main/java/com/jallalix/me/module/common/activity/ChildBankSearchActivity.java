/*
 * Lists branch banks for a chosen area and bank so the user can pick one. startForResult passes
 * the area code and the bank name. BankSearchPresenter answers through resultSearchBank, which
 * shows either the list or an empty view. A pick is returned under "subName" with result code 203.
 * The empty view instead opens InputChildBankActivity, whose 203 result is passed straight back to
 * this screen's caller.
 */
package com.jallalix.me.module.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import app.adapter2.ChildBankAdapter;
import app.common.ui.BankDotItemClickListener;
import app.common.ui.ChildBankRefreshListener;
import app.common.ui.ChildBankSearchEditorListener;
import app.account.BankSearchPresenter;
import app.callback.BankSearchListener;

import com.jallalix.me.R;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.model.entity.BankDotInfo;
import com.jallalix.me.widget.refresh.PtrRecycleryViewLayout;

import java.util.List;

/**
 * @Title:开户支行列表
 */
public class ChildBankSearchActivity extends BaseActivity implements View.OnClickListener, BankSearchListener {

    public PtrRecycleryViewLayout category_search_ptr_result;
    public String areaCode;
    public String bankName;
    public ChildBankAdapter childBankListAdapter;
    public BankSearchPresenter childBankSearchPresenter;
    public EditText category_search_et_keyword;
    public View category_search_iv_search;
    public View rl_empty_content;
    public View rl_empty_content_click;

    /**
     * Uses the same result code, 203, and the same key, "subName", as InputChildBankActivity, so
     * the caller handles a picked branch and a typed branch the same way.
     */
    public final void returnData(String shopName) {
        Intent intent = new Intent();
        intent.putExtra("subName", shopName);
        setResult(203, intent);
        finish();
    }

    /**
     * Request code 100 is what the calling activity receives in its onActivityResult.
     */
    public static void startForResult(Activity context, String areaCode, String bankName) {
        Intent starter = new Intent(context, ChildBankSearchActivity.class);
        starter.putExtra("areaCode", areaCode);
        starter.putExtra("bankName", bankName);
        context.startActivityForResult(starter, 100);
    }

    @Override
    public void bindListener() {
        category_search_iv_search.setOnClickListener(this);
        rl_empty_content_click.setOnClickListener(this);
        childBankListAdapter.setListener(new BankDotItemClickListener(this));
        category_search_ptr_result.setOnRefreshListener(new ChildBankRefreshListener(this));
        category_search_et_keyword.setOnEditorActionListener(new ChildBankSearchEditorListener(this));
        // Runs a first search as soon as the listeners are attached.
        category_search_ptr_result.onRefreshDelayed();
    }

    @Override
    public void findViewsId() {
        category_search_et_keyword = (EditText) findViewById(R.id.category_search_et_keyword);
        category_search_iv_search = findViewById(R.id.category_search_iv_search);
        rl_empty_content = findViewById(R.id.rl_empty_content);
        rl_empty_content_click = findViewById(R.id.rl_empty_content_click);
        category_search_ptr_result = (PtrRecycleryViewLayout) findViewById(R.id.category_search_ptr_result);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_child_bank_search);
    }

    @Override
    public void initData() {
        navigationbar.setTitle(getString(R.string.child_bank_search_title));
        areaCode = getIntent().getStringExtra("areaCode");
        bankName = getIntent().getStringExtra("bankName");
        childBankSearchPresenter = new BankSearchPresenter(this, this, this);
        childBankListAdapter = new ChildBankAdapter();
        category_search_ptr_result.setAdapter(childBankListAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 203 is relayed. Leaving the manual-entry screen without confirming
        // keeps this list open. With 203, InputChildBankActivity always sets an Intent, so data is
        // non-null.
        if (resultCode == 203) {
            returnData(data.getStringExtra("subName"));// 直接返回
        }
        // super is still called for every result, whether or not it was relayed.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.category_search_iv_search:
                // The search icon restarts the same refresh path that pull-to-refresh and the
                // first load use, instead of calling the presenter directly.
                category_search_ptr_result.onRefreshDelayed();
                break;
            case R.id.rl_empty_content_click:
                InputChildBankActivity.startForResult(this);
                break;
        }
    }

    @Override
    public void resultSearchBank(List<BankDotInfo> bankDotInfos) {
        // A null or empty result hides the list and shows the empty view, whose clickable part
        // leads to manual entry.
        if (bankDotInfos == null || bankDotInfos.size() == 0) {
            rl_empty_content.setVisibility(View.VISIBLE);
            category_search_ptr_result.setVisibility(View.GONE);
        } else {
            rl_empty_content.setVisibility(View.GONE);
            category_search_ptr_result.setVisibility(View.VISIBLE);
        }
        // The items are handed to the adapter even when they are null or empty, so the old results
        // do not stay behind the empty view.
        childBankListAdapter.setItems(bankDotInfos, true);
        category_search_ptr_result.setRefreshing(bankDotInfos == null || bankDotInfos.size() == 0);
    }
}
