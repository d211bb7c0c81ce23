/*
 * Dismisses the given MenuDialog whenever the view carrying this listener is clicked.
 */
package app.dialog;

import android.view.View;

public class CancelButtonClickListener implements View.OnClickListener {

    public final MenuDialog.Builder builder;

    public final MenuDialog dialog;

    public CancelButtonClickListener(MenuDialog.Builder builder, MenuDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
