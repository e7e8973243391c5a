/*
 * Binds the training week screen: seven included day bindings inside dateLayout, a
 * swipe-to-refresh gesture that calls the presenter, and a presenter variable. Each day binding is
 * observed as a local field, so a change in one sets its own dirty bit (0x1 to 0x40). 0x80 marks a
 * new presenter and 0x100 marks a full invalidation. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings also act on all seven day bindings, so the screen and its
 * days rebind, report pending work and follow a lifecycle owner together.
 */
package com.valnetro.android.patient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnetro.android.patient.R;

public class FragmentTrainingWeekBindingImpl extends FragmentTrainingWeekBinding implements com.valnetro.android.patient.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 (dateLayout) includes seven view_date layouts filling binding slots 3 to 9, one
        // per day: first at 3 through seventh at 9, matching the casts passed to the superclass
        // below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"view_date", "view_date", "view_date", "view_date", "view_date", "view_date", "view_date"},
            new int[] {3, 4, 5, 6, 7, 8, 9},
            new int[] {R.layout.view_date, R.layout.view_date, R.layout.view_date, R.layout.view_date, R.layout.view_date, R.layout.view_date, R.layout.view_date});
        // Views that have ids but no expressions take slots 10 to 14. With the root at 0,
        // dateLayout at 1 and swipeRefresh at 2, that fills all 15 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.week_layout, 10);
        sViewsWithIds.put(R.id.term_text, 11);
        sViewsWithIds.put(R.id.line, 12);
        sViewsWithIds.put(R.id.recycler_view, 13);
        sViewsWithIds.put(R.id.empty_state_text, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * A single refresh listener with source id 1 forwards swipe gestures to
     * _internalCallbackOnRefresh.
     */
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mboundView1;

    public FragmentTrainingWeekBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentTrainingWeekBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 7 covers the seven observed day bindings. Their local ids (0
        // sixth, 1 forth, 2 first, 3 seventh, 4 second, 5 third, 6 fifth) are the cases
        // onFieldChange switches on.
        super(bindingComponent, root, 7
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (com.valnetro.android.patient.databinding.ViewDateBinding) bindings[7]
            , (com.valnetro.android.patient.databinding.ViewDateBinding) bindings[3]
            , (com.valnetro.android.patient.databinding.ViewDateBinding) bindings[6]
            , (android.view.View) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.valnetro.android.patient.databinding.ViewDateBinding) bindings[4]
            , (com.valnetro.android.patient.databinding.ViewDateBinding) bindings[9]
            , (com.valnetro.android.patient.databinding.ViewDateBinding) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (com.valnetro.android.patient.databinding.ViewDateBinding) bindings[5]
            , (android.widget.RelativeLayout) bindings[10]
            );
        this.dateLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // listeners
        mboundView1 = new com.valnetro.android.patient.generated.callback.OnRefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Of this binding's own bits, executeBindings tests only 0x100; the day bindings
                // are invalidated directly below instead of through their bits.
                mDirtyFlags = 0x100L;
        }
        first.invalidateAll();
        second.invalidateAll();
        third.invalidateAll();
        forth.invalidateAll();
        fifth.invalidateAll();
        sixth.invalidateAll();
        seventh.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own bits are checked first, then each day binding in order, returning at
        // the first one with pending work.
        if (first.hasPendingBindings()) {
            return true;
        }
        if (second.hasPendingBindings()) {
            return true;
        }
        if (third.hasPendingBindings()) {
            return true;
        }
        if (forth.hasPendingBindings()) {
            return true;
        }
        if (fifth.hasPendingBindings()) {
            return true;
        }
        if (sixth.hasPendingBindings()) {
            return true;
        }
        if (seventh.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 11 matches the id setPresenter passes to notifyPropertyChanged; any other id returns
        // false.
        if (11 == variableId) {
            setPresenter((com.valnetro.android.patient.trainingweek.TrainingWeekPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.valnetro.android.patient.trainingweek.TrainingWeekPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // executeBindings never tests 0x80. The refresh callback reads mPresenter when it
            // fires, so a new presenter takes effect without reattaching the listener.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is passed to every day binding so all of them follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        first.setLifecycleOwner(lifecycleOwner);
        second.setLifecycleOwner(lifecycleOwner);
        third.setLifecycleOwner(lifecycleOwner);
        forth.setLifecycleOwner(lifecycleOwner);
        fifth.setLifecycleOwner(lifecycleOwner);
        sixth.setLifecycleOwner(lifecycleOwner);
        seventh.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change in an observed day binding to that day's handler; unknown ids return
        // false and mark nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeSixth((com.valnetro.android.patient.databinding.ViewDateBinding) object, fieldId);
            case 1 :
                return onChangeForth((com.valnetro.android.patient.databinding.ViewDateBinding) object, fieldId);
            case 2 :
                return onChangeFirst((com.valnetro.android.patient.databinding.ViewDateBinding) object, fieldId);
            case 3 :
                return onChangeSeventh((com.valnetro.android.patient.databinding.ViewDateBinding) object, fieldId);
            case 4 :
                return onChangeSecond((com.valnetro.android.patient.databinding.ViewDateBinding) object, fieldId);
            case 5 :
                return onChangeThird((com.valnetro.android.patient.databinding.ViewDateBinding) object, fieldId);
            case 6 :
                return onChangeFifth((com.valnetro.android.patient.databinding.ViewDateBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler here follows one pattern with its own bit: sixth 0x1, forth 0x2, first 0x4,
     * seventh 0x8, second 0x10, third 0x20, fifth 0x40. Only fieldId 0 sets the bit and returns
     * true; any other fieldId returns false.
     */
    private boolean onChangeSixth(com.valnetro.android.patient.databinding.ViewDateBinding SixthInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeForth(com.valnetro.android.patient.databinding.ViewDateBinding ForthInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirst(com.valnetro.android.patient.databinding.ViewDateBinding FirstInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSeventh(com.valnetro.android.patient.databinding.ViewDateBinding SeventhInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecond(com.valnetro.android.patient.databinding.ViewDateBinding SecondInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThird(com.valnetro.android.patient.databinding.ViewDateBinding ThirdInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFifth(com.valnetro.android.patient.databinding.ViewDateBinding FifthInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the bits and clearing them under the lock means a change made during this pass
        // schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valnetro.android.patient.trainingweek.TrainingWeekPresenter presenter = mPresenter;

        // The listener object never changes, so it is set only on a full invalidation.
        if ((dirtyFlags & 0x100L) != 0) {

            this.swipeRefresh.setOnRefreshListener(mboundView1);
        }
        // Called on every pass whatever bits were set, so each day's own pending changes are
        // applied within this pass.
        executeBindingsOn(first);
        executeBindingsOn(second);
        executeBindingsOn(third);
        executeBindingsOn(forth);
        executeBindingsOn(fifth);
        executeBindingsOn(sixth);
        executeBindingsOn(seventh);
    }
    /**
     * Runs on a swipe-to-refresh; while no presenter is set the gesture calls nothing. sourceId is
     * not checked because only one listener exists.
     */
    public final void _internalCallbackOnRefresh(int sourceId) {
        // presenter
        com.valnetro.android.patient.trainingweek.TrainingWeekPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.refreshCurrentTrainingWeek();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
