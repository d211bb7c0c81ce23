/*
 * Runnable that LoadingDialogHelper.applyOutcome posts on its handler with a 2000 ms delay. It
 * hides the result icon and shows the spinner again, so the next show starts from the loading
 * state. It then cancels the rotation, dismisses the dialog and, when asked, finishes the
 * Activity, which requires the helper's context to be an Activity.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;

public class DismissLoadingTask implements Runnable {
    public final LoadingDialogHelper loadingDialog;

    public final boolean finishActivity;

    public DismissLoadingTask(LoadingDialogHelper loadingDialog, boolean finishActivity) {
        this.loadingDialog = loadingDialog;
        this.finishActivity = finishActivity;
    }

    @Override
    public void run() {
        LoadingDialogHelper.getIconImage(loadingDialog).setVisibility(View.GONE);
        LoadingDialogHelper.getLoadingImage(loadingDialog).setVisibility(View.VISIBLE);
        LoadingDialogHelper.getRotateAnimation(loadingDialog).cancel();
        LoadingDialogHelper.getDialog(loadingDialog).dismiss();
        if (finishActivity) {
            ((Activity) LoadingDialogHelper.getContext(loadingDialog)).finish();
        }
        // Removes this same task from the helper's handler queue if it is still pending there.
        loadingDialog.handler.removeCallbacks(this);
    }
}
