/*
 * Requests the next comment page, then removes the footer once at most 10 comments remain beyond
 * those held, e.g. totalCount 25 with 15 loaded gives 25 <= 25.
 */
package app.fragment.listener;

import com.jallalix.anew.fragment.EstimateFragment;

public class EstimateLoadTask implements Runnable {
    public final EstimateFragment fragment;

    public EstimateLoadTask(EstimateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.getData(fragment.currentPageNum);
        if (fragment.totalCount<=(fragment.Alldata.size()+10)){
            fragment.listview.removeFooterView(fragment.footerView);
        }
    }
}
