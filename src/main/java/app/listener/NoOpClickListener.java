/*
 * Click handler with an empty onClick, so a click on any view that uses it does nothing.
 */
package app.listener;

import android.view.View;

import com.jallalix.anew.activity.ShopActivity;

/**
 * 空implementation
 */

public class NoOpClickListener implements View.OnClickListener {
    private final ShopActivity activity;

    public NoOpClickListener(ShopActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
