/*
 * A dialog whose window is centered, optionally sized, and that uses the given style both as its
 * theme and as its window animation.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 居中显示的对话框，使用传入的样式作为窗口动画
 */
public class CenteredDialog extends Dialog {
    /**
     * Fallback size in pixels for the three-argument constructor; these are mutable statics, so
     * reassigning them changes every dialog built that way afterwards.
     */
    public static int DEFAULT_WIDTH = 660;
    public static int DEFAULT_HEIGHT = 820;

    // 指定宽高（高度为 0 时保留默认高度）
    public CenteredDialog(Context context, int width, int height,
                          View layout, int style,boolean keepTop) {

        super(context, style);
        setContentView(layout);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width;
        params.gravity = Gravity.CENTER;
        // A height of 0 keeps the window's existing height, e.g. (660, 0) sets only the width.
        if (height != 0) {
            params.height = height;
        }
        // The edited params only take effect once they are written back to the window.
        window.setAttributes(params);
        window.setWindowAnimations(style);
    }

    public CenteredDialog(Context context, int width, int height,
                          View layout, int style) {

        super(context, style);
        setContentView(layout);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        window.setWindowAnimations(style);
    }

    /**
     * Delegates to the full constructor with 660 by 820, unless the defaults have been reassigned.
     */
    public CenteredDialog(Context context, View layout, int style) {
        this(context, DEFAULT_WIDTH, DEFAULT_HEIGHT, layout, style, false);
    }

}
