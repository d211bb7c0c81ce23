/*
 * Network callback for an order request from ReserMentActivity. On success it stores the returned
 * order number in the activity. If that number is non-empty, it asks typesPresenter.selectType for
 * that order with the activity's current PayType. Raw results and failures are ignored.
 */
package app.repair.mend.listener;

import com.jallalix.me.model.pairmodel.PairOrderDatas;
import com.jallalix.me.module.repair.mend.ReserMentActivity;

import app.net.callback.NetworkRequest;
import okhttp3.Call;
import okhttp3.Response;

public class OrderCallback extends NetworkRequest<PairOrderDatas> {
    private final ReserMentActivity activity;

    public OrderCallback(ReserMentActivity activity, PairOrderDatas datas) {
        super(datas);
        this.activity = activity;
    }

    @Override
    public void onResult(String json, String url) {
    }

    @Override
    public void onSuccess(PairOrderDatas result) {
        if(result!=null){
            PairOrderDatas.Data mdata = result.getData();
            if(mdata!=null){
                // OrderNo is overwritten even when the response carries null, before the emptiness
                // check runs.
                this.activity.OrderNo = mdata.getOrderNo();
                if(this.activity.OrderNo!=null && this.activity.OrderNo.length()>0){
                    this.activity.typesPresenter.selectType(this.activity.OrderNo, this.activity.PayType);
                }
            }
        }
    }

    @Override
    public void onFailure(Call call, Response response, Exception e) {

    }
}
