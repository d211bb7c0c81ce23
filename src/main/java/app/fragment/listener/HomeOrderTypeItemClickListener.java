/*
 * Applies an order type picked from the popup list. It closes the list, shows the type name in
 * activityTv, resets both labels to black, and restarts the list from page 0 with the new type
 * filter.
 */
package app.fragment.listener;

import android.view.View;
import android.widget.AdapterView;

import com.jallalix.anew.fragment.getHomeOrderFragment;
import com.jallalix.me.R;

public class HomeOrderTypeItemClickListener implements AdapterView.OnItemClickListener {
    private final getHomeOrderFragment fragment;

    public HomeOrderTypeItemClickListener(getHomeOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1,
                            final int position, long arg3) {
        fragment.popMenu.dismiss();
        String typeName = fragment.mTypeList.get(position);
        fragment.activityTv.setText(typeName);
        fragment.activityTv
                .setTextColor(fragment.getActivity().getResources()
                        .getColor(R.color.black));
        fragment.product_tv
                .setTextColor(fragment.getActivity().getResources()
                        .getColor(R.color.black));
        // The type filter is one-based, unlike the zero-based status: row 0 sends "1" and row 2
        // sends "3".
        fragment.typenum = (position + 1) + "";

        // Dropping old rows and resetting the page keeps results from the previous filter out of
        // the list.
        fragment.mlistdata.clear();
        fragment.mPage = 0;
        fragment.getData(fragment.mPage, fragment.pagesize, fragment.statusnum, fragment.typenum);

    }
}
