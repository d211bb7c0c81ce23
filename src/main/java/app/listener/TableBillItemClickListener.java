/*
 * Item callback for the bill list that opens BillDetailActivity through its start helper, passing
 * the activity's context and the selected bill's id.
 */
package app.listener;

import com.jallalix.anew.activity.TableBillActivity;
import com.jallalix.anew.bean.TableBillBean;
import com.jallalix.me.module.bill.BillDetailActivity;

import app.adapter.callback.ItemCallback;

public class TableBillItemClickListener implements ItemCallback<TableBillBean.DataBean> {
    private final TableBillActivity activity;

    public TableBillItemClickListener(TableBillActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onItemSelected(TableBillBean.DataBean dataBean, int position) {
        BillDetailActivity.start(activity.context,dataBean.getId());
    }

}
