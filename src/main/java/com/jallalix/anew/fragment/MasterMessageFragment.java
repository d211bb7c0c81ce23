/*
 * Message page with two tabs, system and user. Each tab is a fragment in the framelayout
 * container, and only one is visible at a time. findViewsId registers the tab clicks and shows the
 * system tab. onClick swaps the visible fragment and recolours the tab labels and underlines.
 * lastFragment records the visible tab fragment, and every switch hides it before showing the
 * other one.
 */
package com.jallalix.anew.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jallalix.me.R;

public class MasterMessageFragment extends BaseFragmentNew implements View.OnClickListener {
    /**
     * Released once in onDestroyView, after super.
     */
    public Unbinder unbinder;
    @BindView(R.id.view_offset)
    public View viewOffset;
    @BindView(R.id.tv_system)
    public TextView tvSystem;
    @BindView(R.id.sys_view)
    public View sysView;
    @BindView(R.id.system_message)
    public LinearLayout systemMessage;
    @BindView(R.id.tv_user)
    public TextView tvUser;
    @BindView(R.id.view_user)
    public View viewUser;
    @BindView(R.id.user_message)
    public LinearLayout userMessage;
    @BindView(R.id.framelayout)
    public FrameLayout framelayout;
    /**
     * Created or recovered in findViewsId, so it is non-null before any click.
     */
    public SystemMessageFragment systemMessageFragment;
    /**
     * Stays null until the first user-tab click, unless a restored instance was found by its tag.
     */
    public UserMessageFragment userMessageFragment;
    /**
     * The visible tab fragment. findViewsId sets it to the system fragment, and the user-tab
     * branch relies on that because it hides it without a null check.
     */
    public Fragment lastFragment;

    @Override
    public void initContentView() {
        setContentView(R.layout.master_message);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds after the base class builds the view. findViewsId reads bound fields,
        // so the binding must be in place when it runs.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void bindListener() {
    }

    @Override
    public void findViewsId(View mRootView) {
        systemMessage.setOnClickListener(this);
        userMessage.setOnClickListener(this);
        // Uses the activity's fragment manager rather than the child manager, so the activity owns
        // the tab fragments. Tab fragments restored with the recreated activity are reused, and a
        // restored user tab is hidden, since the page starts on the system tab.
        systemMessageFragment = (SystemMessageFragment) getActivity().getSupportFragmentManager().findFragmentByTag("systemMessageFragment");
        userMessageFragment = (UserMessageFragment) getActivity().getSupportFragmentManager().findFragmentByTag("userMessageFragment");
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        if (systemMessageFragment == null) {
            systemMessageFragment = new SystemMessageFragment();
            transaction.add(R.id.framelayout, systemMessageFragment, "systemMessageFragment");
        }
        if (userMessageFragment != null) {
            transaction.hide(userMessageFragment);
        }
        transaction.show(systemMessageFragment);
        lastFragment = systemMessageFragment;
        transaction.commit();

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // A transaction is begun on every click but committed only when the visible tab actually
        // changes.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        switch (v.getId()) {
            case R.id.system_message:
                // If the system tab is already showing, nothing is hidden or shown, but the tab
                // styling below is still applied again.
                if (lastFragment != null && lastFragment != systemMessageFragment) {
                    transaction.hide(lastFragment);
                    transaction.show(systemMessageFragment);
                    lastFragment = systemMessageFragment;
                    transaction.commit();
                }
                // The selected tab gets the main colour and a visible underline, and the other tab
                // turns gray with its underline hidden.
                viewUser.setVisibility(View.INVISIBLE);
                tvUser.setTextColor(getResources().getColor(R.color.new_FontGray));
                tvSystem.setTextColor(getResources().getColor(R.color.new_main_color));
                sysView.setVisibility(View.VISIBLE);
                break;
            case R.id.user_message:
                // Clicking the tab that is already showing returns early and leaves the styling
                // untouched.
                if (lastFragment == userMessageFragment){
                    return;
                }
                transaction.hide(lastFragment);
                // The user fragment is created on its first selection and added under a tag, so
                // findViewsId can find it after the activity is recreated.
                if (userMessageFragment == null) {
                    userMessageFragment = new UserMessageFragment();
                    transaction.add(R.id.framelayout, userMessageFragment, "userMessageFragment");
                }
                lastFragment = userMessageFragment;
                transaction.show(userMessageFragment);
                transaction.commit();

                sysView.setVisibility(View.INVISIBLE);
                tvSystem.setTextColor(getResources().getColor(R.color.new_FontGray));
                tvUser.setTextColor(getResources().getColor(R.color.new_main_color));
                viewUser.setVisibility(View.VISIBLE);
                break;
        }
    }
}
