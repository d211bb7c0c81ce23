/*
 * Puts a custom fingerprint view inside a PromptDialog and connects it to a FingerprintIdentify
 * helper. startVerify starts identification with maxAttempts tries and then shows the dialog. A
 * mismatch shakes the tip and shows 再试一次. Success dismisses the dialog and calls the
 * VerifyCallback, and failure shows a toast and dismisses it. Every dismissal, including the
 * cancel button, runs FingerDismissListener, which resets the tip and cancels identification.
 */
package app.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.jallalix.me.R;
import com.jallalix.me.util.DensityUtil;
import com.jallalix.me.util.ToastUtils;

import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;
import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

/**
 * 指纹验证
 */
public class FingerValidateDialog implements BaseFingerprint.FingerprintIdentifyListener {

    public Activity activity;
    public FingerprintIdentify fingerprintHelper;
    public TextView tipText;
    public TextView messageText;
    public VerifyCallback listener;
    /**
     * Read only when startVerify calls startIdentify, so a change after that does not affect the
     * current run.
     */
    public int maxAttempts =3;
    public TranslateAnimation shakeAnimation;
    public PromptDialog dialog;


    public FingerValidateDialog(Activity context) {
        this.activity =context;
        initView();
    }

    private void initView() {

        fingerprintHelper = new FingerprintIdentify(activity);

        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_finger_validate, null);
        tipText = (TextView) view.findViewById(R.id.finger_validate_tv_tip);
        messageText = (TextView) view.findViewById(R.id.finger_validate_tv_message);
        tipText.setText(activity.getString(R.string.app_name).concat("的指纹"));
        dialog = new PromptDialog.PromptDialogBuilder(activity)
                .setCustomView(view)
                .setLeftButton("取消",null)
                .create();
        // The cancel button has no listener of its own. The cleanup on dismiss happens here for
        // every way the dialog can close.
        dialog.setOnDismissListener(new FingerDismissListener(this));

        // Moves horizontally from -25dp to +25dp, half of 50dp on each side. Each pass takes 100
        // ms. With 3 reversing repeats there are four passes, about 400 ms in total.
        shakeAnimation =new TranslateAnimation(-DensityUtil.dp2px(activity, 50f)/2f,DensityUtil.dp2px(activity, 50f)/2f,0,0);
        shakeAnimation.setDuration(100);
        shakeAnimation.setRepeatCount(3);
        shakeAnimation.setRepeatMode(TranslateAnimation.REVERSE);

    }


    /**
     * 开始指纹识别
     */
    public void startVerify(){
        // Identification starts before the dialog is shown, so callbacks can arrive as soon as it
        // opens.
        fingerprintHelper.startIdentify(maxAttempts, this);
        dialog.show();
    }

    public void setMessage(String message){
        messageText.setText(message);
    }

    /**
     * 手动取消指纹识别
     */
    public void dismissDialog() {
        dialog.dismiss();
    }

    public interface VerifyCallback {
        void onSucceed();
    }

    public void showRetry(){
        tipText.setText("再试一次");
        // Attaching the animation and starting it now replays the shake on each mismatch.
        tipText.setAnimation(shakeAnimation);
        shakeAnimation.startNow();
    }

    @Override
    public void onSucceed() {
        dismissDialog();
        if(listener !=null) {
            listener.onSucceed();
        }
    }

    @Override
    public void onNotMatch(int helpMsgId) {
        showRetry();
    }

    @Override
    public void onFailed(boolean canceled) {
        ToastUtils.showShortToast("指纹识别失败");
        dismissDialog();
    }

    public void setListener(VerifyCallback listener){
        this.listener =listener;
    }

    /**
     * Static accessors that FingerDismissListener uses to reach this dialog's fields.
     */
    public static Activity getActivity(FingerValidateDialog fingerValidateDialog) {
        return fingerValidateDialog.activity;
    }

    public static TextView getTipText(FingerValidateDialog fingerValidateDialog) {
        return fingerValidateDialog.tipText;
    }

    public static FingerprintIdentify getFingerprintHelper(FingerValidateDialog fingerValidateDialog) {
        return fingerValidateDialog.fingerprintHelper;
    }
}
