/*
 * Handles a tap on a preview page in RolloutPreviewActivity. It hides the ViewPager, shows the
 * single showimg view loaded with the selected image's url, and then calls setShowimage.
 */
package app.repair.listener;

import android.view.View;

import com.jallalix.me.module.repair.RolloutPreviewActivity;

import image.loader.CenterCropImageLoader;

public class RolloutPreviewTapListener implements uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener {

    public final RolloutPreviewActivity.SamplePagerAdapter adapter;
    

    public RolloutPreviewTapListener(RolloutPreviewActivity.SamplePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        adapter.activity.viewpager.setVisibility(View.GONE);
        adapter.activity.showimg.setVisibility(View.VISIBLE);
        // A selectIndex of -1 means no selection, so no image is loaded and showimg keeps what it
        // already displays.
        if (adapter.activity.selectIndex != -1) {
            // The url is used as stored, unlike TailPreviewTapListener, which puts the activity's
            // paths in front of it.
            CenterCropImageLoader.loadImage(adapter.activity, adapter.activity.ImgList.get(adapter.activity.selectIndex).url, adapter.activity.showimg);
        }
        adapter.activity.setShowimage();
    }

}
