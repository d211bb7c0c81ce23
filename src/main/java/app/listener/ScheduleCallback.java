/*
 * Loads pages of schedule entries into ScheduleActivity, ends the loading state on each reply, and
 * rebuilds the adapter from the accumulated list.
 */
package app.listener;

import com.jallalix.anew.activity.ScheduleActivity;
import com.jallalix.anew.bean.ScheduleBean;

import java.util.List;

import app.net.json.JsonUtil;
import app.network.api.ResultCallback;

public class ScheduleCallback implements ResultCallback {
    public final ScheduleActivity activity;

    public ScheduleCallback(ScheduleActivity scheduleActivity) {
        this.activity=scheduleActivity;
    }

    /**
     * Only a response with code 0 is parsed; any other code or an unparsable body just stops loading.
     */
    @Override
    public void onResult(int code, String data) {
        ScheduleBean datas = code == 0 ? JsonUtil.parseBean(data, ScheduleBean.class) : null;
        if (datas == null) {
            activity.refreshPtrPlvl.finishLoading(false);
            return;
        }
        List<ScheduleBean.DataBean> dataBeen = datas.getData();
        // As in the other list callbacks, a null data list reports true to finishLoading and a
        // present list reports false.
        if (dataBeen == null) {
            activity.refreshPtrPlvl.finishLoading(true);
        } else {
            activity.refreshPtrPlvl.finishLoading(false);
        }
        if(dataBeen != null && dataBeen.size()>0){
            activity.Alldata.addAll(dataBeen);
            // currentIndex moves on only when rows were added, so an empty page leaves it where it
            // was.
            activity.currentIndex++;
            // setAdapter receives the whole accumulated list each time, not only the new page.
            activity.setAdapter(activity.Alldata);
        }
    }
}
