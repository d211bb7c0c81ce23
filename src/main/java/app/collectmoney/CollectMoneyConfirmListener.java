/*
 * Positive-button handler that resumes a paused PermissionRequest. With CameraPermissionHelper's
 * request, the system camera dialog is then shown.
 */
package app.collectmoney;

import android.content.DialogInterface;

import com.jallalix.me.module.gathering.CollectMoneyActivity;

import permissions.dispatcher.PermissionRequest;

/**
 * Dismisses its dialog, then passes control to the PermissionRequest callback through a().
 */
public class CollectMoneyConfirmListener implements DialogInterface.OnClickListener {

  public final CollectMoneyActivity activity;
  public final PermissionRequest callback;

  public CollectMoneyConfirmListener(CollectMoneyActivity activity, PermissionRequest callback) {
    this.activity = activity;
    this.callback = callback;
  }

  /**
   * The dialog closes first. proceed() then issues the camera request, whose result is matched by
   * request code in onPermissionResult.
   */
  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    //继续权限请求
    callback.proceed();
  }
}
