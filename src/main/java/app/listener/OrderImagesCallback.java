/*
 * Receives the result of compressing several images for MasterAffirmOrder. On success it passes
 * the compressed files, together with the params stored at construction, to the order's submit. On
 * failure it closes the loading view with a message asking the user to retry.
 */
package app.listener;

import android.util.Log;

import com.jallalix.anew.activity.MasterAffirmOrder;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * Description: 商家提交订单
 */

public class OrderImagesCallback implements me.shaohui.advancedluban.OnMultiCompressListener {

    public final MasterAffirmOrder order;
    /**
     * Request parameters carried unchanged from construction to submit.
     */
    public final HashMap params;

    public OrderImagesCallback(MasterAffirmOrder affirmOrder, HashMap param) {
        order = affirmOrder;
        params = param;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(List<File> fileList) {
        Log.i("huhuhuh", "jieguo:::" + "压缩完成" + fileList.size());
        order.submit(fileList, params);
    }

    @Override
    public void onError(Throwable e) {
        Log.e("huhuhuh", "jieguo:::" + "压缩失败", e);
        order.dismissLoading("图片压缩失败，请重试");
    }
}
