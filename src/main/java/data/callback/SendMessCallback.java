/*
 * Single-method listener that receives one MessageData object from app.model.
 */
package data.callback;

import app.model.MessageData;

public interface SendMessCallback {
    void sendMess(MessageData model);
}
