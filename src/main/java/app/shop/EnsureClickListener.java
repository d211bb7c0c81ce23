/*
 * Handles the popup's confirm button. It closes the adapter's popup and writes the spec name into
 * the spec view of the adapter's current child row. The name is the newly picked spec if there is
 * one, otherwise the one kept from before.
 */
package app.shop;

import android.view.View;

/**
 * 弹窗中「确定」按钮点击监听器
 * 作用：确定当前选择的商品规格，并关闭弹窗
 */
public class EnsureClickListener implements View.OnClickListener {
    public final ExpandableCartAdapter.SpecifPopup popup; // 弹出窗口实例
    public final ExpandableCartAdapter adapter; // 外部适配器实例

    public EnsureClickListener(ExpandableCartAdapter.SpecifPopup popup, ExpandableCartAdapter adapter) {
        this.popup = popup;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // 1. 关闭弹窗（popup.dismiss()）
        // 2. 如果用户选择了规格，更新 selectedSpecName
        // 3. 将选择的规格名称显示在页面项（currentHolder.specView）
        adapter.popup.dismiss();
        // -1 means no spec was tapped, so the previously stored selectedSpecName is shown again.
        if (adapter.selectedPosition != -1) {
            adapter.selectedSpecName = adapter.specifs.get(adapter.selectedPosition).getSpecificationsName();
        }
        adapter.currentHolder.specView.setText(adapter.selectedSpecName);
    }
}
