/*
 * Runnable that trims a FlowLayout so only the children on its first count lines remain. It reads
 * the per-line child counts from FlowLayout.getLineChildCounts, then rebuilds the child list from
 * the leading children.
 */
package app.widget.flow;

import android.view.View;

import com.jallalix.me.widget.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class FlowLayoutChildRetainer implements Runnable {
    public final FlowLayout layout;
    public final int count;

    public FlowLayoutChildRetainer(FlowLayout layout, int count) {
        this.layout = layout;
        this.count = count;
    }

    @Override
    public void run() {
        // 只保留前若干行中的子视图
        int selectedLineCount = count;
        // Clamps the requested number of lines to the lines present, so asking for more lines than
        // exist keeps every child.
        if (selectedLineCount > FlowLayout.getLineChildCounts(layout).size()) {
            selectedLineCount = FlowLayout.getLineChildCounts(layout).size();
        }

        // This local count shadows the field and sums the per-line child counts; lines holding 3,
        // 2 and 4 children with count 2 give 5.
        int count = 0;
        for (int i = 0; i < selectedLineCount; i++) {
            count += FlowLayout.getLineChildCounts(layout).get(i);
        }

        List<View> save = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            save.add(layout.getChildAt(i));
        }
        // Children are saved before removeAllViews so they can be added back in their original
        // order.
        layout.removeAllViews();
        for (View v : save) {
            layout.addView(v);
        }
    }
}
