/*
 * Lists the logged-in user's wallet records of kind "3" as a paged pull-to-refresh list. loadData
 * asks WalletPresenter for a page, and resultWalletInfonew puts that page into the ProfitAdapter
 * and moves pageNo on. findViewsId must run before initData and bindListener, because both use
 * refresh_ptr_plvl. pageNo is the state shared between the request and its result.
 */
package com.jallalix.me.module.wallet.fragment;

import android.view.View;

import app.adapter.ProfitAdapter;
import app.wallet.fragment.listener.ProductProfitRefreshHandler;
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
 * 项目分润Fragment
 */
public class ProductProfitFragment extends BaseFragment  implements WalletView {

	public PtrListViewLayout refresh_ptr_plvl;
	/**
	 * Page to request next; it stays 0 until the first refresh sets it to 1.
	 */
	public int pageNo = 0;
	public ProfitAdapter adapter;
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
		walletPresenter = new WalletPresenter(this,this,this);
		adapter = new ProfitAdapter();
		refresh_ptr_plvl.setAdapter(adapter);
		refresh_ptr_plvl.setNoMoreFooterText(getString(R.string.wallet_bottom_tip_label));
	}

	@Override
	public void bindListener() {
		refresh_ptr_plvl.setOnLoadingListener(new ProductProfitRefreshHandler(this));
		refresh_ptr_plvl.onRefreshDelayed();
	}

	public final void loadData(boolean isRefresh){
		// A refresh restarts at page 1; otherwise the page already advanced by the last result is
		// reused.
		pageNo = isRefresh ? 1 : pageNo;
		walletPresenter.loadWalletBean(App.getInstance().getLoginInfo().getId(), "3", pageNo + "");
	}

	@Override
	public void resultWalletInfo(WalletInfo walletInfos) {

	}

	@Override
	public void resultWalletInfonew(WalletBean.DataBean walletBean) {
		// Replace-or-append is decided before pageNo is incremented, so only the answer to page 1
		// replaces the items.
		adapter.setItems(walletBean.getList(), pageNo == 1);
		if (walletBean.getList() != null && walletBean.getList().size() > 0)
			pageNo++;
		// True when the page is null or has fewer than 10 items: 4 items gives true, a full 10
		// gives false.
		refresh_ptr_plvl.setRefreshing(walletBean.getList() == null ||
				walletBean.getList().size() < 10);
	}

	@Override
	public void resultWalletInfoCash(WalletCash.DataBean walletCash) {

	}

}
