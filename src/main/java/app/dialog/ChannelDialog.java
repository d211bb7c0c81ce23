/*
 * Shows a 320dp-wide list of payment channels taken from the response held by a
 * ConfirmCollectMoneyDialog. The back button and picking any channel both just dismiss this
 * dialog. The dismiss listener then refreshes and re-shows the provider dialog, so every way of
 * closing this list leads back to it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jallalix.me.R;
import com.jallalix.me.model.entity.ChannelInfo;
import com.jallalix.me.util.DensityUtil;

import android.support.annotation.NonNull;
import app.adapter.callback.ItemCallback;
import app.adapter2.ChannelChooseAdapter;

public class ChannelDialog extends Dialog implements View.OnClickListener {

    /**
     * 返回按钮
     */
    public View backButton;
    /**
     * 渠道列表
     */
    public ListView channelList;

    /**
     * 银行卡数据源
     */
    public ConfirmCollectMoneyDialog provider;

    /**
     * 渠道列表适配器
     */
    public ChannelChooseAdapter channelAdapter;

    /**
     * 支付渠道点选对话框
     *
     * @param context  上下文环境
     * @param provider 银行卡数据源
     */
    public ChannelDialog(@NonNull Context context, ConfirmCollectMoneyDialog provider) {
        // Uses the same rounded theme as PromptDialog.
        super(context, R.style.prompt_dialog_round_corner);
        this.provider = provider;
        initView();
    }

    private void initView() {
        // Inflated with no parent, so the layout's root params are dropped and the width is set
        // explicitly below, 320dp turned into pixels.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_channel_list, null);
        setContentView(view, new ViewGroup.LayoutParams(DensityUtil.dp2px(getContext(), 320), ViewGroup.LayoutParams.WRAP_CONTENT));
        backButton = findViewById(R.id.iv_channel_back);
        channelList = findViewById(R.id.lv_channel);
        channelAdapter = new ChannelChooseAdapter();
        channelList.setAdapter(channelAdapter);

        // initView runs from the constructor, so the provider's response and its channel list must
        // already exist when this dialog is created.
        channelAdapter.setItems(provider.getResponse().getChannels(), true);
        backButton.setOnClickListener(this);
        // channelListener is already set here: field initializers run right after super() returns,
        // before initView is called.
        channelAdapter.setListener(channelListener);

        // Back, channel selection and any other dismissal all end here and reopen the provider
        // dialog.
        setOnDismissListener(new ChannelDismissListener(this));
    }


    private  void reload() {
        // The provider's views are refreshed before it is shown again.
        provider.refreshView();
        provider.show();
    }

    /**
     * 刷新并重新显示银行卡选择框
     * @param dialog 当前对话框
     */
    public  static void reloadFrom(ChannelDialog dialog) {
        dialog.reload();
    }

    /**
     * 点选监听一
     */
    public  ItemCallback<ChannelInfo> channelListener = new ChannelSelectListener(this);

    @Override
    public void onClick(View v) {
        // Only the back button is handled; other ids do nothing.
        switch (v.getId()) {
            case R.id.iv_channel_back:
                dismiss();
                break;
        }
    }

}
