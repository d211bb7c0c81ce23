/*
 * Wraps a non-cancelable Dialog that shows a rotating spinner with a message. It either dismisses
 * quietly or swaps the spinner for a success or failure icon and dismisses after 2000 ms. The
 * constructor builds every view once through initDialog; showLoading or showLoadingMessage starts
 * the animation, and showFailure, showFailureAndFinish or showOutcome end it through applyOutcome.
 * The delayed end runs DismissLoadingTask on the shared handler, and that task reads the fields
 * through the static getters. The context must be an Activity, because the show methods and the
 * task cast it.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallalix.me.R;

/**
 * 简单封装了一下Dialog，方便需要显示加载Loading dialog的地方
 */
public class LoadingDialogHelper {

    /**
     * Bound to the looper of the thread that builds the helper; delayed dismiss tasks run there.
     */
    public final Handler handler = new Handler();

    public Context context;

    public Dialog dialog;

    public TextView loadingText;

    public ImageView loadingImage;

    public ImageView iconImage;

    public Animation rotateAnimation;

    public LoadingDialogHelper(Context context) {
        this.context = context;
        initDialog(context);
    }

    private void initDialog(Context context) {
        dialog = new Dialog(context, R.style.loading_dialog);
        dialog.setCancelable(false);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        loadingText = (TextView) dialogView.findViewById(R.id.loading_text);
        loadingImage = (ImageView) dialogView.findViewById(R.id.loading_img);
        iconImage = (ImageView) dialogView.findViewById(R.id.loading_dialog_iv_ico);
        // Turns 0 to 359 degrees around the view's centre (0.5f of its own width and height).
        rotateAnimation = new RotateAnimation(0, 359,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(1200);
        // The 1200 ms turn repeats until the animation is cancelled.
        rotateAnimation.setRepeatCount(Animation.INFINITE);

        dialog.setContentView(dialogView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
    }

    public void showLoadingMessage(String message) {
        // Both show methods do nothing while the dialog is already up or the Activity is
        // finishing, so no dialog is shown on a window that is closing.
        if (context != null && !dialog.isShowing()) {
            if (!((Activity) context).isFinishing()) {
                // A null or empty message falls back to the default loading text. Unlike
                // showLoading, this method leaves the icon and spinner visibility as they are.
                if (!TextUtils.isEmpty(message)) {
                    loadingText.setText(message);
                } else {
                    loadingText.setText("加载中");
                }
                dialog.show();
                loadingImage.startAnimation(rotateAnimation);
            }
        }
    }

    public void showLoading() {
        if (context != null && !dialog.isShowing()) {
            if (!((Activity) context).isFinishing()) {
                loadingText.setText("加载中");
                // Resets the views that applyOutcome may have swapped, so a reused helper shows
                // the spinner again.
                iconImage.setVisibility(View.GONE);
                loadingImage.setVisibility(View.VISIBLE);
                dialog.show();
                loadingImage.startAnimation(rotateAnimation);
            }
        }
    }

    public void showFailure(String message) {
        applyOutcome(message, false, false);
    }

    public void showFailureAndFinish(String message, boolean finishActivity) {
        applyOutcome(message, false, finishActivity);
    }

    public void showOutcome(String message, boolean success, boolean finishActivity) {
        applyOutcome(message, success, finishActivity);
    }

    private void applyOutcome(String message, boolean success, boolean finishActivity) {
        // Outcome calls are ignored when no loading dialog is showing.
        if (!dialog.isShowing()) return;

        // An empty message dismisses at once with no icon and never finishes the Activity, even
        // when finishActivity is true.
        if (TextUtils.isEmpty(message)) {
            rotateAnimation.cancel();
            dialog.dismiss();
        } else {
            loadingImage.clearAnimation();
            iconImage.setVisibility(View.VISIBLE);
            iconImage.setImageResource(success ? R.mipmap.icon_loading_success : R.mipmap.icon_loading_fail);
            loadingImage.setVisibility(View.GONE);
            loadingText.setText(message);
            // After 2000 ms DismissLoadingTask restores the spinner, dismisses the dialog and, if
            // requested, finishes the Activity. A second outcome call within that window posts a
            // second task.
            handler.postDelayed(new DismissLoadingTask(this, finishActivity), 2000);
        }
    }

    public void setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
    }

    /**
     * These static getters are how DismissLoadingTask reaches the helper's fields.
     */
    public static Dialog getDialog(LoadingDialogHelper helper) {
        return helper.dialog;
    }

    public static Animation getRotateAnimation(LoadingDialogHelper helper) {
        return helper.rotateAnimation;
    }

    public static ImageView getLoadingImage(LoadingDialogHelper helper) {
        return helper.loadingImage;
    }

    public static Context getContext(LoadingDialogHelper helper) {
        return helper.context;
    }

    public static ImageView getIconImage(LoadingDialogHelper helper) {
        return helper.iconImage;
    }
}
