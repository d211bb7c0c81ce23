/*
 * Banner click listener tied to a UserBuyFragment; its OnBannerClick body is empty, so taps on the
 * banner have no effect.
 */
package index.listener;

import com.jallalix.me.module.index.fragment.UserBuyFragment;

import com.youth.banner.listener.OnBannerClickListener;

public class UserBuyPageListener implements OnBannerClickListener
{

	public final UserBuyFragment fragment;

	public UserBuyPageListener(UserBuyFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void OnBannerClick(int position)
	{
	}

}
