/*
 * Shows a full-width share sheet at the bottom of the screen; tapping a target closes it and
 * shares a web link through the UMeng ShareAction with a thumbnail, title and description. The two
 * constructors differ only in the thumbnail source, a drawable id or an image URL, and the URL is
 * used whenever it is non-empty. Cancel only closes the sheet, and share results go to a
 * ShareResultListener.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jallalix.me.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import android.support.annotation.NonNull;

public class ShareDialog extends Dialog implements View.OnClickListener {

    /**
     * The share action must start from an Activity, so the constructors cast the context to one.
     */
    public Activity activity;
    public TextView wechatView;
    public TextView wechatCircleView;
    public TextView qqView;
    public TextView qzoneView;
    public TextView cancelView;

    public String title;
    public String imageUrl;
    /**
     * Used only when imageUrl is null or empty.
     */
    public int    imageResId;
    public String content;
    public String targetUrl;

    /**
     * Set before the constructor body runs, since field initializers run right after super().
     */
    public UMShareListener shareListener = new ShareResultListener(this);

    public ShareDialog(@NonNull Context context, String title, String content, int imageResId, String targetUrl) {
        super(context, R.style.dialog_style);
        // A context that is not an Activity makes this cast throw ClassCastException.
        this.activity = (Activity) context;
        this.title = title;
        this.content = content;
        this.imageResId = imageResId;
        this.targetUrl = targetUrl;
        initView();
    }

    public ShareDialog(@NonNull Context context, String title, String content, String imageUrl, String targetUrl) {
        super(context, R.style.dialog_style);
        this.activity = (Activity) context;
        this.title = title;
        this.content = content;
        this.imageUrl = imageUrl;
        this.targetUrl = targetUrl;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_share, null);
        // The window is set up before setContentView, and initView runs from both constructors.
        Window window = getWindow();
        // 设置显示位置在底部
        window.setGravity(Gravity.BOTTOM);
        // 设置动画
        window.setWindowAnimations(R.style.dialog_enter_exit_animation);
        // Clears the decor view's left and right padding but keeps top and bottom, so the sheet
        // can reach both screen edges.
        window.getDecorView().setPadding(0, window.getDecorView().getPaddingTop(), 0, window.getDecorView().getPaddingBottom());
        // 设置对话框大小
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Full width and content height make the window a bottom sheet as wide as the screen.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        setContentView(view);
        wechatView = findViewById(R.id.share_tv_wechat);
        wechatCircleView = findViewById(R.id.share_tv_wechat_wxcircle);
        qqView = findViewById(R.id.share_tv_qq);
        qzoneView = findViewById(R.id.share_tv_qzone);
        cancelView = findViewById(R.id.share_tv_cancel);

        wechatView.setOnClickListener(this);
        wechatCircleView.setOnClickListener(this);
        qqView.setOnClickListener(this);
        qzoneView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Stays null for any id not listed, so such a click does nothing.
        SHARE_MEDIA share_media = null;
        switch (v.getId()) {
            case R.id.share_tv_wechat:
                share_media = SHARE_MEDIA.WEIXIN;
                break;
            case R.id.share_tv_wechat_wxcircle:
                share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case R.id.share_tv_qq:
                share_media = SHARE_MEDIA.QQ;
                break;
            case R.id.share_tv_qzone:
                share_media = SHARE_MEDIA.QZONE;
                break;
            // Cancel returns early so no share is started.
            case R.id.share_tv_cancel:
                dismiss();
                return;
        }
        if(null != share_media) {
            // The sheet is dismissed before the share starts.
            dismiss();
            // The shared link gets the image as thumbnail, the title and the content text.
            UMWeb shareContent = new UMWeb(targetUrl);
            // With imageUrl null or empty the drawable id gives the thumbnail; otherwise the URL
            // does, even if an id was also set.
            shareContent.setThumb(TextUtils.isEmpty(imageUrl) ? new UMImage(getContext(), imageResId) : new UMImage(getContext(), imageUrl));
            shareContent.setTitle(title);
            shareContent.setDescription(content);
            // The chosen SHARE_MEDIA target and shareListener go into a new ShareAction on every
            // click.
            new ShareAction(activity).withMedia(shareContent).setPlatform(share_media).setCallback(shareListener).share();
        }
    }

}
