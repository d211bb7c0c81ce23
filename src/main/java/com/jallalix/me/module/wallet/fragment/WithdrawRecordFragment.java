/*
 * Shows the logged-in user's records of kind "5" in a paged pull-to-refresh list backed by
 * CashAdapter. Unlike the other wallet lists, it calls loadWalletCash, so its pages come back
 * through resultWalletInfoCash while resultWalletInfonew stays empty. findViewsId must run before
 * initData and bindListener, since both use refresh_ptr_plvl.
 */
package com.jallalix.me.module.wallet.fragment;

import android.view.View;

import app.adapter.CashAdapter;
import app.wallet.fragment.listener.WithdrawRecordItemClickListener;
import app.wallet.fragment.listener.WithdrawRecordRefreshHandler;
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
 * 提现记录Fragment
 */
public class WithdrawRecordFragment extends BaseFragment   implements WalletView{

	public PtrListViewLayout refresh_ptr_plvl;
	/**
	 * Next page to request; 0 until a refresh sets it to 1, then raised by one for each non-empty
	 * page.
	 */
	public int pageNo = 0;
	public CashAdapter adapter;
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
		adapter = new CashAdapter();
		refresh_ptr_plvl.setAdapter(adapter);  // 设置适配器
		refresh_ptr_plvl.setNoMoreFooterText(getString(R.string.wallet_bottom_tip_label));
		// The click listener receives this fragment and is set on the adapter, so it needs the
		// adapter created above.
		adapter.setClickListener(new WithdrawRecordItemClickListener(this));
	}

	@Override
	public void bindListener()
	{
		refresh_ptr_plvl.setOnLoadingListener(new WithdrawRecordRefreshHandler(this));
		refresh_ptr_plvl.onRefreshDelayed();
	}

	public final void loadData(boolean isRefresh){
		// Refresh restarts from page 1; otherwise the page left by the last non-empty result is
		// requested.
		pageNo = isRefresh ? 1 : pageNo;
		walletPresenter.loadWalletCash(App.getInstance().getLoginInfo().getId(), "5", pageNo + "");

	}

	@Override
	public void resultWalletInfo(WalletInfo walletInfos) {

	}

	@Override
	public void resultWalletInfonew(WalletBean.DataBean walletBean) {

	}

	@Override
	public void resultWalletInfoCash(WalletCash.DataBean walletCash) {
		// The page-1 test runs before pageNo++, so only the first page replaces the existing
		// items.
		adapter.setItems(walletCash.getList(), pageNo == 1);
		if (walletCash.getList() != null && walletCash.getList().size() > 0)
			pageNo++;
		// True for a null list or fewer than 10 records: 3 records gives true, a full 10 gives
		// false.
		refresh_ptr_plvl.setRefreshing(walletCash.getList() == null ||
				walletCash.getList().size() < 10);
	}

}
