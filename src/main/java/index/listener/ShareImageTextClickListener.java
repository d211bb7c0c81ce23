/*
 * Forwards each item chosen through this ItemCallback to
 * ShareFragment.startActivityByImageTextInfo, passing the ImageTextInfo itself; the fragment
 * decides what to start.
 */
package index.listener;

import com.jallalix.me.model.entity.ImageTextInfo;
import com.jallalix.me.module.index.fragment.ShareFragment;

import app.adapter.callback.ItemCallback;

public class ShareImageTextClickListener implements ItemCallback<ImageTextInfo>
{
	public final ShareFragment fragment;

	public ShareImageTextClickListener(ShareFragment fragment)
	{
 		this.fragment = fragment;
	}

	@Override
	public void onItemSelected(ImageTextInfo object, int position)
	{
		fragment.startActivityByImageTextInfo(object);
	}
}
