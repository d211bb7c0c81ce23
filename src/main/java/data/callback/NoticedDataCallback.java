/*
 * Single-method listener that receives a list of NoticedDatas entries.
 */
package data.callback;

import com.jallalix.me.model.pairmodel.NoticedDatas;

import java.util.List;

public interface NoticedDataCallback {
    void noticedData(List<NoticedDatas> model);
}
