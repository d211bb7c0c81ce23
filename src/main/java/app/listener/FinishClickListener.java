/*
 * Click handler that finishes the BaseActivityNew it was built with, so any view it is attached to
 * closes that screen.
 */
package app.listener;

import android.view.View;

import com.jallalix.anew.activity.BaseActivityNew;

/**
 * Description: 点击关闭页面
 */

public class FinishClickListener implements View.OnClickListener{
    public final BaseActivityNew activity;

    public FinishClickListener(BaseActivityNew ban) {
        this.activity = ban;
    }

    @Override
    public void onClick(View v) {
        //退出activity
        activity.finish();
    }
}
