package app.fragment.listener;

import com.jallalix.anew.fragment.MasterHomeFragment;

import c.p.a.a.a_2;

/**
 * Status values passed to a(int) are accepted and ignored.
 */
public class MasterHomeListener implements a_2 {
    public final MasterHomeFragment fragment;

    public MasterHomeListener(MasterHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(int status) {
    }
}
