/*
 * Handles a tap in the constellation grid: it reads the tapped entry from the activity's mdata
 * list and records its id on the App singleton. It then picks a header colour from that id and
 * starts TabAct with the colour, the name and the interval date.
 */
package app.news.ui;

import android.view.View;
import android.widget.AdapterView;

import com.jallalix.me.application.App;
import com.jallalix.me.model.news.ConsteList;
import com.jallalix.me.module.news.activity.NewsConsteActivity;
import com.jallalix.me.module.news.activity.TabAct;

/**
 * Opens the tab page of the clicked constellation, coloured by its id.
 */
public class ConsteItemClickListener implements AdapterView.OnItemClickListener {

    public final NewsConsteActivity activity;

    public ConsteItemClickListener(NewsConsteActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes mdata directly, so the grid's adapter must show mdata in the same
        // order.
        ConsteList.data data = activity.mdata.get(position);
        //跳到各个星座页面，
        int launchCount = data.getId();
        // The id is stored on the App singleton before TabAct starts, so code that reads
        // App.getInstance().launchCount later sees the tapped id.
        App.getInstance().launchCount = launchCount;
        String title = data.getName();
        String intervalDate = data.getIntervalDate();
        // This is the default colour for id 1 and for any id outside 2 to 12. For example, id 5
        // replaces it in the switch, while id 13 keeps it.
        String colour = "#e968a2";
        switch (launchCount) {
            case 2:
                colour = "#f39b77";
                break;
            case 3:
                colour = "#8fc31e";
                break;
            case 4:
                colour = "#03b6ee";
                break;
            case 5:
                colour = "#f69bc3";
                break;
            case 6:
                colour = "#01a095";
                break;
            case 7:
                colour = "#4788c9";
                break;
            case 8:
                colour = "#ae5da0";
                break;
            case 9:
                colour = "#ea6876";
                break;
            case 10:
                colour = "#009a44";
                break;
            case 11:
                colour = "#039fE8";
                break;
            case 12:
                colour = "#327fcc";
                break;
        }
        TabAct.start(activity.context,
                colour,
                title,
                intervalDate);
    }


}
