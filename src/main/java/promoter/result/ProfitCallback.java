/*
 * Receives a list of ProfitInfo entries through its single method.
 */
package promoter.result;

import com.jallalix.me.model.entity.ProfitInfo;

import java.util.List;

public interface ProfitCallback
{
	void resultProfitList(List<ProfitInfo> profitInfos);
}
