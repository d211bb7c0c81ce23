package com.jallalix.anew.fragment;

import com.jallalix.me.base.BaseFragment;

/**
 * Base of the fragments in this package: the same fragment base as the rest of the app
 * (content view, one-time init on first visibility, loading and message handling).
 */
public abstract class BaseFragmentNew extends BaseFragment {
}
