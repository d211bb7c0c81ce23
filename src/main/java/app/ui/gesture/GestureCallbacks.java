package app.ui.gesture;

/**
 * Receives drags and flings from BaseGestureDetector. Fling velocities arrive negated, in pixels
 * per second.
 */
public interface GestureCallbacks {

    /***
     * 手势捏合事件回调
     *
     * @param scaleFactor
     *            手势捏合事件的缩放系数
     * @param focusX
     *            手势捏合事件在X轴的焦点
     * @param focusY
     *            手势捏合事件在Y轴的焦点
     */
    void onScale(float scaleFactor, float focusX, float focusY);

    /***
     * 单指拖动事件回调
     *
     * @param dx
     *            单指拖动事件在X轴的移动距离
     * @param dy
     *            单指拖动事件在Y轴的移动距离
     */
    void onDrag(float dx, float dy);

    /***
     * 释放事件回调，在这里开始处理Fling等事件
     *
     * @param lastX
     *            单指拖动离手时在X轴的最后坐标
     * @param lastY
     *            单指拖动离手时在Y轴的最后坐标
     * @param vX
     *            单指拖动离手时在X轴的移动速度
     * @param vY
     *            单指拖动离手时在Y轴的移动速度
     */
    void onFling(float lastX, float lastY, float vX, float vY);
}
