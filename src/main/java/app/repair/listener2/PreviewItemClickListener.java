package app.repair.listener2;

import android.content.Intent;
import android.view.View;

import com.jallalix.me.module.repair.RolloutPreviewActivity;
import com.jallalix.me.module.repair.fragment.FootOrderFragment;

public class PreviewItemClickListener implements View.OnClickListener {
    private final FootOrderFragment.ImageGridAdapter fragment;
    private final int position;

    public PreviewItemClickListener(FootOrderFragment.ImageGridAdapter fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // handler() runs first, and data is read only after it returns.
        fragment.fragment.handler();
        Intent intent = new Intent(fragment.fragment.context, RolloutPreviewActivity.class);
        intent.putExtra("data", fragment.fragment.data);
        // index is the grid position of the tapped image.
        intent.putExtra("index", position);
        fragment.fragment.context.startActivity(intent);
    }
}
