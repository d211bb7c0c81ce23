/*
 * Shows the logged-in user's wallet records of kind "1" in a paged pull-to-refresh list backed by
 * WalletRemarkAdapter. loadData requests a page from WalletPresenter, and resultWalletInfonew
 * loads the returned page into the adapter and advances pageNo. Views are bound in findViewsId, so
 * it has to run before initData and bindListener, which both touch refresh_ptr_plvl.
 */
package com.jallalix.me.module.wallet.fragment;

import android.view.View;

import app.adapter.WalletRemarkAdapter;
import app.wallet.fragment.listener.ProfitReturnRefreshHandler;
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
 * 分润回购Fragment
 */
public class ProfitReturnFragment extends BaseFragment implements WalletView{

	public PtrListViewLayout refresh_ptr_plvl;
	/**
	 * Next page to ask for; 0 until a refresh sets it to 1, then raised by one for each non-empty
	 * page.
	 */
	public int pageNo = 0;
	public WalletRemarkAdapter adapter;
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
		adapter = new WalletRemarkAdapter();
		refresh_ptr_plvl.setAdapter(adapter);
		refresh_ptr_plvl.setNoMoreFooterText(getString(R.string.wallet_bottom_tip_label));
	}

	@Override
	public void bindListener() {
		refresh_ptr_plvl.setOnLoadingListener(new ProfitReturnRefreshHandler(this));
		refresh_ptr_plvl.onRefreshDelayed();
	}

	public final void loadData(boolean isRefresh){
		// Refresh resets to page 1; a load-more keeps the page already advanced by the last
		// result.
		pageNo = isRefresh ? 1 : pageNo;
		walletPresenter.loadWalletBean(App.getInstance().getLoginInfo().getId(), "1", pageNo + "");
	}

	@Override
	public void resultWalletInfo(WalletInfo walletInfos) {

	}

	@Override
	public void resultWalletInfonew(WalletBean.DataBean walletBean) {
		// pageNo is compared before it is incremented, so only the page-1 answer replaces the
		// list; later pages are passed with false and are added on.
		adapter.setItems(walletBean.getList(), pageNo == 1);
		if (walletBean.getList() != null && walletBean.getList().size() > 0)
			pageNo++;
		// Passes true for a null page or one with fewer than 10 items, for example 7 items gives
		// true and 10 gives false.
		refresh_ptr_plvl.setRefreshing(walletBean.getList() == null ||
				walletBean.getList().size() < 10);
	}

	@Override
	public void resultWalletInfoCash(WalletCash.DataBean walletCash) {

	}
}
