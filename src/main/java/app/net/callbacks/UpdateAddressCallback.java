package app.net.callbacks;

import android.util.Log;

import c.g.a.c.e_2;
import app.network.api.ResultCallback;

import h.j_2;

public final class UpdateAddressCallback extends e_2 {
    public final ResultCallback callback;

    public UpdateAddressCallback(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Success forwards the raw JSON with code 0.
     */
    @Override
    public void a(String json, j_2 call, h.T response) {
        System.out.println("---------------------  onSuccess " + json);
        callback.onResult(0, json);
        Log.i("123", json);
    }

    /**
     * Failure forwards the exception message with code 1; that message may be null.
     */
    @Override
    public void a(j_2 call, h.T response, Exception e) {
        callback.onResult(1, e.getMessage());
    }
}
