/*
 * Drives the user center screen: it shows profile, earnings, discount counts, membership rank and
 * the master panels, and its rows open other screens. initData sends the first requests (rank id,
 * master status, user info, earnings, distribution balance). onResume reloads discount, points and
 * level, and onHiddenChanged reloads user info and earnings. Results come back through the
 * implemented callback methods, which write into the views. A "master" flag kept in SPUtil and
 * mirrored in the master field decides whether the master status request runs, and the switcher
 * flips it. Calling customer service goes through a CALL_PHONE permission flow whose handlers are
 * the annotated methods below.
 */
package com.jallalix.anew.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.fragment.listener.UserIntegralCallback;
import app.fragment.listener.DismissDialogListener;
import app.fragment.listener.MasterStatusCallback;
import app.fragment.listener.UserInfoCallback;
import app.fragment.listener.CustomerServiceDialogListener;
import app.fragment.listener.CancelDialogListener;
import app.fragment.listener.ConfirmDialogListener;
import app.fragment.listener.BalanceCallback;
import app.fragment.listener.RankCallback;
import app.net.RetrofitClient;
import app.net.ApiClient;
import app.mall.presenter2.DiscountPresenter;
import app.core.module.shop.mall.listener.DiscountListener;
import app.mine.presenter.UserLevelPresenter;
import app.mine.presenter.EarningsPresenter;
import app.user.callback.IncomeInfoCallback;
import app.user.callback.UserLevelCallback;
import app.net.callback2.LoadingView;
import app.auth.dialog.AuthGuard;
import app.cache.UserSession;
import app.dialog.PromptDialog.PromptDialogBuilder;
import index.listener.UserCenterCallPhonePermission;

import com.jallalix.anew.activity.CoupListPage;
import com.jallalix.anew.activity.DistListPage;
import com.jallalix.anew.activity.MasterMoney;
import com.jallalix.anew.activity.MasterOrder;
import com.jallalix.anew.activity.MasterShare;
import com.jallalix.anew.activity.MayunOrder;
import com.jallalix.anew.activity.MyGeneralize;
import com.jallalix.anew.activity.MyWallet;
import com.jallalix.anew.activity.RankLayPage;
import com.jallalix.anew.bean.MasterBean;
import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.base.BaseFragment;
import com.jallalix.me.config.WebUrl;
import com.jallalix.me.model.entity.EarningInfo;
import com.jallalix.me.model.entity.LoginInfo;
import com.jallalix.me.model.entity.UserLevelInfo;
import com.jallalix.me.model.mall.DisctDatas;
import com.jallalix.me.module.auth.AuthCenterActivity;
import com.jallalix.me.module.auth.BankCardActivity;
import com.jallalix.me.module.common.activity.WebActivity;
import com.jallalix.me.module.generalize.GeneralizeMoneyActivity;
import com.jallalix.me.module.mallact.AddressListActivity;
import com.jallalix.me.module.mallact.CollectListActivity;
import com.jallalix.me.module.mallact.OrderListActivity;
import com.jallalix.anew.activity.myCart;
import com.jallalix.me.module.message.MessageActivity;
import com.jallalix.me.module.user.SettingActivity;
import com.jallalix.me.module.user.SettingHeadActivity;
import com.jallalix.me.util.MoneyConveterUtil;
import com.jallalix.me.util.SPUtil;
import com.jallalix.me.util.ToastUtils;
import com.jallalix.me.widget.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class UserCenterFragment extends BaseFragment implements View.OnClickListener, IncomeInfoCallback, DiscountListener, UserLevelCallback, LoadingView {
    /**
     * Clickable rows: onClick opens the wallet from rl_money and the signed-in web page from
     * rl_integral.
     */
    public RelativeLayout rl_money, rl_integral;
    /**
     * money_amount receives the share profit in yuan with a "元" suffix from resultIncomeInfo.
     */
    public TextView money_amount, integral_amount;
    public TextView tv_master;
    public Unbinder unbinder;
    public CircleImageView civ_user_center_head;
    public View ll_earnings;
    public View offset_view;
    public View iv_user_center_setting;
    public TextView tv_user_center_name;
    public TextView tv_user_center_invited_code;
    public TextView tv_user_center_all_earning;
    public TextView tv_user_center_today_earning;
    public TextView tv_user_center_yesterday_earning;
    public View tv_user_center_generalize_money;
    public View tv_user_center_bank_card;
    public View tv_user_center_help;
    public View tv_user_center_customer_server;
    public ImageView mVip; //右上角会员标志
    public TextView mTVvip;
    public View tv_user_center_level;
    public TextView resmine;
    public TextView rzcenter;
    public TextView order_list;
    public TextView minecollect;
    public TextView cartshop;
    public TextView guoitem;
    public TextView messto;
    public TextView prizeview;
    /**
     * count and goldcount show the tens and units digits of the deduction count split in
     * DisctData.
     */
    public TextView count;
    public TextView goldcount;
    public TextView couptext;
    public TextView decty_amount;//我的分销金额
    public TextView ranktext;

    /**
     * Created in initData and used again in onHiddenChanged; its results arrive in
     * resultIncomeInfo.
     */
    public EarningsPresenter earningInfoPresenter;

    /**
     * Created in initData; onResume calls loadDiscount on it, and the result arrives in DisctData.
     */
    public DiscountPresenter ditPresenter;
    @BindView(R.id.rl_master_grade)
    public RelativeLayout rlMasterGrade;
    @BindView(R.id.rl_master)
    public RelativeLayout rlMaster;
    @BindView(R.id.rl_master_order)
    public RelativeLayout rlMasterOrder;
    @BindView(R.id.rl_master_share)
    public RelativeLayout rlMasterShare;
    @BindView(R.id.rl_master_share_1)
    public RelativeLayout rlMasterShare1;
    @BindView(R.id.ll_master)
    public LinearLayout llMaster;
    @BindView(R.id.ll_user)
    public LinearLayout llUser;
    @BindView(R.id.ll_master_un)
    public LinearLayout llMasterUn;
    @BindView(R.id.rl_master_money)
    public RelativeLayout rlMasterMoney;
    //大师等级
    @BindView(R.id.star_1)
    public ImageView star1;
    @BindView(R.id.star_2)
    public ImageView star2;
    @BindView(R.id.star_3)
    public ImageView star3;
    @BindView(R.id.star_4)
    public ImageView star4;
    @BindView(R.id.star_5)
    public ImageView star5;
    /**
     * Scratch list that setlevel clears and refills with the five star views on each call.
     */
    public List<ImageView> imageViews = new ArrayList<>();
    @BindView(R.id.master_status)
    public TextView masterStatus;
    /**
     * Created in initData; onResume requests the level with it, and the answer arrives in
     * onGetUserLevelSuccess.
     */
    public UserLevelPresenter userLevelPresenter;
    /**
     * Copy of the "master" preference read in initData and in the switcher click; a non-empty
     * value means master mode is on.
     */
    public String master;
    @BindView(R.id.master_money_count)
    public TextView masterMoneyCount;
    /**
     * Toggle image; its click flips the "master" preference between "master" and the empty string.
     */
    public ImageView switcher;
    /**
     * Identity image that onGetUserLevelSuccess replaces for member types 4, 5 and 6.
     */
    public ImageView shengfenid;
    @BindView(R.id.mayun_order)
    public TextView mayunOrder;
    public RelativeLayout rl_dist;
    public ImageView ranklines;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding drops the ButterKnife references to the destroyed view hierarchy, so the bound
        // fields must not be used after this until onCreateView runs again.
        unbinder.unbind();
    }

    /**
     * Passes this fragment and a UserInfoCallback to the shared UserSession. It is called from
     * initData, from onHiddenChanged when shown, and from onActivityResult on result code 200.
     */
    private void loadUserInfo() {
        UserSession.getInstance().fetchUserInfo(this, new UserInfoCallback(this));
    }

    /**
     * Sends the logged-in user's id as a string under "userId" with request type 35 and handles
     * the reply in RankCallback. getLoginInfo() must be non-null here.
     */
    private void GetRankId() {
        Map<String, String> parama = new HashMap<>();
        parama.put("userId", "" + App.getInstance().getLoginInfo().getId());
        RetrofitClient.getInstance().request(parama, 35, new RankCallback(UserCenterFragment.this));
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.fragment_user_center);
    }

    /**
     * Looks up the views that ButterKnife does not bind. The casts assume the layout declares each
     * id with the matching widget type.
     */
    @Override
    public void findViewsId(View view) {
        offset_view = view.findViewById(R.id.offset_view);
        civ_user_center_head = ((CircleImageView) view.findViewById(R.id.civ_user_center_head));
        tv_user_center_name = ((TextView) view.findViewById(R.id.tv_user_center_name));
        tv_user_center_invited_code = ((TextView) view.findViewById(R.id.tv_user_center_invited_code));
        tv_user_center_all_earning = ((TextView) view.findViewById(R.id.tv_user_center_all_earning));
        tv_user_center_today_earning = ((TextView) view.findViewById(R.id.tv_user_center_today_earning));
        tv_user_center_yesterday_earning = ((TextView) view.findViewById(R.id.tv_user_center_yesterday_earning));
        iv_user_center_setting = view.findViewById(R.id.iv_user_center_setting);
        tv_user_center_generalize_money = view.findViewById(R.id.tv_user_center_generalize_money);
        tv_user_center_bank_card = view.findViewById(R.id.tv_user_center_bank_card);
        tv_user_center_level = view.findViewById(R.id.tv_user_center_level);
        tv_user_center_help = view.findViewById(R.id.tv_user_center_help);
        tv_user_center_customer_server = view.findViewById(R.id.tv_user_center_customer_server);
        ll_earnings = view.findViewById(R.id.ll_earnings);
        mVip = (ImageView) view.findViewById(R.id.img_vip);
        switcher = (ImageView) view.findViewById(R.id.switcher);
        mTVvip = (TextView) view.findViewById(R.id.tv_vip);
        rzcenter = ((TextView) view.findViewById(R.id.rzcenter));
        order_list = ((TextView) view.findViewById(R.id.order_list));
        minecollect = ((TextView) view.findViewById(R.id.minecollect));
        resmine = ((TextView) view.findViewById(R.id.resmine));
        cartshop = (TextView) view.findViewById(R.id.cart_shop);
        guoitem = (TextView) view.findViewById(R.id.guoitem);
        count = ((TextView) view.findViewById(R.id.count));
        goldcount = (TextView) view.findViewById(R.id.goldcount);
        messto = ((TextView) view.findViewById(R.id.messto));
        prizeview = (TextView) view.findViewById(R.id.prizes_view);
        money_amount = (TextView) view.findViewById(R.id.money_amount);
        integral_amount = (TextView) view.findViewById(R.id.integral_amount);
        tv_master = ((TextView) view.findViewById(R.id.tv_master));
        shengfenid = (ImageView) view.findViewById(R.id.shengfenid);


        rl_money = (RelativeLayout) view.findViewById(R.id.rl_money);
        rl_integral = (RelativeLayout) view.findViewById(R.id.rl_integral);
        couptext = (TextView) view.findViewById(R.id.couptext);
        rl_dist = (RelativeLayout) view.findViewById(R.id.rl_dist);
        decty_amount = (TextView) view.findViewById(R.id.decty_amount);
        ranklines=(ImageView)view.findViewById(R.id.ranklines);
        ranktext=(TextView)view.findViewById(R.id.ranktext);
    }

    /**
     * Sets the offset view height, then starts the one-time loads: rank id, master status when the
     * flag is set, user info, earnings and distribution balance. All of these read the login id,
     * so a logged-in user is required.
     */
    @Override
    public void initData() {
        initOffsetViewHeight(offset_view);
        //用户rank-id
        GetRankId();
        earningInfoPresenter = new EarningsPresenter(this, UserCenterFragment.this, UserCenterFragment.this);
        userLevelPresenter = new UserLevelPresenter(this, UserCenterFragment.this, UserCenterFragment.this);
        // The empty-string default means that a missing preference counts as master mode off.
        master = SPUtil.getString(false, "master", "");
        if (!TextUtils.isEmpty(master)) {
            // Passes true so that the status reply is treated as a switch into the master panels;
            // the row clicks in onClick pass false instead.
            getInfo(true);
        }

        ditPresenter = new DiscountPresenter(UserCenterFragment.this, UserCenterFragment.this, this);
        loadUserInfo();
        earningInfoPresenter.loadEarnings(App.getInstance().getLoginInfo().getId());
        userDist();
    }

    /**
     * Routes every clickable view to onClick. rlMasterMoney, mayunOrder, rlMasterOrder,
     * rlMasterShare, rlMasterShare1 and rlMaster come from ButterKnife, so they are non-null only
     * after the bind in onCreateView.
     */
    @Override
    public void bindListener() {
        civ_user_center_head.setOnClickListener(this);
        iv_user_center_setting.setOnClickListener(this);
        tv_user_center_generalize_money.setOnClickListener(this);
        tv_user_center_bank_card.setOnClickListener(this);
        tv_user_center_level.setOnClickListener(this);
        tv_user_center_help.setOnClickListener(this);
        tv_user_center_customer_server.setOnClickListener(this);
        rzcenter.setOnClickListener(this);
        ll_earnings.setOnClickListener(this);
        rl_money.setOnClickListener(this);
        switcher.setOnClickListener(this);
        order_list.setOnClickListener(this);
        minecollect.setOnClickListener(this);
        resmine.setOnClickListener(this);
        rlMasterMoney.setOnClickListener(this);
        cartshop.setOnClickListener(this);
        guoitem.setOnClickListener(this);
        messto.setOnClickListener(this);
        prizeview.setOnClickListener(this);
        rl_integral.setOnClickListener(this);
        mayunOrder.setOnClickListener(this);
        tv_master.setOnClickListener(this);
        rlMasterOrder.setOnClickListener(this);
        rlMasterShare.setOnClickListener(this);
        rlMasterShare1.setOnClickListener(this);
        rlMaster.setOnClickListener(this);
        couptext.setOnClickListener(this);
        rl_dist.setOnClickListener(this);
        ranktext.setOnClickListener(this);
    }

    /**
     * Runs only after CALL_PHONE is granted, through UserCenterCallPhonePermission. It shows the
     * customer phone number, and its right button is handled by CustomerServiceDialogListener.
     */
    @NeedsPermission(Manifest.permission.CALL_PHONE)
    public void callPhone() {
        new PromptDialogBuilder(context)
                .setTitleRes(R.string.dialog_title)
                .setMessage(getString(R.string.customer_phone))
                .setLeftButtonRes(R.string.dialog_cancel_label, null)
                .setRightButton("拨打", new CustomerServiceDialogListener(this))
                .create()
                .show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This method and onHiddenChanged check getLoginInfo() for null. The other request helpers
        // and presenter calls in this class call getId() on it directly, so they need a logged-in user.
        if (App.getInstance().getLoginInfo() != null) {
            // These three reloads run on every resume, so discount counts, points and member level
            // refresh after returning from any screen this fragment opens.
            ditPresenter.loadDiscount();
            getIntegral();
            userLevelPresenter.loadUserLevel(App.getInstance().getLoginInfo().getId());
        }
    }

    /**
     * Sends the user id with request type 20; UserIntegralCallback handles the points result.
     */
    private void getIntegral() {
        HashMap<String, String> param = new HashMap<>();
        param.put("userId", "" + App.getInstance().getLoginInfo().getId());
        RetrofitClient.getInstance().request(param, 20, new UserIntegralCallback(this));
    }

    /**
     * When the loading message equals the "user info does not exist" text, the stored login info
     * is cleared. After that, the guarded reloads in onResume and onHiddenChanged skip their
     * requests.
     */
    @Override
    public void dismissLoading(String message) {
        super.dismissLoading(message);
        if ("用户信息不存在".equals(message)) {
            App.getInstance().setLoginInfo((LoginInfo) null);
        }
    }

    /**
     * Dispatches by view id. The cases that build URLs from getLoginInfo().getId() need a
     * logged-in user, or they throw.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_money:
                MyWallet.start(context);
                break;
            case R.id.civ_user_center_head:
                SettingHeadActivity.startForResult(getActivity());
                break;
            case R.id.iv_user_center_setting:
                SettingActivity.start(context);
                break;
            case R.id.tv_user_center_generalize_money:
                GeneralizeMoneyActivity.start(context);
                break;
            case R.id.tv_user_center_bank_card:
                // The bank card screen opens only when AuthGuard reports real-name authentication
                // as done; otherwise nothing further happens here.
                if (AuthGuard.checkRealNameAuth(context)) {
                    BankCardActivity.start(context, 21);
                }
                break;
            case R.id.tv_user_center_level:
                startActivity(new Intent(getContext(), MyGeneralize.class));
                break;
            case R.id.tv_user_center_help:
                // The help URL joins the web mall base, the help path and a fixed "?userId=1"
                // query; it does not use the current user's id.
                WebActivity.start(context, WebUrl.webmall().concat(WebUrl.help()).concat("?userId=1"), true, false, null, "帮助");
                break;
            case R.id.tv_user_center_customer_server:
                // Starts the CALL_PHONE flow. Once permission is granted, callPhone shows the dial
                // prompt; otherwise the rationale, denied or never-ask handler below runs.
                UserCenterCallPhonePermission.requestCallPhone(UserCenterFragment.this);
                break;

            case R.id.ll_earnings://关闭掉跳转到赚钱乐园
                break;
            case R.id.rzcenter:
                AuthCenterActivity.start(context);//跳到个人认证页面
                break;
            case R.id.order_list:
                OrderListActivity.start(context);//原路跳转到订单列表
                break;
            case R.id.minecollect:
                CollectListActivity.start(context);//原路跳转到收藏页面
                break;
            case R.id.resmine:
                AddressListActivity.start(context);//跳转到地址管理
                break;
            case R.id.cart_shop:
                startActivity(new Intent(context, myCart.class));//跳转到购物车
                break;
            case R.id.guoitem:
                WebActivity.start(context, WebUrl.webmall() + WebUrl.guocenter() + "?userid=" + App.getInstance().getLoginInfo().getId(), false, false, null);
                break;
            case R.id.messto:
                MessageActivity.start(context);
                break;
            case R.id.prizes_view:
                WebActivity.start(context, WebUrl.webmall() + WebUrl.prizeslist() + "?userid=" + App.getInstance().getLoginInfo().getId(), false, false, null);//新的web奖品列表页
                break;
            case R.id.rl_integral:
                // Opens the sign-in page under the web mall base with the current user id as the
                // userid query.
                WebActivity.start(context, WebUrl.webmall() + "Signed/index?userid=" + App.getInstance().getLoginInfo().getId(), false, false, null);

                break;
            // rl_master and tv_master both request master status with isSwitch false, and only
            // after the real-name check passes.
            case R.id.rl_master:
                Log.e("123", "师傅-12-");
                if (AuthGuard.checkRealNameAuth(getContext())) {
                    getInfo(false);
                }
                break;
            case R.id.tv_master:
                if (AuthGuard.checkRealNameAuth(getContext())) {
                    getInfo(false);
                }
                break;
            case R.id.rl_master_order://大师的订单
                startActivity(new Intent(getContext(), MasterOrder.class));
                break;
            // Both share rows fall through to the same MasterShare screen.
            case R.id.rl_master_share://分享赚钱
            case R.id.rl_master_share_1:
                startActivity(new Intent(getContext(), MasterShare.class));
                break;
            case R.id.rl_master_money:
                startActivity(new Intent(getContext(), MasterMoney.class));
                break;
            // Reads the preference again instead of trusting the field. Turning master mode on
            // stores "master" and fetches status to choose a panel. Turning it off clears the flag
            // and goes straight back to the user panel without a request.
            case R.id.switcher:
                master = SPUtil.getString(false, "master", "");
                if (TextUtils.isEmpty(master)) {
                    SPUtil.put(false, "master", "master");
                    getInfo(true);
                } else {
                    SPUtil.put(false, "master", "");
                    llMasterUn.setVisibility(View.GONE);
                    llMaster.setVisibility(View.GONE);
                    llUser.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.mayun_order:
                startActivity(new Intent(getContext(), MayunOrder.class));

                break;

            case R.id.couptext:
                startActivity(new Intent(getContext(), CoupListPage.class));

                break;
            case R.id.rl_dist:
                startActivity(new Intent(context,DistListPage.class));
                break;
            case R.id.ranktext:
                startActivity(new Intent(context,RankLayPage.class));
                break;
            default:
                break;


        }
    }

    /**
     * Asks the user before the system permission dialog appears. Both listeners receive the
     * PermissionRequest, so the chosen button can proceed with or cancel the pending request.
     */
    @OnShowRationale(Manifest.permission.CALL_PHONE)
    public void showRationaleForCallPhone(final PermissionRequest request) {
        new PromptDialogBuilder(context)
                .setTitleRes(R.string.dialog_title)
                .setMessage("拨打电话需要开启电话权限?")
                .setRightButton("开启", new ConfirmDialogListener(this, request))
                .setLeftButton("不开启", new CancelDialogListener(this, request))
                .create().show();
    }

    /**
     * Shown when the user refuses CALL_PHONE; no call prompt follows.
     */
    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    public void showCallPhoneDenied() {
        ToastUtils.showShortToast("拒绝电话权限无法拨打电话");
    }

    /**
     * Shown when the system will no longer ask, so the dialog only tells the user to enable the
     * permission in system settings. Its button has no listener.
     */
    @OnNeverAskAgain(Manifest.permission.CALL_PHONE)
    public void onCallPhoneNeverAskAgain() {
        new PromptDialogBuilder(context)
                .setTitle("无法拨打电话")
                .setMessage("请为".concat(getString(R.string.app_name).concat("去系统设置里开启电话权限")))
                .setRightButton("确定", null)
                .create().show();
    }

    /**
     * Only result code 200 reloads user info. Any other code, including Activity.RESULT_OK (-1),
     * is just passed on to super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 200) {
            loadUserInfo();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Forwards the grant results to UserCenterCallPhonePermission, which decides among callPhone,
     * the denied handler and the never-ask handler, before calling super.
     */
    @SuppressLint("NewApi")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        UserCenterCallPhonePermission.onRequestCallPhoneResult(UserCenterFragment.this, requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Converts each profit value with MoneyConveterUtil.conveterToYuan. Only the share profit gets
     * the "元" suffix; today's and yesterday's values are shown as bare numbers.
     */
    @Override
    public void resultIncomeInfo(EarningInfo earningInfo) {
        String conveter = MoneyConveterUtil.conveterToYuan(earningInfo.getShareProfit());
        money_amount.setText(conveter + "元");//设置分享赚钱
        tv_user_center_today_earning.setText(MoneyConveterUtil.conveterToYuan(earningInfo.getTodayProfit()));
        tv_user_center_yesterday_earning.setText(MoneyConveterUtil.conveterToYuan(earningInfo.getYesterDayProfit()));
    }

    /**
     * Splits deductionCount into the tens digit and the units digit. For example, 37 gives count
     * "3" and goldcount "7", while 5 gives "0" and "5". Java integer division truncates, so values
     * of 100 or more put everything above the units digit into count, for example 123 gives "12"
     * and "3". A null payload shows "0" in both.
     */
    @Override
    public void DisctData(DisctDatas disctDatas, String msg) {
        if (disctDatas != null) {
            int deductionCount = disctDatas.getDeductionCount();
            count.setText(deductionCount / 10 + "");
            goldcount.setText((deductionCount % 10) + "");

        } else {
            count.setText("0");
            goldcount.setText("0");
        }

    }

    /**
     * Sends the user id with request type 14. MasterStatusCallback keeps isSwitch, so the reply
     * can tell a switcher-driven request from a row click.
     */
    private void getInfo(final boolean isSwitch) {
        Map<String, String> parama = new HashMap<>();
        parama.put("userId", "" + App.getInstance().getLoginInfo().getId());
        RetrofitClient.getInstance().request(parama, 14, new MasterStatusCallback(this, isSwitch));
    }

    /**
     * Maps the master status: 2 shows the master panel and sets the stars; 1 shows the
     * unregistered panel with "审核中" (under review); any other status, or a null payload, shows the
     * same panel with "去注册" (go register). Every branch hides llUser first.
     */
    private void setData(MasterBean.DataBean data, boolean isSwitch) {
        if (data != null) {
            int auth = data.getStatus();
            if (auth == 2) {//大师
                llUser.setVisibility(View.GONE);
                llMaster.setVisibility(View.VISIBLE);
                //设置等级
                setlevel(data.getLevel());
            } else if (auth == 1) {//认证中
                llUser.setVisibility(View.GONE);
                llMasterUn.setVisibility(View.VISIBLE);
                masterStatus.setText("审核中");
            } else {//否则都是未认证
                llUser.setVisibility(View.GONE);
                llMasterUn.setVisibility(View.VISIBLE);
                masterStatus.setText("去注册");
            }
        } else {
            llUser.setVisibility(View.GONE);
            llMasterUn.setVisibility(View.VISIBLE);
            masterStatus.setText("去注册");
        }
    }

    /**
     * Every call refills imageViews with the current star1..star5, so indexes 0 to 4 always hold
     * the views now on screen in that order. For
     * example, level 3 fills stars 1 to 3 and empties stars 4 and 5. Level 0 or below empties all
     * five, and level 5 or above fills all five.
     */
    private void setlevel(int level) {
        imageViews.clear();
        imageViews.add(star1);
        imageViews.add(star2);
        imageViews.add(star3);
        imageViews.add(star4);
        imageViews.add(star5);
        for (int i = 0; i < 5; i++) {
            if (i < level) {
                imageViews.get(i).setImageResource(R.mipmap.star_master);
            } else {
                imageViews.get(i).setImageResource(R.mipmap.un_star_master);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // When a fragment is shown or hidden through a transaction, onResume is not called. The
        // user info and earnings are therefore reloaded here each time the fragment becomes
        // visible while a user is logged in.
        if (!hidden && App.getInstance().getLoginInfo() != null) {
            loadUserInfo();
            earningInfoPresenter.loadEarnings(App.getInstance().getLoginInfo().getId());
        }
        // super runs after the reload, whether the fragment is being hidden or shown.
        super.onHiddenChanged(hidden);
    }

    /**
     * Tells the user that their registration is under review; the single centre button uses
     * DismissDialogListener to close it.
     */
    public final void showDailog() {
        new PromptDialogBuilder(context)
                .setTitleRes(R.string.dialog_title)
                .setMessage("你的注册信息正在审核中,请耐心等待!")
                .setCenterButton("确定", new DismissDialogListener(this))
                .create()
                .show();
    }

    public void getMasterMoney() {
    }

    /**
     * A non-empty rank name is shown followed by a full-width colon. Types 4, 5 and 6 each set a
     * matching identity image and VIP badge. Any other type, or a null result, leaves both images
     * as they were.
     */
    @Override
    public void onGetUserLevelSuccess(UserLevelInfo levelInfo) {
        if (levelInfo != null) {
            Log.i("yyyyyyuuuu", levelInfo.toString());
            int type = levelInfo.getType();
            if (!TextUtils.isEmpty(levelInfo.getRankName())) {
                mTVvip.setText(levelInfo.getRankName() + "：");
            }
            // 会员等级 1 默认路人  2 副总 3 总监 4 推官  5 代理  6 合伙人

            if (type == 4) {
                shengfenid.setImageResource(R.mipmap.tuiguanimg);
                mVip.setImageResource(R.mipmap.icon_vip1);
            } else if (type == 5) {
                shengfenid.setImageResource(R.mipmap.dailiimgs);
                mVip.setImageResource(R.mipmap.icon_vip2);
            } else if (type == 6) {
                shengfenid.setImageResource(R.mipmap.hehuores);
                mVip.setImageResource(R.mipmap.icon_vip3);
            }
        }
    }

    /**
     * 分销账户接口
     */
    public void userDist() {
        Map<String, String> parma = new HashMap<>();
        parma.put("userId", "" + App.getInstance().getLoginInfo().getId());
        ApiClient.getInstance().requestByType(parma, 16, new BalanceCallback(UserCenterFragment.this));
    }

}
