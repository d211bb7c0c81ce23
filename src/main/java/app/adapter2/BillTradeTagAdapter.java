/*
 * Supplies the tag views for the bill filter, one per FilterTag, each showing the tag's name.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;

import app.widget.flow.TagAdapter;

import com.jallalix.me.R;
import com.jallalix.me.widget.BillFilterWindow;
import com.jallalix.me.widget.flowlayout.TagView;

public class BillTradeTagAdapter extends TagAdapter<BillFilterWindow.FilterTag> {
    @Override
    public TagView createTagView(Context context) {
        // The root of this layout must be a TagView, or this cast fails.
        return (TagView) LayoutInflater.from(context).inflate(R.layout.item_bill_trade, null);
    }

    @Override
    public void bindTagView(TagView tagView, BillFilterWindow.FilterTag data) {
        tagView.setText(data.getName());
    }
}
