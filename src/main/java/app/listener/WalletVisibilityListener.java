/*
 * Saves the wallet's show-amount switch state and applies it to the three amount fields.
 */
package app.listener;

import android.text.InputType;
import android.widget.CompoundButton;

import com.jallalix.anew.activity.MyWallet;
import com.jallalix.me.config.AppConfig;
import com.jallalix.me.util.SPUtil;

public class WalletVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    public final MyWallet wallet;

    public WalletVisibilityListener(MyWallet wallet) {
        this.wallet = wallet;
    }

    // 是否显示我的钱包的金额数据
    @Override
    public void onCheckedChanged(CompoundButton cb_wallet_isShow, boolean isCheck) {
        // 修改上次保存钱包信息显示状态的数据
        SPUtil.put(false, AppConfig.spVisibleWalletMoney(), isCheck);

        // 修改 展示金额 的 显示状态
        wallet.et_wallet_totalAmt.setInputType(isCheck ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD : InputType.TYPE_NULL);
        // Checked gives each field a text-password input type, and unchecked gives TYPE_NULL. The
        // next line writes its ternary in reverse, but it maps isCheck the same way, so all three
        // fields always change together.
        wallet.tv_wallet_yesterday_give.setInputType(isCheck ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD : InputType.TYPE_NULL);
        // 年化收益  的 显示状态
        wallet.tv_wallet_annualized_income.setInputType(!isCheck ? InputType.TYPE_NULL : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }
}
