// Stand-in for Grox (not served): an action turns the store's current state into the next one.
package com.groupon.grox;

public interface Action<STATE> {
  STATE newState(STATE oldState);
}
