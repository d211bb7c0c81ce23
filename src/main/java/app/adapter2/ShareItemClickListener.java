/*
 * Click handler for one share row. It passes the entry and its bind-time position to the
 * ShareIndexAdapter's ItemCallback, read at click time, and ignores the click when none is set.
 */
package app.adapter2;

import android.view.View;

import com.jallalix.me.model.entity.ImageTextInfo;

public class ShareItemClickListener implements View.OnClickListener {
    public final ShareIndexAdapter adapter;
    public final ImageTextInfo item;
    public final int position;

    public ShareItemClickListener(ShareIndexAdapter adapter, ImageTextInfo item, int position) {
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
