/*
 * Receives a PromoterOpenInfo result through its single method.
 */
package promoter.result;

import com.jallalix.me.model.entity.PromoterOpenInfo;

public interface PromoterOpenInfoCallback
{
	public void resultPromoterOpenInfo(PromoterOpenInfo openInfo);
}
