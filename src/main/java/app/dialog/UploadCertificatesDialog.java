/*
 * Builds a centred dialog with an image, title, description and up to two buttons. The builder
 * gathers values through chained setters; create() sets up the window, fills the views, hides any
 * button whose text is empty, and shows the divider and paired button backgrounds only when both
 * buttons exist. Clicks go through LeftButtonClickListener and RightButtonClickListener, which
 * read the builder's ButtonListener on each click and dismiss the dialog when none is set.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallalix.me.R;
import com.jallalix.me.util.DensityUtil;

import android.support.annotation.NonNull;

public class UploadCertificatesDialog extends Dialog {

    public UploadCertificatesDialog(@NonNull Context context) {
        // Uses the same dialog_style theme as ShareDialog.
        super(context, R.style.dialog_style);
    }

    public static class UploadCertificatesDialogBuilder {

        public Context context;

        /**
         * Left at 0, create() passes 0 to setImageResource and no image is shown.
         */
        public int imageResId;
        public String title;
        public String description;
        public String leftText;
        public String rightText;
        public ButtonListener leftListener;
        public ButtonListener rightListener;

        public UploadCertificatesDialogBuilder(Context context) {
            this.context = context;
        }

        /**
         * Static accessors used by the click listeners to read the builder's current listeners.
         */
        public static ButtonListener getLeftListener(UploadCertificatesDialogBuilder builder) {
            return builder.leftListener;
        }

        public static ButtonListener getRightListener(UploadCertificatesDialogBuilder builder) {
            return builder.rightListener;
        }

        public UploadCertificatesDialogBuilder setImageRes(int imageResId) {
            this.imageResId = imageResId;
            return this;
        }

        public UploadCertificatesDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public UploadCertificatesDialogBuilder setDescription(String description) {
            this.description = description;
            return this;
        }

        public UploadCertificatesDialogBuilder setRightButton(String rightText, ButtonListener listener) {
            this.rightText = rightText;
            this.rightListener = listener;
            return this;
        }

        public UploadCertificatesDialogBuilder setLeftButton(String leftText, ButtonListener listener) {
            this.leftText = leftText;
            this.leftListener = listener;
            return this;
        }

        public UploadCertificatesDialog create() {
            // Each call makes a new dialog.
            UploadCertificatesDialog dialog = new UploadCertificatesDialog(context);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_upload_certificates, null);
            Window window = dialog.getWindow();
            // 设置显示位置
            window.setGravity(Gravity.CENTER);
            // 设置动画
            window.setWindowAnimations(R.style.dialog_enter_exit_animation);
            // 30dp of padding on each side with a MATCH_PARENT width makes the dialog the screen
            // width minus 60dp.
            window.getDecorView().setPadding(DensityUtil.dp2px(context, 30), window.getDecorView().getPaddingTop(), DensityUtil.dp2px(context, 30), window.getDecorView().getPaddingBottom());
            // 设置对话框大小
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
            // Window attributes are set before the content view is attached.
            dialog.setContentView(view);
            ImageView iv_upload_certificates = view.findViewById(R.id.upload_certificates_iv);
            TextView tv_title = view.findViewById(R.id.upload_certificates_tv_title);
            TextView tv_description = view.findViewById(R.id.upload_certificates_tv_desc);
            TextView tv_left_button = view.findViewById(R.id.upload_certificates_tv_left_button);
            TextView tv_right_button = view.findViewById(R.id.upload_certificates_tv_right_button);
            View v_line = view.findViewById(R.id.upload_certificates_v_verticle_line);
            iv_upload_certificates.setImageResource(imageResId);
            // Title and description are set even when null, which shows them as empty.
            tv_title.setText(title);
            tv_description.setText(description);
            // The divider shows only when both texts are non-empty; with just one button, or none,
            // it is GONE.
            v_line.setVisibility(TextUtils.isEmpty(leftText) || TextUtils.isEmpty(rightText)? View.GONE : View.VISIBLE);
            if (TextUtils.isEmpty(leftText)) {
                tv_left_button.setVisibility(View.GONE);
            } else {
                tv_left_button.setText(leftText);
                // The listener gets this builder so that it can read the current left listener
                // when the button is clicked.
                tv_left_button.setOnClickListener(new LeftButtonClickListener(this, dialog));
            }
            if (TextUtils.isEmpty(rightText)) {
                tv_right_button.setVisibility(View.GONE);
            } else {
                tv_right_button.setText(rightText);
                tv_right_button.setOnClickListener(new RightButtonClickListener(this, dialog));
            }
            // With both buttons present they get the left and right rounded backgrounds; a single
            // button keeps the layout's background.
            if(!TextUtils.isEmpty(leftText) && !TextUtils.isEmpty(rightText)) {
                tv_left_button.setBackgroundResource(R.drawable.selector_left_button_round_yellow);
                tv_right_button.setBackgroundResource(R.drawable.selector_right_button_round_yellow);
            }
            return dialog;
        }

        /**
         * Receives the dialog and must dismiss it itself if it should close, since the click
         * listeners only dismiss when no ButtonListener is set.
         */
        public interface  ButtonListener{
            void onClick(DialogInterface dialog);
        }

    }
}
