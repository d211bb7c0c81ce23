/*
 * Keeps the layout's checked map in step with one tag's checked changes, keyed by the tag's
 * position. Unchecking removes the entry. Single choice swaps the entry and records this tag as
 * the last checked view. Multiple choice adds an entry only while the max allows it.
 */
package app.widget.flow;

import android.widget.CompoundButton;

import com.jallalix.me.widget.flowlayout.TagFlowLayout;
import com.jallalix.me.widget.flowlayout.TagView;

/**
 * 流式布局标签视图的选中状态变换监听回调处理
 */
public class TagCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * position is the key this tag uses in the checked map, and value is what gets stored under
     * that key.
     */
    public final TagFlowLayout flowLayout;
    public final int position;
    public final TagView tagView;
    public final Object value;

    /**
     * 初始化构造器
     *
     * @param flowLayout    所在的流式布局集
     * @param position      标签所在的位置
     * @param tagView       对应的标签视图
     * @param value         标签对应的值
     */
    public TagCheckedChangeListener(TagFlowLayout flowLayout, int position, TagView tagView, Object value) {
        this.flowLayout = flowLayout;
        this.position = position;
        this.tagView = tagView;
        this.value = value;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) {
            // Unchecking always drops this position's entry, whatever the max check count is.
            TagFlowLayout.getCheckedMap(flowLayout).remove(position);
            tagView.updateCheckedState();
            return;
        }

        if (TagFlowLayout.getMaxCheckCount(flowLayout) == 1) {
            if (TagFlowLayout.getLastCheckedView(flowLayout) != null) {
                // The entry for the previous single-choice selection is removed first, so the map
                // holds at most one entry in this mode.
                TagFlowLayout.getCheckedMap(flowLayout).remove(TagFlowLayout.getLastCheckedView(flowLayout).getPosition());
            }
            TagFlowLayout.getCheckedMap(flowLayout).put(position, value);
            TagFlowLayout.setLastCheckedView(flowLayout, tagView);
            // The adapter's selected listener receives the map's entry stored under the tag view's
            // own position.
            TagFlowLayout.getTagAdapter(flowLayout).notifySelected(TagFlowLayout.getCheckedMap(flowLayout).get(tagView.getPosition()));
            tagView.updateCheckedState();
            return;
        }
        // With max 2 and two entries already present, neither the map nor the drawn state is
        // updated.
        if (TagFlowLayout.getMaxCheckCount(flowLayout) == -1 || TagFlowLayout.getCheckedMap(flowLayout).size() < TagFlowLayout.getMaxCheckCount(flowLayout)) {
            TagFlowLayout.getCheckedMap(flowLayout).put(position, value);
            tagView.updateCheckedState();
        }
    }
}
