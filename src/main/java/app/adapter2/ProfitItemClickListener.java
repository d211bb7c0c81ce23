/*
 * Forwards a click on a ProfitAdapter row to the adapter's ItemCallback with the row's info and
 * position.
 */
package app.adapter2;

import android.view.View;

import com.jallalix.me.model.entity.ProfitInfo;

public class ProfitItemClickListener implements View.OnClickListener {
    private final ProfitAdapter adapter;
    private final ProfitInfo info;
    private final int position;

    public ProfitItemClickListener(ProfitAdapter adapter, ProfitInfo info, int position) {
        this.adapter = adapter;
        this.info = info;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The callback is looked up at click time and skipped when null.
        if (adapter.getListener() != null) {
            adapter.getListener().onItemSelected(info, position);
        }
    }
}
