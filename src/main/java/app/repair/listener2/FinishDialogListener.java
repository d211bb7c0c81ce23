/*
 * Dialog button handler that closes the screen hosting FootOrderFragment by finishing its
 * activity. getActivity is null once the fragment is detached.
 */
package app.repair.listener2;

import android.content.DialogInterface;

import com.jallalix.me.module.repair.fragment.FootOrderFragment;

public class FinishDialogListener implements DialogInterface.OnClickListener {
    private final FootOrderFragment fragment;

    public FinishDialogListener(FootOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.getActivity().finish();
    }
}
