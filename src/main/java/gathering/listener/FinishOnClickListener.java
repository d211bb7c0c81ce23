/*
 * Handles a dialog button by closing the dialog and finishing the fragment's activity; the
 * fragment must still be attached, or getActivity() gives null.
 */
package gathering.listener;

import android.content.DialogInterface;

import com.jallalix.me.module.gathering.fragment.CollectMoneyCodeFragment;

public class FinishOnClickListener implements DialogInterface.OnClickListener {
    public final CollectMoneyCodeFragment fragment;

    public FinishOnClickListener(CollectMoneyCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.getActivity().finish();
    }
}
