/*
 * Click listener for NewsActivity whose onClick does nothing, so a tap on its view has no effect.
 */
package app.news.ui;

import android.view.View;

import com.jallalix.me.module.news.activity.NewsActivity;

public class NewsEmptyClick implements View.OnClickListener {
    public final NewsActivity activity;

    public NewsEmptyClick(NewsActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}
