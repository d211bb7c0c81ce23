/*
 * View click handler whose onClick body is empty, so a view it is set on reacts to taps with no
 * action.
 */
package app.fragment.listener;

import android.view.View;

import com.jallalix.anew.fragment.ShopFragment;

public class NoOpClickListener implements View.OnClickListener {
    public final ShopFragment fragment;

    public NoOpClickListener(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
    }
}
