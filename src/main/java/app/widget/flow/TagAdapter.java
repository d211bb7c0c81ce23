package app.widget.flow;

import android.content.Context;

import com.jallalix.me.widget.flowlayout.TagView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 流式布局数据适配器
 *
 * @param <T> 数据类型
 */
public abstract class TagAdapter<T> {
    /**
     * This is the live list. getItems and addItems work on it directly.
     */
    public List<T> items;
    public OnDataChangedListener dataChangedListener;
    public OnSelectedListener selectedListener;

    /**
     * 初始化构造器
     */
    public TagAdapter() {
        this.items = new ArrayList<>();
    }

    /**
     * 获取标签对象
     *
     * @param position 指定位置
     * @return  标签对象
     */
    public T getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list.
        return items.get(position);
    }

    /**
     * 获取当前数据列表的数据大小
     *
     * @return  数据大小
     */
    public int getCount() {
        return items.size();
    }

    /**
     * 获取当前数据列表
     *
     * @return  数据列表
     */
    public List<T> getItems() {
        return items;
    }

    /**
     * 通知数据集刷新
     */
    public void notifyDataChanged() {
        if (dataChangedListener != null) {
            dataChangedListener.onDataChanged();
        }
    }

    /**
     * 添加数据集
     *
     * @param items 待添加的数据集
     */
    public void addItems(List<T> items) {
        // Appends without notifying listeners. Callers must call notifyDataChanged themselves.
        this.items.addAll(items);
    }

    /**
     * 设置数据集
     *
     * @param items         待设置的数据集
     * @param notifyChanged 是否更新界面数据
     */
    public void setItems(List<T> items, boolean notifyChanged) {
        // A null or empty list with notifyChanged set clears the data and notifies.
        if ((items == null || items.size() == 0) && notifyChanged) {
            this.items.clear();
            notifyDataChanged();
            return;
        }
        // A null list without notifyChanged changes nothing and does not notify.
        if (items == null) {
            return;
        }
        // When notifyChanged is false, new items are appended to the existing ones instead of
        // replacing them. Listeners are still notified.
        if (notifyChanged) {
            items = new ArrayList<>(items);
            this.items.clear();
        }
        addItems(items);
        notifyDataChanged();
    }

    /**
     * 获取选中的标签列表内容
     *
     * @return 选中的标签列表内容
     */
    public List<T> getCheckedItems() {
        // Returns an empty list while no data changed listener is attached. Otherwise the
        // listener's list is cast to List<T> without a check.
        return (dataChangedListener == null) ? Collections.emptyList() : (List<T>) dataChangedListener.getCheckedItemList();
    }

    /**
     * 创建标签对应的视图
     *
     * @param context 上下文
     * @return  标签对应的视图
     */
    public abstract TagView createTagView(Context context);

    /**
     * 为标签视图添加所需内容 {@link #createTagView(Context)}
     *
     * @param tagView   标签视图
     * @param item      标签内容
     */
    public abstract void bindTagView(TagView tagView, T item);

    /**
     * 通知选中情况刷新
     *
     * @param item  选中的内容
     */
    public void notifySelected(T item) {
        if (selectedListener != null) {
            selectedListener.onSelected(item);
        }
    }

    /**
     * 设置数据变换的回调监听
     *
     * @param listener  数据变换的回调监听
     */
    public void setOnDataChangedListener(OnDataChangedListener listener) {
        this.dataChangedListener = listener;
    }

    /**
     * 设置选中情况变化的回调监听
     *
     * @param listener  选中情况变化的回调监听
     */
    public void setOnSelectedListener(OnSelectedListener listener) {
        this.selectedListener = listener;
    }

    /**
     * 数据变化的回调接口
     */
    public interface OnDataChangedListener {
        /**
         * 数据变化的回调触发
         */
        void onDataChanged();

        /**
         * 获取选中的列表内容
         *
         * @return  选中的列表内容集合
         */
        List<Object> getCheckedItemList();
    }

    /**
     *  选中情况变化的回调接口
     */
    public interface OnSelectedListener<T> {
        /**
         * 选中状态变换的回调触发
         *
         * @param selectedItem  选中的内容
         */
        void onSelected(T selectedItem);
    }
}
