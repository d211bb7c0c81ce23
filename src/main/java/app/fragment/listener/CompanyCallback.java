/*
 * Parses a JSON reply into a CompanyBean and hands its list of companies to the shop fragment's
 * CompDatas method; only a what value of 0 is acted on, and other values leave the fragment
 * untouched.
 */
package app.fragment.listener;

import com.jallalix.anew.bean.CompanyBean;
import com.jallalix.anew.fragment.ShopFragment;

import java.util.List;

import app.net.json.JsonUtil;
import app.network.api.ResultCallback;

public class CompanyCallback implements ResultCallback {
    public final ShopFragment fragment;

    public CompanyCallback(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(int what, String result) {
        switch (what) {
            case 0:
                CompanyBean companyBean = JsonUtil.parseBean(result, CompanyBean.class);
                List<CompanyBean.DataBean> companyData = companyBean.getData();
                fragment.CompDatas(companyData);
                break;
        }
    }
}
