/*
 * Banner click listener tied to MasterHomeFragment; a tap on any banner leads to no navigation or
 * state change.
 */
package app.fragment.listener;

import com.jallalix.anew.fragment.MasterHomeFragment;

import com.youth.banner.listener.OnBannerClickListener;

/**
 * Status values passed to OnBannerClick(int) are accepted and ignored.
 */
public class MasterHomeListener implements OnBannerClickListener {
    public final MasterHomeFragment fragment;

    public MasterHomeListener(MasterHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void OnBannerClick(int status) {
    }
}
