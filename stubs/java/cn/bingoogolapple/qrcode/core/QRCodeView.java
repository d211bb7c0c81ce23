// Stand-in for BGAQRCode (cn.bingoogolapple.qrcode, not served by any registry): the camera
// scanner view. A camera is a device, so this is a plain view that only keeps the
// camera/spotting state the host asks for; it opens no camera and decodes nothing.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class QRCodeView extends RelativeLayout {

    /** Receives scan results and camera errors. */
    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }

    protected Delegate mDelegate;
    protected boolean mCameraStarted;
    protected boolean mSpotting;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void startCamera() {
        mCameraStarted = true;
    }

    public void stopCamera() {
        mSpotting = false;
        mCameraStarted = false;
    }

    public void startSpotAndShowRect() {
        mSpotting = true;
    }

    public void stopSpotAndHiddenRect() {
        mSpotting = false;
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }
}
