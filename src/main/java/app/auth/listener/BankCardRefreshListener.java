/*
 * Pull-to-refresh start handler that asks the bank card presenter to reload the logged-in user's
 * cards of the type chosen in the radio group.
 */
package app.auth.listener;

import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.module.auth.BankCardActivity;

import app.ui.refresh.RefreshStartListener;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class BankCardRefreshListener implements RefreshStartListener {
    public final BankCardActivity activity;

    public BankCardRefreshListener(BankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullStart(PtrFrameLayout frame) {
        // With no login there is no user id to query, so the refresh is ended at once instead of
        // being left running.
        if (App.getInstance().getLoginInfo() == null) {
            frame.refreshComplete();
            return;
        }
        // Passes 21 when the debit radio button is checked and 22 for any other checked id.
        activity.bankCardListPresenter.getBankCardList(App.getInstance().getLoginInfo().getId(), activity.rg_bank_card.getCheckedRadioButtonId() == R.id.rb_bank_card_debit ? 21 : 22);
    }
}
