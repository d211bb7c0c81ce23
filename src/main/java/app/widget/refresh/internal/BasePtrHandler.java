/*
 * Pull-to-refresh handler that forwards the start of a refresh to the listeners stored on a
 * BasePtrLayout. It allows a pull only when the layout's target view, or else the content, is
 * scrolled to its top.
 */
package app.widget.refresh.internal;

import android.view.View;

import com.jallalix.me.widget.refresh.view.BasePtrLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;

import in.srain.cube.views.ptr.PtrFrameLayout;

/*
 * 下拉刷新处理
 */
public class BasePtrHandler extends PtrDefaultHandler {
    public final BasePtrLayout ptrLayout;

    public BasePtrHandler(BasePtrLayout ptrLayout) {
        this.ptrLayout = ptrLayout;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // The pull-start listener is notified before the loading listener; a listener that is
        // absent is skipped.
        if (BasePtrLayout.getOnRefreshListener(ptrLayout) != null) {
            BasePtrLayout.getOnRefreshListener(ptrLayout).onPullStart(frame);
        }
        if (BasePtrLayout.getOnLoadingListener(ptrLayout) != null) {
            BasePtrLayout.getOnLoadingListener(ptrLayout).onRefreshBegin(frame);
        }
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Uses the layout's target view when one is set, otherwise the content view passed in. The
        // result of PtrDefaultHandler.canChildScrollUp is inverted.
        return !PtrDefaultHandler.canChildScrollUp(BasePtrLayout.getTargetView(ptrLayout) != null ? BasePtrLayout.getTargetView(ptrLayout) : content);
    }
}
