/*
 * Dialog button handler whose click does nothing but dismiss the dialog that raised it.
 */
package app.fragment.listener;

import android.content.DialogInterface;

import com.jallalix.anew.fragment.getHomeFragment;

public class DismissClickListener implements DialogInterface.OnClickListener {
    public final getHomeFragment fragment;

    public DismissClickListener(getHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
