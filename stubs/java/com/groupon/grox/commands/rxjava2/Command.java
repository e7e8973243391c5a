// Stand-in for Grox (not served): a command does some work and tells its outcome as the actions
// to dispatch to a store.
package com.groupon.grox.commands.rxjava2;

import com.groupon.grox.Action;

import io.reactivex.Observable;

public interface Command<STATE> {
  Observable<? extends Action<STATE>> actions();
}
