// Stand-in for Google CameraView (com.google.android.cameraview, never published): the camera
// preview view. A camera is a device, so this is a plain view that keeps the facing and flash
// settings and reports opening and closing to its callbacks; it takes no pictures.
package com.google.android.cameraview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class CameraView extends FrameLayout {

    public static final int FACING_BACK = 0;
    public static final int FACING_FRONT = 1;

    public static final int FLASH_OFF = 0;
    public static final int FLASH_ON = 1;
    public static final int FLASH_TORCH = 2;
    public static final int FLASH_AUTO = 3;
    public static final int FLASH_RED_EYE = 4;

    /** Camera events of a CameraView. */
    public abstract static class Callback {
        public void onCameraOpened(CameraView cameraView) {
        }

        public void onCameraClosed(CameraView cameraView) {
        }

        public void onPictureTaken(CameraView cameraView, byte[] data) {
        }
    }

    private final List<Callback> mCallbacks = new ArrayList<>();
    private boolean mOpened;
    private int mFacing = FACING_BACK;
    private int mFlash = FLASH_AUTO;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void addCallback(Callback callback) {
        mCallbacks.add(callback);
    }

    public void start() {
        if (!mOpened) {
            mOpened = true;
            for (Callback callback : new ArrayList<>(mCallbacks)) {
                callback.onCameraOpened(this);
            }
        }
    }

    public void stop() {
        if (mOpened) {
            mOpened = false;
            for (Callback callback : new ArrayList<>(mCallbacks)) {
                callback.onCameraClosed(this);
            }
        }
    }

    /** No camera here, so no picture is delivered. */
    public void takePicture() {
    }

    public void setFacing(int facing) {
        mFacing = facing;
    }

    public int getFacing() {
        return mFacing;
    }

    public void setFlash(int flash) {
        mFlash = flash;
    }

    public int getFlash() {
        return mFlash;
    }
}
