/*
 * Contract for one adapter row: it builds its view and reports its selectability and its layout
 * resource.
 */
package app.mall.order.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public interface ListItem {
    View createView(Context context, View convertView, LayoutInflater inflater);

    boolean isSelectable();

    int getLayout();
}
