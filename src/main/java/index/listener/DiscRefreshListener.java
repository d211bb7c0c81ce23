/*
 * When a pull-to-refresh starts, reloads the disc list through the fragment's discNew object.
 * Unlike ShareRefreshListener, it never calls refreshComplete itself.
 */
package index.listener;

import com.jallalix.me.module.index.fragment.DiscFragment;

import app.ui.refresh.RefreshStartListener;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class DiscRefreshListener implements RefreshStartListener
{
	public final DiscFragment fragment;

	public DiscRefreshListener(DiscFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onPullStart(PtrFrameLayout frame)
	{
		fragment.discNew.loadDiscList();
	}
}
