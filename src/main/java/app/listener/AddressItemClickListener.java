/*
 * Handles taps on SelectFixAddress's address list and reads the tapped row from activity.data by
 * position. A row whose remark equals the literal checked below sends its name back to the caller
 * with setResult and closes the screen. Any other row is only shown as the current choice, with a
 * flag icon, and stays pending until the confirm button is pressed.
 */
package app.listener;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jallalix.anew.activity.SelectFixAddress;
import com.jallalix.anew.bean.AddressFixBean;
import com.jallalix.me.R;

public class AddressItemClickListener implements AdapterView.OnItemClickListener {
    public final SelectFixAddress activity;

    public AddressItemClickListener(SelectFixAddress activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes activity.data directly, so that list must match the adapter's rows one
        // to one.
        AddressFixBean.DataBean dataBean = activity.data.get(position);
        String name = dataBean.getName();
        String remark = dataBean.getRemark();
        if ("已开通".equals(remark)) {
            Intent intent = new Intent();
            intent.putExtra("city", name);
            activity.setResult(300, intent);
            activity.finish();
        } else {
            // The name is stored on the activity so the confirm click listener can return it
            // later.
            activity.city = name;
            activity.address.setText(activity.city);
            if ("已开通".equals(remark)) {
                activity.flag.setImageResource(R.mipmap.okokok);
            } else {
                activity.flag.setImageResource(R.mipmap.un_ok);
            }
        }
    }
}
