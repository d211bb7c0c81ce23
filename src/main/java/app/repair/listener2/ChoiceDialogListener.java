/*
 * Dialog button handler for FootOrderFragment. It closes the dialog and reloads the areas for
 * MallUtils.cityCode through one of two presenters.
 */
package app.repair.listener2;

import android.content.DialogInterface;

import com.jallalix.me.module.repair.fragment.FootOrderFragment;

import app.mall.listener.MallUtils;

public class ChoiceDialogListener implements DialogInterface.OnClickListener {
    private final FootOrderFragment fragment;

    public ChoiceDialogListener(FootOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // kfals 1 uses pickAreaPresenter and 2 uses infoPresenter; any other value only closes the
        // dialog.
        if (fragment.kfals == 1) {
            fragment.pickAreaPresenter.loadAreas(MallUtils.cityCode);
        } else if (fragment.kfals == 2) {
            fragment.infoPresenter.loadAreas(MallUtils.cityCode);
        }
    }
}
