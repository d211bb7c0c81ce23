/*
 * Callback that delivers a List of BookInfo objects through its BookData method.
 */
package app.core.module.shop.mall.listener;

import com.jallalix.me.model.mall.BookInfo;

import java.util.List;

public interface BookListener {
    void BookData(List<BookInfo> data);
}
