// Stand-in for Grox (not served): a store's states as an Observable (the current state on
// subscription, then every new one); disposing it unsubscribes from the store.
package com.groupon.grox.rxjava2;

import com.groupon.grox.Store;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public final class RxStores {
  private RxStores() {
  }

  public static <STATE> Observable<STATE> states(Store<STATE> store) {
    return Observable.create(emitter -> {
      ObservableEmitter<STATE> serialized = emitter.serialize();
      Store.StateChangeListener<STATE> listener = serialized::onNext;
      emitter.setCancellable(() -> store.unsubscribe(listener));
      store.subscribe(listener);
    });
  }
}
