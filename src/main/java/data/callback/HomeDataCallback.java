/*
 * Single-method listener that receives a list of PairHomeDatas entries.
 */
package data.callback;

import com.jallalix.me.model.pairmodel.PairHomeDatas;

import java.util.List;

public interface HomeDataCallback {
    void homeData(List<PairHomeDatas> message);
}
