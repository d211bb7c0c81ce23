/*
 * Holds the coupon list page and is registered for its list item clicks; the click handler has an
 * empty body, so tapping a row changes nothing.
 */
package app.listener;

import android.view.View;
import android.widget.AdapterView;

import com.jallalix.anew.activity.CoupListPage;

public class CoupListItemClickListener implements AdapterView.OnItemClickListener{

    public final CoupListPage page;

    public CoupListItemClickListener(CoupListPage coupListPage) {

        this.page=coupListPage;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }
}
