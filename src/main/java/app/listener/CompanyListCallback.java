/*
 * Builds the company grid for ShopActivity from the company list response. When status is 0, it
 * parses the JSON into CompanyBean and, for each company, inflates a company_grid cell, loads the
 * logo from the shop base URL followed by logoImg, and shows the name. Each cell is tagged with
 * the company id, given a StoreClickListener that reads that tag to open the store, and appended
 * to integralGrad.
 */
package app.listener;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.net.json.JsonUtil;
import app.network.api.ResultCallback;
import com.jallalix.anew.activity.ShopActivity;
import com.jallalix.anew.bean.CompanyBean;
import com.jallalix.me.R;
import com.jallalix.me.config.ApiUrl;

import java.util.List;

public class CompanyListCallback implements ResultCallback {
    /**
     * Public so that StoreClickListener can reach the activity when it starts the detail screen.
     */
    public final ShopActivity activity;

    public CompanyListCallback(ShopActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onResult(int status, String result) {
        if (status == 0) {
            CompanyBean companyBean = JsonUtil.parseBean(result, CompanyBean.class);
            List<CompanyBean.DataBean> data1 = companyBean.getData();
            for (int i = 0; i < data1.size(); i++) {
                View adressview = View.inflate(activity.getBaseContext(), R.layout.company_grid, null);
                ImageView myimage = (ImageView) adressview.findViewById(R.id.company_image);
                TextView tvName = (TextView) adressview.findViewById(R.id.company_name);
                //加载图片
                com.bumptech.glide.Glide.with(activity.getBaseContext())
                        .load(ApiUrl.baseShopUrl() + data1.get(i).getLogoImg()).into(myimage);
                tvName.setText(data1.get(i).getCompanyName());
                adressview.setTag(data1.get(i).getId());
                adressview.setOnClickListener(new StoreClickListener(CompanyListCallback.this));
                activity.integralGrad.addView(adressview);
            }
        }
    }
}
