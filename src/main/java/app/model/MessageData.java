package app.model;

import java.io.Serializable;

/**
 * Answer of the quick-pay SMS requests (ApiUrl.messend, app/quickPay/unionPayL3.htm): the callers
 * only test it for null, as the sign that the server accepted the order and card.
 */
public class MessageData implements Serializable {
}
