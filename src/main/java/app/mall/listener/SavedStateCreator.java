/*
 * Recreates PagerSlidingTabStrip.SavedState from a Parcel, always passing null as the
 * constructor's second argument, and allocates typed arrays whose elements start as null.
 */
package app.mall.listener;

import android.os.Parcel;
import android.os.Parcelable;

import com.jallalix.me.module.mallact.PagerSlidingTabStrip;

public final class SavedStateCreator implements Parcelable.Creator<PagerSlidingTabStrip.SavedState> {
    public SavedStateCreator() {
    }

    @Override
    public PagerSlidingTabStrip.SavedState createFromParcel(Parcel in) {
        return new PagerSlidingTabStrip.SavedState(in, null);
    }

    @Override
    public PagerSlidingTabStrip.SavedState[] newArray(int size) {
        return new PagerSlidingTabStrip.SavedState[size];
    }
}
