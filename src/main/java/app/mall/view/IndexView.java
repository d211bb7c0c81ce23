/*
 * Screen contract for index data: one method takes the full IndexData, and the others take the
 * message, news, signin and scenery items separately.
 */
package app.mall.view;

import com.jallalix.me.model.entity.HomeMessageData;
import com.jallalix.me.model.entity.HomeNewsData;
import com.jallalix.me.model.entity.HomeSceneryData;
import com.jallalix.me.model.entity.HomeSigninData;
import com.jallalix.me.model.entity.IndexData;

import java.util.List;

public interface IndexView {
    void resultIndexData(IndexData data);

    void setMessageData(List<HomeMessageData.DataBean> data);

    void setNewsData(List<HomeNewsData.DataBean> data);

    void setSigninData(HomeSigninData.DataBean data);

    void setSceneryData(List<HomeSceneryData.DataBean> data);
}
