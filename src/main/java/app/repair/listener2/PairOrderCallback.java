/*
 * Handles the reply to an order request from FootOrderFragment. It stores the returned order
 * number on the fragment; a non-empty number is passed on to getSelect together with the
 * fragment's PayType. Failures and raw replies are ignored.
 */
package app.repair.listener2;

import android.widget.Toast;

import com.jallalix.me.model.pairmodel.PairOrderDatas;
import com.jallalix.me.module.repair.fragment.FootOrderFragment;

import app.net.callback.NetworkRequest;
import okhttp3.Response;
import okhttp3.Call;

public class PairOrderCallback extends NetworkRequest<PairOrderDatas> {
    private final FootOrderFragment fragment;

    public PairOrderCallback(FootOrderFragment fragment, PairOrderDatas cls) {
        super(cls);
        this.fragment = fragment;
    }

    /**
     * Empty: a failed request changes nothing and shows no message.
     */
    @Override
    public void onFailure(Call call, Response response, Exception error) {
    }

    @Override
    public void onResult(String json, String url) {
    }

    @Override
    public void onSuccess(PairOrderDatas data) {
        // A null reply is dropped silently.
        if (data != null) {
            PairOrderDatas.Data mData = data.getData();
            if (mData != null) {
                // OrderNo is overwritten even when the new value is null or empty, which replaces
                // any earlier number.
                fragment.OrderNo = mData.getOrderNo();
                if (fragment.OrderNo != null && fragment.OrderNo.length() > 0) {
                    fragment.getSelect(fragment.OrderNo, fragment.PayType);
                }
            } else {
                // A reply without a data part counts as an error, and its server message is shown
                // instead.
                Toast.makeText(fragment.context, data.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

}
