/*
 * Keeps a per-owner list of objects, added two at a time, in a lazily created shared instance. add
 * appends a pair to the owner's list, remove drops the owner's list, and clear applies remove to
 * each owner.
 */
package app.net.client;

import android.support.v4.util.ArrayMap;

import java.util.ArrayList;
import java.util.List;

public class TaskRegistry {

  public static TaskRegistry instance;

  public static TaskRegistry getInstance() {
    if (instance == null) {
      synchronized (TaskRegistry.class) {
        if (instance == null) {
          instance = new TaskRegistry();
        }
      }
    }

    return instance;
  }

  public ArrayMap<Object, List<Object>> entries = new ArrayMap<>();

  /**
   * Null owners are ignored. Each call appends both entries in order, so a list holds pairs:
   * entry1 values sit at even indexes 0, 2, 4 and entry2 values at the odd ones.
   */
  public void add(final Object owner, final Object entry1, final Object entry2) {
    if (owner == null) {
      return;
    }

    List<Object> entries = this.entries.get(owner);
    if (entries == null) {
      entries = new ArrayList<>();
    }

    entries.add(entry1);
    entries.add(entry2);
    this.entries.put(owner, entries);
  }

  public void remove(final Object owner) {
    if (owner == null) {
      return;
    }

    List<Object> entries = this.entries.get(owner);
    // An owner with no list, or with an empty list, is left in the map untouched.
    if (entries == null || entries.isEmpty()) {
      return;
    }

    for (final Object entry : entries) {}

    this.entries.remove(owner);
  }

  public void clear() {
    // The keys are copied because remove deletes from the map while this loop runs.
    for (final Object owner : new ArrayList<>(this.entries.keySet())) {
      this.remove(owner);
    }
  }
}
