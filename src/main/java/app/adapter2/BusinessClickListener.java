/*
 * Click handler for one advert row. It passes the advert and its bind-time position to the
 * BusinessAdapter's ItemCallback, read at click time, and ignores the click when none is set.
 */
package app.adapter2;

import android.view.View;

import com.jallalix.me.model.entity.AdvertInfo;

public class BusinessClickListener implements View.OnClickListener {
    public final BusinessAdapter adapter;
    public final AdvertInfo item;
    public final int position;

    public BusinessClickListener(BusinessAdapter adapter, AdvertInfo item, int position) {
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
