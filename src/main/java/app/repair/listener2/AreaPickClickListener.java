/*
 * Handles the two buttons of FootOrderFragment's area pick popup. Submit applies the area at
 * pickindex and requests the distance price for it; point only closes the popup.
 */
package app.repair.listener2;

import android.view.View;

import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.module.repair.fragment.FootOrderFragment;

public class AreaPickClickListener implements View.OnClickListener {
    private final FootOrderFragment fragment;

    public AreaPickClickListener(FootOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                fragment.pickWindow.dismiss();
                // pickindex must be a valid index into pData, or get throws
                // IndexOutOfBoundsException.
                fragment.pickId = fragment.pData.get(fragment.pickindex).getId();
                fragment.edit_part1.setVisibility(View.VISIBLE);
                fragment.edit_part1.setText(fragment.context.getResources().getString(R.string.sited) + fragment.pData
                        .get(fragment.pickindex).getName());
                fragment.ispop = false;
                // The price request uses the logged-in user's id, so getLoginInfo must be non-null
                // when submit is pressed. It is sent together with the picked point id and areaId.
                fragment.runPresenter.loadDistMoney(App.getInstance().getLoginInfo().getId(), fragment.pickId, fragment.areaId);
                break;
            case R.id.point:
                fragment.pickWindow.dismiss();
                break;
        }
    }
}
