/*
 * Binds the today's-activities screen: setters store four nullable inputs (loading flag, contract
 * view, relaxing-enabled and knowledge-enabled flags), mark a bit in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits and updates only the view groups whose
 * inputs changed. Listener objects built in the constructor call back into
 * _internalCallbackOnClick and _internalCallbackOnRefresh, which forward to whatever contract view
 * is set at that moment. The included list-item binding activitiesContainer is kept in step: it
 * shares invalidation, pending checks and lifecycle owner, receives the contract view, and is
 * executed at the end of every pass.
 */
package com.valnetro.android.patient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnetro.android.patient.R;

/**
 * Implementing both listener interfaces lets one instance receive callbacks from all four listener
 * objects, which tell themselves apart only by the source id passed back.
 */
public class FragmentTodaysActivitiesBindingImpl extends FragmentTodaysActivitiesBinding implements com.valnetro.android.patient.generated.callback.OnClickListener.Listener, com.valnetro.android.patient.generated.callback.OnRefreshListener.Listener {

    /**
     * The 46-slot table says slot 2 (mboundView2) hosts an include of
     * patient_activity_list_item_today whose binding object is stored in slot 17 and becomes
     * activitiesContainer.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(46);
        sIncludes.setIncludes(2, 
            new String[] {"patient_activity_list_item_today"},
            new int[] {17},
            new int[] {com.valnetro.android.patient.R.layout.patient_activity_list_item_today});
        // Maps view ids to slots 18 to 45; these views get a field reference only, with no bound
        // expressions, so they are never touched in executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valnetro.android.patient.R.id.background, 18);
        sViewsWithIds.put(com.valnetro.android.patient.R.id.guideline1, 19);
        sViewsWithIds.put(com.valnetro.android.patient.R.id.guideline2, 20);
        sViewsWithIds.put(com.valnetro.android.patient.R.id.guideline99, 21);
        sViewsWithIds.put(com.valnetro.android.patient.R.id.branding, 22);
        // Slots 23 and 28 resolve their ids through com.valnetro.android.patient.fp.R instead of
        // R.
        sViewsWithIds.put(com.valnetro.android.patient.fp.R.id.clinicContainer, 23);
        sViewsWithIds.put(com.valnetro.android.patient.R.id.myClinicNameImage, 24);
        sViewsWithIds.put(com.valnetro.android.patient.R.id.myClinicName, 25);
        sViewsWithIds.put(com.valnetro.android.patient.R.id.myClinicName2, 26);
        sViewsWithIds.put(com.valnetro.android.patient.R.id.myClinicDescription, 27);
        sViewsWithIds.put(com.valnetro.android.patient.fp.R.id.myClinicLink, 28);
        sViewsWithIds.put(com.valnetro.android.patient.R.id.guideline6, 29);
        sViewsWithIds.put(com.valnetro.android.patient.R.id.guideline7, 30);
        sViewsWithIds.put(com.valnetro.android.patient.R.id.topline, 31);
        sViewsWithIds.put(com.valnetro.android.patient.R.id.total_exercise_minutes_text, 32);
        sViewsWithIds.put(com.valnetro.android.patient.R.id.title_my_training_text, 33);
        sViewsWithIds.put(com.valnetro.android.patient.R.id.total_exercise_count_text, 34);
        sViewsWithIds.put(com.valnetro.android.patient.R.id.no_exercise_layout, 35);
        sViewsWithIds.put(com.valnetro.android.patient.R.id.not_title, 36);
        sViewsWithIds.put(com.valnetro.android.patient.R.id.not_description, 37);
        sViewsWithIds.put(com.valnetro.android.patient.R.id.program_done, 38);
        sViewsWithIds.put(com.valnetro.android.patient.R.id.not_title_n, 39);
        sViewsWithIds.put(com.valnetro.android.patient.R.id.not_description_n, 40);
        sViewsWithIds.put(com.valnetro.android.patient.R.id.knowledge, 41);
        sViewsWithIds.put(com.valnetro.android.patient.R.id.relaxing_card, 42);
        sViewsWithIds.put(com.valnetro.android.patient.R.id.wellbeing, 43);
        sViewsWithIds.put(com.valnetro.android.patient.R.id.bottom_layout, 44);
        sViewsWithIds.put(com.valnetro.android.patient.R.id.information_card, 45);
    }
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The layout at slot 2 is the parent of the included list-item layout.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    /**
     * The listener fields carry source ids 1 to 4 (mCallback9 is 1, mCallback10 is 2, mCallback11
     * is 3, mCallback12 is 4); the callback methods branch on that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    /**
     * Walks the root hierarchy once, filling a 46-slot array from the include table, the id table
     * and view tags, then hands the array to the private constructor.
     */
    public FragmentTodaysActivitiesBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 is the local field count: the included binding is observed as local field 0, which is
     * the only case onFieldChange handles. Slot casts must stay in the exact order of the base
     * constructor's parameters, or fields receive the wrong views or fail the cast.
     */
    private FragmentTodaysActivitiesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.valnetro.android.patient.databinding.PatientActivityListItemTodayBinding) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.RelativeLayout) bindings[44]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[29]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (android.widget.TextView) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (android.widget.ImageView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.Button) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[42]
            , (android.widget.TextView) bindings[14]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            );
        // Only views carrying bound expressions had tags used to locate them during mapping; those
        // tags are cleared here once each view is held in a field.
        this.knowledgeArrow.setTag(null);
        this.knowledgeCard.setTag(null);
        this.knowledgeCountText.setTag(null);
        this.knowledgeIcon.setTag(null);
        this.loadingCircularProgress.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.myTrainingArrow.setTag(null);
        this.myTrainingCard.setTag(null);
        this.relaxIcon.setTag(null);
        this.relaxingArrow.setTag(null);
        this.relaxingCountText.setTag(null);
        this.swipeRefresh.setTag(null);
        this.titleKnowledgeText.setTag(null);
        this.titleRelaxingText.setTag(null);
        this.topline1.setTag(null);
        this.topline2.setTag(null);
        // setRootTag lets the root view be mapped back to this binding instance.
        setRootTag(root);
        // listeners
        mCallback11 = new com.valnetro.android.patient.generated.callback.OnClickListener(this, 3);
        // Each listener is built once; executeBindings attaches them only on a full pass, so later
        // setter calls never re-register them.
        mCallback12 = new com.valnetro.android.patient.generated.callback.OnClickListener(this, 4);
        mCallback9 = new com.valnetro.android.patient.generated.callback.OnRefreshListener(this, 1);
        mCallback10 = new com.valnetro.android.patient.generated.callback.OnClickListener(this, 2);
        // Forces the first pass to be a full one, so every view group and every listener is set
        // before the screen is shown.
        invalidateAll();
    }

    /**
     * Assigns 0x20 rather than OR-ing it, replacing the all-ones start value; 0x20 is part of
     * every mask executeBindings tests (0x20, 0x22, 0x24, 0x28, 0x30), so the next pass refreshes
     * all groups and attaches listeners. The included binding is invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        activitiesContainer.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true while any local bit is set or while the included binding still has work, so
     * callers waiting on both see one answer.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (activitiesContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by variable id: 8 loading, 13 contract view, 9 relaxing, 7 knowledge. Any other
     * id leaves state unchanged and returns false; a value of the wrong type fails the cast with a
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        }
        else if (13 == variableId) {
            setView((com.valnetro.android.patient.todaysactivities.TodaysActivitiesContract.View) variable);
        }
        else if (9 == variableId) {
            setIsRelaxingEnabled((java.lang.Boolean) variable);
        }
        else if (7 == variableId) {
            setIsKnowledgeEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows one pattern: store the field, set its own bit under the lock (isLoading
     * 0x2, view 0x4, relaxing 0x8, knowledge 0x10), notify with the same id setVariable uses, then
     * request a rebind. For example, setIsLoading(true) leaves 0x2, which matches only the 0x22
     * mask, so only the progress bar is updated.
     */
    public void setIsLoading(@Nullable java.lang.Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setView(@Nullable com.valnetro.android.patient.todaysactivities.TodaysActivitiesContract.View View) {
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setIsRelaxingEnabled(@Nullable java.lang.Boolean IsRelaxingEnabled) {
        this.mIsRelaxingEnabled = IsRelaxingEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setIsKnowledgeEnabled(@Nullable java.lang.Boolean IsKnowledgeEnabled) {
        this.mIsKnowledgeEnabled = IsKnowledgeEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Passes the owner on so the included binding follows the same lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        activitiesContainer.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the included binding; changes reported for any other local field are
     * ignored and return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActivitiesContainer((com.valnetro.android.patient.databinding.PatientActivityListItemTodayBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks bit 0x1 and counts as a change; any other field id returns false with
     * no flag set.
     */
    private boolean onChangeActivitiesContainer(com.valnetro.android.patient.databinding.PatientActivityListItemTodayBinding ActivitiesContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass, computing every value first and then applying the groups selected by
     * the captured bits.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits in one locked step means a setter called during this
            // pass sets fresh bits that trigger a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each input field is read once into a local, so the whole pass works from one set of
        // values even if a setter runs meanwhile.
        java.lang.Boolean isLoading = mIsLoading;
        int isLoadingVisibilityVeryFalseViewGONE = 0;
        float isRelaxingEnabledBooleanTrueF10f5f5f5FBooleanFalseF05f = 0;
        com.valnetro.android.patient.todaysactivities.TodaysActivitiesContract.View view = mView;
        android.graphics.PorterDuff.Mode knowledgeIconAndroidColorTransparentKnowledgeIconAndroidColorGrey500Mode = null;
        int knowledgeIconAndroidColorTransparentKnowledgeIconAndroidColorGrey500 = 0;
        int isKnowledgeEnabledViewGONEViewVISIBLE = 0;
        int relaxIconAndroidColorTransparentRelaxIconAndroidColorGrey500 = 0;
        int isRelaxingEnabledTopline2AndroidColorCard_toplineTopline2AndroidColorGrey500 = 0;
        int relaxingCountTextAndroidColorBackground_therapist_advice_orangeRelaxingCountTextAndroidColorGrey300 = 0;
        float isKnowledgeEnabledF10f5f5f5FF05f = 0;
        int isKnowledgeEnabledTopline1AndroidColorCard_toplineTopline1AndroidColorGrey500 = 0;
        int isRelaxingEnabledViewGONEViewVISIBLE = 0;
        int knowledgeCountTextAndroidColorBackground_therapist_advice_orangeKnowledgeCountTextAndroidColorGrey300 = 0;
        java.lang.Boolean isRelaxingEnabled = mIsRelaxingEnabled;
        java.lang.Boolean isKnowledgeEnabled = mIsKnowledgeEnabled;

        // Runs when isLoading changed or on a full pass; null or false gives 8 (GONE), true gives
        // 0 (VISIBLE).
        if ((dirtyFlags & 0x22L) != 0) {
                // a null value counts as false
                boolean isLoadingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isLoading);
                // read isLoading ? 0 : 8
                isLoadingVisibilityVeryFalseViewGONE = ((isLoadingSafeUnbox) ? (0) : (8));
            if((dirtyFlags & 0x22L) != 0) {
                if(androidx.databinding.ViewDataBinding.safeUnbox(isLoading)) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
        }
        // Runs for a relaxing change or full pass. Example: false or null gives alpha 0.5,
        // grey_500 topline and icon tint, grey_300 count background and a GONE arrow; true gives
        // alpha 1.0, card_topline, a transparent tint, the orange background and a VISIBLE arrow.
        // Colours are resolved through each target view's resources.
        if ((dirtyFlags & 0x28L) != 0) {
                // a null value counts as false
                boolean isRelaxingEnabledSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isRelaxingEnabled);
                // read isRelaxingEnabled ? 1.0f : 0.5f
                isRelaxingEnabledBooleanTrueF10f5f5f5FBooleanFalseF05f = ((isRelaxingEnabledSafeUnbox) ? (1.0f) : (0.5f));
                // read isRelaxingEnabled ? @color/card_topline : @color/grey_500
                isRelaxingEnabledTopline2AndroidColorCard_toplineTopline2AndroidColorGrey500 = ((isRelaxingEnabledSafeUnbox) ? (getColorFromResource(topline2, R.color.card_topline)) : (getColorFromResource(topline2, R.color.grey_500)));
                // read isRelaxingEnabled ? @color/transparent : @color/grey_500
                relaxIconAndroidColorTransparentRelaxIconAndroidColorGrey500 = ((isRelaxingEnabledSafeUnbox) ? (getColorFromResource(relaxIcon, R.color.transparent)) : (getColorFromResource(relaxIcon, R.color.grey_500)));
                // read isRelaxingEnabled ? @color/background_therapist_advice_orange : @color/grey_300
                relaxingCountTextAndroidColorBackground_therapist_advice_orangeRelaxingCountTextAndroidColorGrey300 = ((isRelaxingEnabledSafeUnbox) ? (getColorFromResource(relaxingCountText, R.color.background_therapist_advice_orange)) : (getColorFromResource(relaxingCountText, R.color.grey_300)));
                // read isRelaxingEnabled ? View.VISIBLE : View.GONE
                isRelaxingEnabledViewGONEViewVISIBLE = ((isRelaxingEnabledSafeUnbox) ? (View.VISIBLE) : (View.GONE));
            if((dirtyFlags & 0x28L) != 0) {
                if(androidx.databinding.ViewDataBinding.safeUnbox(isRelaxingEnabled)) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x10000000L;
                }
            }
        }
        // Same scheme as the relaxing group for the knowledge card, plus a tint mode: SCREEN when
        // enabled, MULTIPLY when disabled or null.
        if ((dirtyFlags & 0x30L) != 0) {
                // a null value counts as false
                boolean isKnowledgeEnabledSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isKnowledgeEnabled);
                // read isKnowledgeEnabled ? View.VISIBLE : View.GONE
                isKnowledgeEnabledViewGONEViewVISIBLE = ((isKnowledgeEnabledSafeUnbox) ? (View.VISIBLE) : (View.GONE));
                // read isKnowledgeEnabled ? 1.0f : 0.5f
                isKnowledgeEnabledF10f5f5f5FF05f = ((isKnowledgeEnabledSafeUnbox) ? (1.0f) : (0.5f));
                // read isKnowledgeEnabled ? @color/background_therapist_advice_orange : @color/grey_300
                knowledgeCountTextAndroidColorBackground_therapist_advice_orangeKnowledgeCountTextAndroidColorGrey300 = ((isKnowledgeEnabledSafeUnbox) ? (getColorFromResource(knowledgeCountText, R.color.background_therapist_advice_orange)) : (getColorFromResource(knowledgeCountText, R.color.grey_300)));
                // read isKnowledgeEnabled ? PorterDuff.Mode.SCREEN : PorterDuff.Mode.MULTIPLY
                knowledgeIconAndroidColorTransparentKnowledgeIconAndroidColorGrey500Mode = ((isKnowledgeEnabledSafeUnbox) ? (android.graphics.PorterDuff.Mode.SCREEN) : (android.graphics.PorterDuff.Mode.MULTIPLY));
                // read isKnowledgeEnabled ? @color/transparent : @color/grey_500
                knowledgeIconAndroidColorTransparentKnowledgeIconAndroidColorGrey500 = ((isKnowledgeEnabledSafeUnbox) ? (getColorFromResource(knowledgeIcon, R.color.transparent)) : (getColorFromResource(knowledgeIcon, R.color.grey_500)));
                // read isKnowledgeEnabled ? @color/card_topline : @color/grey_500
                isKnowledgeEnabledTopline1AndroidColorCard_toplineTopline1AndroidColorGrey500 = ((isKnowledgeEnabledSafeUnbox) ? (getColorFromResource(topline1, R.color.card_topline)) : (getColorFromResource(topline1, R.color.grey_500)));
            if((dirtyFlags & 0x30L) != 0) {
                if(androidx.databinding.ViewDataBinding.safeUnbox(isKnowledgeEnabled)) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x1000000L;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x24L) != 0) {

            // The included list item receives the contract view whenever it changes and on every
            // full pass.
            this.activitiesContainer.setViewReference(view);
        }
        // Applies the knowledge values computed above; with bit 0x30 clear these locals keep their
        // zero defaults and must not be applied.
        if ((dirtyFlags & 0x30L) != 0) {

            this.knowledgeArrow.setVisibility(isKnowledgeEnabledViewGONEViewVISIBLE);
            this.knowledgeIcon.setImageTintMode(knowledgeIconAndroidColorTransparentKnowledgeIconAndroidColorGrey500Mode);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.topline1, androidx.databinding.adapters.Converters.convertColorToDrawable(isKnowledgeEnabledTopline1AndroidColorCard_toplineTopline1AndroidColorGrey500));
            // Tint lists are applied only on API 21 and later and alpha only on API 11 and later;
            // on older builds those properties keep whatever the layout set.
            if(getBuildSdkInt() >= 21) {

                this.knowledgeCountText.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(knowledgeCountTextAndroidColorBackground_therapist_advice_orangeKnowledgeCountTextAndroidColorGrey300));
                this.knowledgeIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(knowledgeIconAndroidColorTransparentKnowledgeIconAndroidColorGrey500));
            }
            if(getBuildSdkInt() >= 11) {

                this.knowledgeIcon.setAlpha(isKnowledgeEnabledF10f5f5f5FF05f);
                this.titleKnowledgeText.setAlpha(isKnowledgeEnabledF10f5f5f5FF05f);
            }
        }
        // Bit 0x20 appears only after invalidateAll, so listeners are attached on full passes and
        // never from individual setters.
        if ((dirtyFlags & 0x20L) != 0) {

            this.knowledgeCard.setOnClickListener(mCallback12);
            this.myTrainingArrow.setOnClickListener(mCallback11);
            this.myTrainingCard.setOnClickListener(mCallback10);
            this.swipeRefresh.setOnRefreshListener(mCallback9);
        }
        // Applies the 0 or 8 visibility computed for the loading flag.
        if ((dirtyFlags & 0x22L) != 0) {

            this.loadingCircularProgress.setVisibility(isLoadingVisibilityVeryFalseViewGONE);
        }
        // Applies the relaxing values under the same API checks as the knowledge group; visibility
        // and topline colour need no check.
        if ((dirtyFlags & 0x28L) != 0) {

            if(getBuildSdkInt() >= 11) {

                this.relaxIcon.setAlpha(isRelaxingEnabledBooleanTrueF10f5f5f5FBooleanFalseF05f);
                this.titleRelaxingText.setAlpha(isRelaxingEnabledBooleanTrueF10f5f5f5FBooleanFalseF05f);
            }
            if(getBuildSdkInt() >= 21) {

                this.relaxIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(relaxIconAndroidColorTransparentRelaxIconAndroidColorGrey500));
                this.relaxingCountText.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(relaxingCountTextAndroidColorBackground_therapist_advice_orangeRelaxingCountTextAndroidColorGrey300));
            }
            this.relaxingArrow.setVisibility(isRelaxingEnabledViewGONEViewVISIBLE);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.topline2, androidx.databinding.adapters.Converters.convertColorToDrawable(isRelaxingEnabledTopline2AndroidColorCard_toplineTopline2AndroidColorGrey500));
        }
        // The included binding runs its own pending work at the end of every pass, whatever bits
        // were set here.
        executeBindingsOn(activitiesContainer);
    }
    /**
     * Reads mView once; with no view set, a click does nothing. Source ids 2 (training card) and 3
     * (training arrow) both call startTrainingInfo, 4 (knowledge card) calls onKnowledgeClick, and
     * any other id is ignored.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // view != null
        boolean viewJavaLangObjectNull = false;
        // view
        com.valnetro.android.patient.todaysactivities.TodaysActivitiesContract.View view = mView;



        switch(sourceId) {
            case 3: {
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {


                    view.startTrainingInfo();
                }
                break;
            }
            case 4: {
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {


                    view.onKnowledgeClick();
                }
                break;
            }
            // Same action as source id 3, so the card and its arrow start the same flow.
            case 2: {
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {


                    view.startTrainingInfo();
                }
                break;
            }
        }
    }
    /**
     * sourceId is ignored because only one refresh listener exists; with no view set, the swipe
     * gesture calls nothing.
     */
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // view != null
        boolean viewJavaLangObjectNull = false;
        // view
        com.valnetro.android.patient.todaysactivities.TodaysActivitiesContract.View view = mView;

        viewJavaLangObjectNull = (view) != (null);
        if (viewJavaLangObjectNull) {


            view.refreshActivities();
        }
    }
}
