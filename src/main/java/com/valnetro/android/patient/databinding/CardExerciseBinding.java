/*
 * Gives typed access to the card_exercise views and to three nullable variables, an
 * ExerciseViewHolder, a StringFormatter and an ExerciseDay, which the subclass turns into text and
 * a click route. The static inflate and bind methods pass R.layout.card_exercise to
 * ViewDataBinding, and the short overloads fill in the default component. The view fields are
 * final and set once by the constructor; the variables change only through the abstract setters,
 * which the subclass implements to mark them dirty.
 */
package com.valnetro.android.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnetro.android.patient.R;
import com.valnetro.android.patient.data.ExerciseDay;
import com.valnetro.android.patient.text.StringFormatter;
import com.valnetro.android.patient.trainingweek.ExerciseViewHolder;

/**
 * Binding for one exercise day card of the training week list: the optional day header, the
 * thumbnail with its duration badge, the title and the done/missed marks.
 */
public abstract class CardExerciseBinding extends ViewDataBinding {
  /**
   * The card is the view that receives the tap listener in the subclass.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout dayOfWeekLayout;

  @NonNull
  public final TextView dayOfWeekText;

  @NonNull
  public final LinearLayout doneExerciseLayout;

  @NonNull
  public final LinearLayout expiredExerciseLayout;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final RelativeLayout thumbnailLayout;

  /**
   * Despite its name, no expression writes to this view; the duration string goes to an untagged
   * TextView in the subclass.
   */
  @NonNull
  public final TextView totalExerciseCountAndDurationText;

  /**
   * Handles card taps; the subclass calls it only when both it and mExerciseDay are non-null.
   */
  @Bindable
  protected ExerciseViewHolder mHolder;

  /**
   * Builds the duration text from the day's duration; if it is null, the duration view gets null
   * text.
   */
  @Bindable
  protected StringFormatter mStringFormatter;

  /**
   * Source of both the title and the duration; if it is null, both texts are null.
   */
  @Bindable
  protected ExerciseDay mExerciseDay;

  /**
   * The subclass passes 0 as _localFieldCount, since none of the three variables is observed for
   * field changes.
   */
  protected CardExerciseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, LinearLayout dayOfWeekLayout, TextView dayOfWeekText,
      LinearLayout doneExerciseLayout, LinearLayout expiredExerciseLayout, ImageView thumbnail,
      RelativeLayout thumbnailLayout, TextView totalExerciseCountAndDurationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.dayOfWeekLayout = dayOfWeekLayout;
    this.dayOfWeekText = dayOfWeekText;
    this.doneExerciseLayout = doneExerciseLayout;
    this.expiredExerciseLayout = expiredExerciseLayout;
    this.thumbnail = thumbnail;
    this.thumbnailLayout = thumbnailLayout;
    this.totalExerciseCountAndDurationText = totalExerciseCountAndDurationText;
  }

  /**
   * Setting only the holder changes no text; the holder is used only when a tap arrives.
   */
  public abstract void setHolder(@Nullable ExerciseViewHolder holder);

  @Nullable
  public ExerciseViewHolder getHolder() {
    return mHolder;
  }

  /**
   * In the subclass, a new formatter makes the next pass recompute the duration text.
   */
  public abstract void setStringFormatter(@Nullable StringFormatter stringFormatter);

  @Nullable
  public StringFormatter getStringFormatter() {
    return mStringFormatter;
  }

  /**
   * In the subclass, a new day makes the next pass recompute both the title and the duration text.
   */
  public abstract void setExerciseDay(@Nullable ExerciseDay exerciseDay);

  @Nullable
  public ExerciseDay getExerciseDay() {
    return mExerciseDay;
  }

  @NonNull
  public static CardExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding is built; the generic call does not check the type.
    return ViewDataBinding.<CardExerciseBinding>inflateInternal(inflater, R.layout.card_exercise, root, attachToRoot, component);
  }

  @NonNull
  public static CardExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root gets no container layout params until it is attached.
    return ViewDataBinding.<CardExerciseBinding>inflateInternal(inflater, R.layout.card_exercise, null, false, component);
  }

  public static CardExerciseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardExerciseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails for a view not inflated from card_exercise.
    return (CardExerciseBinding)bind(component, view, R.layout.card_exercise);
  }
}
