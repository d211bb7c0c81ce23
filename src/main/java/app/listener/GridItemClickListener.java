/*
 * Toggles the clicked state of one classification cell in a category grid built by
 * MasterClassCallback, then redraws that grid so the cell shows its new state. Each grid gets its
 * own listener, which holds that grid's item list and adapter.
 */
package app.listener;

import android.view.View;
import android.widget.AdapterView;

import com.jallalix.anew.bean.MasterClass;

import java.util.List;

import app.adapter.ClassifyAdapter;

/**
 * 功能描述: 物品 Grid item 点击事件
 */
public class GridItemClickListener implements AdapterView.OnItemClickListener {

    private final MasterClassCallback parent;
    private final List items;
    private final ClassifyAdapter gridAdapter;

    public GridItemClickListener(MasterClassCallback parent, List items, ClassifyAdapter gridAdapter) {
        this.parent = parent;
        this.items = items;
        this.gridAdapter = gridAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        // The cast expects items to hold only MaintenanceClassifyListBean entries, and position
        // indexes the same list the adapter shows.
        MasterClass.DataBean.MaintenanceClassifyListBean maintenanceClassifyListBean = (MasterClass.DataBean.MaintenanceClassifyListBean) items.get(position);
        maintenanceClassifyListBean.setClick(!maintenanceClassifyListBean.isClick());
        gridAdapter.notifyDataSetChanged();

    }
}
