/*
 * Finds a child view inside a list cell and caches it in a SparseArray kept in the cell's own tag.
 * No separate holder class is needed.
 */
package app.shop;

import android.util.SparseArray;
import android.view.View;

public class ViewHolders {
    public static  <T extends View> T findViewCached(View convertView, int resId) {
        // The cell's tag must be null or a SparseArray, because any other tag makes this cast
        // fail. The first call on a cell creates the cache and stores it.
        SparseArray<View> viewHolder = (SparseArray<View>) convertView.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<View>();
            convertView.setTag(viewHolder);
        }
        View childView = viewHolder.get(resId);
        // A stored null counts as a miss, so an id that is absent from the cell is searched for
        // again on every call.
        if (childView == null) {
            childView = convertView.findViewById(resId);
            viewHolder.put(resId, childView);
        }
        return (T) childView;
    }
}
