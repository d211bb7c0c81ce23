/*
 * Single-method listener that receives one UserInfoDatas model object.
 */
package data.callback;

import com.jallalix.me.model.pairmodel.UserInfoDatas;

public interface UserDataCallback {
    void userData(UserInfoDatas model);
}
