// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by any registry): told
// the index a WheelView settles on after the user scrolls it.
package com.bigkoo.pickerview.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
