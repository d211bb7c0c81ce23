/*
 * Shows mall orders under five tabs, each backed by its own fragment in R.id.fragment_content.
 * findViewsId collects the tab views in Btns, sizes the indicator to one tab width and highlights
 * tab 0. initData shows AllOrderFragment first. onClick then recolors the tabs, moves the
 * indicator with startIndicatorAnim and swaps in the fragment for the tapped tab.
 */
package com.jallalix.me.module.mallact;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallalix.me.R;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.module.mallact.order.fragment.AllOrderFragment;
import com.jallalix.me.module.mallact.order.fragment.DemandComtFragment;
import com.jallalix.me.module.mallact.order.fragment.NeedAcceptFragment;
import com.jallalix.me.module.mallact.order.fragment.WaitOutFragment;
import com.jallalix.me.module.mallact.order.fragment.WaitPayFragment;
import com.jallalix.me.util.DeviceUtil;

/**
 * 订单列表页面
 */
public class OrderListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Fragment管理器
     */
    public FragmentManager fm;
    /**
     * Fragment事务
     */
    public FragmentTransaction ft;

    /**
     * Tab order: 0 all, 1 awaiting payment, 2 awaiting shipment, 3 awaiting receipt, 4 awaiting
     * review. The color methods and the indicator positions in onClick depend on this order.
     */
    public View[] Btns;

    // 小指示器
    public View indicatorView;

    /**
     * Starts the screen without extras; the first tab is always shown.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, OrderListActivity.class));
    }

    @Override
    public void findViewsId() {
        // Each entry is later cast to TextView by the color methods, so every tab id must be a
        // TextView in layout_orderlist.
        Btns = new View[5];
        Btns[0] = findViewById(R.id.all_Btn);
        Btns[1] = findViewById(R.id.obligation_Btn);
        Btns[2] = findViewById(R.id.consu_Btn);
        Btns[3] = findViewById(R.id.mable_Btn);
        Btns[4] = findViewById(R.id.evaluate_Btn);

        // One tab wide: on a 1080 px screen 1080 / 5 = 216 px, the step startIndicatorAnim moves by.
        int itemWidth = DeviceUtil.getScreenWidth(context) / Btns.length;
        indicatorView = findViewById(R.id.indicator);
        // The cast needs the indicator's parent to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) indicatorView.getLayoutParams();
        params.width = itemWidth;
        indicatorView.setLayoutParams(params);

        Btns[0].setOnClickListener(this);
        Btns[1].setOnClickListener(this);
        Btns[2].setOnClickListener(this);
        Btns[3].setOnClickListener(this);
        Btns[4].setOnClickListener(this);
        // Matches the first tab that initData shows.
        setallColor();

    }

    /**
     * 全部按钮
     */
    public void setallColor() {
        ((TextView) Btns[0]).setTextColor(context.getResources().getColor(R.color.money_color));
        ((TextView) Btns[1]).setTextColor(context.getResources().getColor(R.color.shoptext_color));
        ((TextView) Btns[2]).setTextColor(context.getResources().getColor(R.color.shoptext_color));
        ((TextView) Btns[3]).setTextColor(context.getResources().getColor(R.color.shoptext_color));
        ((TextView) Btns[4]).setTextColor(context.getResources().getColor(R.color.shoptext_color));

    }

    /**
     * 待付款按钮
     */
    public void obligatColor() {
        ((TextView) Btns[1]).setTextColor(context.getResources().getColor(R.color.money_color));
        ((TextView) Btns[0]).setTextColor(context.getResources().getColor(R.color.shoptext_color));
        ((TextView) Btns[2]).setTextColor(context.getResources().getColor(R.color.shoptext_color));
        ((TextView) Btns[3]).setTextColor(context.getResources().getColor(R.color.shoptext_color));
        ((TextView) Btns[4]).setTextColor(context.getResources().getColor(R.color.shoptext_color));
    }

    /**
     * 待收货按钮
     */
    public void mableColor() {
        ((TextView) Btns[3]).setTextColor(context.getResources().getColor(R.color.money_color));
        ((TextView) Btns[0]).setTextColor(context.getResources().getColor(R.color.shoptext_color));
        ((TextView) Btns[1]).setTextColor(context.getResources().getColor(R.color.shoptext_color));
        ((TextView) Btns[2]).setTextColor(context.getResources().getColor(R.color.shoptext_color));
        ((TextView) Btns[4]).setTextColor(context.getResources().getColor(R.color.shoptext_color));
    }

    /**
     * 待发货按钮
     */
    public void ConsuColor() {
        ((TextView) Btns[2]).setTextColor(context.getResources().getColor(R.color.money_color));
        ((TextView) Btns[0]).setTextColor(context.getResources().getColor(R.color.shoptext_color));
        ((TextView) Btns[1]).setTextColor(context.getResources().getColor(R.color.shoptext_color));
        ((TextView) Btns[3]).setTextColor(context.getResources().getColor(R.color.shoptext_color));
        ((TextView) Btns[4]).setTextColor(context.getResources().getColor(R.color.shoptext_color));
    }

    /**
     * 待评价按钮
     */
    public void evaluColor() {
        ((TextView) Btns[4]).setTextColor(context.getResources().getColor(R.color.money_color));
        ((TextView) Btns[0]).setTextColor(context.getResources().getColor(R.color.shoptext_color));
        ((TextView) Btns[1]).setTextColor(context.getResources().getColor(R.color.shoptext_color));
        ((TextView) Btns[2]).setTextColor(context.getResources().getColor(R.color.shoptext_color));
        ((TextView) Btns[3]).setTextColor(context.getResources().getColor(R.color.shoptext_color));
    }

    /**
     * Tab clicks are already wired in findViewsId.
     */
    @Override
    public void bindListener() {

    }

    @Override
    public void initData() {
        navigationbar.setTitle("商城订单");
        // Shows the "all" tab's fragment at start, matching the highlight and the indicator's
        // starting place.
        fm = getFragmentManager();
        ft = fm.beginTransaction();
        ft.replace(R.id.fragment_content, new AllOrderFragment());
        ft.commit();
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.layout_orderlist);

    }

    @Override
    public void onClick(View v) {
        // A transaction can be committed only once, so each click begins a new one and the fm and
        // ft fields are overwritten.
        fm = getFragmentManager();
        ft = fm.beginTransaction();
        switch (v.getId()) {
            case R.id.all_Btn://全部订单
                setallColor();
                // Each case passes its own index as both start and end. Tab 3 on a 1080 px screen
                // moves to 3 * 216 = 648 px with a duration of 0.
                startIndicatorAnim(0, 0, Btns.length, context, indicatorView);
                ft.replace(R.id.fragment_content, new AllOrderFragment());
                break;
            case R.id.consu_Btn://待发货
                ConsuColor();
                startIndicatorAnim(2, 2, Btns.length, context, indicatorView);
                ft.replace(R.id.fragment_content, new WaitOutFragment());
                break;
            case R.id.obligation_Btn://待付款
                obligatColor();
                startIndicatorAnim(1, 1, Btns.length, context, indicatorView);
                ft.replace(R.id.fragment_content, new WaitPayFragment());
                break;
            case R.id.mable_Btn://未收货
                mableColor();
                startIndicatorAnim(3, 3, Btns.length, context, indicatorView);
                ft.replace(R.id.fragment_content, new NeedAcceptFragment());
                break;
            case R.id.evaluate_Btn://待评价
                evaluColor();
                startIndicatorAnim(4, 4, Btns.length, context, indicatorView);
                ft.replace(R.id.fragment_content, new DemandComtFragment());
                break;
            // An unknown id still commits the empty transaction, so nothing changes.
            default:
                break;
        }
        ft.commit();
    }


    /**
     * Moves the indicator from fromPos to toPos tabs with a TranslateAnimation. It recomputes the
     * tab width the same way as findViewsId.
     */
    public static void startIndicatorAnim(int fromPos, int toPos, int count, Context context, View indicator) {
        int itemWidth = DeviceUtil.getScreenWidth(context) / count;

        // 100 ms for each tab crossed: going from 1 to 4 takes 300 ms, and equal positions take 0.
        long time = 100 * Math.abs(fromPos - toPos);
        TranslateAnimation animation = new TranslateAnimation(fromPos * itemWidth, toPos * itemWidth, 0, 0);
        animation.setDuration(time);
        // The translation moves only where the view is drawn, not its layout position. Keeping the
        // end state makes the indicator stay on the chosen tab, and each later call animates from
        // that tab's offset.
        animation.setFillAfter(true);
        indicator.startAnimation(animation);
    }
}
