/*
 * Routes a tap on a shop-mall entry by its code. Promotion fund loads promoter info for the
 * logged-in user, QR code opens the native share screen or a web page depending on the target, and
 * register and credit card open a web page. Channel rate opens the channel purchase list, and any
 * other code does nothing.
 */
package app.fragment.listener;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.jallalix.anew.fragment.ShopMallFragment;
import com.jallalix.me.application.App;
import com.jallalix.me.model.entity.ImageTextInfo;
import com.jallalix.me.module.common.activity.WebActivity;
import com.jallalix.me.module.generalize.GeneralizeShareActivity;
import com.jallalix.me.module.product.activity.ChannelBuyListActivity;

import java.util.List;

public class ShopMallItemClickListener implements AdapterView.OnItemClickListener {
    private final ShopMallFragment fragment;
    /**
     * Raw list; each tapped position must hold an ImageTextInfo, or the casts below fail.
     */
    private final List list;

    public ShopMallItemClickListener(ShopMallFragment fragment, List list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A string switch on a null code throws, so every entry needs a code, and codes must match
        // exactly.
        switch (((ImageTextInfo) list.get(position)).getCode()) {
            case "SHARE_PROMOTION_FUND"://推广金
                fragment.promoterOpenInfoPresenter.loadPromoterInfo(App.getInstance().getLoginInfo().getId());
                break;
            case "SHARE_QR_CODE"://二维码
                if ("APP".equals(((ImageTextInfo) list.get(position)).getTarget())) {
                    GeneralizeShareActivity.start(fragment.context);
                } else if ("WEB".equals(((ImageTextInfo) list.get(position)).getTarget())) {
                    // The third argument is true only when share info exists, and that same share
                    // info is passed last; the fourth is true here, while the banner path passes
                    // false.
                    WebActivity.start(fragment.context, ((ImageTextInfo) list.get(position)).getTargetUrl(), ((ImageTextInfo) list.get(position)).getShareInfo() != null, true, ((ImageTextInfo) list.get(position)).getShareInfo());
                }
                break;
            // Register and credit card share one branch, and only a WEB target opens anything.
            case "SHARE_REGISTER"://注册
            case "SHARE_CREDIT_CARD"://信用卡
                if ("WEB".equals(((ImageTextInfo) list.get(position)).getTarget())) {

                    Log.i("kdkdkd", "TTTT" + ((ImageTextInfo) list.get(position)).getShareInfo());

                    WebActivity.start(fragment.context, ((ImageTextInfo) list.get(position)).getTargetUrl(), ((ImageTextInfo) list.get(position)).getShareInfo() != null, true, ((ImageTextInfo) list.get(position)).getShareInfo());

                }
                break;
            case "SHARE_CHANNEL_RATE"://通道特价费率
                ChannelBuyListActivity.start(fragment.context, true);
                break;
            default:
                break;
        }

    }
}
