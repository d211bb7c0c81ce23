/*
 * Turns touches on an ImageView into pinch zoom, drag, fling and animated zoom by keeping two
 * matrices: baseMatrix places the drawable by scaleType, suppMatrix holds the user's scale and
 * translation, and their product in drawMatrix is what the view shows. onTouch feeds each event to
 * both the scale/drag detector and the GestureDetector, whose callbacks onDrag, onScale and
 * onFling change suppMatrix. Each of those changes, and each frame of ZoomTask and FlingTask, goes
 * through checkAndDisplayMatrix, which first pulls the image back into bounds and then pushes the
 * matrix to the view. checkMatrixBounds also records scrollEdge, which onDrag reads to decide when
 * the parent may take over the touch.
 */
package app.ui.gesture;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;

/**
 * 图片缩放控制：接管 ImageView 的触摸，双指缩放、单指拖动、惯性滑动、双击切换缩放级别。
 * 图片矩阵 = baseMatrix（按 scaleType 把图片放进控件）× suppMatrix（用户的缩放与平移）。
 * ImageView 的 scaleType 须为 MATRIX，由宿主控件设置。
 */
public class PhotoViewAttacher implements View.OnTouchListener, GestureCallbacks {

    /**
     * 超过这个手指数的快速滑动不交给 OnSingleFlingListener
     */
    public static final int MAX_FLING_POINTERS = 1;

    /**
     * Scales are read from suppMatrix alone, so 1.0 means the size baseMatrix gives the image.
     */
    public static final float DEFAULT_MIN_SCALE = 1.0F;
    public static final float DEFAULT_MID_SCALE = 1.75F;
    public static final float DEFAULT_MAX_SCALE = 3.0F;
    /**
     * Milliseconds, since ZoomTask divides elapsed System.currentTimeMillis time by it.
     */
    public static final long ZOOM_DURATION = 200;

    /**
     * Which horizontal edge of the image sits on the view edge; checkMatrixBounds sets it and
     * onDrag reads it. EDGE_BOTH also covers an image no wider than the view.
     */
    public static final int EDGE_NONE = -1;
    public static final int EDGE_LEFT = 0;
    public static final int EDGE_RIGHT = 1;
    public static final int EDGE_BOTH = 2;

    public float minScale = DEFAULT_MIN_SCALE;
    public float midScale = DEFAULT_MID_SCALE;
    public float maxScale = DEFAULT_MAX_SCALE;

    public final ImageView imageView;
    public final TouchDetector scaleDragDetector;
    public final GestureDetector gestureDetector;

    /**
     * drawMatrix is rebuilt by each getDrawMatrix call, and displayRect is the same object each
     * getDisplayRect call returns, so a caller that keeps either sees it change on the next call.
     */
    public final Matrix baseMatrix = new Matrix();
    public final Matrix suppMatrix = new Matrix();
    public final Matrix drawMatrix = new Matrix();
    public final RectF displayRect = new RectF();
    /**
     * Scratch buffer for getScale, reused on each call.
     */
    public final float[] matrixValues = new float[9];

    public ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
    public boolean allowParentInterceptOnEdge = true;
    public int scrollEdge = EDGE_BOTH;

    public OnPhotoTapListener photoTapListener;
    public OnViewTapListener viewTapListener;
    public OnSingleFlingListener singleFlingListener;
    public View.OnLongClickListener longClickListener;

    /**
     * Cancelled on each ACTION_DOWN so a new touch stops a running fling.
     */
    public FlingTask currentFling;
    public final Interpolator zoomInterpolator = new AccelerateDecelerateInterpolator();

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setOnTouchListener(this);

        scaleDragDetector = new ScaleAwareGestureDetector(imageView.getContext());
        scaleDragDetector.setListener(this);

        gestureDetector = new GestureDetector(imageView.getContext(), new PhotoViewGestureAdapter(this));
        gestureDetector.setOnDoubleTapListener(new DoubleTapHandler(this));
    }

    public ImageView getImageView() {
        return imageView;
    }

    public float getMinimumScale() {
        return minScale;
    }

    public float getMediumScale() {
        return midScale;
    }

    public float getMaximumScale() {
        return maxScale;
    }

    public OnPhotoTapListener getOnPhotoTapListener() {
        return photoTapListener;
    }

    public OnViewTapListener getOnViewTapListener() {
        return viewTapListener;
    }

    public ImageView.ScaleType getScaleType() {
        return scaleType;
    }

    /**
     * MATRIX 由本类自己使用，不能作为图片的摆放方式，传入时忽略
     */
    public void setScaleType(ImageView.ScaleType scaleType) {
        // A repeated type also returns here, which matters because update resets suppMatrix and
        // would drop the user's zoom.
        if (scaleType == null || scaleType == ImageView.ScaleType.MATRIX || scaleType == this.scaleType) {
            return;
        }
        this.scaleType = scaleType;
        update();
    }

    /**
     * 当前用户缩放倍数（1 为 baseMatrix 的大小）
     */
    public float getScale() {
        // The length of the matrix's first column is the scale even when skew is present; for a
        // plain zoom of 2, MSCALE_X is 2 and MSKEW_Y is 0, giving 2.
        suppMatrix.getValues(matrixValues);
        float scaleX = matrixValues[Matrix.MSCALE_X];
        float skewY = matrixValues[Matrix.MSKEW_Y];
        return (float) Math.sqrt(scaleX * scaleX + skewY * skewY);
    }

    /**
     * 以 (focalX, focalY) 为中心缩放到 scale，animate 时用动画过渡
     */
    public void setScale(float scale, float focalX, float focalY, boolean animate) {
        if (animate) {
            // The animated path starts from the current scale; the direct path below replaces
            // suppMatrix outright, so any earlier pan is dropped.
            imageView.post(new ZoomTask(getScale(), scale, focalX, focalY));
        } else {
            suppMatrix.setScale(scale, scale, focalX, focalY);
            checkAndDisplayMatrix();
        }
    }

    /**
     * 图片当前在控件中的显示区域；没有图片时为 null
     */
    public RectF getDisplayRect() {
        // checkMatrixBounds may add a correcting translation to suppMatrix first, so the rect
        // returned is already the corrected one, even though nothing is pushed to the view here.
        checkMatrixBounds();
        return getDisplayRect(getDrawMatrix());
    }

    public RectF getDisplayRect(Matrix matrix) {
        Drawable d = imageView.getDrawable();
        if (d == null) {
            return null;
        }
        // The drawable's intrinsic bounds are mapped through the matrix to give view coordinates.
        displayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        matrix.mapRect(displayRect);
        return displayRect;
    }

    public Matrix getDrawMatrix() {
        // suppMatrix is post-concatenated, so the user's scale and pan apply in view coordinates
        // after the base placement.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        return drawMatrix;
    }

    /**
     * 图片或控件大小变化后重新计算 baseMatrix，并清掉用户缩放
     */
    public void update() {
        updateBaseMatrix(imageView.getDrawable());
    }

    public int getImageViewWidth() {
        // Padding is excluded so bounds checks and centering use the content area only.
        return imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
    }

    public int getImageViewHeight() {
        return imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
    }

    public void updateBaseMatrix(Drawable d) {
        float viewWidth = getImageViewWidth();
        float viewHeight = getImageViewHeight();
        // Before layout the view measures 0, so this returns without touching either matrix.
        if (d == null || viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        float drawableWidth = d.getIntrinsicWidth();
        float drawableHeight = d.getIntrinsicHeight();
        // Drawables without an intrinsic size report -1, which would break the scale divisions
        // below.
        if (drawableWidth <= 0 || drawableHeight <= 0) {
            return;
        }

        baseMatrix.reset();
        float widthScale = viewWidth / drawableWidth;
        float heightScale = viewHeight / drawableHeight;
        if (scaleType == ImageView.ScaleType.CENTER) {
            // CENTER does no scaling; a 600-wide drawable in a 400-wide view is shifted by (400 -
            // 600) / 2 = -100.
            baseMatrix.postTranslate((viewWidth - drawableWidth) / 2F, (viewHeight - drawableHeight) / 2F);
        } else if (scaleType == ImageView.ScaleType.CENTER_CROP) {
            // Covers the view on both axes: for a 400x300 view and an 800x400 drawable, the scales
            // are 0.5 and 0.75, so 0.75 gives 600x300, shifted by -100 horizontally and 0
            // vertically.
            float scale = Math.max(widthScale, heightScale);
            baseMatrix.postScale(scale, scale);
            baseMatrix.postTranslate((viewWidth - drawableWidth * scale) / 2F,
                    (viewHeight - drawableHeight * scale) / 2F);
        } else if (scaleType == ImageView.ScaleType.CENTER_INSIDE) {
            // Like FIT_CENTER but capped at 1, so a drawable smaller than the view is never
            // enlarged.
            float scale = Math.min(1.0F, Math.min(widthScale, heightScale));
            baseMatrix.postScale(scale, scale);
            baseMatrix.postTranslate((viewWidth - drawableWidth * scale) / 2F,
                    (viewHeight - drawableHeight * scale) / 2F);
        } else {
            // FIT_START, FIT_END, FIT_XY and every other remaining type (FIT_CENTER included) go
            // through setRectToRect with the matching ScaleToFit.
            RectF src = new RectF(0, 0, drawableWidth, drawableHeight);
            RectF dst = new RectF(0, 0, viewWidth, viewHeight);
            Matrix.ScaleToFit fit;
            if (scaleType == ImageView.ScaleType.FIT_START) {
                fit = Matrix.ScaleToFit.START;
            } else if (scaleType == ImageView.ScaleType.FIT_END) {
                fit = Matrix.ScaleToFit.END;
            } else if (scaleType == ImageView.ScaleType.FIT_XY) {
                fit = Matrix.ScaleToFit.FILL;
            } else {
                fit = Matrix.ScaleToFit.CENTER;
            }
            baseMatrix.setRectToRect(src, dst, fit);
        }

        // A new base placement clears the user's zoom and pan.
        suppMatrix.reset();
        checkAndDisplayMatrix();
    }

    public void checkAndDisplayMatrix() {
        // With no drawable the view's matrix is left as it is.
        if (checkMatrixBounds()) {
            imageView.setImageMatrix(getDrawMatrix());
        }
    }

    /**
     * 把图片拉回控件内：比控件小的方向居中（FIT_START/FIT_END 靠上/靠下），比控件大的方向不留空边；
     * 同时记下横向是否到了边缘，供拖动时把事件还给父控件（如 ViewPager）
     */
    public boolean checkMatrixBounds() {
        RectF rect = getDisplayRect(getDrawMatrix());
        if (rect == null) {
            return false;
        }
        float height = rect.height(), width = rect.width();
        float deltaX = 0, deltaY = 0;

        int viewHeight = getImageViewHeight();
        // Each axis is handled alike: an image no taller than the view is aligned, a taller one
        // only has a gap at the top or bottom removed.
        if (height <= viewHeight) {
            if (scaleType == ImageView.ScaleType.FIT_START) {
                deltaY = -rect.top;
            } else if (scaleType == ImageView.ScaleType.FIT_END) {
                deltaY = viewHeight - height - rect.top;
            } else {
                // E.g. viewHeight 800, image height 400 at top 100: deltaY = (800 - 400) / 2 - 100
                // = 100, moving the top to 200.
                deltaY = (viewHeight - height) / 2 - rect.top;
            }
        } else if (rect.top > 0) {
            deltaY = -rect.top;
        } else if (rect.bottom < viewHeight) {
            deltaY = viewHeight - rect.bottom;
        }

        int viewWidth = getImageViewWidth();
        if (width <= viewWidth) {
            if (scaleType == ImageView.ScaleType.FIT_START) {
                deltaX = -rect.left;
            } else if (scaleType == ImageView.ScaleType.FIT_END) {
                deltaX = viewWidth - width - rect.left;
            } else {
                deltaX = (viewWidth - width) / 2 - rect.left;
            }
            // Only the horizontal axis sets scrollEdge, since only horizontal paging is handed to
            // the parent.
            scrollEdge = EDGE_BOTH;
        } else if (rect.left > 0) {
            deltaX = -rect.left;
            scrollEdge = EDGE_LEFT;
        } else if (rect.right < viewWidth) {
            deltaX = viewWidth - rect.right;
            scrollEdge = EDGE_RIGHT;
        } else {
            scrollEdge = EDGE_NONE;
        }

        // The correction goes into suppMatrix, so it persists into later gestures rather than
        // affecting one frame.
        suppMatrix.postTranslate(deltaX, deltaY);
        return true;
    }

    public void cancelFling() {
        if (currentFling != null) {
            currentFling.cancel();
            currentFling = null;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        // Returning false with no image lets the touch go to other handlers.
        if (imageView.getDrawable() == null) {
            return false;
        }
        boolean handled = false;
        ViewParent parent = v.getParent();
        // Masking strips the pointer index bits so multi-finger actions compare correctly.
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // 先把事件留给自己，拖到边缘时再在 onDrag 里放给父控件
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                cancelFling();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 缩得比最小倍数还小时弹回最小倍数
                if (getScale() < minScale) {
                    RectF rect = getDisplayRect();
                    if (rect != null) {
                        v.post(new ZoomTask(getScale(), minScale, rect.centerX(), rect.centerY()));
                        handled = true;
                    }
                }
                break;
            default:
                break;
        }

        // Both detectors receive every event; neither call is skipped when the other handles it.
        if (scaleDragDetector.onTouchEvent(ev)) {
            handled = true;
        }
        if (gestureDetector.onTouchEvent(ev)) {
            handled = true;
        }
        return handled;
    }

    @Override
    public void onDrag(float dx, float dy) {
        // A drag reported during a pinch is ignored, so the pinch focus alone moves the image.
        if (scaleDragDetector.isScaling()) {
            return;
        }
        suppMatrix.postTranslate(dx, dy);
        checkAndDisplayMatrix();

        // 图片横向已到边缘且继续朝外拖时，让父控件（ViewPager）接手翻页
        ViewParent parent = imageView.getParent();
        if (allowParentInterceptOnEdge && parent != null) {
            // At the left edge a rightward drag of at least 1 pixel (dx >= 1) releases the parent,
            // at the right edge a leftward one; with EDGE_BOTH any drag does.
            if (scrollEdge == EDGE_BOTH
                    || (scrollEdge == EDGE_LEFT && dx >= 1F)
                    || (scrollEdge == EDGE_RIGHT && dx <= -1F)) {
                parent.requestDisallowInterceptTouchEvent(false);
            }
        } else if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public void onFling(float lastX, float lastY, float vX, float vY) {
        currentFling = new FlingTask();
        // start returns false when neither axis can scroll, and the field is then cleared so
        // cancelFling has nothing to stop.
        if (currentFling.start((int) vX, (int) vY)) {
            imageView.post(currentFling);
        } else {
            currentFling = null;
        }
    }

    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        float scale = getScale();
        // 放大不超过最大倍数；缩小可以略低于最小倍数，松手后弹回
        if ((scale < maxScale || scaleFactor < 1F) && (scale > minScale / 2F || scaleFactor > 1F)) {
            suppMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
            checkAndDisplayMatrix();
        }
    }

    // 供手势适配器读取监听器
    public static OnSingleFlingListener getGestureListener(PhotoViewAttacher attacher) {
        // Static accessors let the gesture adapter classes read these listeners.
        return attacher.singleFlingListener;
    }

    public static View.OnLongClickListener getLongClickListener(PhotoViewAttacher attacher) {
        return attacher.longClickListener;
    }

    /**
     * 缩放动画：在 ZOOM_DURATION 内从 zoomStart 过渡到 zoomEnd
     */
    public class ZoomTask implements Runnable {
        public final float zoomStart, zoomEnd, focalX, focalY;
        public final long startTime;

        public ZoomTask(float zoomStart, float zoomEnd, float focalX, float focalY) {
            this.zoomStart = zoomStart;
            this.zoomEnd = zoomEnd;
            this.focalX = focalX;
            this.focalY = focalY;
            this.startTime = System.currentTimeMillis();
        }

        @Override
        public void run() {
            // t runs from 0 to 1 over the duration and is clamped at 1, then shaped by the
            // accelerate-decelerate curve.
            float t = Math.min(1F, (System.currentTimeMillis() - startTime) / (float) ZOOM_DURATION);
            t = zoomInterpolator.getInterpolation(t);
            float target = zoomStart + t * (zoomEnd - zoomStart);
            float current = getScale();
            if (current > 0) {
                // postScale multiplies, so the step is the ratio to the target; from 1.5 toward 2
                // it is about 1.333.
                float delta = target / current;
                suppMatrix.postScale(delta, delta, focalX, focalY);
                checkAndDisplayMatrix();
            }
            // Reposts each frame until t hits 1, and that last frame lands on zoomEnd exactly.
            if (t < 1F) {
                imageView.postOnAnimation(this);
            }
        }
    }

    /**
     * 惯性滑动：OverScroller 计算位置，每帧把位移加到 suppMatrix
     */
    public class FlingTask implements Runnable {
        public final ScrollerBase scroller = new OverScrollerApi14(imageView.getContext());
        public int currentX, currentY;

        /**
         * 图片比控件大的方向才能滑动；两个方向都不能滑动时返回 false
         */
        public boolean start(int velocityX, int velocityY) {
            RectF rect = getDisplayRect();
            if (rect == null) {
                return false;
            }
            int viewWidth = getImageViewWidth();
            int viewHeight = getImageViewHeight();

            // Scroll position is how far the image's left edge lies left of the view; rect.left of
            // -150 gives 150.
            int startX = Math.round(-rect.left);
            int minX, maxX, minY, maxY;
            if (viewWidth < rect.width()) {
                minX = 0;
                maxX = Math.round(rect.width() - viewWidth);
            } else {
                // An axis that cannot scroll is pinned to its start so the scroller leaves it
                // still.
                minX = maxX = startX;
            }
            int startY = Math.round(-rect.top);
            if (viewHeight < rect.height()) {
                minY = 0;
                maxY = Math.round(rect.height() - viewHeight);
            } else {
                minY = maxY = startY;
            }
            currentX = startX;
            currentY = startY;
            if (minX == maxX && minY == maxY) {
                return false;
            }
            scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, 0, 0);
            return true;
        }

        public void cancel() {
            scroller.forceFinished(true);
        }

        @Override
        public void run() {
            if (scroller.isFinished()) {
                return;
            }
            if (scroller.computeScrollOffset()) {
                int newX = scroller.getCurrX();
                int newY = scroller.getCurrY();
                // A growing scroll position means the image moves left, so the translation is old
                // minus new.
                suppMatrix.postTranslate(currentX - newX, currentY - newY);
                checkAndDisplayMatrix();
                currentX = newX;
                currentY = newY;
                imageView.postOnAnimation(this);
            }
        }
    }

    public interface OnPhotoTapListener {
        /**
         * x、y 为点击位置在图片内的比例（0~1）
         */
        void onPhotoTap(View view, float x, float y);

        void onOutsidePhotoTap();
    }

    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    public interface OnSingleFlingListener {
        boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
    }
}
