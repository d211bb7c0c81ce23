/*
 * Menu screen with a fixed grid of ten icon and label pairs inside a pull-to-refresh scroll view,
 * plus shortcut views for the table code and collect money screens. Grid taps and pulls go to
 * listener classes that hold this activity. placemay asks UserLevelPresenter for the logged-in
 * user's level. onGetUserLevelSuccess then opens a web page for type 3 and above, and otherwise
 * shows a prompt whose confirm button goes to BusInfoDismissListener.
 */
package com.jallalix.me.module.mallact;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ScrollView;

import app.shop.TradeGridAdapter;
import app.mall.listener.BusInfoRefreshListener;
import app.mall.listener.BusInfoItemClickListener;
import app.mall.listener.BusInfoDismissListener;
import app.mine.presenter.UserLevelPresenter;
import app.user.callback.UserLevelCallback;
import app.dialog.PromptDialog;
import app.auth.dialog.AuthGuard;

import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.entity.UserLevelInfo;
import com.jallalix.me.module.common.activity.TableCodeActivity;
import com.jallalix.me.module.common.activity.WebActivity;
import com.jallalix.me.module.gathering.CollectMoneyActivity;
import com.jallalix.me.widget.MyGridView;
import com.jallalix.me.widget.refresh.PtrScrollViewLayout;

public class BusInfoActivity extends BaseActivity implements View.OnClickListener,UserLevelCallback {

	public PtrScrollViewLayout ptr_index_scroll;
	public ScrollView sv_index_content;
	public View tv_index_table_code;
	public View tv_index_collect_money;
	public MyGridView gvinfo;
	public TradeGridAdapter infoAdapter;
	public UserLevelPresenter userLevelPresenter;
	/**
	 * imgs and img_text are paired by index, so both must keep the same order and length. Each
	 * holds ten entries.
	 */
	public int[] imgs = {

			R.mipmap.hdcard,
			R.mipmap.handdk,
			R.mipmap.dhxcrat,
			R.mipmap.custscard,
			R.mipmap.custslean,
			R.mipmap.zdhand,
			R.mipmap.flhand,
			R.mipmap.qbmhand,
			R.mipmap.rzgdan,
			R.mipmap.pos,
	};

	public String[] img_text = { "办卡", "贷款", "智能还款",  "优办卡", "优贷款","我的账单","我的费率","我的钱包","认证中心","POS机申请"

	};

	@Override
	public void bindListener() {
		ptr_index_scroll.setOnRefreshListener(new BusInfoRefreshListener(this));

		gvinfo.setOnItemClickListener(new BusInfoItemClickListener(this));

	}

	@Override
	public void findViewsId() {
		ptr_index_scroll = (PtrScrollViewLayout) findViewById(R.id.ptr_index_scroll);

		sv_index_content = (ScrollView) findViewById(R.id.sv_index_content);
		tv_index_table_code = findViewById(R.id.tv_index_table_code);
		tv_index_collect_money = findViewById(R.id.tv_index_collect_money);
		gvinfo = (MyGridView) findViewById(R.id.gv_info);
	}

	@Override
	public void initContentView() {
		setContentView(R.layout.businfo);
	}

	@Override
	public void initData() {
		navigationbar.setTitle("商家服务");
		infoAdapter = new TradeGridAdapter(context, imgs, img_text);
		userLevelPresenter = new UserLevelPresenter(this, this, this);

		gvinfo.setAdapter(infoAdapter);
		infoAdapter.notifyDataSetChanged();
		// Together with the root view taking focus below, this keeps focus off the grid when the
		// screen opens.
		gvinfo.setFocusable(false);

		tv_index_table_code.setOnClickListener(this);
		tv_index_collect_money.setOnClickListener(this);

		ptr_index_scroll.setTargetView(sv_index_content);
		ptr_index_scroll.getRootView().setFocusable(true);
		ptr_index_scroll.getRootView().setFocusableInTouchMode(true);
		ptr_index_scroll.getRootView().requestFocus();
		ptr_index_scroll.autoRefresh();
	}
	public static void start(Context context)
	{
		Intent intent=new Intent(context,BusInfoActivity.class);
		context.startActivity(intent);
	}
	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.tv_index_table_code:
			// The table code screen opens only when AuthGuard.checkAllAuth returns true. Collect
			// money has no such check.
			if (AuthGuard.checkAllAuth(this)) {
				TableCodeActivity.start(context);
			}
			break;
		case R.id.tv_index_collect_money:
			CollectMoneyActivity.start(context);
			break;
		default:
			break;
		}

	}


	@Override
	public void onGetUserLevelSuccess(UserLevelInfo userLevelInfo) {
		int type;
		// A null info does nothing. Type 3 opens the web page, while type 2 shows the prompt.
		if (userLevelInfo != null) {
			type = userLevelInfo.getType();
			if (type >= 3) {
				// The URL is the base address, then the placecard path, then "?userId=" with the
				// login id. This needs App's login info to be set.
				WebActivity.start(context,ApiUrl.baseUrl()+ApiUrl.placecard()+"?userId="+ App.getInstance().getLoginInfo().getId(),false,false,null);
			} else {
				showLogoutDialog();
			}
		}
	}



	private void showLogoutDialog() {
		// The cancel button is given a null listener; only the confirm button has a handler.
		new PromptDialog.PromptDialogBuilder(context)
				.setTitleRes(R.string.wxts)
				.setMessageRes(R.string.openht)
				.setLeftButtonRes(R.string.dialog_cancel_label, null)
				.setRightButton("确定", new BusInfoDismissListener(this))
				.create()
				.show();
	}

	public void placemay(){
		// Requests the level for the logged-in user's id. This activity, passed to the presenter,
		// implements UserLevelCallback, whose success method is onGetUserLevelSuccess.
		userLevelPresenter.loadUserLevel(App.getInstance().getLoginInfo().getId()
		);

	}
}
