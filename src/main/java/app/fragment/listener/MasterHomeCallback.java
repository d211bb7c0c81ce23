/*
 * Fills MasterHomeFragment's home screen from one response. The pull-to-refresh is completed
 * first; then, if the body parses and has data, the push messages become one numbered marquee
 * line, the wait-work count is shown and the roll image URLs go to initbanner. The error code is
 * not checked, so any response that parses is shown.
 */
package app.fragment.listener;

import android.text.Html;

import com.jallalix.anew.bean.MasterHome;
import com.jallalix.anew.fragment.MasterHomeFragment;

import app.net.json.JsonUtil;
import app.network.api.ResultCallback;

import java.util.ArrayList;
import java.util.List;

public class MasterHomeCallback implements ResultCallback {
    public final MasterHomeFragment fragment;

    public MasterHomeCallback(MasterHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(int errorCode, String cont) {
        // Runs before parsing so the refresh indicator stops even when the method returns early on
        // a null bean or null data.
        fragment.ptrIndexScroll.refreshComplete(true);
        MasterHome masterHome = JsonUtil.parseBean(cont,MasterHome.class);
        if(masterHome==null) return;

        MasterHome.DataBean data=masterHome.getData();
        if(data==null) return;

        List<MasterHome.DataBean.PushMessageBean> pushBeans=data.getPushMessage();
        StringBuilder sb = new StringBuilder();
        for (int i=0;i<pushBeans.size();i++) {
            // Items are numbered from 1 with two spaces after each, e.g. two notices A and B give
            // "1 . A  2 . B  ".
            sb.append((i+1)+" . ");
            // Notice text may carry HTML markup; Html.fromHtml turns it into plain text so tags do
            // not show in the marquee.
            sb.append(Html.fromHtml(pushBeans.get(i).getNoticeInfo()).toString());
            sb.append("  ");
        }
        fragment.tvMarqueeMessage.setText(sb.toString());
        // A TextView set to marquee ellipsizing only scrolls while selected.
        fragment.tvMarqueeMessage.setSelected(true);

        List<MasterHome.DataBean.RollImagesBean> images=data.getRollImages();
        List<String> imagest = new ArrayList<>();
        for (int i=0;i<images.size();i++){
            imagest.add(images.get(i).getPicUrl());
        }
        int waitWorkCount=data.getWaitWorkCount();
        fragment.num.setText(""+waitWorkCount);
        fragment.initbanner(imagest);

    }
}
