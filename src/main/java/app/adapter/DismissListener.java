/*
 * Dialog button handler that only dismisses the dialog, whichever button was pressed.
 */
package app.adapter;

import android.content.DialogInterface;

import com.jallalix.anew.adapter.ShareAdapter;

public class DismissListener implements DialogInterface.OnClickListener {
    public final ShareAdapter adapter;

    public DismissListener(ShareAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
