/*
 * Makes an ExpandableListView take the full height of all its rows, so a scrolling parent can hold
 * it without clipping; only the height measure changes.
 */
package com.jallalix.me.adapter.malladapt.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class FinalExpandableListView extends ExpandableListView {

    public FinalExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 用最大高度测量，使列表全部展开
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // MAX_VALUE >> 2 fits in the size bits of a MeasureSpec, and AT_MOST lets every row be
        // laid out.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
