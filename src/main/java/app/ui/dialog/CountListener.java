package app.ui.dialog;

/**
 * Callback pair for an item count: onItemCount reports a change, and setCount applies a new value.
 */
public interface CountListener {
    /**
     * 商品数量改变的回调方法
     *
     * @param count
     */
    public void onItemCount(int count);
    /**
     * 修改商品数量
     * @param Count
     */
    public void setCount(int Count);
}
