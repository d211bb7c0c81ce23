package app.listener;

import com.jallalix.anew.activity.FixDetailActivity;

import app.widget.select.listener.SelectListener;

public class FixDetailListener implements SelectListener {
    public final FixDetailActivity activity;

    public FixDetailListener(FixDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Selection is ignored; the topic id has no effect here.
     */
    @Override
    public void onItemSelected(int topicId) {
    }
}
