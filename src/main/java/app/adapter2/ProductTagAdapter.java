/*
 * Builds one TagView per ProductInfo for a flow TagAdapter, labelling it with the product name.
 * Each tag gets a TagCheckListener that shows or clears its check mark, and the tag at position 0
 * starts checked.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;

import com.jallalix.me.R;
import com.jallalix.me.model.entity.ProductInfo;
import com.jallalix.me.widget.flowlayout.TagView;

import app.widget.flow.TagAdapter;

public class ProductTagAdapter extends TagAdapter<ProductInfo> {

    @Override
    public TagView createTagView(Context context) {
        return (TagView) LayoutInflater.from(context).inflate(R.layout.item_product_label, null);
    }

    @Override
    public void bindTagView(TagView tagView, ProductInfo tag) {
        tagView.setText(tag.getProductName());
        tagView.setOnChangeCheckCallback(new TagCheckListener(this, tagView));
        //默认设置第一个选中
        if (tagView.getPosition() == 0) {
            tagView.setChecked(true);
        }
    }
}
