/*
 * Forwards a tap on a GeneralizeRecordAdapter row's call button to the adapter's
 * GeneralizeRecordListener, with the row's info and position captured at bind time.
 */
package app.adapter2;

import android.view.View;

import com.jallalix.me.model.entity.GeneralizeRecordInfo;

public class GeneralizeRecordClickListener implements View.OnClickListener {
    private final GeneralizeRecordAdapter adapter;
    private final GeneralizeRecordInfo info;
    private final int position;

    public GeneralizeRecordClickListener(GeneralizeRecordAdapter adapter, GeneralizeRecordInfo info, int position) {
        this.adapter = adapter;
        this.info = info;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The listener is read at tap time; with none set the tap is ignored.
        if (adapter.getListener() != null) {
            adapter.getListener().onItemAction(info, position);
        }
    }
}
