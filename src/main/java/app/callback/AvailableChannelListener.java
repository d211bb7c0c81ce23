/*
 * Single-method callback that delivers three results together: the available channel list, the
 * auth item list and the ChannelAuthStatus.
 */
package app.callback;

import com.jallalix.me.model.entity.AuthItem;
import com.jallalix.me.model.entity.AvailableChannel;
import com.jallalix.me.model.entity.ChannelAuthStatus;

import java.util.List;

/** 可用通道列表回调 */
public interface AvailableChannelListener {
  void resultAvailableChannel(
      List<AvailableChannel> availableChannels,
      List<AuthItem> authItems,
      ChannelAuthStatus channelAuthStatus);
}
