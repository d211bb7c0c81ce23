/*
 * Handles the company list response for ShopDetailTest. On code 0 it parses the JSON into a
 * CompanyBean. For each entry it inflates a company_grid cell and loads the logo with Glide from
 * the shop base URL plus the entry's logo path. It then sets the company name and appends the cell
 * to the activity's integralGrad container.
 */
package app.listener;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallalix.anew.activity.ShopDetailTest;
import com.jallalix.anew.bean.CompanyBean;
import com.jallalix.me.R;
import com.jallalix.me.config.ApiUrl;

import app.net.json.JsonUtil;
import app.network.api.ResultCallback;

import java.util.List;

/**
 * Description: 加载LOGO
 */

public class CompanyLogoCallback implements ResultCallback {
    public final ShopDetailTest shopDetail;

    public CompanyLogoCallback(ShopDetailTest shopDetailTest) {
        shopDetail = shopDetailTest;
    }

    @Override
    public void onResult(int code, String result) {
        // Any non-zero code is ignored and the grid is left as it is.
        if (code == 0) {
            CompanyBean companyBean = JsonUtil.parseBean(result,CompanyBean.class);
            List<CompanyBean.DataBean> shopDatas = companyBean.getData();
            //将服务器获取的集合数据添加到对象中
            for (int i = 0; i < shopDatas.size(); i++) {
                View inflate = View.inflate(shopDetail.getBaseContext(), R.layout.company_grid, null);
                ImageView companyImg = (ImageView) inflate.findViewById(R.id.company_image);
                TextView companyName = (TextView) inflate.findViewById(R.id.company_name);
                com.bumptech.glide.Glide.with(shopDetail.getBaseContext()).load(ApiUrl.baseShopUrl() + shopDatas.get(i).getLogoImg()).into(companyImg);
                companyName.setText(shopDatas.get(i).getCompanyName());
                // Cells are appended rather than replaced, so a second successful response adds a
                // second set of cells.
                shopDetail.integralGrad.addView(inflate);
            }
        }
    }
}
