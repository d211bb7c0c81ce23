/*
 * Turns a list-item click in a MenuDialog into a menu callback that carries the dialog, the
 * clicked entry from the builder's item list and its position.
 */
package app.dialog;

import android.view.View;
import android.widget.AdapterView;

public class OptionItemClickListener implements AdapterView.OnItemClickListener {

    public final MenuDialog.Builder builder;

    public final MenuDialog.Builder.OnMenuItemClickListener listener;

    public final MenuDialog dialog;

    public OptionItemClickListener(MenuDialog.Builder builder, MenuDialog.Builder.OnMenuItemClickListener listener, MenuDialog dialog) {
        this.builder = builder;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A null listener ignores the click and nothing dismisses the dialog; position indexes the
        // builder's items directly, so the shown list must match that list one-to-one.
        if (listener != null)
            listener.onMenuItemClick(dialog, MenuDialog.Builder.getItems(builder).get(position), position);
    }
}
