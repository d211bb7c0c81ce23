/*
 * Fetches the book info list with a plain request that carries no parameters and no extra headers.
 */
package app.mall.presenter2;

import app.net.callback2.LoadingView;
import app.base.request.RequestHolder;
import app.core.module.shop.mall.listener.BookListener;
import com.jallalix.me.config.ApiUrl;
import com.jallalix.me.model.common.mallcommon.ResponseArraySet;
import com.jallalix.me.model.mall.BookInfo;

public class BookInfoPresenter extends RequestHolder<BookListener> {
    public BookInfoPresenter(Object tag, LoadingView loadingView, BookListener view) {
        super(tag, loadingView, view);
    }

    public void loadBookInfo() {
        // setDataTypes names the outer wrapper and the element type, so the reply is parsed as a
        // ResponseArraySet of BookInfo.
        newRequest().setUrl(ApiUrl.bookinfo() )
                .setDataTypes(ResponseArraySet.class, BookInfo.class)
                .build().execute(new BookInfoCallback(this));
    }
}
