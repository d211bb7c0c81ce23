/*
 * Closes the order screen's popup menu by dismissing the fragment's popMenu, which also fires any
 * dismiss listener attached to that PopupWindow.
 */
package app.fragment.listener;

import android.view.View;

import com.jallalix.anew.fragment.getHomeOrderFragment;

public class HomeOrderMenuCloseListener implements View.OnClickListener {
    private final getHomeOrderFragment fragment;

    public HomeOrderMenuCloseListener(getHomeOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.popMenu.dismiss();
    }
}
