/*
 * Opens EditRessActivity for one address. The record goes into a Bundle as a Serializable under
 * the key dataBean, so UserRessDatas must stay serializable and the edit screen must read that
 * same key. The Intent's context comes from the adapter through contextOf.
 */
package app.mall.listener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jallalix.me.model.mall.UserRessDatas;
import com.jallalix.me.module.mallact.EditRessActivity;

public class AddressEditClickListener implements View.OnClickListener {
    public final AddressAdapter adapter;
    public final UserRessDatas datas;

    public AddressEditClickListener(AddressAdapter adapter, UserRessDatas datas) {
        this.adapter = adapter;
        this.datas = datas;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(AddressAdapter.contextOf(adapter), EditRessActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("dataBean", datas);
        intent.putExtras(bundle);
        adapter.activity.startActivity(intent);
    }
}
