/*
 * Handles the two buttons of WashOrderFragment's branch popup. Point only closes it; submit closes
 * it and opens CarTypeActivity for the branch at choseIndex.
 */
package app.repair.listener2;

import android.view.View;

import com.jallalix.me.R;
import com.jallalix.me.base.BaseFragment;
import com.jallalix.me.module.repair.CarTypeActivity;
import com.jallalix.me.module.repair.fragment.WashOrderFragment;

public class WashPopClickListener implements View.OnClickListener {
    private final WashOrderFragment fragment;

    public WashPopClickListener(WashOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.point:
                fragment.popWindow.dismiss();
                break;
            case R.id.submit:
                fragment.popWindow.dismiss();
                //跳转到CarTypeActivity
                int branchId = fragment.bDatas.get(fragment.choseIndex).getId();
                // The cast to BaseFragment only reaches the context field declared there.
                CarTypeActivity.start(((BaseFragment) fragment).context, branchId);
                break;
        }
    }
}
