/*
 * Populates the weeks fragment from a ConselWork response, showing or hiding each section's
 * container and splitting labelled text into a header and a body. Success and failure both stop
 * the pull-to-refresh spinner first. The health, love and money sections hide when their text is
 * null or empty, and the job section hides only on null. The work row has no container, so it is
 * never hidden.
 */
package app.news.callback;

import android.view.View;

import app.net.callback.NetworkRequest;

import com.bumptech.glide.Glide;

import com.jallalix.me.model.news.ConselWork;
import com.jallalix.me.module.news.fragment.WeeksFragment;

public class WeeksDataCallback extends NetworkRequest<ConselWork> {
    public final WeeksFragment weeksFragment;

    public WeeksDataCallback(WeeksFragment weeksFragment, ConselWork entity) {
        super(entity);
        this.weeksFragment = weeksFragment;
    }

    /**
     * Nothing is done with the raw result; the spinner is handled in onSuccess and onFailure.
     */
    @Override
    public void onResult(String json, String url) {

    }

    @Override
    public void onFailure(okhttp3.Call request, okhttp3.Response response, Exception exception) {
        weeksFragment.ptr_index_scroll.setRefreshing(false);
    }

    @Override
    public void onSuccess(ConselWork mentity) {
        weeksFragment.ptr_index_scroll.setRefreshing(false);
        if (mentity != null) {
            ConselWork.data data = mentity.getData();
            String pic = data.getPic();
            if (pic != null) {
                Glide.with(weeksFragment.context).load(pic).into(weeksFragment.showpic);
            }
            String health = data.getHealth();
            if (health != null && health.length() > 0) {
                weeksFragment.heal_out.setVisibility(View.VISIBLE);
                weeksFragment.health.setText(health);
            } else {
                weeksFragment.heal_out.setVisibility(View.GONE);
            }
            String job = data.getJob();
            if (job != null) {
                // An empty job string still shows the container, with empty text.
                weeksFragment.job_out.setVisibility(View.VISIBLE);
                weeksFragment.job.setText(job);
            } else {
                weeksFragment.job_out.setVisibility(View.GONE);
            }
            String love = data.getLove();
            if (love != null && love.length() > 0) {
                weeksFragment.love_out.setVisibility(View.VISIBLE);
                // "head：text" split at the full-width colon
                String[] love_spl = love.split("：");
                // Text without the colon leaves the container visible but does not touch its head
                // or body. With more than one colon only the first two parts show, so "A：B：C"
                // gives head "A" and body " : B".
                if (love_spl.length > 1) {
                    weeksFragment.love_head.setText(love_spl[0]);
                    // The body is given a new ASCII colon prefix, because split removed the
                    // full-width one.
                    weeksFragment.loved.setText(" : " + love_spl[1]);
                }
            } else {
                weeksFragment.love_out.setVisibility(View.GONE);
            }
            String money = data.getMoney();
            if (money != null && money.length() > 0) {
                weeksFragment.money_out.setVisibility(View.VISIBLE);
                String[] money_spl = money.split("：");
                if (money_spl.length > 1) {
                    weeksFragment.mes.setText(money_spl[0]);
                    weeksFragment.money.setText(" : " + money_spl[1]);
                }
            } else {
                weeksFragment.money_out.setVisibility(View.GONE);
            }
            String work = data.getWork();
            // Null work becomes an empty array so the length check below covers it; this row's
            // visibility is never changed.
            String[] work_spl = work != null ? work.split("：") : new String[0];
            if (work_spl.length > 1) {
                weeksFragment.work_title.setText(work_spl[0]);
                weeksFragment.works.setText(" : " + work_spl[1]);
            }
        }
    }
}
