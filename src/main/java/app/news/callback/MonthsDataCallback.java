/*
 * Fills the months fragment's picture and labelled text rows from a ConselMonths response. Success
 * and failure both stop the fragment's pull-to-refresh spinner first, so a pull ends whether or
 * not data arrives. Each field is handled on its own: a null value skips its row, and that row
 * keeps whatever text the view held before.
 */
package app.news.callback;

import app.net.callback.NetworkRequest;

import com.bumptech.glide.Glide;

import com.jallalix.me.R;
import com.jallalix.me.model.news.ConselMonths;
import com.jallalix.me.module.news.fragment.MonthsFragment;

public class MonthsDataCallback extends NetworkRequest<ConselMonths> {
    public final MonthsFragment monthsFragment;

    public MonthsDataCallback(MonthsFragment monthsFragment, ConselMonths entity) {
        super(entity);
        this.monthsFragment = monthsFragment;
    }

    /**
     * This is empty; onSuccess and onFailure clear the refreshing state.
     */
    @Override
    public void onResult(String json, String url) {

    }

    @Override
    public void onFailure(okhttp3.Call request, okhttp3.Response response, Exception exception) {
        // Only the spinner is reset here; the rows keep the text from the last successful load.
        monthsFragment.ptr_index_scroll.setRefreshing(false);
    }

    @Override
    public void onSuccess(ConselMonths mentity) {
        monthsFragment.ptr_index_scroll.setRefreshing(false);
        if (mentity != null) {
            ConselMonths.data data = mentity.getData();
            if (data != null) {
                String pic = data.getPic();
                if (pic != null) {
                    // Glide loads the picture asynchronously into showpic, using the fragment's
                    // context.
                    Glide.with(monthsFragment.context).load(pic).into(monthsFragment.showpic);
                }
                String work = data.getWork();
                if (work != null) {
                    // Each row pairs a header from string resources with the value after a
                    // full-width colon, so a work value of busy shows " ：busy" beside its header.
                    monthsFragment.work.setText(monthsFragment.context.getResources().getString(R.string.workyshi));
                    monthsFragment.work_info.setText(" ："+work);
                }
                String money = data.getMoney();
                if (money != null) {
                    monthsFragment.mon.setText(monthsFragment.context.getResources().getString(R.string.mesyshi));
                    monthsFragment.mon_info.setText(" ："+money);
                }
                String love = data.getLove();
                if (love != null) {
                    monthsFragment.love.setText(monthsFragment.context.getResources().getString(R.string.aqyshi));
                    monthsFragment.love_info.setText(" ："+love);
                }
                String health = data.getHealth();
                if (health != null) {
                    monthsFragment.heals.setText(monthsFragment.context.getResources().getString(R.string.heayshi));
                    monthsFragment.heal_info.setText(" ："+health);
                }
                String all = data.getAll();
                if (all != null) {
                    monthsFragment.all.setText(monthsFragment.context.getResources().getString(R.string.zhyshi));
                    monthsFragment.all_info.setText(" ："+all);
                }
            }
        }

    }
}
