/*
 * Hosts the QR-code fragment, the scan fragment, or both for one payment channel. start writes the
 * amount, method and channel as extras, and initData reads them back. stepFragment then creates
 * the fragments (or reuses them by tag), hides them in one transaction and shows one, recording it
 * in lastFragment. Radio-group changes call changeFragment, which swaps the visible fragment and
 * toggles the "save QR code" button in the navigation bar; clicking that button asks the code
 * fragment to save its image.
 */
package com.jallalix.me.module.gathering;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;

import com.jallalix.me.R;
import com.jallalix.me.base.BaseActivity;
import com.jallalix.me.model.entity.ChannelInfo;
import com.jallalix.me.model.entity.PaymentMethodInfo;
import com.jallalix.me.module.gathering.fragment.CollectMoneyCodeFragment;
import com.jallalix.me.module.gathering.fragment.ScanCodeFragment;

public class ScanCodeCollectMoneyActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    /**
     * 跳转到关联的Activity
     *
     * @param context
     */
    public static void start(Context context, String money, PaymentMethodInfo paymentMethodInfo,
                             ChannelInfo channelInfo) {
        // The extra keys here must match the ones initData reads: "money", "paymentMethodInfo" and
        // "channelInfo".
        Intent intent = new Intent(context, ScanCodeCollectMoneyActivity.class);
        intent.putExtra("money", money);
        intent.putExtra("paymentMethodInfo", paymentMethodInfo);
        intent.putExtra("channelInfo", channelInfo);
        context.startActivity(intent);
    }

    public CollectMoneyCodeFragment collectMoneyCodeFragment;
    public ScanCodeFragment scanCodeFragment;
    /**
     * Holds whichever fragment is visible, so changeFragment knows which one to hide; it stays
     * null if neither scene was found.
     */
    public Fragment lastFragment;
    public RadioGroup scan_code_collect_money_rg;
    public String money;
    public PaymentMethodInfo paymentMethodInfo;
    public ChannelInfo channelInfo;

    @Override
    public void bindListener() {
        navigationbar.setRightTextViewClickListener(this);
        scan_code_collect_money_rg.setOnCheckedChangeListener(this);
    }

    @Override
    public void findViewsId() {
        scan_code_collect_money_rg = (RadioGroup) findViewById(R.id.scan_code_collect_money_rg);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_scan_code_collect_money);
    }

    @Override
    public void initData() {
        paymentMethodInfo = (PaymentMethodInfo) getIntent().getSerializableExtra("paymentMethodInfo");
        channelInfo = (ChannelInfo) getIntent().getSerializableExtra("channelInfo");
        money = getIntent().getStringExtra("money");
        // paymentMethodInfo must be non-null here, so this screen needs to be opened through start
        // with a method.
        navigationbar.setTitle(String.format("%s收款", paymentMethodInfo.getName()));
        stepFragment();
    }

    /**
     * 初始化界面 我们在次处 通过 Fragment 将所有二合一的通道展示出来
     * 在次处我们将 扫描和二维码 的 Fragment 初始化好并隐藏添加
     */
    private void stepFragment() {
        // 获取 Fragment 管理 处理器
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // 判断 渠道的场景
        for (String scenes : channelInfo.getScenesList()) {
            // Every fragment created (or reused when restored) here is hidden in one transaction,
            // then one is shown.
            // Scenes other than 02 and 01 are ignored. If neither appears, nothing is shown and
            // lastFragment stays null.
            if ("02".equals(scenes)) {
                // 获取扫码的Fragment
                scanCodeFragment = (ScanCodeFragment) getSupportFragmentManager().findFragmentByTag("scanCodeFragment");
                // Looking the fragment up by tag first means that after recreation the restored
                // instance is reused, so the container never gets a second copy.
                if (scanCodeFragment == null) {
                    scanCodeFragment = new ScanCodeFragment();
                    transaction.add(R.id.scan_code_collect_money_fl, scanCodeFragment, "scanCodeFragment");
                }
                // 参数
                Bundle bundle = new Bundle();
                bundle.putSerializable("paymentMethodInfo", paymentMethodInfo);
                bundle.putSerializable("channelInfo", channelInfo);
                bundle.putString("money", money);
                scanCodeFragment.setArguments(bundle);
                transaction.hide(scanCodeFragment);
            } else if ("01".equals(scenes)) {
                // 二维码
                collectMoneyCodeFragment = (CollectMoneyCodeFragment) getSupportFragmentManager().findFragmentByTag("collectMoneyCodeFragment");
                if (collectMoneyCodeFragment == null) {
                    collectMoneyCodeFragment = new CollectMoneyCodeFragment();
                    transaction.add(R.id.scan_code_collect_money_fl, collectMoneyCodeFragment, "collectMoneyCodeFragment");
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("paymentMethodInfo", paymentMethodInfo);
                bundle.putSerializable("channelInfo", channelInfo);
                bundle.putString("money", money);
                collectMoneyCodeFragment.setArguments(bundle);
                transaction.hide(collectMoneyCodeFragment);
            }
        }
        // When both scenes exist, the QR code is shown by default and the radio group stays
        // visible so the user can switch.
        if (scanCodeFragment != null && collectMoneyCodeFragment != null) {
            // 扫码和二维码均存在,选择二维码.
            scan_code_collect_money_rg.check(R.id.scan_code_collect_money_rb_collect_code);
            navigationbar.setRightText("保存二维码");
            navigationbar.setRightTextViewShow(true);
            transaction.show(collectMoneyCodeFragment);
            lastFragment = collectMoneyCodeFragment;
        } else if (scanCodeFragment != null) {
            // 只有扫码
            scan_code_collect_money_rg.check(R.id.scan_code_collect_money_rb_scan);
            // A group with only one choice is hidden, and with the scan view there is no save
            // button either.
            scan_code_collect_money_rg.setVisibility(View.GONE);
            transaction.show(scanCodeFragment);
            lastFragment = scanCodeFragment;
        } else if (collectMoneyCodeFragment != null) {
            // 只有二维码
            scan_code_collect_money_rg.check(R.id.scan_code_collect_money_rb_collect_code);
            navigationbar.setRightText("保存二维码");
            navigationbar.setRightTextViewShow(true);
            scan_code_collect_money_rg.setVisibility(View.GONE);
            transaction.show(collectMoneyCodeFragment);
            lastFragment = collectMoneyCodeFragment;
        }
        transaction.commit();

    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        changeFragment(checkedId);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.navigation_bar_tv_right) {
            //保存二维码
            if (scan_code_collect_money_rg.getCheckedRadioButtonId() == R.id.scan_code_collect_money_rb_collect_code) {
                collectMoneyCodeFragment.saveQRCode();
            }
        }
    }

    private void changeFragment(int id) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (lastFragment != null) {
            transaction.hide(lastFragment);
        }
        // Any other id leaves lastFragment unchanged, so the same fragment is hidden and then
        // shown again.
        switch (id) {
            case R.id.scan_code_collect_money_rb_collect_code:
                lastFragment = collectMoneyCodeFragment;
                break;
            case R.id.scan_code_collect_money_rb_scan:
                lastFragment = scanCodeFragment;
                break;
        }

        // The button state follows the checked id, e.g. choosing scan sets the text to "" and
        // hides the button.
        navigationbar.setRightText(scan_code_collect_money_rg.getCheckedRadioButtonId() == R.id.scan_code_collect_money_rb_collect_code
                ? "保存二维码" : "");
        navigationbar.setRightTextViewShow(scan_code_collect_money_rg.getCheckedRadioButtonId() == R.id.scan_code_collect_money_rb_collect_code);

        // Null when the chosen scene's fragment was never created, in which case nothing is shown.
        if (lastFragment != null) {
            transaction.show(lastFragment);
        }
        transaction.commit();
    }

}
