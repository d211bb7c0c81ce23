// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by any registry): the
// data source of a WheelView.
package com.bigkoo.pickerview.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
