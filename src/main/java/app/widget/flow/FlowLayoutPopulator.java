/*
 * Wraps FlowLayout.populate for one layout as a Runnable, so the call can be handed to anything
 * that runs Runnables.
 */
package app.widget.flow;

import com.jallalix.me.widget.flowlayout.FlowLayout;

public class FlowLayoutPopulator implements Runnable {
    public final FlowLayout layout;

    public FlowLayoutPopulator(FlowLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        FlowLayout.populate(layout);
    }
}
