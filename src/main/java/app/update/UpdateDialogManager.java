package app.update;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.jallalix.me.model.entity.AppVersionInfo;
import com.jallalix.me.util.ToastUtils;

import app.dialog.PromptDialog;

/**
 * 版本更新提示: shows the result of a version check as a prompt and hands the download address
 * to the system (browser / download manager). Used by the main screen on start and by the
 * settings screen on a manual check.
 */
public class UpdateDialogManager {

    public static UpdateDialogManager instance;

    public static UpdateDialogManager getInstance() {
        if (instance == null) {
            synchronized (UpdateDialogManager.class) {
                if (instance == null) {
                    instance = new UpdateDialogManager();
                }
            }
        }
        return instance;
    }

    /**
     * Shows nothing when there is no newer version. A forced update (forceUpdate == 1) has no
     * cancel button and cannot be dismissed.
     */
    public void showUpdate(final Context context, final AppVersionInfo info) {
        if (context == null || info == null || !info.isUpdate()) {
            return;
        }
        boolean force = info.getForceUpdate() == 1;
        String title = TextUtils.isEmpty(info.getVersionName())
                ? "发现新版本" : "发现新版本 " + info.getVersionName();
        String message = TextUtils.isEmpty(info.getUpdateContent())
                ? "有新版本可以更新，是否现在更新？" : info.getUpdateContent();
        PromptDialog.PromptDialogBuilder builder = new PromptDialog.PromptDialogBuilder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(!force)
                .setRightButton("立即更新", new DownloadListener(context, info, force));
        if (!force) {
            builder.setLeftButton("以后再说", null);
        }
        builder.create().show();
    }

    /**
     * Opens the download address; a forced update keeps the prompt open.
     */
    public static class DownloadListener implements DialogInterface.OnClickListener {
        public final Context context;
        public final AppVersionInfo info;
        public final boolean force;

        public DownloadListener(Context context, AppVersionInfo info, boolean force) {
            this.context = context;
            this.info = info;
            this.force = force;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (!force) {
                dialog.dismiss();
            }
            String url = info.getDownloadUrl();
            if (TextUtils.isEmpty(url)) {
                ToastUtils.showShortToast("下载地址无效");
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                ToastUtils.showShortToast("无法打开下载地址");
            }
        }
    }
}
