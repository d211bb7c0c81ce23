/*
 * Fetches the user's payment-collection information, and holds a helper that writes long strings
 * to the Android log in pieces. requestCollectMoney shows loading, posts the query method with
 * userId and payType, and hands the reply to CollectMoneyCallback, which reads the view and
 * LoadingView back through the static accessors. The request URL is the literal relative path
 * rather than ApiUrl.gateway() as used by the other presenters here.
 */
package app.mall.order;

import android.util.Log;

import com.jallalix.me.model.common.ResponseObject;
import com.jallalix.me.model.response.CollectMoneyResponse;
import com.jallalix.net.common.ApiParams;

import app.net.callback2.LoadingView;
import app.ui.gallery.AbstractRequestBuilder;

/**
 * 请求收款信息
 */
public class CollectMoneyPresenter extends AbstractRequestBuilder<app.mall.callback.CollectMoneyCallback> {

    public CollectMoneyPresenter(Object tag, LoadingView loadingView, app.mall.callback.CollectMoneyCallback view) {
        super(tag, loadingView, view);
    }

    /**
     * The loading shown first is closed by CollectMoneyCallback on success or error.
     */
    public void requestCollectMoney(Long userId,int payType) {
        loadingView.showLoading(null);
        ApiParams params = new ApiParams();
        params.put("version", "1.0.2");
        params.put("method", "channel.query.mercha.all");
        params.put("userId", userId);
        params.put("payType",payType);
        createRequest()
                .url("app/gateway.htm")
                .params(params)
                .responseType(ResponseObject.class, CollectMoneyResponse.class)
                .build()
                .execute(new CollectMoneyCallback(this));
    }

    public static LoadingView getLoadingView(CollectMoneyPresenter presenter) {
        return presenter.loadingView;
    }

    public static Object getCollectMoneyView(CollectMoneyPresenter presenter) {
        return presenter.view;
    }

    public static LoadingView getErrorLoadingView(CollectMoneyPresenter presenter) {
        return presenter.loadingView;
    }

    public static LoadingView getTokenView(CollectMoneyPresenter presenter) {
        return presenter.loadingView;
    }

    /**
     * @Tilte: ChunkedLogger
     * @Description: 分割打印输出Log信息
     */
    public static class ChunkedLogger {

        /**
         * Maximum number of characters per Log.e call; it is stored as a long and cast to int
         * where substring needs it.
         */
        private static final long CHUNK_SIZE = 3072;

        /**
         * 分割打印输出Log信息
         * @param TAG 打印Log Tag
         * @param VALUE 输出到控制台的字符
         */
        public static void logChunked(final String TAG, String VALUE) {
            // Nothing is logged unless both the tag and the value are non-null and non-empty.
            if (TAG != null && TAG.length() != 0 && VALUE != null && VALUE.length() != 0) {
                // A value of up to 3072 characters goes out in one call; a 3073-character value
                // enters the loop instead.
                if ((long) VALUE.length() <= CHUNK_SIZE) {
                    Log.e(TAG, VALUE);
                } else {
                    // Each pass logs the first 3072 characters and removes that chunk's text from
                    // VALUE. Once at most 3072 characters remain, the final call logs the rest.
                    while (VALUE.length() > (int) CHUNK_SIZE) {
                        String valueLog = VALUE.substring(0, (int) CHUNK_SIZE);
                        VALUE = VALUE.replace(valueLog, "");
                        Log.e(TAG, valueLog);
                    }
                    Log.e(TAG, VALUE);
                }
            }
        }
    }

}
