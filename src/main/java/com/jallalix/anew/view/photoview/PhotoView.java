/*
 * A zoomable image view built on SmoothImageView. The view itself always draws with the MATRIX
 * scale type, while the placement the caller asks for is held by a PhotoViewAttacher created in
 * the constructor. Every image change and every size change is followed by an attacher.update()
 * call, and detaching from the window cancels the attacher's fling before the parent runs. The
 * parent gets its animation listeners from the two factory methods at the end, and each listener
 * is built around this view.
 */
package com.jallalix.anew.view.photoview;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import com.jallalix.anew.view.SmoothImageView;

import app.ui.gesture.PhotoViewAnimEndListener;
import app.ui.gesture.PhotoViewAnimUpdateListener;
import app.ui.gesture.PhotoViewAttacher;

/**
 * 可缩放的大图控件：打开时从缩略图位置平滑放大（SmoothImageView 的 setOriginalInfo/startTransform），
 * 之后由 PhotoViewAttacher 处理双指缩放、拖动、惯性滑动和双击缩放。
 * setScaleType 设定的是图片在控件中的摆放方式，控件本身始终用 MATRIX 绘制。
 */
public class PhotoView extends SmoothImageView {

    public PhotoViewAttacher attacher;
    /**
     * attacher 建好之前设的 scaleType（父类构造时按 xml 属性设置），建好后交给它
     */
    public ScaleType pendingScaleType;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Calls the parent directly and bypasses the override below, so the view's own type is set
        // to MATRIX instead of being handed to the attacher.
        super.setScaleType(ScaleType.MATRIX);
        attacher = new PhotoViewAttacher(this);
        // pendingScaleType has no field initializer, so a value stored while the parent
        // constructor ran is still here, and it is passed on exactly once.
        if (pendingScaleType != null) {
            attacher.setScaleType(pendingScaleType);
            pendingScaleType = null;
        }
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        if (attacher == null) {
            pendingScaleType = scaleType;
        } else {
            attacher.setScaleType(scaleType);
        }
    }

    @Override
    public ScaleType getScaleType() {
        return attacher == null ? super.getScaleType() : attacher.getScaleType();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // attacher is still null while the parent constructor runs, so an image set at that point
        // skips the update.
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (attacher != null) {
            attacher.cancelFling();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public ValueAnimator.AnimatorUpdateListener createUpdateListener() {
        return new PhotoViewAnimUpdateListener(this);
    }

    @Override
    public Animator.AnimatorListener createEndListener(int state) {
        return new PhotoViewAnimEndListener(this, state);
    }
}
