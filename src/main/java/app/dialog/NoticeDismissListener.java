/*
 * When a NoticeDialog is dismissed, destroys its web view and saves the message id under the
 * dialog's noticeIdKey, so NoticeDialog.show can skip that web notice later.
 */
package app.dialog;

import android.content.DialogInterface;

import com.jallalix.me.util.SPUtil;

public class NoticeDismissListener implements DialogInterface.OnDismissListener {

    public final NoticeDialog dialog;

    public NoticeDismissListener(NoticeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        NoticeDialog.getWebView(this.dialog).destroyWebView();
        // A message without an id stores nothing, so it is never skipped.
        if (NoticeDialog.getMessage(this.dialog).getId() != null) {
            SPUtil.put(false, this.dialog.noticeIdKey, String.valueOf(NoticeDialog.getMessage(this.dialog).getId()));
        }
    }
}
