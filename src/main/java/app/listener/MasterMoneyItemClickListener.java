/*
 * Opens the order detail screen for a tapped earnings row and passes that row's order number under
 * the extra key "id".
 */
package app.listener;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jallalix.anew.activity.MasterMoney;
import com.jallalix.anew.activity.MasterOrderDetail;
import com.jallalix.anew.bean.MasterMoneyBean;

public class MasterMoneyItemClickListener implements AdapterView.OnItemClickListener{

    public final MasterMoney activity;

    public MasterMoneyItemClickListener(MasterMoney masterMoney) {
        this.activity=masterMoney;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // The clicked position indexes activity.Alldata directly, so that list must match the rows
        // the adapter draws.
        MasterMoneyBean.DataBean data = activity.Alldata.get(position);
        String no=data.getOrderNo();
        Intent intent=new Intent(activity.context, MasterOrderDetail.class);
        intent.putExtra("id",no);
        activity.context.startActivity(intent);
    }
}
