/*
 * Click listener bound through the generated view binding that forwards each click to
 * NewsCardActivity.onClick; DebouncingOnClickListener drops a click that follows too soon on one
 * already handled.
 */
package app.news.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.jallalix.me.module.news.activity.NewsCardActivity;
import com.jallalix.me.module.news.activity.NewsCardActivity_ViewBinding;

public class NewsCardClick extends DebouncingOnClickListener {
    public final NewsCardActivity_ViewBinding binding;
    public final NewsCardActivity activity;

    public NewsCardClick(NewsCardActivity_ViewBinding binding, NewsCardActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
