/*
 * Opens SearchActivity with the home fragment's data as the data extra.
 */
package app.fragment.listener;

import android.content.Intent;
import android.view.View;

import com.jallalix.anew.activity.SearchActivity;
import com.jallalix.anew.fragment.getHomeFragment;

public class SearchClickListener implements View.OnClickListener {

    public final getHomeFragment fragment;

    public SearchClickListener( getHomeFragment getHomeFragment ) {
        super();
        fragment = getHomeFragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getContext(), SearchActivity.class);
        // With null data the click is ignored and no activity starts, so search opens only after
        // data has been set.
        if (fragment.data != null) {
            intent.putExtra("data", fragment.data);
            fragment.startActivity(intent);
        }
    }

}
