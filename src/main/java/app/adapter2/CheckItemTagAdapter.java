/*
 * Tag adapter for the flow layout: it inflates a TagView for each tag and labels it with the
 * item's status name.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;

import com.jallalix.me.R;
import com.jallalix.me.model.entity.CheckItem;
import com.jallalix.me.widget.flowlayout.TagView;

import app.widget.flow.TagAdapter;

/**
 * 账单标签.
 */

public class CheckItemTagAdapter extends TagAdapter<CheckItem> {

    @Override
    public TagView createTagView(Context context) {
        // Inflated with no parent; the layout's root view must be a TagView for this cast to work.
        return (TagView) LayoutInflater.from(context).inflate(R.layout.item_bill_trade, null);
    }

    @Override
    public void bindTagView(TagView tagView, CheckItem checkItem) {
        tagView.setText(checkItem.getStatusName());
    }
}
