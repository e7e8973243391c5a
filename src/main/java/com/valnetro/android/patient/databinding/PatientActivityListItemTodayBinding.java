/*
 * Declares the typed views of the patient_activity_list_item_today layout and one bindable
 * variable, viewReference, of type TodaysActivitiesContract.View. The concrete subclass supplies
 * the eight views through the protected constructor and implements setViewReference, which stores
 * the value in mViewReference and schedules a rebind. Its click handlers read that field. All
 * inflate and bind overloads resolve to the same layout through ViewDataBinding.
 */
package com.valnetro.android.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnetro.android.patient.R;
import com.valnetro.android.patient.patientactivity.StepsGoalCounterView;
import com.valnetro.android.patient.todaysactivities.TodaysActivitiesContract;

public abstract class PatientActivityListItemTodayBinding extends ViewDataBinding {
  @NonNull
  public final Button activityAddCountButton;

  @NonNull
  public final TextView activityMotivation;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final ImageView iconSteps;

  @NonNull
  public final CardView patientActivityCardToday;

  @NonNull
  public final StepsGoalCounterView stepsGoalCounterView;

  @NonNull
  public final Button syncWearablesButton;

  @NonNull
  public final View topline;

  /**
   * Stays null until setViewReference is called. The subclass's click handlers check for null and
   * skip the call, so clicks before then do nothing.
   */
  @Bindable
  protected TodaysActivitiesContract.View mViewReference;

  /**
   * Views are passed positionally, in alphabetical order of field name. Two Buttons and two
   * TextViews share types, so swapping them compiles but crosses the fields.
   */
  protected PatientActivityListItemTodayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button activityAddCountButton, TextView activityMotivation,
      TextView activityTitle, ImageView iconSteps, CardView patientActivityCardToday,
      StepsGoalCounterView stepsGoalCounterView, Button syncWearablesButton, View topline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityAddCountButton = activityAddCountButton;
    this.activityMotivation = activityMotivation;
    this.activityTitle = activityTitle;
    this.iconSteps = iconSteps;
    this.patientActivityCardToday = patientActivityCardToday;
    this.stepsGoalCounterView = stepsGoalCounterView;
    this.syncWearablesButton = syncWearablesButton;
    this.topline = topline;
  }

  /**
   * The implementation also marks the binding dirty and notifies property listeners, so assign
   * through this method rather than the field.
   */
  public abstract void setViewReference(@Nullable TodaysActivitiesContract.View viewReference);

  @Nullable
  public TodaysActivitiesContract.View getViewReference() {
    // Returns the field as stored, or null if it was never set.
    return mViewReference;
  }

  @NonNull
  public static PatientActivityListItemTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PatientActivityListItemTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the card is returned detached, and root only supplies its layout
    // params.
    return ViewDataBinding.<PatientActivityListItemTodayBinding>inflateInternal(inflater, R.layout.patient_activity_list_item_today, root, attachToRoot, component);
  }

  @NonNull
  public static PatientActivityListItemTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PatientActivityListItemTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PatientActivityListItemTodayBinding>inflateInternal(inflater, R.layout.patient_activity_list_item_today, null, false, component);
  }

  public static PatientActivityListItemTodayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PatientActivityListItemTodayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts ViewDataBinding's result for this layout id back to this type.
    return (PatientActivityListItemTodayBinding)bind(component, view, R.layout.patient_activity_list_item_today);
  }
}
