/*
 * Opens StoreDetail for a company cell, reading the company id from the clicked view's tag.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.jallalix.anew.activity.StoreDetail;

public class StoreClickListener implements View.OnClickListener {
    private final CompanyListCallback listener;

    public StoreClickListener(CompanyListCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(listener.activity, StoreDetail.class);
        // The tag must be a non-null Integer, as CompanyListCallback sets it; any other tag makes
        // the int cast throw.
        intent.putExtra("id", (int) v.getTag());
        listener.activity.startActivity(intent);
    }
}
