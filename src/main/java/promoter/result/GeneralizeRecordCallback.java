/*
 * Receives a list of GeneralizeRecordInfo entries through its single method.
 */
package promoter.result;

import com.jallalix.me.model.entity.GeneralizeRecordInfo;

import java.util.List;

public interface GeneralizeRecordCallback
{
	public void resultGeneralizeRecordList(List<GeneralizeRecordInfo> GeneralizeRecordInfos);
}
