/*
 * Shows the logged-in user's wallet records of kind "2" in a paged pull-to-refresh list backed by
 * WalletProfitAdapter. loadData sends the page request to WalletPresenter, and resultWalletInfonew
 * fills the adapter with the answer and advances pageNo. findViewsId has to run before initData
 * and bindListener, since both depend on refresh_ptr_plvl being set.
 */
package com.jallalix.me.module.wallet.fragment;

import android.view.View;

import app.adapter.WalletProfitAdapter;
import app.wallet.fragment.listener.ReturnCommissionRefreshHandler;
import app.wallet.presenter.WalletPresenter;
import app.withdraw.view.WalletView;

import com.jallalix.anew.bean.WalletBean;
import com.jallalix.anew.bean.WalletCash;
import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.base.BaseFragment;
import com.jallalix.me.model.entity.WalletInfo;
import com.jallalix.me.widget.refresh.PtrListViewLayout;

/**
 * 返佣Fragment
 */
public class ReturnCommissionFragment extends BaseFragment  implements WalletView{

	public PtrListViewLayout refresh_ptr_plvl;
	/**
	 * Page number for the next request; 0 until a refresh sets it to 1, and incremented only after
	 * a non-empty page.
	 */
	public int pageNo = 0;
	public WalletProfitAdapter adapter;
	public WalletPresenter walletPresenter;

	@Override
	public void initContentView() {
		setContentView(R.layout.view_refresh_list_view);
	}

	@Override
	public void findViewsId(View convertView) {
		refresh_ptr_plvl = (PtrListViewLayout) convertView.findViewById(R.id.refresh_ptr_plvl);
	}

	@Override
	public void initData() {
		walletPresenter = new WalletPresenter(this, this, this);
		adapter = new WalletProfitAdapter();
		refresh_ptr_plvl.setAdapter(adapter);
		refresh_ptr_plvl.setNoMoreFooterText(getString(R.string.wallet_bottom_tip_label));
	}

	@Override
	public void bindListener() {
		refresh_ptr_plvl.setOnLoadingListener(new ReturnCommissionRefreshHandler(this));
		refresh_ptr_plvl.onRefreshDelayed();
	}

	public final void loadData(boolean isRefresh){
		// Refresh forces page 1; a load-more reuses the page already advanced by the previous
		// result.
		pageNo = isRefresh ? 1 : pageNo;
		walletPresenter.loadWalletBean(App.getInstance().getLoginInfo().getId(), "2", pageNo + "");
	}

	@Override
	public void resultWalletInfo(WalletInfo walletInfos) {

	}

	@Override
	public void resultWalletInfonew(WalletBean.DataBean walletBean) {
		// The page-1 test happens before pageNo++, so only the first page replaces the items and
		// later pages are passed with false.
		adapter.setItems(walletBean.getList(), pageNo == 1);
		if (walletBean.getList() != null && walletBean.getList().size() > 0)
			pageNo++;
		// Passes true for a null list or fewer than 10 items: 9 items gives true, 10 gives false.
		refresh_ptr_plvl.setRefreshing(walletBean.getList() == null ||
				walletBean.getList().size() < 10);
	}

	@Override
	public void resultWalletInfoCash(WalletCash.DataBean walletCash) {

	}
}
