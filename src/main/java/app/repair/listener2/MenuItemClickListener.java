/*
 * Menu entry handler for FixOrderFragment. It closes popMenu, shows the chosen label in
 * product_tv, resets both header colours, and reloads the order list for the chosen status id.
 */
package app.repair.listener2;

import android.view.View;
import android.widget.AdapterView;

import com.jallalix.me.R;
import com.jallalix.me.module.repair.fragment.FixOrderFragment;

public class MenuItemClickListener implements AdapterView.OnItemClickListener {
    private final FixOrderFragment fragment;

    public MenuItemClickListener(FixOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.popMenu.dismiss();
        fragment.product_tv.setText(fragment.mlistmenu.get(position));
        fragment.activityTv.setTextColor(fragment.getActivity().getResources().getColor(R.color.black));
        fragment.product_tv.setTextColor(fragment.getActivity().getResources().getColor(R.color.black));
        // mlistmenu and mstatusID are parallel lists, so the same position gives a label and its
        // id.
        fragment.statusnum = fragment.mstatusID.get(position);
        // Cleared before getData so that rows fetched for the new status are not shown after the
        // old ones.
        fragment.mlistdata.clear();
        fragment.getData(fragment.mPage, fragment.pagesize, fragment.statusnum, fragment.typenum);
    }
}
