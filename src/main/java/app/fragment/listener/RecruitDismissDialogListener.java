/*
 * Dialog button listener that only dismisses the dialog; it does not use the held recruit fragment
 * or the pressed button index.
 */
package app.fragment.listener;

import android.content.DialogInterface;

import com.jallalix.anew.fragment.getHomErecruitFragment;

public class RecruitDismissDialogListener implements android.content.DialogInterface.OnClickListener {

    public final getHomErecruitFragment fragment;

    public RecruitDismissDialogListener( getHomErecruitFragment getHomErecruitFragment ) {
        super();
        fragment = getHomErecruitFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
