/*
 * Dialog button handler that finishes the activity holding FootOrderFragment. The fragment must
 * still be attached, or getActivity returns null and this throws.
 */
package app.repair.listener2;

import android.content.DialogInterface;

import com.jallalix.me.module.repair.fragment.FootOrderFragment;

public class ExitDialogListener implements DialogInterface.OnClickListener {
    private final FootOrderFragment fragment;

    public ExitDialogListener(FootOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.getActivity().finish();
    }
}
