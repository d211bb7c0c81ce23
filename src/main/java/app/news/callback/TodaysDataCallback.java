/*
 * Shows today's reading in the todays fragment from a ConselBean response: a picture, labelled
 * rows for each text field, a number row and a plain summary. onSuccess and onFailure both stop
 * the pull-to-refresh spinner first, so the gesture ends on any outcome. All fields are read into
 * locals up front, and then each one is written to its own view. A null string skips its view,
 * which keeps the text from the previous load.
 */
package app.news.callback;

import app.net.callback.NetworkRequest;

import com.bumptech.glide.Glide;

import com.jallalix.me.R;
import com.jallalix.me.model.news.ConselBean;
import com.jallalix.me.module.news.fragment.TodaysFragment;

public class TodaysDataCallback extends NetworkRequest<ConselBean> {
    public final TodaysFragment todaysFragment;

    public TodaysDataCallback(TodaysFragment todaysFragment, ConselBean entity) {
        super(entity);
        this.todaysFragment = todaysFragment;
    }

    /**
     * This is empty; onSuccess and onFailure clear the refreshing state.
     */
    @Override
    public void onResult(String json, String url) {

    }

    @Override
    public void onFailure(okhttp3.Call request, okhttp3.Response response, Exception exception) {
        todaysFragment.ptr_index_scroll.setRefreshing(false);
    }

    @Override
    public void onSuccess(ConselBean mentity) {
        // The spinner stops before the null check, so even a null entity ends the refresh.
        todaysFragment.ptr_index_scroll.setRefreshing(false);
        if (mentity != null) {
            ConselBean.data data = mentity.getData();
            String all = data.getAll();
            String health = data.getHealth();
            String love = data.getLove();
            String money = data.getMoney();
            String color = data.getColor();
            // The number is a primitive int, so it has no null case.
            int number = data.getNumber();
            String qFriend = data.getQFriend();
            String work = data.getWork();
            String summary = data.getSummary();
            String pic = data.getPic();
            if (pic != null) {
                Glide.with(todaysFragment.context).load(pic).into(todaysFragment.showpic);
            }
            if (all != null) {
                // Each row is built from a resource label, " ： " and the value, and it replaces
                // the view's whole text.
                todaysFragment.textall.setText(todaysFragment.context.getResources().getString(R.string.mult) + " ： " + all);
            }
            if (health != null) {
                todaysFragment.healths.setText(todaysFragment.context.getResources().getString(R.string.healths) + " ： " + health);
            }
            if (love != null) {
                todaysFragment.loves.setText(todaysFragment.context.getResources().getString(R.string.lovelt) + " ： " + love);
            }
            if (money != null) {
                todaysFragment.moneys.setText(todaysFragment.context.getResources().getString(R.string.moneylt) + " ： " + money);
            }
            if (color != null) {
                todaysFragment.colors.setText(todaysFragment.context.getResources().getString(R.string.happylt) + " ： " + color);
            }
            // This row is always rewritten. A value of 7 shows as the label followed by " ： 7",
            // and 0 shows the same way.
            todaysFragment.nums.setText(todaysFragment.context.getResources().getString(R.string.numlt) + " ： " + number);
            if (qFriend != null) {
                todaysFragment.friends.setText(todaysFragment.context.getResources().getString(R.string.suplt) + " ： " + qFriend);
            }
            if (work != null) {
                todaysFragment.works.setText(todaysFragment.context.getResources().getString(R.string.worklt) + " ： " + work);
            }
            if (summary != null) {
                // The summary goes in on its own, with no label or separator.
                todaysFragment.dest.setText(summary);
            }
        }
    }
}
