/*
 * Screen contract that receives wallet data in three shapes: WalletInfo, the DataBean of
 * WalletBean, and the DataBean of WalletCash.
 */
package app.withdraw.view;

import com.jallalix.anew.bean.WalletBean;
import com.jallalix.anew.bean.WalletCash;
import com.jallalix.me.model.entity.WalletInfo;

public interface WalletView {

    void resultWalletInfo(WalletInfo walletInfo);

    void resultWalletInfonew(WalletBean.DataBean walletInfo);

    void resultWalletInfoCash(WalletCash.DataBean walletCash);
}
