/*
 * Shows repair-type categories in a grid inside a pull-to-refresh scroll view, with back and close
 * controls that both finish the screen. findViewsId fills the view fields, and bindListener and
 * initData then dereference them, so both need it to have run first. initData creates the
 * presenter and fires a delayed refresh. The typeData callback takes a loaded list, copies it into
 * mTypeDatas and rebinds the grid, so repeated loads replace what was shown before.
 */
package com.jallalix.anew.fragment;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import app.fragment.listener.FixDexRefreshListener;
import app.fragment.listener.RepairTypeItemClickListener;
import app.presenter.shop.RepairTypePresenter;
import app.ui.gridadapter.RepairTypeAdapter;
import data.callback.RepairTypeCallback;

import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.base.BaseFragment;
import com.jallalix.me.model.pairmodel.RepairTypeDatas;
import com.jallalix.me.widget.MyGridView;
import com.jallalix.me.widget.refresh.PtrScrollViewLayout;

import java.util.ArrayList;
import java.util.List;

public class FixDexFragment extends BaseFragment implements View.OnClickListener, RepairTypeCallback {
	public App app;
	public RepairTypePresenter typePresenter; // 工种分类接口类
	/**
	 * The adapter reads this list. typeData clears and refills it in place, so it is created once
	 * in initData and must exist before the first typeData call.
	 */
	public List<RepairTypeDatas> mTypeDatas; // 工种分类数据
	public RepairTypeAdapter infoAdapter;  // 工种分类适配器

	/** 界面元素绑定 */
	public View view_offset, iv_back; // 偏移视图控件、返回按钮
	public TextView tv_title, tv_close; // 头部标题栏、关闭按钮
	public PtrScrollViewLayout ptr_index_scroll; // 下拉刷新布局
	public ScrollView sv_index_content; // 首页内容滚动视图
	public MyGridView listgird;

	@Override
	public void initContentView() {
		setContentView(R.layout.fixdex_list);
	}

	@Override
	public void bindListener() {
		ptr_index_scroll.setOnRefreshListener(new FixDexRefreshListener(this));
		listgird.setOnItemClickListener(new RepairTypeItemClickListener(this));
		iv_back.setOnClickListener(this);
		tv_close.setOnClickListener(this);
	}

	@Override
	public void findViewsId(View rootView) {
		view_offset = (View) rootView.findViewById(R.id.view_offset);
		iv_back = (View) rootView.findViewById(R.id.iv_back);
		tv_title = (TextView) rootView.findViewById(R.id.tv_title);
		tv_close = (TextView) rootView.findViewById(R.id.tv_close);
		ptr_index_scroll = (PtrScrollViewLayout) rootView.findViewById(R.id.ptr_index_scroll);
		sv_index_content = (ScrollView) rootView.findViewById(R.id.sv_index_content);
		listgird = (MyGridView) rootView.findViewById(R.id.listgird);
	}

	@Override
	public void initData() {
		app = App.getInstance();
		// 初始化偏移视图控件
		this.initOffsetViewHeight(this.view_offset);
		// The title shows the app's deviceToken value rather than a fixed string.
		tv_title.setText(app.deviceToken);

		mTypeDatas = new ArrayList<RepairTypeDatas>();
		ptr_index_scroll.setTargetView(sv_index_content);
		// 让根视图获取焦点
		ptr_index_scroll.getRootView().setFocusable(true);
		ptr_index_scroll.getRootView().setFocusableInTouchMode(true);
		ptr_index_scroll.getRootView().requestFocus();
		// 初始化工种分类数据
		typePresenter = new RepairTypePresenter(this, this, this);
		// 触发刷新以加载数据列表
		ptr_index_scroll.onRefreshDelayed();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Back and close share one branch, and both simply finish the screen.
			case R.id.iv_back:
			case R.id.tv_close:
				finish();
				break;
		}
	}

	@Override
	public void typeData(List<RepairTypeDatas> typeDatas) {
		// A null list keeps the refresh indicator running. Any non-null list, even an empty one,
		// stops it.
		ptr_index_scroll.setRefreshing(typeDatas == null);
		// Clearing comes first so that a null or empty result leaves the grid empty instead of
		// still showing the previous load.
		mTypeDatas.clear();
		if(typeDatas != null && typeDatas.size() > 0) {
			mTypeDatas.addAll(typeDatas);
		}
		// A new adapter is built for each load, over mTypeDatas.
		infoAdapter = new RepairTypeAdapter(context, mTypeDatas);
		listgird.setAdapter(infoAdapter);
		infoAdapter.notifyDataSetChanged();
	}
}
