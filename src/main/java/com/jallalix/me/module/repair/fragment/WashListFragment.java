/*
 * Hosts a car wash order screen with three tabs that swap WashAllFragment, WashPayFragment or
 * WashCompFragment into fragment_content. initData loads the all-orders list. Each tab click
 * starts a new transaction, highlights its label in money_color, places the indicator at its slot
 * and commits the replacement. findViewsId fills Btns and indicatorView, which every click and
 * color call reads.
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
import com.jallalix.me.module.repair.washorder.WashAllFragment;
import com.jallalix.me.module.repair.washorder.WashCompFragment;
import com.jallalix.me.module.repair.washorder.WashPayFragment;
import com.jallalix.me.util.DeviceUtil;

/**
 * 洗车订单
 */
public class WashListFragment extends BaseFragment implements View.OnClickListener{
	public View iv_back;                      //返回
	public TextView tv_close;                         //关闭
	/**
	 * Three tabs at slots 0 to 2: all_Text, pay_Btn and comple_Btn. Each must be a TextView, since
	 * the color methods cast them.
	 */
	public View[] Btns;                           //按钮数组
	public View indicatorView;                    //指示器View
	public View view_offset;
	public FragmentManager fm;
	public FragmentTransaction ft;
	@Override
	public void findViewsId(View view) {
		view_offset = view.findViewById(R.id.view_offset);
		iv_back = view.findViewById(R.id.iv_back);
		tv_close = (TextView)view.findViewById(R.id.tv_close);
		Btns = new View[3];
		Btns[0] = view.findViewById(R.id.all_Text);
		Btns[1] = view.findViewById(R.id.pay_Btn);		
		Btns[2] = view.findViewById(R.id.comple_Btn);
		// 初始化指示器的宽度
		int num = Btns.length;
		// The indicator width uses 3 slots, e.g. 1080 / 3 = 360px. startIndicatorAnim
		// divides by 3 as well, which is 360px per slot.
		int widthIndic = DeviceUtil.getScreenWidth(context) / num;
		indicatorView = view.findViewById(R.id.indicator);
		// Sizes the indicator to one slot's width; the parent must be a LinearLayout for this
		// cast.
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) indicatorView.getLayoutParams();
		lp.width = widthIndic;
		indicatorView.setLayoutParams(lp);
		Btns[0].setOnClickListener(this);
		Btns[1].setOnClickListener(this);
		Btns[2].setOnClickListener(this);
		// Tab 0 starts highlighted to match the WashAllFragment that initData shows.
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
		// The replacement goes through the activity's FragmentManager into its fragment_content
		// container.
		fm = getActivity().getFragmentManager();
		ft = fm.beginTransaction();		
		ft.replace(R.id.fragment_content, new WashAllFragment());
		ft.commit();
	}
	@Override
	public void initContentView() {
		setContentView(R.layout.wash_list);
	}

	@Override
	public void onClick(View v) {
		// A fresh transaction per click is committed after the switch; it is empty for back, close
		// and unknown ids.
		fm = getActivity().getFragmentManager();
		ft = fm.beginTransaction();
		switch (v.getId()) {
		case R.id.iv_back:
		case R.id.tv_close:
			finish();
			break;
		case R.id.all_Text:
			setallColor();
			startIndicatorAnim(0, 0, Btns.length, context, indicatorView);
			ft.replace(R.id.fragment_content, new WashAllFragment());	
			break;
		case R.id.pay_Btn:
			obligatColor();
			// Slot 1 matches Btns[1]; with equal start and end slots, the indicator jumps there
			// with no visible motion.
			startIndicatorAnim(1, 1, Btns.length, context, indicatorView);
			ft.replace(R.id.fragment_content, new WashPayFragment());	
			break;
		case R.id.comple_Btn:
			ConsuColor();
			startIndicatorAnim(2, 2, Btns.length, context, indicatorView);
			ft.replace(R.id.fragment_content, new WashCompFragment());	
			break;
		default:
			break;
		}
		ft.commit();
	}

	/**
	 * Translates the indicator from slot curPosition to slot offset, where a slot is screen width
	 * / tabNum, taking 100 ms per slot of distance; fill-after keeps it there. With 3 tabs on a
	 * 1080px screen, slot 2 is at 720px. A tabNum of zero makes the division throw.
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
		ta.setFillAfter(true);
		indicatorView.startAnimation(ta);
	}
	/**
	 * Highlights pay_Btn (tab 1) and resets the other two.
	 */
	public void obligatColor() {
		((TextView) Btns[1]).setTextColor(context.getResources()
				.getColor(R.color.money_color));
		((TextView) Btns[0]).setTextColor(context.getResources()
				.getColor(R.color.shoptext_color));
		((TextView) Btns[2]).setTextColor(context.getResources()
				.getColor(R.color.shoptext_color));
	}
	/**
	 * Highlights all_Text (tab 0); findViewsId uses it for the starting state.
	 */
	public void setallColor() {
		((TextView) Btns[0]).setTextColor(context.getResources()
				.getColor(R.color.money_color));
		((TextView) Btns[1]).setTextColor(context.getResources()
				.getColor(R.color.shoptext_color));
		((TextView) Btns[2]).setTextColor(context.getResources()
				.getColor(R.color.shoptext_color));
	}
	/**
	 * Highlights comple_Btn (tab 2) and resets the other two.
	 */
	public void ConsuColor() {
		((TextView) Btns[2]).setTextColor(context.getResources()
				.getColor(R.color.money_color));
		((TextView) Btns[0]).setTextColor(context.getResources()
				.getColor(R.color.shoptext_color));
		((TextView) Btns[1]).setTextColor(context.getResources()
				.getColor(R.color.shoptext_color));
	}
}
