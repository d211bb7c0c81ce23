/*
 * Runs a branch search when a pull-to-refresh starts, using the activity's area code, bank name
 * and the trimmed keyword from the search box.
 */
package app.common.ui;

import app.ui.refresh.RefreshStartListener;

import com.jallalix.me.module.common.activity.ChildBankSearchActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ChildBankRefreshListener implements RefreshStartListener {
    public final ChildBankSearchActivity activity;

    public ChildBankRefreshListener(ChildBankSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullStart(PtrFrameLayout frame) {

        activity.childBankSearchPresenter.searchBank(activity.areaCode, activity.bankName, activity.category_search_et_keyword.getText().toString().trim());

    }
}
