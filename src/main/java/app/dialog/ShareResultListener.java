package app.dialog;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享结果监听器
 *
 */
public class ShareResultListener implements UMShareListener {

    /**
     * ShareDialog dismisses itself before starting the share, so these callbacks always arrive
     * after it has closed. All four leave the dialog untouched.
     */
    public final ShareDialog dialog;

    public ShareResultListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * 在启动数据传输的时候调用
     *
     * @param share_media 分享的平台
     */
    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    /**
     * 分享成功的时候调用
     *
     * @param share_media 分享的平台
     */
    @Override
    public void onResult(SHARE_MEDIA share_media) {
    }

    /**
     * 分享错误的时候调用
     *
     * @param share_media 分享的平台
     * @param throwable 分享的异常
     */
    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
    }

    /**
     * 取消分享的时候调用
     *
     * @param share_media 分享的平台
     */
    @Override
    public void onCancel(SHARE_MEDIA share_media) {
    }

}
