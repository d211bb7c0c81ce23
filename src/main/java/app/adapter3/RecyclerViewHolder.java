/*
 * RecyclerView holder for a single row view. It caches child views by id in a SparseArray and
 * offers typed getters plus chained setters for text and image resources. create is the factory
 * that RecyclerListAdapter calls for each new holder.
 */
package app.adapter3;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    /**
     * Declared here with the same name, this field hides the superclass's public itemView. The
     * constructor sets both to the same view.
     */
    public View itemView;
    public SparseArray<View> views;

    public RecyclerViewHolder(View itemView) {
        super(itemView);
        this.views = new SparseArray<>();
        this.itemView = itemView;
        this.itemView.setTag(this);
    }

    public static RecyclerViewHolder create(View itemView) {
        return new RecyclerViewHolder(itemView);
    }

    public TextView getTextView(int viewId) {
        return findView(viewId);
    }

    public ImageView getImageView(int viewId) {
        return findView(viewId);
    }


    /**
     * The first lookup of an id searches the row and caches the result. A null result is searched
     * for again next time, because a stored null reads back as a miss.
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

    /**
     * Returns this so that several setters can be chained in one convert call.
     */
    public RecyclerViewHolder setText4(int viewId, String text) {
        TextView tv = getTextView(viewId);
        tv.setText(text);
        return this;
    }


    public RecyclerViewHolder setImageResource4(int viewId, int resId) {
        ImageView iv = getImageView(viewId);
        iv.setImageResource(resId);
        return this;
    }

}
