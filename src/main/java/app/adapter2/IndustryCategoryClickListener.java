/*
 * Forwards a tap on an industry name to the IndustryCategoryAdapter's ItemCallback, with the
 * category and the list position captured at bind time.
 */
package app.adapter2;

import android.view.View;

import com.jallalix.me.model.entity.IndustryCategory;

public class IndustryCategoryClickListener implements View.OnClickListener {
    private final IndustryCategoryAdapter adapter;
    private final IndustryCategory category;
    private final int position;

    public IndustryCategoryClickListener(IndustryCategoryAdapter adapter, IndustryCategory category, int position) {
        this.adapter = adapter;
        this.category = category;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The callback is read at tap time; with none set the tap is ignored.
        if (adapter.getListener() != null) {
            adapter.getListener().onItemSelected(category, position);
        }
    }
}
