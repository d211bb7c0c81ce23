/*
 * Pull-to-refresh hook for the judge screen. It ends the refreshing state as soon as a pull
 * starts, so nothing is reloaded.
 */
package app.mall.listener;

import com.jallalix.me.module.mallact.JudgeActivity;

import app.ui.refresh.RefreshStartListener;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class JudgeRefreshListener implements RefreshStartListener {

  public final JudgeActivity activity;

  public JudgeRefreshListener(JudgeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPullStart(PtrFrameLayout frameLayout) {
    this.activity.ptr_index_scroll.setRefreshing(false);
  }

}
