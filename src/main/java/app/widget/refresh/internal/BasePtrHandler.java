package app.widget.refresh.internal;

import android.view.View;

import com.jallalix.me.widget.refresh.view.BasePtrLayout;

import e.a.a.a.a.c_2;

import in.srain.cube.views.ptr.PtrFrameLayout;

/*
 * 下拉刷新处理
 */
public class BasePtrHandler extends c_2 {
    public final BasePtrLayout ptrLayout;

    public BasePtrHandler(BasePtrLayout ptrLayout) {
        this.ptrLayout = ptrLayout;
    }

    @Override
    public void a(PtrFrameLayout frame) {
        // The start listener runs before the refresh listener. Either may be absent, so each is
        // checked on its own.
        if (BasePtrLayout.getOnLoadingListener(ptrLayout) != null) {
            BasePtrLayout.getOnLoadingListener(ptrLayout).onPullStart(frame);
        }
        if (BasePtrLayout.getOnRefreshListener(ptrLayout) != null) {
            BasePtrLayout.getOnRefreshListener(ptrLayout).onRefreshBegin(frame);
        }
    }

    @Override
    public boolean a(PtrFrameLayout frame, View content, View header) {
        // Uses the layout's target view when one is set, otherwise the content view passed in. The
        // result of c_2.a is inverted.
        return !c_2.a(BasePtrLayout.getTargetView(ptrLayout) != null ? BasePtrLayout.getTargetView(ptrLayout) : content);
    }
}
