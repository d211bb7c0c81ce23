/*
 * Opens the share adapter's call dialog for the phone number of the list entry this listener was
 * built with; the number is read from the bean at click time.
 */
package app.adapter;

import android.view.View;

import com.jallalix.anew.adapter.ShareAdapter;
import com.jallalix.anew.bean.ShareBean;

public class PhoneClickListener implements View.OnClickListener {
    public final ShareAdapter adapter;
    public final ShareBean.DataBean.ListBean bean;

    public PhoneClickListener(ShareAdapter adapter, ShareBean.DataBean.ListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        ShareAdapter.openCallDialog(adapter, bean.getPhone());
    }
}
