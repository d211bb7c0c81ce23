/*
 * Submit click handler on DiscernPage that checks the name, id number, id address and detail
 * address in that order. At the first failure it shows a short toast and stops. If all pass, it
 * sends basic real-name auth through the page's presenter.
 */
package app.auth.listener;

import android.view.View;

import com.jallalix.me.application.App;
import com.jallalix.me.module.auth.DiscernPage;
import com.jallalix.me.util.ToastUtils;

public class DiscernSubmitClickListener implements View.OnClickListener {

    public final DiscernPage page;

    public DiscernSubmitClickListener(DiscernPage discernPage) {
        this.page = discernPage;
    }

    @Override
    public void onClick(View v) {
        String auth_realname = page.auth_name.getText().toString().trim();
        String auth_id = page.auth_number.getText().toString().trim();
        String addressDetails = page.detail_address.getText().toString().trim();
        if (auth_realname.length() <= 0) {
            ToastUtils.showShortToast("请输入姓名");
            return;
        }
        // A valid id is exactly 18 characters: either 18 digits or 17 digits ending in a capital
        // X. For example, 17 digits followed by a lowercase x is rejected.
        if (auth_id.length() != 18 || !auth_id.matches("^[0-9]+$|^[0-9]*X$")) {
            ToastUtils.showShortToast("请输入有效的身份证号");
            return;
        }
        if (page.real_name_auth_tv_id_address.length() <= 0) {
            ToastUtils.showShortToast("请选择身份证地址");
            return;
        }
        if (addressDetails.length() <= 0) {
            ToastUtils.showShortToast("请输入您的详细地址");
            return;
        }
        // Gender is sent as 0 and the last argument as false.
        page.realNameAuthPresenter.submitRealNameAuthBasic(App.getInstance().getLoginInfo().getId(),
                auth_realname,
                0,
                auth_id,
                page.areaCodes,
                page.areaNames,
                addressDetails,
                false);
    }
}
