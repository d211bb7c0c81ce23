/*
 * Dismisses the spec popup when a touch is released above the top edge of pop_layout, with both
 * measured in the content view's coordinates.
 */
package app.shop;

import android.view.MotionEvent;
import android.view.View;

import com.jallalix.me.R;

/**
 * 弹窗触摸事件监听器
 * 作用：点击弹窗外部区域时关闭弹窗
 */
public class PopupTouchListener implements View.OnTouchListener {
    public final ExpandableCartAdapter.SpecifPopup popup; // 弹出窗口实例
    public final ExpandableCartAdapter adapter; // 外部适配器实例

    public PopupTouchListener(ExpandableCartAdapter.SpecifPopup popup, ExpandableCartAdapter adapter) {
        this.popup = popup;
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 获取弹窗内容区域的顶部位置
        int height = adapter.contentView.findViewById(R.id.pop_layout).getTop();
        int y = (int) event.getY();

        // 如果用户点击外部（点击位置在弹窗上方），关闭弹窗
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (y < height) {
                popup.dismiss();
            }
        }
        // Returning true consumes every touch this listener receives, including touches inside the
        // layout.
        return true;
    }
}
