package index.listener;

import com.jallalix.me.module.index.fragment.UserBuyFragment;

import c.p.a.a.a_2;

/**
 * Page listener that keeps a fragment reference.
 */
public class UserBuyPageListener implements a_2
{

	public final UserBuyFragment fragment;

	public UserBuyPageListener(UserBuyFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void a(int position)
	{
	}

}
