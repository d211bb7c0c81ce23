/*
 * Decides what a click on one tag does to its checked state, based on the layout's max check count
 * and its checked map. A max of 1 means single choice, and -1 means no limit.
 */
package app.widget.flow;

import android.widget.CompoundButton;

import com.jallalix.me.widget.flowlayout.TagFlowLayout;
import com.jallalix.me.widget.flowlayout.TagView;

/**
 * 流式布局标签视图的点击选中切换处理
 *
 * 用于提供选中状态变换
 */
public class TagCheckListener implements TagView.OnTagClickListener {
    public final TagFlowLayout flowLayout;
    public final TagView tagView;

    /**
     * 初始化构造器
     *
     * @param flowLayout    所在的流式布局集
     * @param tagView       对应的标签内容
     */
    public TagCheckListener(TagFlowLayout flowLayout, TagView tagView) {
        this.flowLayout = flowLayout;
        this.tagView = tagView;
    }

    @Override
    public void onTagClick(CompoundButton buttonView) {
        if (tagView.isTagChecked()) {
            // In single choice with exactly one tag checked, the click is ignored, so the only
            // selection cannot be cleared by clicking it again.
            if (TagFlowLayout.getMaxCheckCount(flowLayout) == 1 && TagFlowLayout.getCheckedMap(flowLayout).size() == 1) {
                return;
            }
            tagView.setChecked(false);
            return;
        }

        // In single choice, the previously checked view is unchecked before this one is checked,
        // so only one tag ends up checked.
        if (TagFlowLayout.getMaxCheckCount(flowLayout) == 1) {
            if (TagFlowLayout.getLastCheckedView(flowLayout) != null) {
                TagFlowLayout.getLastCheckedView(flowLayout).setChecked(false);
            }
            tagView.setChecked(true);
            return;
        }
        // With max 3 and three tags already checked, the click does nothing; a max of -1 skips the
        // size check.
        if (TagFlowLayout.getMaxCheckCount(flowLayout) == -1 || TagFlowLayout.getCheckedMap(flowLayout).size() < TagFlowLayout.getMaxCheckCount(flowLayout)) {
            tagView.setChecked(true);
        }
    }
}
