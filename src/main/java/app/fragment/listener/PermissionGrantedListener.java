package app.fragment.listener;

import android.content.DialogInterface;

import com.jallalix.anew.fragment.ShopMallFragment;

import runtime.permission.CancellableTask;

public class PermissionGrantedListener implements DialogInterface.OnClickListener {
    private final ShopMallFragment fragment;
    private final CancellableTask callback;

    public PermissionGrantedListener(ShopMallFragment fragment, CancellableTask callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Lets the pending task continue. With CallPhoneRequest, this sends the system permission
        // request.
        callback.proceed();
    }
}
