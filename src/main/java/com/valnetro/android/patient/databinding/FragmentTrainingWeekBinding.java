/*
 * Declares typed references to the views of the fragment_training_week layout, including seven
 * ViewDateBinding instances for the days of a week, plus a bindable presenter. Concrete subclasses
 * supply the views through the constructor and implement setPresenter. The static inflate and bind
 * methods create an instance either from a LayoutInflater or from an already inflated view.
 */
package com.valnetro.android.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valnetro.android.patient.R;
import com.valnetro.android.patient.trainingweek.TrainingWeekPresenter;

public abstract class FragmentTrainingWeekBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final TextView emptyStateText;

  @NonNull
  public final ViewDateBinding fifth;

  @NonNull
  public final ViewDateBinding first;

  @NonNull
  public final ViewDateBinding forth;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewDateBinding second;

  @NonNull
  public final ViewDateBinding seventh;

  @NonNull
  public final ViewDateBinding sixth;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView termText;

  @NonNull
  public final ViewDateBinding third;

  @NonNull
  public final RelativeLayout weekLayout;

  /**
   * Backing field for getPresenter; it is written only by the subclass's setPresenter and may be
   * null.
   */
  @Bindable
  protected TrainingWeekPresenter mPresenter;

  protected FragmentTrainingWeekBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout dateLayout, TextView emptyStateText, ViewDateBinding fifth,
      ViewDateBinding first, ViewDateBinding forth, View line, RecyclerView recyclerView,
      ViewDateBinding second, ViewDateBinding seventh, ViewDateBinding sixth,
      SwipeRefreshLayout swipeRefresh, TextView termText, ViewDateBinding third,
      RelativeLayout weekLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateLayout = dateLayout;
    this.emptyStateText = emptyStateText;
    // Each included day binding is registered with setContainedBinding so it is handled as part of
    // this binding rather than standing alone. Plain views are only stored.
    this.fifth = fifth;
    setContainedBinding(this.fifth);
    this.first = first;
    setContainedBinding(this.first);
    this.forth = forth;
    setContainedBinding(this.forth);
    this.line = line;
    this.recyclerView = recyclerView;
    this.second = second;
    setContainedBinding(this.second);
    this.seventh = seventh;
    setContainedBinding(this.seventh);
    this.sixth = sixth;
    setContainedBinding(this.sixth);
    this.swipeRefresh = swipeRefresh;
    this.termText = termText;
    this.third = third;
    setContainedBinding(this.third);
    this.weekLayout = weekLayout;
  }

  /**
   * Implemented by the concrete binding, which stores the value in mPresenter and requests a
   * rebind; null is accepted.
   */
  public abstract void setPresenter(@Nullable TrainingWeekPresenter presenter);

  @Nullable
  public TrainingWeekPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Inflates fragment_training_week with the default binding component; attachToRoot decides
   * whether the new view is added to root, as with LayoutInflater.
   */
  @NonNull
  public static FragmentTrainingWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTrainingWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTrainingWeekBinding>inflateInternal(inflater, R.layout.fragment_training_week, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTrainingWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTrainingWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTrainingWeekBinding>inflateInternal(inflater, R.layout.fragment_training_week, null, false, component);
  }

  @NonNull
  public static FragmentTrainingWeekBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTrainingWeekBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTrainingWeekBinding)bind(component, view, R.layout.fragment_training_week);
  }
}
