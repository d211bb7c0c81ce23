package app.adapter.callback;

/**
 * 回调宿主
 */
public interface ItemCallback<T> {
    // 选择某一项
    void onItemSelected(T item, int position);
}
