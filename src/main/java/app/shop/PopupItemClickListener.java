/*
 * Reacts to a tap on a spec cell in the popup grid. It records the tapped index in the grid
 * adapter, which highlights it, and in the cart adapter, where the confirm button and
 * prepareUpdate read it. It then refreshes the popup's image, price, stock and name views from
 * that spec.
 */
package app.shop;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallalix.me.R;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.mall.SpecifDatas;

import java.util.List;

/**
 * 规格列表点击监听器
 * 作用：用户点击某个规格时，更新弹窗中的显示内容
 */
public class PopupItemClickListener implements AdapterView.OnItemClickListener {
    public final ExpandableCartAdapter.SpecifPopup popup; // 弹出窗口实例
    public final ExpandableCartAdapter adapter; // 外部适配器实例
    public final List specifs; // 规格列表数据
    public final ImageView popImgView; // 规格图片视图
    public final TextView popCostView; // 规格价格视图
    public final TextView popStoreView; // 规格库存视图
    public final TextView popSizeColorView; // 规格名称视图

    public PopupItemClickListener(ExpandableCartAdapter.SpecifPopup popup,
                                  ExpandableCartAdapter adapter,
                                  List specifs,
                                  ImageView popImgView,
                                  TextView popCostView,
                                  TextView popStoreView,
                                  TextView popSizeColorView) {
        this.popup = popup;
        this.adapter = adapter;
        this.specifs = specifs;
        this.popImgView = popImgView;
        this.popCostView = popCostView;
        this.popStoreView = popStoreView;
        this.popSizeColorView = popSizeColorView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 1. 设置选中状态
        adapter.specifAdapter.setSelected(position);
        // These are cart-adapter fields shared with the confirm listener; selectedPosition holds
        // the last tapped index.
        adapter.specifChosen = true;
        adapter.selectedPosition = position;

        // 2. 获取对应的规格数据
        SpecifDatas child = (SpecifDatas) specifs.get(position);
        // The list is raw, so the element is cast; a null entry leaves the popup views as they
        // were.
        if (child != null) {
            // 3. 加载规格图片
            String specImg = child.getSpecificationsImage();
            // Only the first path of a comma-separated image list is loaded, through firstPart.
            if (specImg != null) {
                com.bumptech.glide.Glide.with(adapter.getContext())
                        .load(ApiUrl.baseShopUrlP() + adapter.firstPart(specImg))
                        .placeholder(R.mipmap.defaultpic)
                        .into(popImgView);
            }

            // 4. 更新价格、库存、名称显示
            String specifName = child.getSpecificationsName();
            // Price and stock come from the tapped spec and replace the product's values that
            // SpecifPopup showed at first.
            popCostView.setText("￥" + child.getPrice());
            popStoreView.setText("库存" + child.getStockCount() + "件");
            if (specifName != null) {
                popSizeColorView.setText(specifName);
            }
        }
    }
}
