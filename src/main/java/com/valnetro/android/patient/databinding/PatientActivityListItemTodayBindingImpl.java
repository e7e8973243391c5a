/*
 * Wires the two buttons of the item to the bound viewReference. Construction maps the views,
 * creates one click callback per button with its own source id, and calls invalidateAll, so the
 * first executeBindings attaches them. A click reaches _internalCallbackOnClick, which reads
 * mViewReference at that moment, so replacing viewReference later needs no listener rebinding. Bit
 * 0x1 tracks viewReference changes and bit 0x2 is the invalidate-all bit.
 */
package com.valnetro.android.patient.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valnetro.android.patient.R;

public class PatientActivityListItemTodayBindingImpl extends PatientActivityListItemTodayBinding implements com.valnetro.android.patient.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 2 (the card root and both buttons) are absent here. mapBindings fills them
        // from the views' tags, which the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topline, 3);
        sViewsWithIds.put(R.id.iconSteps, 4);
        sViewsWithIds.put(R.id.activity_title, 5);
        sViewsWithIds.put(R.id.steps_goal_counter_view, 6);
        sViewsWithIds.put(R.id.activity_motivation, 7);
    }
    /**
     * Listener for activityAddCountButton, created with source id 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    /**
     * Listener for syncWearablesButton, created with source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback16;

    public PatientActivityListItemTodayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots, covering indices 0 to 7 with the root included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PatientActivityListItemTodayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.valnetro.android.patient.patientactivity.StepsGoalCounterView) bindings[6]
            , (android.widget.Button) bindings[1]
            , (android.view.View) bindings[3]
            );
        // These tags served only mapBindings and are cleared now that the views are held in
        // fields.
        this.activityAddCountButton.setTag(null);
        this.patientActivityCardToday.setTag(null);
        this.syncWearablesButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.valnetro.android.patient.generated.callback.OnClickListener(this, 2);
        // Both callbacks forward their id to this binding's _internalCallbackOnClick, so each id
        // must match a case there.
        mCallback16 = new com.valnetro.android.patient.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x2 is the only bit executeBindings tests,
                // so a pending 0x1 adds nothing once this is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 is the id of the viewReference variable
        if (15 == variableId) {
            setViewReference((com.valnetro.android.patient.todaysactivities.TodaysActivitiesContract.View) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewReference(@Nullable com.valnetro.android.patient.todaysactivities.TodaysActivitiesContract.View viewReference) {
        this.mViewReference = viewReference;
        synchronized(this) {
            // Sets only the viewReference bit. executeBindings ignores it because the callbacks
            // read mViewReference on every click.
            mDirtyFlags |= 0x1L;
        }
        // Reports the change to property-changed callbacks under id 15, the same id setVariable
        // checks.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change made while binding sets a fresh
        // bit and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valnetro.android.patient.todaysactivities.TodaysActivitiesContract.View viewReference = mViewReference;
        // Example: after construction the flags are 0x2, so the listeners are set. A later
        // setViewReference leaves them at 0x1, and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.activityAddCountButton.setOnClickListener(mCallback17);
            this.syncWearablesButton.setOnClickListener(mCallback16);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.valnetro.android.patient.todaysactivities.TodaysActivitiesContract.View viewReference = mViewReference;
                // viewReference != null
                boolean viewReferenceJavaLangObjectNull = false;



                // The check and the call both use the one local read, so they see the same object
                // even if setViewReference runs meanwhile. When it is null, the click does
                // nothing.
                viewReferenceJavaLangObjectNull = (viewReference) != (null);
                if (viewReferenceJavaLangObjectNull) {




                    viewReference.openSyncWearables();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.valnetro.android.patient.todaysactivities.TodaysActivitiesContract.View viewReference = mViewReference;
                // viewReference != null
                boolean viewReferenceJavaLangObjectNull = false;



                viewReferenceJavaLangObjectNull = (viewReference) != (null);
                if (viewReferenceJavaLangObjectNull) {




                    viewReference.openAddSteps();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewReference
        flag 1 (0x2L): null
    flag mapping end*/
}
