package app.payment.callback;

import java.util.List;

/**
 * Single-method callback for a created channel order, passing a list of strings and an untyped
 * charge object.
 */
public interface ChannelOrderListener {

    void onChannelCreateOrderSuccess(List<String> list, Object charge);

}
