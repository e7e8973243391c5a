/*
 * Binds the training info screen's views to two variables, an isLoading flag and a
 * TrainingInfoHelper, and routes ready-button clicks back to the helper. Setting either variable
 * records a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those
 * bits under the lock and updates only the views tied to what changed. Bit 0x1 stands for
 * isLoading, 0x2 for helper and 0x4 for a full invalidation, so the masks 0x5 and 0x6 each mean
 * "this variable changed or everything is stale". The click listener is built once in the
 * constructor and attached on the full pass.
 */
package com.valnetro.android.patient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnetro.android.patient.R;

public class FragmentTrainingInfoBindingImpl extends FragmentTrainingInfoBinding implements com.valnetro.android.patient.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expression get fixed slots 9 to 12 in the bindings
        // array. The root is at 0 and the tagged views that get their tags cleared are at 1 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.count_time_layout, 9);
        sViewsWithIds.put(R.id.exercise_count_layout, 10);
        sViewsWithIds.put(R.id.total_duration_layout, 11);
        sViewsWithIds.put(R.id.line, 12);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * One shared listener instance, created with source id 1, forwards every ready-button click to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mboundView1;

    public FragmentTrainingInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 13-slot array using the static id map;
        // the private constructor then hands those slots to the superclass in its parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentTrainingInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[9]
            , (com.google.android.flexbox.FlexboxLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[12]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that marked these views for mapBindings, now that they are held in
        // fields.
        this.equipmentsLayout.setTag(null);
        this.exerciseCountText.setTag(null);
        this.exerciseLabelText.setTag(null);
        this.loadingCircularProgress.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.readyButton.setTag(null);
        this.subtitleYouWillNeed.setTag(null);
        this.totalDurationMinuteLabelText.setTag(null);
        this.totalDurationMinuteText.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mboundView1 = new com.valnetro.android.patient.generated.callback.OnClickListener(this, 1);
        // Marks everything stale so the first pass sets all texts, visibilities and the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because 0x4 alone satisfies every mask
                // tested in executeBindings (0x5, 0x6 and 0x4).
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit is set; executeBindings clears all of them at
            // once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 8 and 4 are the same ids the setters pass to notifyPropertyChanged. Any other id returns
     * false, so the caller knows the variable does not belong to this layout. A value of the wrong
     * type fails at the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        }
        else if (4 == variableId) {
            setHelper((com.valnetro.android.patient.traininginfo.TrainingInfoHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the bit is set, so a pass that sees 0x1 reads the new value; the
     * views change only when executeBindings runs.
     */
    public void setIsLoading(@Nullable java.lang.Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setHelper(@Nullable com.valnetro.android.patient.traininginfo.TrainingInfoHelper Helper) {
        this.mHelper = Helper;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the bits and clearing them under the lock means a setter running during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals so every view in this pass sees the same
        // values.
        java.lang.Boolean isLoading = mIsLoading;
        com.valnetro.android.patient.traininginfo.TrainingInfoHelper helper = mHelper;
        boolean helperHasEquipments = false;
        java.lang.String helperExerciseCountLabel = null;
        boolean isLoadingJavaLangBooleanFalse = false;
        java.lang.String helperTotalDurationLabel = null;
        long helperTotalDuration = 0;
        int helperExerciseCount = 0;
        boolean isLoadingJavaLangBooleanTrue = false;
        java.lang.String javaLangStringValueOfHelperExerciseCount = null;
        int isLoadingJavaLangBooleanTrueReadyButtonAndroidVisibilityVISIBLEReadyButtonAndroidVisibilityGONE = 0;
        java.lang.String javaLangStringValueOfHelperTotalDuration = null;
        int helperHasEquipmentsViewVISIBLEViewGONE = 0;

        // safeUnbox turns a null Boolean into false. With isLoading true, the progress view
        // becomes VISIBLE and the ready button is disabled. With false or null, the progress view
        // is GONE and the button is enabled.
        if ((dirtyFlags & 0x5L) != 0) {



                    // read isLoading
                    isLoadingJavaLangBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(isLoading);
                if((dirtyFlags & 0x5L) != 0) {
                    if(isLoadingJavaLangBooleanTrue) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x80L;
                    }
                }
                // read !isLoading
                isLoadingJavaLangBooleanFalse = !isLoadingJavaLangBooleanTrue;
                // read isLoading ? View.VISIBLE : View.GONE
                isLoadingJavaLangBooleanTrueReadyButtonAndroidVisibilityVISIBLEReadyButtonAndroidVisibilityGONE = ((isLoadingJavaLangBooleanTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null helper the defaults stand: both number texts become "0", the labels
                // are null and the equipment views are GONE. For example, exerciseCount 12 and
                // totalDuration 45 give the texts "12" and "45".
                if (helper != null) {
                    // read helper.exerciseCount
                    helperExerciseCount = helper.getExerciseCount();
                    // read helper.exerciseCountLabel
                    helperExerciseCountLabel = helper.getExerciseCountLabel();
                    // read helper.totalDurationLabel
                    helperTotalDurationLabel = helper.getTotalDurationLabel();
                    // read helper.totalDuration
                    helperTotalDuration = helper.getTotalDuration();
                    // read helper.hasEquipments
                    helperHasEquipments = helper.getHasEquipments();
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(helperHasEquipments) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // read String.valueOf(helper.exerciseCount)
                javaLangStringValueOfHelperExerciseCount = java.lang.String.valueOf(helperExerciseCount);
                // read String.valueOf(helper.totalDuration)
                javaLangStringValueOfHelperTotalDuration = java.lang.String.valueOf(helperTotalDuration);
                // read helper.hasEquipments ? View.VISIBLE : View.GONE
                helperHasEquipmentsViewVISIBLEViewGONE = ((helperHasEquipments) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

                this.loadingCircularProgress.setVisibility(isLoadingJavaLangBooleanTrueReadyButtonAndroidVisibilityVISIBLEReadyButtonAndroidVisibilityGONE);
                    this.readyButton.setEnabled(isLoadingJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // hasEquipments drives both equipmentsLayout and subtitleYouWillNeed, so the
                // subtitle and the equipment list show or hide together.
                this.equipmentsLayout.setVisibility(helperHasEquipmentsViewVISIBLEViewGONE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.exerciseCountText, javaLangStringValueOfHelperExerciseCount);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.exerciseLabelText, helperExerciseCountLabel);
                this.subtitleYouWillNeed.setVisibility(helperHasEquipmentsViewVISIBLEViewGONE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalDurationMinuteLabelText, helperTotalDurationLabel);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalDurationMinuteText, javaLangStringValueOfHelperTotalDuration);
        }
        // The listener object never changes, so it is attached only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

                this.readyButton.setOnClickListener(mboundView1);
        }
    }
    /**
     * Reads mHelper at click time, so a helper set after binding is used, and a click while no
     * helper is set does nothing. sourceId is not checked because this binding creates only one
     * listener, with id 1.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // helper != null
        boolean helperJavaLangObjectNull = false;
        // helper
        com.valnetro.android.patient.traininginfo.TrainingInfoHelper helper = null;



        helper = mHelper;
        helperJavaLangObjectNull = (helper) != (null);
        if (helperJavaLangObjectNull) {


            helper.startExerciseExecution();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
