/*
 * One-shot layout listener that logs the placeholder's top once it has been laid out.
 */
package app.listener;

import android.util.Log;
import android.view.ViewTreeObserver;

import com.jallalix.anew.activity.StoreDetail;

/**
 * tablayoutHolder 布局完成后的动作
 */
public class StoreTabLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{
    public final StoreDetail detail;

    public StoreTabLayoutListener(StoreDetail storeDetail) {
        this.detail = storeDetail;
    }

    @Override
    public void onGlobalLayout() {
        // It unregisters itself first, so later layout passes do not call it again.
        detail.tablayoutHolder.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        Log.i("zzz", "初始化-测试1---" + detail.tablayoutHolder.getTop());
    }
}
