/*
 * Bridges a ButterKnife debounced click to NewsDreamActivity.onClick; the superclass drops rapid
 * repeat taps before doClick runs.
 */
package app.news.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.jallalix.me.module.news.activity.NewsDreamActivity;
import com.jallalix.me.module.news.activity.NewsDreamActivity_ViewBinding;

/**
 * Debounced click listener that forwards clicks to NewsDreamActivity.onClick.
 */
public class DreamDebouncedClickListener extends DebouncingOnClickListener {

    public final NewsDreamActivity activity;

    public final NewsDreamActivity_ViewBinding binding;

    public DreamDebouncedClickListener(NewsDreamActivity_ViewBinding binding, NewsDreamActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is passed to the activity unchanged.
        activity.onClick(view);
    }

}
