package app.fragment.listener;

import android.content.DialogInterface;

import com.jallalix.anew.fragment.ShopMallFragment;

import runtime.permission.CancellableTask;

public class PermissionDeniedListener implements DialogInterface.OnClickListener {
    private final ShopMallFragment fragment;
    private final CancellableTask callback;

    public PermissionDeniedListener(ShopMallFragment fragment, CancellableTask callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Cancels the pending task. With CallPhoneRequest, that shows the denied notice.
        callback.cancel();
    }
}
