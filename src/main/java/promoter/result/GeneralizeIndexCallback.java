/*
 * Receives a GeneralizeIndexData result through its single method.
 */
package promoter.result;

import com.jallalix.me.model.entity.GeneralizeIndexData;

public interface GeneralizeIndexCallback
{
	public void resultGeralizeIndexData(GeneralizeIndexData GeneralizeIndexData);
}
