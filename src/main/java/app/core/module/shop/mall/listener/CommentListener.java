/*
 * Callback that hands one CommentDatas object to implementers through CommendData.
 */
package app.core.module.shop.mall.listener;

import com.jallalix.me.model.mall.CommentDatas;

public interface CommentListener {
    void CommendData(CommentDatas data);
}
