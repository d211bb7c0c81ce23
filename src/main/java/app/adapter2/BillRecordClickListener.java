/*
 * Click handler for one bill record row, made by BillRecordAdapter.getView. On a tap it hands the
 * record and its position to the adapter's callback.
 */
package app.adapter2;

import android.view.View;

import com.jallalix.me.model.entity.BillRecordInfo;

/**
 * 账单流水被点击
 */

public class BillRecordClickListener implements View.OnClickListener {
    public final int position;
    public final BillRecordInfo record;
    public final BillRecordAdapter adapter;

    public BillRecordClickListener(BillRecordAdapter billRecordAdapter, BillRecordInfo record, int position) {
        this.adapter = billRecordAdapter;
        this.record = record;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The callback is read at tap time; if none is set, nothing happens.
        if (BillRecordAdapter.getListener(adapter) != null) {
            BillRecordAdapter.getListener(adapter).onItemSelected(record, position);
        }
    }

}
