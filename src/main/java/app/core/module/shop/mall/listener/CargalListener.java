/*
 * Callback that hands one Cargaldata object to implementers through CargalData.
 */
package app.core.module.shop.mall.listener;

import com.jallalix.me.model.pairmodel.Cargaldata;

public interface CargalListener {
    void CargalData(Cargaldata data);
}
