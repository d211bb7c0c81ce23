package app.repair.listener2;

import android.content.DialogInterface;

import com.jallalix.me.module.repair.fragment.FixOrderFragment;

import k.a.g_2;

/**
 * Dialog button that dismisses itself and then calls cancel() on the given task.
 */
public class CancelDialogListener implements DialogInterface.OnClickListener {
    private final FixOrderFragment fragment;
    private final g_2 task;

    public CancelDialogListener(FixOrderFragment fragment, g_2 task) {
        this.fragment = fragment;
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        task.cancel();
    }
}
