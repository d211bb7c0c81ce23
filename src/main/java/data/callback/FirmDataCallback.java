/*
 * Single-method listener that receives one MessFirmPay model object.
 */
package data.callback;

import com.jallalix.me.model.pairmodel.MessFirmPay;

public interface FirmDataCallback {
    void FirmData(MessFirmPay model);
}
