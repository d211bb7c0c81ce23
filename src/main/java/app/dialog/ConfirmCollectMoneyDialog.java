/*
 * Shows a 320dp-wide dialog that confirms a collection amount using the payment channel and bank
 * card chosen from a CollectMoneyResponse. setData stores the amount and response and calls
 * refreshView. If nothing is checked yet, refreshView marks the first channel and the first card
 * as checked, then fills the views. Tapping the card or channel row dismisses this dialog and
 * opens a chooser that receives this instance. The confirm button runs confirmCollect, which
 * checks authorizations, the enabled flag, the amount range and the operating hours in that order,
 * then dismisses and calls one ActionListener method chosen by the channel's scene codes.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallalix.me.R;
import com.jallalix.me.model.entity.BankCardInfo;
import com.jallalix.me.model.entity.ChannelInfo;
import com.jallalix.me.model.response.CollectMoneyResponse;
import com.jallalix.me.util.DateUtil;
import com.jallalix.me.util.DensityUtil;
import com.jallalix.me.util.MoneyConveterUtil;
import com.jallalix.me.util.SPUtil;
import com.jallalix.me.util.ToastUtils;
import com.jallalix.me.widget.ConfirmCollectMoneyButton;

import app.image.ImageLoader;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

/**
 * 确认收款对话框
 */
public class ConfirmCollectMoneyDialog extends Dialog implements View.OnClickListener {


    /**
     * The amount is shown as given. confirmCollect converts it with conveterToFen before comparing
     * it to the channel limits.
     */
    public String amount;  //收款金额
    /**
     * getCheckedChannel and getCheckedBankCard find the current selection by reading the checked
     * flags on this response's lists. It must be set before confirm is tapped, because those
     * getters read it without a null check.
     */
    public CollectMoneyResponse response; //获取的渠道和卡信息

    public ImageView bankIcon;  //银行icon
    public TextView bankNameText;  //银行名称显示

    public ImageView channelIcon;  //渠道icon
    public TextView channelNameText;  //渠道名称显示
    public TextView arrivalDateText;  //入账时效
    public TextView rateText;    //费率显示

    public TextView chooseRemarkText;  //渠道选择备注信息（额度和运营时间）
    public ImageView grayRightIcon;  //向右按钮
    public ImageView creditCardStatusIcon;  //信用卡认证状态icon
    public ConfirmCollectMoneyButton confirmButton;  //带有倒计时的收款按钮
    public TextView amountText;  //收款金额显示
    public View channelInfoLayout;
    public View creditCardItem;
    public View closeButton;
    public View channelContentLayout;
    public View creditCardContentLayout;
    public Activity activity;


    public ConfirmCollectMoneyDialog(@NonNull Activity context) {
        super(context, R.style.prompt_dialog_round_corner);
        // Kept so that the static getActivity can hand the hosting activity to other classes.
        this.activity=context;

        initViews();
    }

    private void initViews() {

        Context c = getContext();

        View contentView = LayoutInflater.from(c).inflate(R.layout.dialog_confirm_collect_money, null);
        // The 320dp width is converted to pixels for this device. The height follows the inflated
        // content.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(DensityUtil.dp2px(c, 320f), ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(contentView, layoutParams);

        closeButton = findViewById(R.id.iv_close);
        channelInfoLayout = findViewById(R.id.rl_channel_info);
        creditCardItem = findViewById(R.id.item_credit_card);
        amountText = (TextView) findViewById(R.id.tv_confirm_money);
        channelContentLayout = findViewById(R.id.ll_channel_content);
        creditCardContentLayout = findViewById(R.id.ll_credit_card_content);
        confirmButton = (ConfirmCollectMoneyButton) findViewById(R.id.tv_confirm_collect_money);

        channelIcon = (ImageView) findViewById(R.id.iv_channel_icon);
        channelNameText = (TextView) findViewById(R.id.tv_channel_name);
        arrivalDateText = (TextView) findViewById(R.id.tv_channel_arrivalDate);
        rateText = (TextView) findViewById(R.id.tv_channel_rate);

        chooseRemarkText = (TextView) findViewById(R.id.tv_channel_choose_remark);
        grayRightIcon = (ImageView) findViewById(R.id.iv_gray_right);

        bankIcon = (ImageView) findViewById(R.id.iv_bank_icon);
        bankNameText = (TextView) findViewById(R.id.iv_bank_name_no);
        creditCardStatusIcon = (ImageView) findViewById(R.id.iv_credit_card_status);

        // All four clickable views send their clicks to this dialog, and onClick tells them apart
        // by view id.
        closeButton.setOnClickListener(this);
        channelInfoLayout.setOnClickListener(this);
        creditCardItem.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

    }

    /**
     * 点击事件
     *
     */
    public void onClick(View v) {
        // For the card and channel rows, this dialog is dismissed first and then a chooser is
        // built with this instance, so the chooser can reach back to it.
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_confirm_collect_money:
                confirmCollect();
                break;
            case R.id.item_credit_card:
                dismiss();
                new BankCardChooseDialog(getContext(),this).show();
                // 信用卡选择
                break;
            case R.id.rl_channel_info:
                dismiss();
                new ChannelDialog(getContext(),this).show();
                // 渠道选择
                break;
        }
    }

    /**
     * Each method covers a group of scene codes. One successful confirm calls at most one of them.
     */
    public interface ActionListener {
        /**
         * 场景04
         */
        void onQuickPay();

        /**
         * 场景07
         */
        void onOnlinePay();

        /**
         * 场景03
         *
         */
        void onSettlementPay();

        /**
         * 场景01、02
         *
         */
        void onDefaultPay();


    }

    public ActionListener listener;

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * 点击确认收款按钮后，校验所选渠道并执行收款
     */
    private void confirmCollect() {
        // Returns null when no channel is checked, and the confirm then does nothing.
        ChannelInfo checkedChannelInfo = getCheckedChannel();
        if (checkedChannelInfo == null) {
            return;
        }

        // A non-empty authFail list always stops the confirm. Only its first condition is shown to
        // the user.
        if(checkedChannelInfo.getAuthFail()!=null&&checkedChannelInfo.getAuthFail().size()>0) {
            Iterator<ChannelInfo.AuthCondition> iterator = checkedChannelInfo.getAuthFail().iterator();
            if(iterator.hasNext()){
                ChannelInfo.AuthCondition next = iterator.next();
                int query_state = next.getState();
                String scane = next.getScane();
                showAuthStatus(query_state,scane);
            }
            return;
        }

        // An enabled value of 0 blocks the channel, and the channel's own remark is shown as the
        // reason.
        if (checkedChannelInfo.getEnabled() == 0) {
            ToastUtils.showShortToast(checkedChannelInfo.getRemark());
            return;
        }

        // Both bounds are inclusive: an amount equal to the minimum or the maximum passes. The
        // limits are converted with conveterToYuan only to build the message.
        double payAmount = MoneyConveterUtil.conveterToFen(amount);
        if (payAmount < checkedChannelInfo.getTradeMinAmt() || payAmount > checkedChannelInfo.getTradeMaxAmt()) {
            ToastUtils.showShortToast(String.format("交易金额只能为%s元～%s元", MoneyConveterUtil.conveterToYuan(checkedChannelInfo.getTradeMinAmt()), MoneyConveterUtil.conveterToYuan(checkedChannelInfo.getTradeMaxAmt())));
            return;
        }

        Calendar calendar = Calendar.getInstance();
        long currentTime = calendar.getTimeInMillis();

        // Each bound is today's date, with its trailing space, followed by the channel's time
        // string. The allowed window therefore lies within the current day, and both ends are
        // inclusive.
        long startTime = DateUtil.getTimeMillisByDateStr(DateUtil.getCurrentDate("yyyy-MM-dd ").concat(checkedChannelInfo.getStartTime()));
        long endTime = DateUtil.getTimeMillisByDateStr(DateUtil.getCurrentDate("yyyy-MM-dd ").concat(checkedChannelInfo.getEndTime()));
        if (currentTime < startTime || currentTime > endTime) {
            ToastUtils.showShortToast("抱歉！当前时间不在运营时间之内");
            return;
        }
        //如果满足所有的条件,则关闭dialog页面,执行相关功能
        dismiss();
        // The dialog is already dismissed even if no listener is set. Scene codes are tested in a
        // fixed order: 01/02, then 03, 04, 07. A channel listing both 03 and 04 therefore gets
        // onSettlementPay.
        if (listener != null) {
            List<String> scenesList = checkedChannelInfo.getScenesList();
            if(scenesList.contains("01")||scenesList.contains("02")){
                listener.onDefaultPay();
            }else if (scenesList.contains("03")) {
                listener.onSettlementPay();
            } else if (scenesList.contains("04")) {
                listener.onQuickPay();
            } else if (scenesList.contains("07")) {
                listener.onOnlinePay();
            } else {
                ToastUtils.showShortToast("该支付方式暂不支持");
            }

        }
    }

    /**
     * 获取选择的银行卡
     */
    public BankCardInfo getCheckedBankCard() {
        // Returns the first card in unionBank with isChecked set, or null if none is checked.
        List<BankCardInfo> unionBank = this.response.getUnionBank();
        for (BankCardInfo info : unionBank) {
            if (info.isChecked()) {
                return info;
            }
        }
        return null;
    }

    /**
     * 获取选择的渠道
     */
    public ChannelInfo getCheckedChannel() {
        List<ChannelInfo> channels = this.response.getChannels();
        for (ChannelInfo info : channels) {
            if (info.isChecked()) {
                return info;

            }
        }
        return null;
    }

    /**
     * 显示认证状态
     */
    private void showAuthStatus(int query_state, String scane) {
        // A state of -1 means the item was never submitted, and any other state is treated as
        // under review. An unlisted scane leaves content empty and type 0.
        String buttonText =-1==query_state?"去提交" :"查看详情";
        String content ="";
        int type=0;
        switch (scane){
            case "authReal":
                content=-1==query_state?"未提交实名认证":"实名认证正在审核中";
                type=1;
                break;
            case "authMerc":
                content=-1==query_state?"未提交商家资料":"商家认证正在审核中";
                type=2;
                break;
            case "authShop":
                content=-1==query_state?"未提交店铺资料" :"店铺认证正在审核中!";
                type=3;
                break;
            case "bndCard":
                content=-1==query_state?"未提交结算卡资料" :"结算卡认证正在审核中!";
                type=4;
                break;
            case "bndQuick":
                content=-1==query_state?"未提交信用卡资料" :"信用卡认证正在审核中!";
                type=5;
                break;
        }
        // This dialog closes before the prompt opens. The prompt's right button passes type to
        // DialogConfirmListener so it knows which step to act on.
        dismiss();
        new PromptDialog.PromptDialogBuilder(getContext())
                .setTitleRes(R.string.dialog_title)
                .setMessage(content)
                .setLeftButtonRes(R.string.dialog_cancel_label, null)
                .setRightButton(buttonText,new DialogConfirmListener(this,type))
                .create()
                .show();
    }

    /**
     * 收款金额
     */
    public String getAmount() {
        return this.amount;
    }

    /**
     * 刷新视图
     */
    public void refreshView() {

        // Nothing is drawn until both the amount and the response are present.
        if (TextUtils.isEmpty(amount) || this.response == null)
            return;

        amountText.setText(String.format("%s", amount));

        List<ChannelInfo> channelInfoList = this.response.getChannels();

        // 渠道
        if (channelInfoList != null && this.response.getChannels().size() > 0) {
            channelContentLayout.setVisibility(View.VISIBLE);

            ChannelInfo channelInfo = null;

            // If no channel is checked, the loop ends with index equal to the list size. For
            // example, with three unchecked channels index reaches 3, so channel 0 is marked
            // checked and getCheckedChannel returns it from then on.
            int index = 0;
            int channelNumber = this.response.getChannels().size();
            for (; index < channelNumber; index++) {
                if (this.response.getChannels().get(index).isChecked()) {
                    channelInfo = this.response.getChannels().get(index);
                    break;
                }
            }

            if (index >= channelNumber) {
                channelInfo = this.response.getChannels().get(0);
                channelInfo.setChecked(true);
            }

            // After the loop, channelInfo can only be null if the list holds a null element.
            if (channelInfo == null) {
                channelContentLayout.setVisibility(View.GONE);
                return;
            } else {

                ImageLoader.getInstance().loadUrl(channelIcon, channelInfo.getPayIcon());
                channelNameText.setText(channelInfo.getChannelName());
                arrivalDateText.setText(channelInfo.getArrivalDate());
                // The rate is shown with two decimals, so 0.6 appears as 费率0.60.
                rateText.setText(String.format("费率%.2f", channelInfo.getCurrentRate()));
                grayRightIcon.setImageResource(R.mipmap.icon_gray_right);

                // Scene 03 channels enforce a 60-second gap between trades, timed from a stamp
                // stored under the channel's trade rule number. If the stamp is missing, the
                // default of 1 ms makes the elapsed time huge and no countdown starts. With a
                // stamp 15 s old, during is 15 and the button counts down 45 s.
                if (channelInfo.getScenesList().contains("03")) {
                    // 距上次交易不足60秒时继续倒计时
                    long now = Calendar.getInstance().getTimeInMillis();
                    long timestamp = SPUtil.getLong(false, channelInfo.getTradeRuleNo(), 1L);
                    int during = (int) ((now - timestamp) / 1000);
                    if (during < 60) {
                        confirmButton.initCountDownTimer(60 - during);
                        confirmButton.startTimer();
                    }
                } else {
                    confirmButton.resetLabel();
                }
                // The remark shows the minimum and maximum converted to yuan, followed by the
                // operating hours.
                String remark = String.format("(额度 : %s~%s元,运营时间 : %s~%s)",
                        MoneyConveterUtil.conveterToYuan(channelInfo.getTradeMinAmt()),
                        MoneyConveterUtil.conveterToYuan(channelInfo.getTradeMaxAmt()),
                        channelInfo.getStartTime(),
                        channelInfo.getEndTime());
                chooseRemarkText.setText(remark);
            }
        } else {
            channelContentLayout.setVisibility(View.GONE);
        }

        // 现金卡
        if (this.response.getUnionBank() != null && this.response.getUnionBank().size() > 0) {
            creditCardContentLayout.setVisibility(View.VISIBLE);

            BankCardInfo bankCardInfo = null;

            int index = 0;
            int channelNumber = this.response.getUnionBank().size();
            for (; index < channelNumber; index++) {
                if (this.response.getUnionBank().get(index).isChecked()) {
                    bankCardInfo = this.response.getUnionBank().get(index);
                    break;
                }
            }

            if (index >= channelNumber) {
                bankCardInfo = this.response.getUnionBank().get(0);
                bankCardInfo.setChecked(true);
            }

            if (bankCardInfo == null) {
                creditCardContentLayout.setVisibility(View.GONE);
            } else {

                ImageLoader.getInstance().loadUrl(bankIcon, bankCardInfo.getIcon());
                // Shows the bank name with the last four account digits in parentheses.
                bankNameText.setText(String.format("%s(%s)", bankCardInfo.getBankName(), bankCardInfo.getAcctNoEndFour()));
                creditCardStatusIcon.setImageResource(R.mipmap.icon_gray_right);
            }
        } else {
            creditCardContentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 设置数据
     */
    public void setData(String amount, CollectMoneyResponse response) {
        // The main entry point: both values are replaced and the views are redrawn at once.
        this.amount = amount;
        this.response = response;

        refreshView();
    }

    public CollectMoneyResponse getResponse() {
        return this.response;
    }

    public static Activity getActivity(ConfirmCollectMoneyDialog confirmCollectMoneyDialog) {
        return confirmCollectMoneyDialog.activity;
    }
}
