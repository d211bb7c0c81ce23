/*
 * Opens RepairSortActivity for a tapped repair type, passing the fragment's mTypeDatas wrapped in
 * ListRepairTypeDatas, the tapped position and the app's current pageIndex.
 */
package app.fragment.listener;

import android.view.View;
import android.widget.AdapterView;

import com.jallalix.anew.fragment.FixDexFragment;
import com.jallalix.me.base.BaseFragment;
import com.jallalix.me.model.pairmodel.ListRepairTypeDatas;
import com.jallalix.me.module.repair.mend.RepairSortActivity;

public class RepairTypeItemClickListener implements AdapterView.OnItemClickListener {
    public final FixDexFragment fragment;

    public RepairTypeItemClickListener(FixDexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast to BaseFragment is how its context field is reached.
        RepairSortActivity.startnew(((BaseFragment) fragment).context, new ListRepairTypeDatas(fragment.mTypeDatas),
                position,fragment.app.pageIndex);
    }
}
