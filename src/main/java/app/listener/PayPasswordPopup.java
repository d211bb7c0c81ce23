/*
 * Popup window with a digit keypad for the six-digit payment password of one order. Each keypad
 * press appends a digit and reveals the next of six placeholder views. The sixth digit shows a
 * loading message and sends the Base64-encoded password, with secretKey, orderNo and the logged-in
 * user id, through ApiClient request type 12, whose reply goes to PayResultCallback. The static
 * helpers give outside handlers access to the loading view, the digit reset and the
 * forget-password dialog. Closing the popup reports a failed payment to payListener before
 * dismissing.
 */
package app.listener;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.module.security.FindPayPassActivity;
import com.jallalix.me.util.Base64Util;

import app.dialog.LoadingDialogHelper;
import app.net.ApiClient;
import app.net.AppUtils;
import app.ui.dialog.CenteredDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Introduction: 支付密码输入框
 */

public class PayPasswordPopup extends PopupWindow implements View.OnClickListener {
    public final View contentView;
    public View passOneView;
    public View passTwoView;
    public View passThreeView;
    public View passFourView;
    public View passFiveView;
    public View passSixView;
    public TextView forgetPasswordView;
    public ImageView closeButton;

    /**
     * Digits typed so far, never more than six; the list size is also the number of placeholder
     * views currently shown.
     */
    public List<String> enteredDigits = new ArrayList<>();
    /**
     * The six placeholder views in typing order, filled by initViews; index i shows digit i.
     */
    public List<View> digitViews = new ArrayList<>();
    public final LoadingDialogHelper loadingView;
    public boolean isSubmitting = false;
    public String orderNo;
    /**
     * Receives false when the close button is pressed.
     */
    public PayWindow.PayCallback payListener;
    public Context context;
    /**
     * Sent unchanged with the password in every submit request.
     */
    public String secretKey;

    public PayPasswordPopup(Context context, String orderNo, String secretKey, PayWindow.PayCallback payListener) {
        super(context);
        this.context = context;
        this.orderNo = orderNo;
        this.payListener = payListener;
        this.secretKey = secretKey;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.paypassword, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup take input focus instead of the window below it.
        setFocusable(true);
        // Semi-transparent black background, alpha 0xb0, behind the keypad.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);

        loadingView = new LoadingDialogHelper(context);
        initViews();
    }

    // Accessors used by the popup's listener classes
    public static LoadingDialogHelper getLoadingView(PayPasswordPopup popup) {
        return popup.loadingView;
    }

    /**
     * Gives outside handlers a way to open the private forget-password dialog.
     */
    public static void openForgetDialog(PayPasswordPopup popup) {
        popup.showForgetDialog();
    }

    /**
     * Gives outside handlers a way to empty the input and hide every shown placeholder.
     */
    public static void resetDigits(PayPasswordPopup popup) {
        popup.clearDigits();
    }

    @Override
    public void onClick(View v) {
        // Digit keys append their value, delete removes the last digit, forget_password opens
        // FindPayPassActivity, and close reports failure and dismisses.
        switch (v.getId()) {
            case R.id.zero:
                appendDigit("0");
                break;
            case R.id.one:
                appendDigit("1");
                break;
            case R.id.two:
                appendDigit("2");
                break;
            case R.id.three:
                appendDigit("3");
                break;
            case R.id.four:
                appendDigit("4");
                break;
            case R.id.five:
                appendDigit("5");
                break;
            case R.id.six:
                appendDigit("6");
                break;
            case R.id.seven:
                appendDigit("7");
                break;
            case R.id.eight:
                appendDigit("8");
                break;
            case R.id.nine:
                appendDigit("9");
                break;
            case R.id.delete:
                // Hides the placeholder at the last filled index, then removes that digit; with
                // three digits entered, index 2 is hidden and the size drops to 2. On an empty
                // list this does nothing.
                if (enteredDigits.size() > 0) {
                    digitViews.get(enteredDigits.size() - 1).setVisibility(View.GONE);
                    enteredDigits.remove(enteredDigits.size() - 1);
                }
                break;
            case R.id.forget_password:
                FindPayPassActivity.start(context);
                break;
            case R.id.close:
                // The callback hears of the failure before dismiss runs the dismiss listener set
                // in initViews.
                payListener.onPayResult(false);
                dismiss();
                break;
        }
    }

    private void initViews() {
        passOneView = contentView.findViewById(R.id.pass_one);
        passTwoView = contentView.findViewById(R.id.pass_two);
        passThreeView = contentView.findViewById(R.id.pass_three);
        passFourView = contentView.findViewById(R.id.pass_four);
        passFiveView = contentView.findViewById(R.id.pass_five);
        passSixView = contentView.findViewById(R.id.pass_six);
        closeButton = (ImageView) contentView.findViewById(R.id.close);
        forgetPasswordView = (TextView) contentView.findViewById(R.id.forget_password);

        // This order fixes which placeholder matches which digit position; appendDigit, delete and
        // clearDigits all index into this list.
        digitViews.add(passOneView);
        digitViews.add(passTwoView);
        digitViews.add(passThreeView);
        digitViews.add(passFourView);
        digitViews.add(passFiveView);
        digitViews.add(passSixView);

        forgetPasswordView.setOnClickListener(this);
        contentView.findViewById(R.id.one).setOnClickListener(this);
        contentView.findViewById(R.id.two).setOnClickListener(this);
        contentView.findViewById(R.id.three).setOnClickListener(this);
        contentView.findViewById(R.id.four).setOnClickListener(this);
        contentView.findViewById(R.id.five).setOnClickListener(this);
        contentView.findViewById(R.id.six).setOnClickListener(this);
        contentView.findViewById(R.id.seven).setOnClickListener(this);
        contentView.findViewById(R.id.eight).setOnClickListener(this);
        contentView.findViewById(R.id.nine).setOnClickListener(this);
        contentView.findViewById(R.id.zero).setOnClickListener(this);
        contentView.findViewById(R.id.delete).setOnClickListener(this);
        closeButton.setOnClickListener(this);
        setOnDismissListener(new PayPasswordDismissListener(this));
    }

    private void appendDigit(String digit) {
        // Presses beyond six digits are ignored until the list is shortened or cleared, so a
        // seventh tap cannot start a second submission.
        if (enteredDigits.size() >= 6)
            return;

        enteredDigits.add(digit);
        // After the add, size minus one is the new digit's slot: the first digit shows index 0 and
        // the sixth shows index 5.
        digitViews.get(enteredDigits.size() - 1).setVisibility(View.VISIBLE);

        // Submission fires exactly when the sixth digit arrives; pressing 1, 2, 3, 4, 5, 6 builds
        // "123456".
        if (enteredDigits.size() == 6) {
            loadingView.showLoadingMessage("正在提交");
            String passwordStr = "";
            for (int i = 0; i < enteredDigits.size(); i++) {
                passwordStr += enteredDigits.get(i);
            }
            submitPassword(passwordStr);
        }
    }

    private void submitPassword(String passwordStr) {
        Map<String, String> map = new HashMap<>();
        map.put("secretKey", secretKey);
        map.put("orderNo", orderNo);
        // The password is sent Base64-encoded rather than as plain digits.
        String base64Pwd = Base64Util.encode(passwordStr);
        map.put("payPwd", base64Pwd);
        // Concatenating with an empty string turns the numeric user id into text for the string
        // map.
        map.put("userId", App.getInstance().getLoginInfo().getId() + "");

        // The map is sent as request type 12, and the reply is handled by a PayResultCallback that
        // holds this popup.
        ApiClient.getInstance().requestByType(map, 12, new PayResultCallback(this));
    }

    private void clearDigits() {
        // Only the filled slots need hiding, because the remaining ones are already gone.
        for (int i = 0; i < enteredDigits.size(); i++) {
            digitViews.get(i).setVisibility(View.GONE);
        }
        enteredDigits.clear();
    }

    /**
     * Reached only through openForgetDialog.
     */
    private void showForgetDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.forget_dailog, null);
        final CenteredDialog dialog = new CenteredDialog(context, 0, 0, view, R.style.dialog);
        Button confirm = (Button) view.findViewById(R.id.bt_confirm);
        Button cancel = (Button) view.findViewById(R.id.bt_cancel);
        // Touching outside the dialog does not close it; only its buttons act.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        double windowWidth = AppUtils.getWindowWidth(context);
        // The width is set after show, at 80% of the window width; for example, 1080 px gives 864.
        lp.width = (int) (windowWidth * 0.8);
        dialog.getWindow().setAttributes(lp);
        // The confirm button gets CancelDialogClickListener and the cancel button gets
        // FindPayPassClickListener; both receive this popup and the dialog.
        confirm.setOnClickListener(new CancelDialogClickListener(this,dialog));
        cancel.setOnClickListener(new FindPayPassClickListener(this,dialog));
    }

}
