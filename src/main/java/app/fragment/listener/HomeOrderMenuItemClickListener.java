/*
 * Applies a status picked from the order screen's popup menu. It closes the popup, shows the
 * status in product_tv, resets both labels to black, and reloads the order list from page 0 with
 * the new filter.
 */
package app.fragment.listener;

import android.view.View;
import android.widget.AdapterView;

import com.jallalix.anew.fragment.getHomeOrderFragment;
import com.jallalix.me.R;

public class HomeOrderMenuItemClickListener implements AdapterView.OnItemClickListener {
    private final getHomeOrderFragment fragment;

    public HomeOrderMenuItemClickListener(getHomeOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1,
                            final int position, long arg3) {

        fragment.popMenu.dismiss();
        fragment.product_tv.setText(fragment.mlistmenu
                .get(position));
        fragment.activityTv
                .setTextColor(fragment.getActivity().getResources()
                        .getColor(R.color.black));
        fragment.product_tv
                .setTextColor(fragment.getActivity().getResources()
                        .getColor(R.color.black));
        // The status filter is the zero-based row index as a string, so the third row sends "2";
        // typenum keeps its current value.
        fragment.statusnum = position + "";
        fragment.mlistdata.clear();
        fragment.mPage = 0;
        fragment.getData(fragment.mPage, fragment.pagesize, fragment.statusnum, fragment.typenum);
    }
}
