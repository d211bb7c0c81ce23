/*
 * Click handler that closes FixOrderFragment's popMenu without choosing an entry or changing any
 * filter.
 */
package app.repair.listener2;

import android.view.View;

import com.jallalix.me.module.repair.fragment.FixOrderFragment;

public class MenuClickListener implements View.OnClickListener {
    private final FixOrderFragment fragment;

    public MenuClickListener(FixOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.popMenu.dismiss();
    }
}
