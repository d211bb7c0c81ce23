/*
 * Hosts an order screen with five tabs, each of which swaps a different order list fragment into
 * fragment_content. initData loads the full list first. Each tab click then builds a fresh
 * FragmentTransaction, recolors the labels so only the chosen tab uses money_color, places the
 * indicator under that tab and commits the replacement. Btns, indicatorView and context are shared
 * by all these methods, so findViewsId must run before any click or color call.
 */
package com.jallalix.me.module.repair.fragment;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallalix.me.R;
import com.jallalix.me.base.BaseFragment;
import com.jallalix.me.module.repair.runorder.CompleFragment;
import com.jallalix.me.module.repair.runorder.MidSendFragment;
import com.jallalix.me.module.repair.runorder.NoPayFragment;
import com.jallalix.me.module.repair.runorder.TotalOrderFragment;
import com.jallalix.me.module.repair.runorder.WaitSendFragment;
import com.jallalix.me.util.DeviceUtil;

/**
 * 订单列表
 */
public class FootListFragment extends BaseFragment implements View.OnClickListener{

	public View iv_back;                          //返回
	public View view_offset;
	public TextView tv_close;                     //关闭
	/**
	 * Holds the five tabs in screen order 0 to 4. Each index is also the indicator slot passed to
	 * startIndicatorAnim, and every element must be a TextView because the color methods cast it.
	 */
	public View[] Btns;                           //按钮数组
	public View indicatorView;                    //指示器View
	/**
	 * fm and ft are reassigned in initData and on every click; each transaction is used once and
	 * committed at the end of that same call.
	 */
	public FragmentManager fm;
	public FragmentTransaction ft;

	@Override
	public void findViewsId(View view) {
		view_offset = view.findViewById(R.id.view_offset);
		iv_back = view.findViewById(R.id.iv_back);
		tv_close = (TextView)view.findViewById(R.id.tv_close);
		// The array length fixes the tab count that both the indicator width and every animation
		// step are divided by.
		Btns = new View[5];
		Btns[0] = view.findViewById(R.id.all_Btn);//全部Btn
		Btns[1] = view.findViewById(R.id.obligation_Btn);//待付款Btn		
		Btns[2] = view.findViewById(R.id.consu_Btn);
		Btns[3] = view.findViewById(R.id.mable_Btn);
		Btns[4] = view.findViewById(R.id.evaluate_Btn);//待评价Btn

		// 初始化指示器的宽度
		int num = Btns.length;
		// The indicator gets one fifth of the screen (Btns.length), e.g. 1080 / 5 = 216px, the
		// step startIndicatorAnim moves it by.
		// This needs context to be set already, because initData assigns it only later.
		int widthIndic = DeviceUtil.getScreenWidth(context) / num;
		indicatorView = view.findViewById(R.id.indicator);
		// The cast requires the indicator's parent to be a LinearLayout; only the width changes,
		// so the bar spans exactly one tab.
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) indicatorView.getLayoutParams();
		lp.width = widthIndic;
		indicatorView.setLayoutParams(lp);
		Btns[0].setOnClickListener(this);
		Btns[1].setOnClickListener(this);
		Btns[2].setOnClickListener(this);
		Btns[3].setOnClickListener(this);
		Btns[4].setOnClickListener(this);
		// Starts with tab 0 highlighted to match the TotalOrderFragment that initData loads.
		setallColor();
	}

	@Override
	public void bindListener() {
		iv_back.setOnClickListener(this);
		tv_close.setOnClickListener(this);
	}

	@Override
	public void initData() {
		context = getActivity();
		initOffsetViewHeight(view_offset);
		// Uses the activity's FragmentManager, so the list fragments live in the activity's
		// fragment_content container.
		fm = getActivity().getFragmentManager();
		ft = fm.beginTransaction();		
		ft.replace(R.id.fragment_content, new TotalOrderFragment());
		ft.commit();
	}
	@Override
	public void initContentView() {
		setContentView(R.layout.foot_list);
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		if(!hidden){
			// Showing the fragment again reloads the full list and resets tab colors and the
			// indicator to tab 0.
			initData();
			setallColor();
			startIndicatorAnim(0, 0, Btns.length, context, indicatorView);
		}
		// The parent handler runs after the reload, whatever the value of hidden.
		super.onHiddenChanged(hidden);
	}
	@Override
	public void onClick(View v) {
		// A new transaction is begun for every click, including back and close, and committed
		// after the switch; for those two ids and for unknown ids it commits with no operations.
		fm = getActivity().getFragmentManager();
		ft = fm.beginTransaction();
		switch (v.getId()) {
		case R.id.iv_back:
		case R.id.tv_close:
			finish();
			break;
		case R.id.all_Btn:
			setallColor();
			// Every tab case keeps the same order: recolor, move the indicator to its own index,
			// then queue the replacement. The index must match the Btns position, for example
			// consu_Btn is Btns[2] and uses slot 2.
			startIndicatorAnim(0, 0, Btns.length, context, indicatorView);
			ft.replace(R.id.fragment_content, new TotalOrderFragment());	
			break;

		case R.id.consu_Btn:
			ConsuColor();
			startIndicatorAnim(2, 2, Btns.length, context, indicatorView);
			ft.replace(R.id.fragment_content, new WaitSendFragment());	
			break;
		case R.id.obligation_Btn:
			obligatColor();
			startIndicatorAnim(1, 1, Btns.length, context, indicatorView);
			ft.replace(R.id.fragment_content, new NoPayFragment());	
			break;
		case R.id.mable_Btn:
			mableColor();
			startIndicatorAnim(3, 3, Btns.length, context, indicatorView);
			ft.replace(R.id.fragment_content, new MidSendFragment());	
			break;
		case R.id.evaluate_Btn:
			evaluColor();
			startIndicatorAnim(4, 4, Btns.length, context, indicatorView);
			ft.replace(R.id.fragment_content, new CompleFragment());
			break;
		default:
			break;
		}
		ft.commit();
	}

	/**
	 * Moves indicatorView horizontally from slot curPosition to slot offset, where a slot is
	 * screen width / tabNum pixels, taking 100 ms per slot crossed. Every caller here passes equal
	 * positions, so position 3 on a 1080px screen with 5 tabs gives 3 * 216 = 648px at both ends
	 * and 0 ms, an immediate placement. tabNum must be nonzero or the integer division throws.
	 */
	public static void startIndicatorAnim(int curPosition, int offset,
			int tabNum, Context context, View indicatorView) {
		int widthIndic = DeviceUtil
				.getScreenWidth(context)
				/ tabNum;
		long duration = Math.abs(curPosition - offset) * 100;
		TranslateAnimation ta = new TranslateAnimation(curPosition * widthIndic,
				offset * widthIndic, 0, 0);
		ta.setDuration(duration);
		// Keeps the indicator at the end offset after the animation, since the view's own layout
		// position never changes.
		ta.setFillAfter(true);
		indicatorView.startAnimation(ta);
	}
	/**
	 * Highlights tab 1 in money_color and resets the other four to shoptext_color. Like every
	 * color method, it needs context set and each Btns entry to be a TextView.
	 */
	public void obligatColor() {
		((TextView) Btns[1]).setTextColor(context.getResources()
				.getColor(R.color.money_color));
		((TextView) Btns[0]).setTextColor(context.getResources()
				.getColor(R.color.shoptext_color));
		((TextView) Btns[2]).setTextColor(context.getResources()
				.getColor(R.color.shoptext_color));
		((TextView) Btns[3]).setTextColor(context.getResources()
				.getColor(R.color.shoptext_color));
		((TextView) Btns[4]).setTextColor(context.getResources()
				.getColor(R.color.shoptext_color));
	}
	/**
	 * Highlights tab 0; findViewsId and onHiddenChanged also call it to reset the tab row.
	 */
	public void setallColor() {
		((TextView) Btns[0]).setTextColor(context.getResources()
				.getColor(R.color.money_color));
		((TextView) Btns[1]).setTextColor(context.getResources()
				.getColor(R.color.shoptext_color));
		((TextView) Btns[2]).setTextColor(context.getResources()
				.getColor(R.color.shoptext_color));
		((TextView) Btns[3]).setTextColor(context.getResources()
				.getColor(R.color.shoptext_color));
		((TextView) Btns[4]).setTextColor(context.getResources()
				.getColor(R.color.shoptext_color));
	}
	/**
	 * Highlights tab 2, the consu_Btn tab, and resets the rest.
	 */
	public void ConsuColor() {
		((TextView) Btns[2]).setTextColor(context.getResources()
				.getColor(R.color.money_color));
		((TextView) Btns[0]).setTextColor(context.getResources()
				.getColor(R.color.shoptext_color));
		((TextView) Btns[1]).setTextColor(context.getResources()
				.getColor(R.color.shoptext_color));
		((TextView) Btns[3]).setTextColor(context.getResources()
				.getColor(R.color.shoptext_color));
		((TextView) Btns[4]).setTextColor(context.getResources()
				.getColor(R.color.shoptext_color));
	}
	/**
	 * Highlights tab 3, the mable_Btn tab, and resets the rest.
	 */
	public void mableColor() {
		((TextView) Btns[3]).setTextColor(context.getResources()
				.getColor(R.color.money_color));
		((TextView) Btns[0]).setTextColor(context.getResources()
				.getColor(R.color.shoptext_color));
		((TextView) Btns[1]).setTextColor(context.getResources()
				.getColor(R.color.shoptext_color));
		((TextView) Btns[2]).setTextColor(context.getResources()
				.getColor(R.color.shoptext_color));
		((TextView) Btns[4]).setTextColor(context.getResources()
				.getColor(R.color.shoptext_color));
	}
	/**
	 * Highlights tab 4, the evaluate_Btn tab, and resets the rest.
	 */
	public void evaluColor() {
		((TextView) Btns[4]).setTextColor(context.getResources()
				.getColor(R.color.money_color));
		((TextView) Btns[0]).setTextColor(context.getResources()
				.getColor(R.color.shoptext_color));
		((TextView) Btns[1]).setTextColor(context.getResources()
				.getColor(R.color.shoptext_color));
		((TextView) Btns[2]).setTextColor(context.getResources()
				.getColor(R.color.shoptext_color));
		((TextView) Btns[3]).setTextColor(context.getResources()
				.getColor(R.color.shoptext_color));
	}
}
