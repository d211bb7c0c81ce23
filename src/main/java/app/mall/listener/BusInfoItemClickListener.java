/*
 * Sends a tap in BusInfoActivity's list to a screen chosen only by row position, 0 to 9. The order
 * of the menu items must therefore match these cases, and any other position does nothing.
 */
package app.mall.listener;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jallalix.anew.activity.MyWallet;
import com.jallalix.anew.activity.POSActivity;
import com.jallalix.me.module.advert.AdvertActivity;
import com.jallalix.me.module.advert.CustomAdvertActivity;
import com.jallalix.me.module.auth.AuthCenterActivity;
import com.jallalix.me.module.bill.BillListActivity;
import com.jallalix.me.module.mallact.BusInfoActivity;
import com.jallalix.me.module.product.activity.ChannelBuyListActivity;

import app.auth.dialog.AuthGuard;

public class BusInfoItemClickListener implements AdapterView.OnItemClickListener {
    public final BusInfoActivity activity;

    public BusInfoItemClickListener(BusInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent;
        // Positions 0 and 1 open AdvertActivity, and positions 3 and 4 open CustomAdvertActivity.
        // Each pair uses the same two titles with type codes 1 and 2.
        switch (position) {
            case 0:
                AdvertActivity.start(activity.context, "我要办卡", 1);
                break;
            case 1:
                AdvertActivity.start(activity.context, "我要贷款", 2);
                break;
            case 2:
                // Position 2 is handed to the activity's own placemay method instead of opening a
                // screen here.
                activity.placemay();
                break;
            case 3:
                CustomAdvertActivity.start(activity.context, "我要办卡", 1);
                break;
            case 4:
                CustomAdvertActivity.start(activity.context, "我要贷款", 2);
                break;
            case 5:
                BillListActivity.start(activity.context);
                break;
            case 6:
                ChannelBuyListActivity.start(activity.context, true);
                break;
            case 7:
                MyWallet.start(activity.context);
                break;
            case 8:
                AuthCenterActivity.start(activity.context);
                break;
            case 9:
                // The POS screen opens only when checkSettlementCard returns true. When it does,
                // the result of checkMerchantAuth is passed along as the isbusiness extra.
                if (!AuthGuard.checkSettlementCard(activity)) return;
                intent = new Intent(activity.context, POSActivity.class);
                intent.putExtra("isbusiness", AuthGuard.checkMerchantAuth(activity));
                activity.startActivity(intent);
                break;
        }
    }
}
