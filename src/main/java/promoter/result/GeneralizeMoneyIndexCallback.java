/*
 * Receives a GeneralizeMoneyIndexData result through its single method.
 */
package promoter.result;

import com.jallalix.me.model.entity.GeneralizeMoneyIndexData;

public interface GeneralizeMoneyIndexCallback {

    public void resultGeneralizeMoneyIndexData(GeneralizeMoneyIndexData generalizeMoneyIndexData);
}
