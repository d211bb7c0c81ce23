/*
 * Category list item click handler. It closes popMenu, shows the chosen name in activityTv and
 * resets both header texts to black. It then takes the type id at the same position, clears the
 * loaded data and fetches again.
 */
package app.repair.listener2;

import android.view.View;
import android.widget.AdapterView;

import com.jallalix.me.R;
import com.jallalix.me.module.repair.fragment.FixOrderFragment;

/**
 * 分类点击
 */
public class FixOrderTypeClickListener implements AdapterView.OnItemClickListener{
    private final FixOrderFragment fragment;

    public FixOrderTypeClickListener(FixOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.fragment.popMenu.dismiss();
        String mstr = fragment.mTypeList.get(position);
        this.fragment. activityTv.setText(mstr);
        this.fragment. activityTv.setTextColor(fragment.getActivity().getResources().getColor(R.color.black));
        this.fragment. product_tv.setTextColor(fragment.getActivity().getResources().getColor(R.color.black));
        // mTypeList and mtypeID are parallel lists, so the same position indexes both.
        this.fragment.typenum =this.fragment. mtypeID.get(position);
        // The list is emptied before getData runs, using the fragment's current mPage, pagesize
        // and statusnum with the new typenum.
        this. fragment.mlistdata.clear();
        fragment.getData(this.fragment.mPage, this.fragment.pagesize, this.fragment.statusnum, this.fragment.typenum);
    }
}
