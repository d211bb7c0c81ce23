/*
 * Forwards a click on a withdrawal row to the adapter's ItemCallback with the record and its
 * display position. The click is ignored when no callback is set or the entry's section type is
 * not 0, so header entries never reach the callback.
 */
package app.adapter2;

import android.view.View;

import com.jallalix.me.model.entity.WithdrawRecord;

public class WithdrawRecordClickListener implements View.OnClickListener {
    public final WithdrawRecordAdapter adapter;
    public final WithdrawRecord record;
    public final int position;

    public WithdrawRecordClickListener(WithdrawRecordAdapter adapter, WithdrawRecord record, int position) {
        this.adapter = adapter;
        this.record = record;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.getListener() != null && record.getSectionType() == 0) {
            adapter.getListener().onItemSelected(record, position);
        }
    }
}
