/*
 * Shows or clears the check-mark image inside one TagView whenever that tag's checked state
 * changes.
 */
package app.adapter2;

import android.support.v4.content.ContextCompat;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.jallalix.me.R;
import com.jallalix.me.application.App;
import com.jallalix.me.widget.flowlayout.TagView;

public class TagCheckListener implements TagView.OnChangeCheckCallback {
    private final ProductTagAdapter adapter;
    private final TagView tagView;

    public TagCheckListener(ProductTagAdapter adapter, TagView tagView) {
        this.adapter = adapter;
        this.tagView = tagView;
    }

    @Override
    public void onCheckedChanged(CompoundButton checkButton, boolean isChecked) {
        // The image is found inside this tag, so each tag toggles only its own mark; unchecking
        // sets a null drawable. The drawable is loaded through the application context from App.
        ImageView view = (ImageView) tagView.findViewById(R.id.iv_rate_checked_flag);
        view.setImageDrawable(isChecked ? ContextCompat.getDrawable(App.getInstance().getApplicationContext(), R.mipmap.icon_main_color_checked) : null);
    }
}
