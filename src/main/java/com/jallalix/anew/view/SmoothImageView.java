/*
 * Animates an image from a thumbnail's screen bounds until it fills this view, with a black
 * background fading in. setOriginalInfo stores the bounds, and startTransform switches state and
 * requests a draw. onDraw starts the animator on the first draw where both image and view have a
 * size, then paints each frame from the shared transform field. The listener objects reach
 * transform, state, alpha and transformListener through the four static helpers.
 */
package com.jallalix.anew.view;

import android.animation.Animator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import app.ui.dialog.SmoothAnimEndListener;
import app.ui.dialog.SmoothAnimUpdateListener;

/**
 * 图片从原位置（列表里的缩略图）平滑放大到全屏的 ImageView。
 * setOriginalInfo 传入缩略图在屏幕上的位置和大小，startTransform 后在下一次绘制时开始动画：
 * 图片从缩略图区域（裁剪铺满）过渡到整个控件（完整居中显示），背景由透明渐变为黑色。
 */
public class SmoothImageView extends ImageView {

    public static final int STATE_NORMAL = 0;
    public static final int STATE_TRANSFORM_IN = 1;

    public static final long TRANSFORM_DURATION = 300;

    public int originalWidth, originalHeight, originalLocationX, originalLocationY;
    public int state = STATE_NORMAL;
    /**
     * Ensures only one animator starts per startTransform, since onDraw runs on every frame.
     */
    public boolean transformStarted = false;
    /**
     * Null until the first startAnimation; onDraw reads it only after that call in the transform
     * state.
     */
    public Transform transform;
    /**
     * 背景黑色的透明度，动画中由 0 变到 255
     */
    public int animatedAlpha = 0;
    public Paint bgPaint;
    public TransformListener transformListener;

    public SmoothImageView(Context context) {
        this(context, null);
    }

    public SmoothImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        bgPaint = new Paint();
        bgPaint.setColor(Color.BLACK);
        bgPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * @param width     缩略图宽
     * @param height    缩略图高
     * @param locationX 缩略图在屏幕上的 x
     * @param locationY 缩略图在屏幕上的 y
     */
    public void setOriginalInfo(int width, int height, int locationX, int locationY) {
        this.originalWidth = width;
        this.originalHeight = height;
        this.originalLocationX = locationX;
        this.originalLocationY = locationY;
    }

    /**
     * 开始放大动画；图片还没加载时等到有图后再开始
     */
    public void startTransform() {
        state = STATE_TRANSFORM_IN;
        // Cleared so a repeated call starts a fresh animator instead of drawing from the old
        // transform.
        transformStarted = false;
        animatedAlpha = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (state == STATE_NORMAL) {
            // Whatever alpha was last set still paints the black background under the normal image
            // drawing.
            if (animatedAlpha > 0) {
                bgPaint.setAlpha(animatedAlpha);
                canvas.drawRect(0, 0, getWidth(), getHeight(), bgPaint);
            }
            super.onDraw(canvas);
            return;
        }

        Drawable drawable = getDrawable();
        // Until an image is loaded and the view is laid out, nothing is drawn at all and the
        // animation waits; the scale math below needs nonzero intrinsic sizes.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0
                || getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        if (!transformStarted) {
            transformStarted = true;
            // Called before drawing so that transform is already set on this very frame.
            startAnimation(drawable);
        }

        bgPaint.setAlpha(animatedAlpha);
        canvas.drawRect(0, 0, getWidth(), getHeight(), bgPaint);

        float dw = drawable.getIntrinsicWidth();
        float dh = drawable.getIntrinsicHeight();
        int saveCount = canvas.save();
        // Moves the origin to the animated rect and clips to it, so an image scaled larger than
        // the rect is cropped.
        canvas.translate(transform.rect.left, transform.rect.top);
        canvas.clipRect(0, 0, transform.rect.width, transform.rect.height);
        // Centres the scaled image in the rect; with the start example below, a 200 x 100 image in
        // a 100 x 100 rect shifts by -50 horizontally and 0 vertically.
        canvas.translate((transform.rect.width - dw * transform.scale) / 2,
                (transform.rect.height - dh * transform.scale) / 2);
        canvas.scale(transform.scale, transform.scale);
        drawable.draw(canvas);
        canvas.restoreToCount(saveCount);
    }

    /**
     * 起点：缩略图区域（换算到本控件坐标），图片裁剪铺满；终点：整个控件，图片完整居中
     */
    public void startAnimation(Drawable drawable) {
        float dw = drawable.getIntrinsicWidth();
        float dh = drawable.getIntrinsicHeight();
        int[] location = new int[2];
        getLocationOnScreen(location);

        Transform start = new Transform();
        // Subtracting this view's own screen position puts the thumbnail in view coordinates, e.g.
        // a thumbnail at (300, 500) with the view at (0, 75) starts at (300, 425).
        start.rect.left = originalLocationX - location[0];
        start.rect.top = originalLocationY - location[1];
        start.rect.width = originalWidth;
        start.rect.height = originalHeight;
        // The larger ratio makes the image cover the thumbnail: a 400 x 200 image in a 100 x 100
        // thumbnail gives max(0.25, 0.5) = 0.5, drawn at 200 x 100.
        start.scale = Math.max(originalWidth / dw, originalHeight / dh);

        Transform end = new Transform();
        end.rect.left = 0;
        end.rect.top = 0;
        end.rect.width = getWidth();
        end.rect.height = getHeight();
        // The smaller ratio fits the whole image: the same image in a 1080 x 1920 view gives
        // min(2.7, 9.6) = 2.7, drawn at 1080 x 540 and centred 690 pixels down.
        end.scale = Math.min(getWidth() / dw, getHeight() / dh);

        // Assigned before start so onDraw, which continues right after this call, has a transform
        // to read.
        transform = start;

        ValueAnimator animator = ValueAnimator.ofPropertyValuesHolder(
                PropertyValuesHolder.ofFloat("scale", start.scale, end.scale),
                PropertyValuesHolder.ofFloat("left", start.rect.left, end.rect.left),
                PropertyValuesHolder.ofFloat("top", start.rect.top, end.rect.top),
                PropertyValuesHolder.ofFloat("width", start.rect.width, end.rect.width),
                PropertyValuesHolder.ofFloat("height", start.rect.height, end.rect.height),
                PropertyValuesHolder.ofInt("alpha", 0, 255));
        animator.setDuration(TRANSFORM_DURATION);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(createUpdateListener());
        // Passes the state at start time, STATE_TRANSFORM_IN after startTransform, so the listener
        // keeps that value even if state changes later.
        animator.addListener(createEndListener(state));
        animator.start();
    }

    /**
     * 动画每一帧把属性写回 transform 并重绘
     */
    public ValueAnimator.AnimatorUpdateListener createUpdateListener() {
        return new SmoothAnimUpdateListener(this);
    }

    /**
     * 动画结束后回到普通状态并通知 transformListener
     */
    public Animator.AnimatorListener createEndListener(int state) {
        return new SmoothAnimEndListener(this, state);
    }

    // 供动画监听器读写内部状态
    public static void setState(SmoothImageView view, int state) {
        // Invalidates so the new state applies on the next draw; STATE_NORMAL sends onDraw back to
        // the plain ImageView path.
        view.state = state;
        view.invalidate();
    }

    public static TransformListener getTransformListener(SmoothImageView view) {
        return view.transformListener;
    }

    public static Transform getTransform(SmoothImageView view) {
        return view.transform;
    }

    public static void setAnimatedAlpha(SmoothImageView view, int alpha) {
        view.animatedAlpha = alpha;
    }

    /**
     * 图片的绘制区域（控件坐标）与缩放比例
     */
    public static class Transform {
        public float scale;
        public LocationSizeF rect = new LocationSizeF();
    }

    /**
     * Stores width and height rather than right and bottom, so each is interpolated as its own
     * animated value.
     */
    public static class LocationSizeF {
        public float left;
        public float top;
        public float width;
        public float height;
    }

    public interface TransformListener {
        /**
         * @param mode 结束的动画状态，STATE_TRANSFORM_IN
         */
        void onTransformComplete(int mode);
    }
}
