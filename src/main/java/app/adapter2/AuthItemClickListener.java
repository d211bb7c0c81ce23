/*
 * Click handler for one auth row. It holds the adapter, the item and its bind-time position, and
 * hands them to the adapter's current ItemCallback, doing nothing when none is set.
 */
package app.adapter2;

import android.view.View;

import com.jallalix.me.model.entity.AuthItem;

public class AuthItemClickListener implements View.OnClickListener {
    public final AuthAdapter adapter;
    public final AuthItem item;
    public final int position;

    public AuthItemClickListener(AuthAdapter adapter, AuthItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.getListener() != null) {
            adapter.getListener().onItemSelected(item, position);
        }
    }
}
