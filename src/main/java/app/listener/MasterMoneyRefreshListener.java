/*
 * Forwards both refresh events of the MasterMoney list to getData: the pull start passes true and
 * the plain onRefresh passes false, so getData can tell the two apart.
 */
package app.listener;

import com.jallalix.anew.activity.MasterMoney;

import app.ui.refresh.RefreshListener;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * MasterMoney 界面下拉刷新监听
 */
public class MasterMoneyRefreshListener implements RefreshListener {

    public final MasterMoney activity;

    public MasterMoneyRefreshListener(MasterMoney masterMoney) {
        this.activity = masterMoney;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        activity.getData(true);
    }

    @Override
    public void onRefresh() {
        activity.getData(false);
    }
}
