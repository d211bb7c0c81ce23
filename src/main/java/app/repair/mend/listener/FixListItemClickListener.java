/*
 * Opens a detail screen for the tapped entry in the fragment's list and passes that entry's id
 * under "classifyid". A fast-click guard drops taps that come too quickly, so a double tap does
 * not start two detail screens.
 */
package app.repair.mend.listener;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jallalix.anew.activity.FixDetailActivity;
import com.jallalix.me.module.repair.mend.MyFragment;

import app.mall.listener.MallUtils;

/**
 * 维修列表项目点击监听器
 */
public class FixListItemClickListener implements AdapterView.OnItemClickListener {

    public final MyFragment fragment;

    public FixListItemClickListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!MallUtils.isFastClick()) {
            // getActivity() must be non-null here, which means the fragment must still be attached
            // when the tap arrives.
            Intent intent = new Intent(fragment.getActivity(), FixDetailActivity.class);
            // position indexes listDatas, which must match what the list shows.
            intent.putExtra("classifyid", fragment.listDatas.get(position).getId());
            fragment.getActivity().startActivity(intent);
        }
    }
}
