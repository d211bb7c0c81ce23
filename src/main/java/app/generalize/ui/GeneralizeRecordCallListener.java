/*
 * Adapter item listener for the record list. An item action takes that item's phone number and
 * routes it through CallPhonePermissions.requestCallPhone, so every call passes the permission
 * check first.
 */
package app.generalize.ui;

import app.adapter2.GeneralizeRecordAdapter;

import com.jallalix.me.model.entity.GeneralizeRecordInfo;
import com.jallalix.me.module.generalize.GeneralizeRecordActivity;

public class GeneralizeRecordCallListener implements GeneralizeRecordAdapter.GeneralizeRecordListener {

    public final GeneralizeRecordActivity activity;

    public GeneralizeRecordCallListener(GeneralizeRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(GeneralizeRecordInfo item, int position) {
        // The position argument is not used. Only the item's phone value is passed on.
        CallPhonePermissions.requestCallPhone(activity, item.getPhone());
    }
}
