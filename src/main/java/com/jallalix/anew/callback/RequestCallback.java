package com.jallalix.anew.callback;

import app.network.api.ResultCallback;

/**
 * Reply of a RequestManager request: code 0 with the body on success, 1 with the error text.
 */
public interface RequestCallback extends ResultCallback {
}
