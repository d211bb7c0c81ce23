/*
 * Wraps a list view in a full-size RelativeLayout along with a centred placeholder: a 150 by 130
 * dp image above grey 14sp text. The placeholder is handed to the list as its empty view, so the
 * list can show or hide it as its item count changes. Any other kind of view only gets an error
 * logged, and the placeholder is still added.
 */
package app.widget.refresh.internal;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jallalix.me.R;
import com.jallalix.me.util.DensityUtil;
import com.jallalix.me.widget.refresh.view.LoadMoreRecyclerView;

/*
 * 空页面
 */
public class EmptyView extends RelativeLayout {
    public View contentView;

    /**
     * contentView must have no parent yet, because addView below attaches it here and throws if it
     * already has one.
     */
    public EmptyView(Context context, View contentView) {
        super(context);
        this.contentView = contentView;
        initEmptyView();
    }

    private void initEmptyView() {
        // The wrapper fills its parent, so CENTER_IN_PARENT centres the placeholder across the
        // whole area.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        // 中间布局
        LinearLayout emptyLayout = new LinearLayout(getContext());
        emptyLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        emptyLayout.setOrientation(LinearLayout.VERTICAL);
        emptyLayout.setLayoutParams(params);

        ImageView imageView = new ImageView(getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(DensityUtil.dp2px(getContext(),150), DensityUtil.dp2px(getContext(),130)));
        imageView.setImageResource(R.mipmap.icon_no_data);
        TextView textView = new TextView(getContext());
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        textView.setText("暂无相关数据");
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_text_color));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        emptyLayout.addView(imageView);
        emptyLayout.addView(textView);

        // For a LoadMoreRecyclerView, LoadMoreDataObserver.onChanged toggles the empty view from
        // the adapter's item count. An AdapterView shows the empty view and hides itself while its
        // adapter is empty.
        if (contentView instanceof LoadMoreRecyclerView) {
            ((LoadMoreRecyclerView) contentView).setEmptyView(emptyLayout);
        } else if (contentView instanceof AdapterView) {
            ((AdapterView<?>) contentView).setEmptyView(emptyLayout);
        } else {
            Log.e("error", "EmptyView 只支持 LoadMoreRecyclerView 和 ListView");
        }
        // The content is added before the placeholder, so the placeholder is drawn above it
        // wherever they overlap.
        addView(contentView);
        addView(emptyLayout);
    }
}
