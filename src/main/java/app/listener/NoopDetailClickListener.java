/*
 * Click listener for ShopDetailTest whose onClick is empty. Attaching it makes a view clickable
 * while its clicks do nothing.
 */
package app.listener;

import android.view.View;

import com.jallalix.anew.activity.ShopDetailTest;

/**
 * 空点击监听：点击时不做任何处理
 */
public class NoopDetailClickListener implements View.OnClickListener {
    public NoopDetailClickListener(ShopDetailTest detail) {
        this.activity = detail;
    }

    public final ShopDetailTest activity;

    @Override
    public void onClick(View v) {}
}
