/*
 * Declares the chained setters for the save button list model, each returning the builder so a
 * controller can configure it in one expression. Besides the usual id, layout, listener and span
 * setters, it takes the enabled flag, a click action and a UserDetailsState store. SaveButton_
 * implements all of them and returns itself.
 */
package com.valnetro.android.patient.userdetails;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.groupon.grox.Store;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A builder interface to set values in {@link SaveButton_}
 */
public interface SaveButtonBuilder {

  /**
   * Id setters combine their arguments into one stable model id; models with equal ids are treated
   * as the same item across list rebuilds.
   */
  SaveButtonBuilder id(long id);

  /**
   * Two numeric keys, for a button whose single number is not unique in the list.
   */
  SaveButtonBuilder id(long id1, long id2);

  SaveButtonBuilder id(CharSequence id);

  SaveButtonBuilder id(CharSequence id1, long id2);

  /**
   * A leading text key plus any number of further text keys.
   */
  SaveButtonBuilder id(CharSequence id1, CharSequence... otherIds);

  SaveButtonBuilder id(Number... ids);

  /**
   * Overrides the default layout resource for this model.
   */
  SaveButtonBuilder layout(int layoutRes);

  /**
   * A listener that will be called when this model is bound to a view.
   */
  SaveButtonBuilder onBind(
      OnModelBoundListener<SaveButton_, SaveButton.Holder> onModelBoundListener);

  /**
   * A listener that will be called when this model is unbound from a view.
   */
  SaveButtonBuilder onUnbind(
      OnModelUnboundListener<SaveButton_, SaveButton.Holder> onModelUnboundListener);

  /**
   * A listener that will be called when the visibility of this model's view changes.
   */
  SaveButtonBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SaveButton_, SaveButton.Holder> onModelVisibilityChangedListener);

  /**
   * A listener that will be called when the visibility state of this model's view changes.
   *
   * @see #onVisibilityChanged(OnModelVisibilityChangedListener)
   */
  SaveButtonBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SaveButton_, SaveButton.Holder> onModelVisibilityStateChangedListener);

  /**
   * Lets the model decide its own span count in a grid layout instead of the default.
   */
  SaveButtonBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The enabled flag, the click action and the store whose state enables the button.
   */
  SaveButtonBuilder buttonEnabled(boolean buttonEnabled);

  /**
   * The action takes no arguments and returns Unit. In SaveButton_, equality only sees whether an
   * action is set, so replacing one action with another does not mark the model changed.
   */
  SaveButtonBuilder onClick(Function0<Unit> onClick);

  /**
   * The store is compared with equals, so handing in a different store does count as a change.
   */
  SaveButtonBuilder store(Store<UserDetailsState> store);
}
