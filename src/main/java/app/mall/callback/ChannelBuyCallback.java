/*
 * Callback that receives a list of channel purchase entries with an integer type.
 */
package app.mall.callback;

import com.jallalix.me.model.entity.ChannelBuyInfo;

import java.util.List;

public interface ChannelBuyCallback {


    public void resultChannelBuyList(List<ChannelBuyInfo> dataList,int type);
}
