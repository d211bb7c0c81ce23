/*
 * View click listener that passes each click unchanged to the wrapped ViewClickListener. The
 * stored activity is not read when a click is dispatched.
 */
package app.listener;

import android.view.View;

import app.network.api.ViewClickListener;
import com.jallalix.anew.activity.BaseActivityNew;

/**
 * 通用点击转发监听器：将View点击事件转发给对应的ViewClickListener
 */
public class ClickForwarder implements View.OnClickListener{
    public final BaseActivityNew activity;
    public final ViewClickListener clickHandler;

    public ClickForwarder(BaseActivityNew baseActCompt, ViewClickListener clickListener) {
        this.activity = baseActCompt;
        this.clickHandler = clickListener;
    }

    @Override
    public void onClick(View view) {
        clickHandler.onClick(view);
    }
}
