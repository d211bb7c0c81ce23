/*
 * Item click handler for the category popup: it closes mPopupwinow and smoothly scrolls the pager
 * to the page at the clicked position, so popup items must follow the pager's page order.
 */
package app.listener;

import android.view.View;
import android.widget.AdapterView;

import com.jallalix.anew.activity.ShopDetailTest;

/**
 * Description: 弹窗条目点击切换页面
 */

public class ShopPopupItemClickListener implements AdapterView.OnItemClickListener {
    public final ShopDetailTest shopDetail;

    public ShopPopupItemClickListener(ShopDetailTest shopDetailTest) {
        shopDetail = shopDetailTest;

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        shopDetail.mPopupwinow.dismiss();
        shopDetail.viewpager.setCurrentItem(position, true);
    }
}
