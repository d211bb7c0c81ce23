/*
 * Shows a centred, non-cancelable notice that is either a web page or a plain title-and-content
 * message. For a web message, show() loads the URL and leaves the actual window show to
 * NoticeWebLoadListener once the page finishes loading; a plain message shows at once. On dismiss,
 * NoticeDismissListener destroys the web view and stores the message id under noticeIdKey. show()
 * then skips any web notice whose id matches the stored value.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jallalix.me.R;
import com.jallalix.me.model.entity.MessageInfo;
import com.jallalix.me.util.SPUtil;
import com.jallalix.me.widget.MyWebView;

/**
 * 通知弹窗
 */

public class NoticeDialog extends Dialog implements View.OnClickListener {

    public TextView titleView; //标题

    public TextView contentView; //内容

    public MyWebView webView; //显示url内容

    public View confirmButton; //确认按钮

    public MessageInfo message;

    public View rootView; //根视图

    public View normalMessageLayout; //普通消息根视图

    /**
     * Preference key for the id of the last dismissed notice; NoticeDismissListener writes it and
     * show() reads it.
     */
    public final String noticeIdKey = "key_notice_id";

    public NoticeDialog(@android.support.annotation.NonNull Context context, MessageInfo message) {
        super(context, R.style.dialog_style);
        this.message = message;
        initViews();
    }

    private void initViews() {
        rootView = getLayoutInflater().inflate(R.layout.dialog_notice, null);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialog_enter_exit_animation);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        setContentView(rootView);
        setCancelable(false);
        titleView = (TextView) rootView.findViewById(R.id.tv_notice_title);
        contentView = (TextView) rootView.findViewById(R.id.tv_notice_content);
        webView = (MyWebView) rootView.findViewById(R.id.webview_notice);
        confirmButton = rootView.findViewById(R.id.tv_notice_confirm);
        normalMessageLayout = rootView.findViewById(R.id.osll_normal_notice_message);
        confirmButton.setOnClickListener(this);

        // Runs on every dismissal, including through the confirm button, so the id is stored
        // however the dialog closes.
        setOnDismissListener(new NoticeDismissListener(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_notice_confirm:
                dismiss();
                break;
        }
    }

    /**
     * 界面处理
     */
    @Override
    public void show() {

        // Type 0 is web page content; every other type is shown as a plain message.
        if (message.getMessageType() == 0) {
            //网页
            if (message.getId() != null && SPUtil.getString(false, noticeIdKey, "").equals(String.valueOf(message.getId())))
                return;
            // The window appears only after the page reports that it has finished, so a page that
            // never finishes leaves the dialog hidden.
            webView.setOnLoadFinishListener(new NoticeWebLoadListener(this));
            webView.setVisibility(View.VISIBLE);
            webView.loadUrl(message.getUrl());
            Log.i("ghhgg", "gggg" + message.getUrl());
        } else {
            //普通消息
            normalMessageLayout.setVisibility(View.VISIBLE);
            titleView.setText(message.getTitle());
            contentView.setText(message.getContent());
            Log.i("ghhgg", "zzzz" + message.getContent());
            // Goes to the base Dialog.show, because calling show() here would re-enter this
            // override.
            showSuperForMessage(this);
        }
    }

    public static MessageInfo getMessage(NoticeDialog dialog) {
        return dialog.message;
    }

    public static MyWebView getWebView(NoticeDialog dialog) {
        return dialog.webView;
    }


    /**
     * Both static entry points lead to superShow. They let the listeners outside this class reach
     * the base Dialog.show that the override hides.
     */
    public static void showSuperForWebView(NoticeDialog dialog) {
        dialog.superShow();
    }

    public static void showSuperForMessage(NoticeDialog dialog) {
        dialog.superShow();
    }

    private void superShow() {
        super.show();
    }


}
