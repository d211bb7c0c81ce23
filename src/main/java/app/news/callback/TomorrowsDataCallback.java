/*
 * Fills the tomorrows fragment from a ConselBean response, the same model the todays screen uses:
 * a Glide-loaded picture, resource-labelled rows, a number row and an unlabelled summary. Success
 * and failure both stop the pull-to-refresh spinner before anything else. Fields are gathered into
 * locals first. Each non-null string then replaces one view's text, and null ones keep what the
 * last load showed.
 */
package app.news.callback;

import app.net.callback.NetworkRequest;

import com.bumptech.glide.Glide;

import com.jallalix.me.R;
import com.jallalix.me.model.news.ConselBean;
import com.jallalix.me.module.news.fragment.TomorrowsFragment;

public class TomorrowsDataCallback extends NetworkRequest<ConselBean> {
    public final TomorrowsFragment tomorrowsFragment;

    public TomorrowsDataCallback(TomorrowsFragment tomorrowsFragment, ConselBean entity) {
        super(entity);
        this.tomorrowsFragment = tomorrowsFragment;
    }

    /**
     * This is empty; onSuccess and onFailure clear the refreshing state.
     */
    @Override
    public void onResult(String json, String url) {

    }

    @Override
    public void onFailure(okhttp3.Call request, okhttp3.Response response, Exception exception) {
        // A failed load only ends the spinner; every row keeps its earlier text.
        tomorrowsFragment.ptr_index_scroll.setRefreshing(false);
    }

    @Override
    public void onSuccess(ConselBean mentity) {
        // The spinner stops even when the response entity is null.
        tomorrowsFragment.ptr_index_scroll.setRefreshing(false);
        if (mentity != null) {
            ConselBean.data data = mentity.getData();
            String all = data.getAll();
            String health = data.getHealth();
            String love = data.getLove();
            String money = data.getMoney();
            String color = data.getColor();
            int number = data.getNumber();
            String qFriend = data.getQFriend();
            String work = data.getWork();
            String summary = data.getSummary();
            String pic = data.getPic();
            if (pic != null) {
                // Glide fetches the picture asynchronously into showpic, using the fragment's
                // context.
                Glide.with(tomorrowsFragment.context).load(pic).into(tomorrowsFragment.showpic);
            }
            if (all != null) {
                // The row text is the label, then " ： ", then the value. The label is resolved
                // through the context's resources on each load.
                tomorrowsFragment.textall.setText(tomorrowsFragment.context.getResources().getString(R.string.mult) + " ： " + all);
            }
            if (health != null) {
                tomorrowsFragment.healths.setText(tomorrowsFragment.context.getResources().getString(R.string.healths) + " ： " + health);
            }
            if (love != null) {
                tomorrowsFragment.loves.setText(tomorrowsFragment.context.getResources().getString(R.string.lovelt) + " ： " + love);
            }
            if (money != null) {
                tomorrowsFragment.moneys.setText(tomorrowsFragment.context.getResources().getString(R.string.moneylt) + " ： " + money);
            }
            if (color != null) {
                tomorrowsFragment.colors.setText(tomorrowsFragment.context.getResources().getString(R.string.happylt) + " ： " + color);
            }
            // This row is written every time because number is an int, so 12 renders as the label
            // plus " ： 12".
            tomorrowsFragment.nums.setText(tomorrowsFragment.context.getResources().getString(R.string.numlt) + " ： " + number);
            if (qFriend != null) {
                tomorrowsFragment.friends.setText(tomorrowsFragment.context.getResources().getString(R.string.suplt) + " ： " + qFriend);
            }
            if (work != null) {
                tomorrowsFragment.works.setText(tomorrowsFragment.context.getResources().getString(R.string.worklt) + " ： " + work);
            }
            if (summary != null) {
                // The summary view receives the value alone, with no label.
                tomorrowsFragment.dest.setText(summary);
            }
        }
    }
}
