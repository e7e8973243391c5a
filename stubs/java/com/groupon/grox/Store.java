// Stand-in for Grox (not served): holds one state; dispatch applies actions strictly in order (an
// action dispatched while another is being applied, e.g. from a listener or another thread, is
// queued) and tells every listener each new state. A new listener first gets the current state.
package com.groupon.grox;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.CopyOnWriteArrayList;

public class Store<STATE> {

  public interface StateChangeListener<STATE> {
    void onStateChanged(STATE newState);
  }

  private final List<StateChangeListener<STATE>> listeners = new CopyOnWriteArrayList<>();
  private final Queue<Action<STATE>> pending = new ArrayDeque<>();
  private boolean dispatching;
  private volatile STATE state;

  public Store(STATE initialState) {
    this.state = initialState;
  }

  public STATE getState() {
    return state;
  }

  public void dispatch(Action<STATE> action) {
    synchronized (this) {
      pending.add(action);
      if (dispatching) {
        return;
      }
      dispatching = true;
    }
    try {
      while (true) {
        STATE newState;
        synchronized (this) {
          Action<STATE> next = pending.poll();
          if (next == null) {
            dispatching = false;
            return;
          }
          newState = next.newState(state);
          state = newState;
        }
        for (StateChangeListener<STATE> listener : new ArrayList<>(listeners)) {
          listener.onStateChanged(newState);
        }
      }
    } catch (RuntimeException | Error e) {
      synchronized (this) {
        pending.clear();
        dispatching = false;
      }
      throw e;
    }
  }

  public void subscribe(StateChangeListener<STATE> listener) {
    listeners.add(listener);
    listener.onStateChanged(state);
  }

  public void unsubscribe(StateChangeListener<STATE> listener) {
    listeners.remove(listener);
  }
}
