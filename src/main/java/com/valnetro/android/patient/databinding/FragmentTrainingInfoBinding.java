/*
 * Declares typed view references and two bindable inputs, a loading flag and a TrainingInfoHelper,
 * for the training-info layout, leaving the setters abstract so a subclass must apply them. Static
 * inflate and bind methods create or attach the binding for R.layout.fragment_training_info. The
 * overloads without a component pass DataBindingUtil's default component, and every path ends in
 * ViewDataBinding.inflateInternal or bind, cast to this type.
 */
package com.valnetro.android.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.valnetro.android.patient.R;

/**
 * A convenience class to access both the R.id. and R.layout. generated xml
 */
public abstract class FragmentTrainingInfoBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout countTimeLayout;
    @NonNull
    public final com.google.android.flexbox.FlexboxLayout equipmentsLayout;
    @NonNull
    public final android.widget.LinearLayout exerciseCountLayout;
    @NonNull
    public final android.widget.TextView exerciseCountText;
    @NonNull
    public final android.widget.TextView exerciseLabelText;
    @NonNull
    public final android.view.View line;
    @NonNull
    public final android.widget.ProgressBar loadingCircularProgress;
    @NonNull
    public final android.widget.Button readyButton;
    @NonNull
    public final android.widget.TextView subtitleYouWillNeed;
    @NonNull
    public final android.widget.LinearLayout totalDurationLayout;
    @NonNull
    public final android.widget.TextView totalDurationMinuteLabelText;
    @NonNull
    public final android.widget.TextView totalDurationMinuteText;
    /**
     * Protected so subclass setters can store the value; the getters return the last stored value,
     * or null until a setter runs.
     */
    @Bindable
    protected java.lang.Boolean mIsLoading;
    @Bindable
    protected com.valnetro.android.patient.traininginfo.TrainingInfoHelper mHelper;

    /**
     * _localFieldCount goes straight to the base class; each view is stored exactly as passed,
     * with no null check.
     */
    protected FragmentTrainingInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout countTimeLayout
        , com.google.android.flexbox.FlexboxLayout equipmentsLayout
        , android.widget.LinearLayout exerciseCountLayout
        , android.widget.TextView exerciseCountText
        , android.widget.TextView exerciseLabelText
        , android.view.View line
        , android.widget.ProgressBar loadingCircularProgress
        , android.widget.Button readyButton
        , android.widget.TextView subtitleYouWillNeed
        , android.widget.LinearLayout totalDurationLayout
        , android.widget.TextView totalDurationMinuteLabelText
        , android.widget.TextView totalDurationMinuteText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countTimeLayout = countTimeLayout;
        this.equipmentsLayout = equipmentsLayout;
        this.exerciseCountLayout = exerciseCountLayout;
        this.exerciseCountText = exerciseCountText;
        this.exerciseLabelText = exerciseLabelText;
        this.line = line;
        this.loadingCircularProgress = loadingCircularProgress;
        this.readyButton = readyButton;
        this.subtitleYouWillNeed = subtitleYouWillNeed;
        this.totalDurationLayout = totalDurationLayout;
        this.totalDurationMinuteLabelText = totalDurationMinuteLabelText;
        this.totalDurationMinuteText = totalDurationMinuteText;
    }
    /**
     * The getter returns mIsLoading as stored; the abstract setter decides how it reaches the
     * views.
     */
    public abstract void setIsLoading(@Nullable java.lang.Boolean IsLoading);
    @Nullable
    public java.lang.Boolean getIsLoading() {
        return mIsLoading;
    }
    public abstract void setHelper(@Nullable com.valnetro.android.patient.traininginfo.TrainingInfoHelper Helper);
    @Nullable
    public com.valnetro.android.patient.traininginfo.TrainingInfoHelper getHelper() {
        return mHelper;
    }

    /**
     * Inflates under the given parent, attaching only when attachToRoot is true, using the default
     * binding component.
     */
    @NonNull
    public static FragmentTrainingInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTrainingInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentTrainingInfoBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_training_info, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and no attach, so the root view gets no layout params from a
     * container until it is added to one.
     */
    @NonNull
    public static FragmentTrainingInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTrainingInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentTrainingInfoBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_training_info, null, false, bindingComponent);
    }
    /**
     * Wraps a view hierarchy already inflated from fragment_training_info, using the default
     * binding component.
     */
    @NonNull
    public static FragmentTrainingInfoBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTrainingInfoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentTrainingInfoBinding)bind(bindingComponent, view, R.layout.fragment_training_info);
    }
}
