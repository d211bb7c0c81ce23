/*
 * Forwards a click on one GeneralizeProfitAdapter row to that adapter's ItemCallback, passing the
 * row's info and position captured at bind time.
 */
package app.adapter2;

import android.view.View;

import com.jallalix.me.model.entity.GeneralizeProfitInfo;

public class GeneralizeProfitClickListener implements View.OnClickListener {
    private final GeneralizeProfitAdapter adapter;
    private final GeneralizeProfitInfo info;
    private final int position;

    public GeneralizeProfitClickListener(GeneralizeProfitAdapter adapter, GeneralizeProfitInfo info, int position) {
        this.adapter = adapter;
        this.info = info;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // With no callback set the click does nothing.
        if (adapter.getListener() != null) {
            adapter.getListener().onItemSelected(info, position);
        }
    }
}
