/*
 * Tracks Retrofit calls grouped by an owner object so that every call made for one owner can be
 * cancelled together. A lazily created shared instance holds a single map from owner to its list
 * of calls. addCall appends to that list, cancelCalls cancels the list and drops it, and cancelAll
 * repeats this for each owner.
 */
package app.net.client;

import android.support.v4.util.ArrayMap;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class RequestCallManager {

  public static RequestCallManager instance;

  public static RequestCallManager getInstance() {
    if (instance == null) {
      synchronized (RequestCallManager.class) {
        if (instance == null) {
          instance = new RequestCallManager();
        }
      }
    }

    return instance;
  }

  /**
   * Owners are matched by their equals and hashCode; each list keeps calls in the order they were
   * added.
   */
  public ArrayMap<Object, List<Call>> calls = new ArrayMap<>();

  public void addCall(final Object owner, final Call call) {
    // A null owner is ignored, so such a call is never tracked or cancelled here.
    if (owner == null) {
      return;
    }

    List<Call> calls = this.calls.get(owner);
    if (calls == null) {
      calls = new ArrayList<>();
    }

    calls.add(call);
    // For an owner's first call this stores the new list; for later calls it stores the same list
    // again.
    this.calls.put(owner, calls);
  }

  public void cancelCalls(final Object owner) {
    if (owner == null) {
      return;
    }

    List<Call> calls = this.calls.get(owner);
    if (calls == null || calls.isEmpty()) {
      return;
    }

    for (final Call call : calls) {
      call.cancel();
    }

    this.calls.remove(owner);
  }

  public void cancelAll() {
    // The keys are copied first because cancelCalls removes entries from the map during the loop.
    for (final Object owner : new ArrayList<>(this.calls.keySet())) {
      this.cancelCalls(owner);
    }
  }
}
