/*
 * Holder for a ListView row. It stores itself in the row view's tag, caches child lookups by id in
 * a SparseArray, and offers typed getters and chained setters for text and image resources. from
 * either wraps a new view or recovers the holder from a recycled row through that tag.
 */
package app.adapter3;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ListViewHolder {
    public SparseArray<View> views;
    public View itemView;

    public ListViewHolder(View itemView) {
        views = new SparseArray<>();
        this.itemView = itemView;
        // from() depends on this tag to find the holder again when the row is recycled.
        this.itemView.setTag(this);
    }

    public static ListViewHolder from(View convertView, View inflate) {
        if (convertView == null) {
            return new ListViewHolder(inflate);
        } else {
            // The cast requires that convertView was wrapped by this class, and inflate is not
            // used on this path.
            return (ListViewHolder) convertView.getTag();
        }
    }

    public TextView getTextView(int viewId) {
        return findView(viewId);
    }


    /**
     * On a cache miss the row is searched and the result is stored. A stored null counts as a
     * miss, so a missing id is searched for on every call.
     */
    public <T extends View> T findView(int viewId) {
        T childView = (T) views.get(viewId);
        if (childView == null) {
            childView = itemView.findViewById(viewId);
            views.put(viewId, childView);
        }
        return childView;
    }


    public View getView() {
        return itemView;
    }

    public ImageView getImageView(int viewId) {
        return findView(viewId);
    }

    /**
     * viewId must name a TextView inside this row. Otherwise the lookup returns null and setText
     * throws NullPointerException.
     */
    public ListViewHolder setText3(int viewId, String text) {
        TextView tv = getTextView(viewId);
        tv.setText(text);
        return this;
    }


    public ListViewHolder setImageResource3(int viewId, int resId) {
        ImageView iv = getImageView(viewId);
        iv.setImageResource(resId);
        return this;
    }

}
