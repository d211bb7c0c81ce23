/*
 * Handles a tap on a GeneralizeProfitInfo list item by opening GainProfitRecordActivity for that
 * item's level, using the context of the GeneralizeFragment given at construction.
 */
package app.generalize.listener;

import com.jallalix.me.base.BaseFragment;
import com.jallalix.me.model.entity.GeneralizeProfitInfo;
import com.jallalix.me.module.generalize.GainProfitRecordActivity;
import com.jallalix.me.module.generalize.fragment.GeneralizeFragment;

import app.adapter.callback.ItemCallback;

public class GeneralizeProfitClickListener implements ItemCallback<GeneralizeProfitInfo> {
    public final GeneralizeFragment fragment;

    public GeneralizeProfitClickListener(GeneralizeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(GeneralizeProfitInfo view, int position) {
        // The fragment is cast to BaseFragment to reach its context field; the position argument
        // is not used.
        GainProfitRecordActivity.start(((BaseFragment) fragment).context, view.getLevel());
    }
}
