/*
 * Wraps FlowLayout.rebuild for one layout as a Runnable, so the call can be handed to anything
 * that runs Runnables.
 */
package app.widget.flow;

import com.jallalix.me.widget.flowlayout.FlowLayout;

public class FlowLayoutRebuilder implements Runnable {
    public final FlowLayout layout;

    public FlowLayoutRebuilder(FlowLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        FlowLayout.rebuild(layout);
    }
}
