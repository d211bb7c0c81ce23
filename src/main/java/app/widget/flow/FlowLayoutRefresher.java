/*
 * Runs FlowLayout.populate and then FlowLayout.rebuild on one layout, in that order, as a single
 * Runnable.
 */
package app.widget.flow;

import com.jallalix.me.widget.flowlayout.FlowLayout;

public class FlowLayoutRefresher implements Runnable {
    public final FlowLayout layout;

    public FlowLayoutRefresher(FlowLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        FlowLayout.populate(layout);
        FlowLayout.rebuild(layout);
    }
}
