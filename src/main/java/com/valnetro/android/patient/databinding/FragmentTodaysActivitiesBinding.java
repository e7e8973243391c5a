/*
 * Declares the typed view handles and bindable variables for the today's-activities layout, plus
 * the static entry points that inflate or bind it. Inflating and binding both go through
 * ViewDataBinding with R.layout.fragment_todays_activities. A concrete subclass supplies the four
 * abstract setters for isLoading, view, isKnowledgeEnabled and isRelaxingEnabled. Views arrive
 * once through the constructor and are kept in final fields, so each handle refers to the same
 * view for the life of the binding.
 */
package com.valnetro.android.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valnetro.android.patient.R;
import com.valnetro.android.patient.todaysactivities.TodaysActivitiesContract;

public abstract class FragmentTodaysActivitiesBinding extends ViewDataBinding {

    /**
     * This is the binding of an included layout, not a plain view. The constructor registers it so
     * it is bound together with this one.
     */
    @NonNull
    public final PatientActivityListItemTodayBinding activitiesContainer;
    @NonNull
    public final ImageView background;
    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final androidx.cardview.widget.CardView branding;
    @NonNull
    public final LinearLayout clinicContainer;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline1;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline2;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline6;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline7;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline99;
    @NonNull
    public final TextView informationCard;
    @NonNull
    public final ConstraintLayout knowledge;
    @NonNull
    public final ImageView knowledgeArrow;
    @NonNull
    public final androidx.cardview.widget.CardView knowledgeCard;
    @NonNull
    public final TextView knowledgeCountText;
    @NonNull
    public final ImageView knowledgeIcon;
    @NonNull
    public final ProgressBar loadingCircularProgress;
    @NonNull
    public final TextView myClinicDescription;
    @NonNull
    public final TextView myClinicLink;
    @NonNull
    public final TextView myClinicName;
    @NonNull
    public final TextView myClinicName2;
    @NonNull
    public final ImageView myClinicNameImage;
    @NonNull
    public final Button myTrainingArrow;
    @NonNull
    public final androidx.cardview.widget.CardView myTrainingCard;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout noExerciseLayout;
    @NonNull
    public final TextView notDescription;
    @NonNull
    public final TextView notDescriptionN;
    @NonNull
    public final TextView notTitle;
    @NonNull
    public final TextView notTitleN;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout programDone;
    @NonNull
    public final ImageView relaxIcon;
    @NonNull
    public final ImageView relaxingArrow;
    @NonNull
    public final androidx.cardview.widget.CardView relaxingCard;
    @NonNull
    public final TextView relaxingCountText;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TextView titleKnowledgeText;
    @NonNull
    public final TextView titleMyTrainingText;
    @NonNull
    public final TextView titleRelaxingText;
    @NonNull
    public final View topline;
    @NonNull
    public final View topline1;
    @NonNull
    public final View topline2;
    @NonNull
    public final TextView totalExerciseCountText;
    @NonNull
    public final TextView totalExerciseMinutesText;
    @NonNull
    public final ConstraintLayout wellbeing;
    /**
     * The bindable variables are protected so subclass setters can write them. Each stays null
     * until first set, and the getters return it without unboxing, so callers must handle null.
     */
    @Bindable
    protected Boolean mIsLoading;
    @Bindable
    protected TodaysActivitiesContract.View mView;
    @Bindable
    protected Boolean mIsKnowledgeEnabled;
    @Bindable
    protected Boolean mIsRelaxingEnabled;

    /**
     * Parameters come in alphabetical order by field name and are stored as they are, so a
     * subclass must pass its views in exactly that order. _localFieldCount tells the base class
     * how many observable fields it tracks.
     */
    protected FragmentTodaysActivitiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              PatientActivityListItemTodayBinding activitiesContainer, ImageView background,
                                              RelativeLayout bottomLayout, androidx.cardview.widget.CardView branding,
                                              LinearLayout clinicContainer, androidx.constraintlayout.widget.Guideline guideline1,
                                              androidx.constraintlayout.widget.Guideline guideline2, androidx.constraintlayout.widget.Guideline guideline6,
                                              androidx.constraintlayout.widget.Guideline guideline7, androidx.constraintlayout.widget.Guideline guideline99,
                                              TextView informationCard, ConstraintLayout knowledge, ImageView knowledgeArrow,
                                              androidx.cardview.widget.CardView knowledgeCard, TextView knowledgeCountText,
                                              ImageView knowledgeIcon, ProgressBar loadingCircularProgress, TextView myClinicDescription,
                                              TextView myClinicLink, TextView myClinicName, TextView myClinicName2, ImageView myClinicNameImage,
                                              Button myTrainingArrow, androidx.cardview.widget.CardView myTrainingCard, androidx.constraintlayout.widget.ConstraintLayout noExerciseLayout,
                                              TextView notDescription, TextView notDescriptionN, TextView notTitle, TextView notTitleN,
                                              androidx.constraintlayout.widget.ConstraintLayout programDone, ImageView relaxIcon, ImageView relaxingArrow,
                                              androidx.cardview.widget.CardView relaxingCard, TextView relaxingCountText, SwipeRefreshLayout swipeRefresh,
                                              TextView titleKnowledgeText, TextView titleMyTrainingText, TextView titleRelaxingText,
                                              View topline, View topline1, View topline2, TextView totalExerciseCountText,
                                              TextView totalExerciseMinutesText, ConstraintLayout wellbeing) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activitiesContainer = activitiesContainer;
        // Links the included binding to this one so its pending bindings run as part of this
        // binding's pass.
        setContainedBinding(this.activitiesContainer);
        this.background = background;
        this.bottomLayout = bottomLayout;
        this.branding = branding;
        this.clinicContainer = clinicContainer;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.guideline6 = guideline6;
        this.guideline7 = guideline7;
        this.guideline99 = guideline99;
        this.informationCard = informationCard;
        this.knowledge = knowledge;
        this.knowledgeArrow = knowledgeArrow;
        this.knowledgeCard = knowledgeCard;
        this.knowledgeCountText = knowledgeCountText;
        this.knowledgeIcon = knowledgeIcon;
        this.loadingCircularProgress = loadingCircularProgress;
        this.myClinicDescription = myClinicDescription;
        this.myClinicLink = myClinicLink;
        this.myClinicName = myClinicName;
        this.myClinicName2 = myClinicName2;
        this.myClinicNameImage = myClinicNameImage;
        this.myTrainingArrow = myTrainingArrow;
        this.myTrainingCard = myTrainingCard;
        this.noExerciseLayout = noExerciseLayout;
        this.notDescription = notDescription;
        this.notDescriptionN = notDescriptionN;
        this.notTitle = notTitle;
        this.notTitleN = notTitleN;
        this.programDone = programDone;
        this.relaxIcon = relaxIcon;
        this.relaxingArrow = relaxingArrow;
        this.relaxingCard = relaxingCard;
        this.relaxingCountText = relaxingCountText;
        this.swipeRefresh = swipeRefresh;
        this.titleKnowledgeText = titleKnowledgeText;
        this.titleMyTrainingText = titleMyTrainingText;
        this.titleRelaxingText = titleRelaxingText;
        this.topline = topline;
        this.topline1 = topline1;
        this.topline2 = topline2;
        this.totalExerciseCountText = totalExerciseCountText;
        this.totalExerciseMinutesText = totalExerciseMinutesText;
        this.wellbeing = wellbeing;
    }

    /**
     * Abstract, so the subclass decides how the value is stored and rebound. getIsLoading only
     * returns mIsLoading as it currently stands.
     */
    public abstract void setIsLoading(@Nullable Boolean IsLoading);

    @Nullable
    public Boolean getIsLoading() {
        return mIsLoading;
    }

    /**
     * Returns the contract view held in mView, which is null until setView has stored one.
     */
    @Nullable
    public TodaysActivitiesContract.View getView() {
        return mView;
    }

    public abstract void setView(@Nullable TodaysActivitiesContract.View View);

    @Nullable
    public Boolean getIsKnowledgeEnabled() {
        return mIsKnowledgeEnabled;
    }

    public abstract void setIsKnowledgeEnabled(@Nullable Boolean IsKnowledgeEnabled);

    @Nullable
    public Boolean getIsRelaxingEnabled() {
        return mIsRelaxingEnabled;
    }

    public abstract void setIsRelaxingEnabled(@Nullable Boolean IsRelaxingEnabled);

    /**
     * Uses the default DataBindingComponent from DataBindingUtil. With attachToRoot false, root
     * only supplies layout params and the returned root is not added to it.
     */
    @NonNull
    public static FragmentTodaysActivitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout through inflateInternal and returns it already typed, using the caller's
     * own component instead of the default.
     */
    @NonNull
    @Deprecated
    public static FragmentTodaysActivitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentTodaysActivitiesBinding>inflateInternal(inflater, R.layout.fragment_todays_activities, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the root element's layout params are not
     * applied until it is added to a view group.
     */
    @NonNull
    public static FragmentTodaysActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTodaysActivitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentTodaysActivitiesBinding>inflateInternal(inflater, R.layout.fragment_todays_activities, null, false, component);
    }

    /**
     * Wraps a view that has already been inflated from this layout, using the default component.
     */
    public static FragmentTodaysActivitiesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTodaysActivitiesBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding.bind with the layout id and casts the result to this type,
        // which assumes the view came from fragment_todays_activities.
        return (FragmentTodaysActivitiesBinding)bind(component, view, R.layout.fragment_todays_activities);
    }
}
