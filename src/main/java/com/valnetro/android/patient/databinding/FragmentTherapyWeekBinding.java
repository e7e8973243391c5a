/*
 * Gives typed access to the views of the weekly therapy layout: a SwipeRefreshLayout, an
 * AppBarLayout, a loading frame, divider views, and entries for exercises, knowledge, relaxing and
 * wellbeing built from icons, arrows, titles, count texts, containers and cards. It also carries
 * three nullable Boolean bindable flags, one each for exercises, knowledge and relaxing, whose
 * setters are left to a concrete subclass. Callers set these flags after inflate or bind; the
 * getters return the stored value as is. Factories tied to R.layout.fragment_therapy_week create
 * the subclass, with the overloads that lack a component passing DataBindingUtil's default
 * component.
 */
package com.valnetro.android.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valnetro.android.patient.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Views are public, final and non-null, assigned once in the constructor; the three Boolean flags
 * are protected fields written by the subclass setters.
 */
public abstract class FragmentTherapyWeekBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View activitiesContainerWeekly;

  @NonNull
  public final AppBarLayout constraintLayout2;

  /**
   * Together with exerciseCountText, exerciseIcon, exercises, exercisesCard and titleExerciseText,
   * this makes up the exercise entry.
   */
  @NonNull
  public final ImageView exerciseArrow;

  @NonNull
  public final TextView exerciseCountText;

  @NonNull
  public final ImageView exerciseIcon;

  @NonNull
  public final ConstraintLayout exercises;

  @NonNull
  public final CardView exercisesCard;

  @NonNull
  public final TextView header;

  /**
   * Goes with knowledge, knowledgeCard, knowledgeCountText and titleKnowledgeText to make up the
   * knowledge entry.
   */
  @NonNull
  public final ImageView knoledgeIcon;

  @NonNull
  public final ConstraintLayout knowledge;

  @NonNull
  public final CardView knowledgeCard;

  @NonNull
  public final TextView knowledgeCountText;

  /**
   * The loading frame and refresh layout are separate from the section entries and are exposed for
   * direct control by callers.
   */
  @NonNull
  public final FrameLayout loadingCircularProgress;

  @NonNull
  public final SwipeRefreshLayout refresh;

  /**
   * relaxIcon, relaxingArrow, relaxingCountText and titleRelaxingText carry the relaxing names; no
   * container or card field here has that name.
   */
  @NonNull
  public final ImageView relaxIcon;

  @NonNull
  public final ImageView relaxingArrow;

  @NonNull
  public final TextView relaxingCountText;

  @NonNull
  public final TextView titleExerciseText;

  @NonNull
  public final TextView titleKnowledgeText;

  @NonNull
  public final TextView titleRelaxingText;

  /**
   * The three topline fields are plain Views exposed only by id.
   */
  @NonNull
  public final View topline2;

  @NonNull
  public final View topline2K;

  @NonNull
  public final View topline3;

  /**
   * The wellbeing container and its card are exposed separately, as the exercise and knowledge
   * ones are.
   */
  @NonNull
  public final ConstraintLayout wellbeing;

  @NonNull
  public final CardView wellbeingCard;

  /**
   * Boxed Boolean, so it has three states: null before any setter call, then TRUE or FALSE; code
   * that reads it has to handle null as well.
   */
  @Bindable
  protected Boolean mIsExercisesEnabled;

  @Bindable
  protected Boolean mIsKnowledgeEnabled;

  @Bindable
  protected Boolean mIsRelaxingEnabled;

  /**
   * Parameters are in alphabetical order of field name; a subclass must pass each view in the same
   * position, because many share a type, such as the five ImageViews, and a swap would still
   * compile.
   */
  protected FragmentTherapyWeekBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View activitiesContainerWeekly, AppBarLayout constraintLayout2, ImageView exerciseArrow,
      TextView exerciseCountText, ImageView exerciseIcon, ConstraintLayout exercises,
      CardView exercisesCard, TextView header, ImageView knoledgeIcon, ConstraintLayout knowledge,
      CardView knowledgeCard, TextView knowledgeCountText, FrameLayout loadingCircularProgress,
      SwipeRefreshLayout refresh, ImageView relaxIcon, ImageView relaxingArrow,
      TextView relaxingCountText, TextView titleExerciseText, TextView titleKnowledgeText,
      TextView titleRelaxingText, View topline2, View topline2K, View topline3,
      ConstraintLayout wellbeing, CardView wellbeingCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activitiesContainerWeekly = activitiesContainerWeekly;
    this.constraintLayout2 = constraintLayout2;
    this.exerciseArrow = exerciseArrow;
    this.exerciseCountText = exerciseCountText;
    this.exerciseIcon = exerciseIcon;
    this.exercises = exercises;
    this.exercisesCard = exercisesCard;
    this.header = header;
    this.knoledgeIcon = knoledgeIcon;
    this.knowledge = knowledge;
    this.knowledgeCard = knowledgeCard;
    this.knowledgeCountText = knowledgeCountText;
    this.loadingCircularProgress = loadingCircularProgress;
    this.refresh = refresh;
    this.relaxIcon = relaxIcon;
    this.relaxingArrow = relaxingArrow;
    this.relaxingCountText = relaxingCountText;
    this.titleExerciseText = titleExerciseText;
    this.titleKnowledgeText = titleKnowledgeText;
    this.titleRelaxingText = titleRelaxingText;
    this.topline2 = topline2;
    this.topline2K = topline2K;
    this.topline3 = topline3;
    this.wellbeing = wellbeing;
    this.wellbeingCard = wellbeingCard;
  }

  /**
   * Abstract so the subclass can record the change and schedule a rebind as well as storing the
   * value; null is accepted.
   */
  public abstract void setIsExercisesEnabled(@Nullable Boolean isExercisesEnabled);

  @Nullable
  public Boolean getIsExercisesEnabled() {
    return mIsExercisesEnabled;
  }

  /**
   * Same contract as setIsExercisesEnabled, for the knowledge flag.
   */
  public abstract void setIsKnowledgeEnabled(@Nullable Boolean isKnowledgeEnabled);

  @Nullable
  public Boolean getIsKnowledgeEnabled() {
    return mIsKnowledgeEnabled;
  }

  /**
   * Same contract as setIsExercisesEnabled, for the relaxing flag.
   */
  public abstract void setIsRelaxingEnabled(@Nullable Boolean isRelaxingEnabled);

  @Nullable
  public Boolean getIsRelaxingEnabled() {
    return mIsRelaxingEnabled;
  }

  @NonNull
  public static FragmentTherapyWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTherapyWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return ViewDataBinding.<FragmentTherapyWeekBinding>inflateInternal(inflater, R.layout.fragment_therapy_week, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTherapyWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTherapyWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view itself.
    return ViewDataBinding.<FragmentTherapyWeekBinding>inflateInternal(inflater, R.layout.fragment_therapy_week, null, false, component);
  }

  public static FragmentTherapyWeekBinding bind(@NonNull View view) {
    // Binds to a view that already holds this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTherapyWeekBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding made for fragment_therapy_week being a subclass of this type.
    return (FragmentTherapyWeekBinding)bind(component, view, R.layout.fragment_therapy_week);
  }
}
