/*
 * Runnable that asks the order fragment for fresh data through getData(true), clears isBottom and
 * removes the loading footer from the list.
 */
package app.fragment.listener;

import com.jallalix.anew.fragment.MasterOrderFragment;

public class MasterOrderRefreshTask implements Runnable {

        public final MasterOrderFragment fragment;

        public MasterOrderRefreshTask( MasterOrderFragment masterOrderFragment ) {
            super();
            fragment = masterOrderFragment;
        }

        @Override
        public void run() {
            fragment.getData(true);
            fragment.isBottom = false;
            fragment.listview.removeFooterView(fragment.footerView); //减去加载布局

        }

    }
