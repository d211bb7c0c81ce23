/*
 * Shows payment methods in one of two modes, chosen in the constructor. Collect-money mode shows
 * an enabled or disabled icon depending on status. Channel-buy mode sizes the icon to 55dp and
 * uses a separate icon URL. In both modes a checked item gets a checked background behind its
 * icon, and taps go through PaymentClickListener.
 */
package app.adapter2;

import android.support.annotation.IntRange;
import android.widget.LinearLayout;

import com.jallalix.me.R;
import com.jallalix.me.model.entity.PaymentMethodInfo;
import com.jallalix.me.util.DensityUtil;

import app.adapter.callback.ItemCallback;
import app.adapter3.BaseListAdapter;
import app.adapter3.ListViewHolder;
import app.image.ImageLoader;

/**
 * 支付方式.
 */
public class PaymentMethodAdapter extends BaseListAdapter<PaymentMethodInfo> {
    /**
     * Mode values accepted by the constructor; its IntRange annotation limits them to 1 through 2.
     */
    public static final int TYPE_COLLECT_MONEY = 1;
    public static final int TYPE_CHANNEL_BUY = 2;

    public int type;

    public PaymentMethodAdapter(@IntRange(from = TYPE_COLLECT_MONEY, to = TYPE_CHANNEL_BUY) int type) {
        this.type = type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_collect_money_way;
    }

    @Override
    public void bindView(ListViewHolder viewHolder, final PaymentMethodInfo info, final int position) {
        viewHolder.setText3(R.id.tv_payment_name, info.getName());

        if (type == TYPE_COLLECT_MONEY) {
            // 状态为 1 时可用
            if (1 == info.getStatus()) {
                // Status 1 loads the normal icon and keeps the row enabled; any other status loads
                // the disabled icon.
                ImageLoader.getInstance().loadUrl(viewHolder.getImageView(R.id.iv_payment_icon), info.getCollectMoneyPaymentIcon());
                viewHolder.getView().setEnabled(true);
            } else {
                ImageLoader.getInstance().loadUrl(viewHolder.getImageView(R.id.iv_payment_icon), info.getIconDis());
                // A disabled view does not deliver clicks, so the listener set below never fires
                // for these rows.
                viewHolder.getView().setEnabled(false);
            }
        } else {
            // In channel-buy mode the icon is resized to 55dp square and its top margin set to 0,
            // while the other margins are kept.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.getImageView(R.id.iv_payment_icon).getLayoutParams();
            params.width = DensityUtil.dp2px(context, 55);
            params.height = DensityUtil.dp2px(context, 55);
            params.setMargins(params.leftMargin, 0, params.rightMargin, params.bottomMargin);
            viewHolder.getImageView(R.id.iv_payment_icon).setLayoutParams(params);
            ImageLoader.getInstance().loadUrl(viewHolder.getImageView(R.id.iv_payment_icon), info.getChannelBuyPaymentIcon());
        }
        if (info.isChecked()) {
            viewHolder.getImageView(R.id.iv_payment_icon).setBackgroundResource(R.mipmap.icon_payment_checked);
        } else {
            // The background is cleared so a recycled row does not keep the checked mark of an
            // item it showed before.
            viewHolder.getImageView(R.id.iv_payment_icon).setBackgroundDrawable(null);
        }
        viewHolder.getView().setOnClickListener(new PaymentClickListener(this, info, position));
    }

    public ItemCallback<PaymentMethodInfo> listener;

    public void setListener(ItemCallback<PaymentMethodInfo> listener) {
        this.listener = listener;
    }

    public static ItemCallback getListener(PaymentMethodAdapter adapter) {
        return adapter.listener;
    }
}
