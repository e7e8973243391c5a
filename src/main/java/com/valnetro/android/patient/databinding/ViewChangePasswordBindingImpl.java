/*
 * Binds the change-password layout's views to a ChangePasswordPresenter. The constructor locates
 * eleven views, creates one callback object per event source and schedules a first pass.
 * executeBindings then attaches those callbacks once. Each event comes back through one of the
 * _internalCallback methods, which forwards it to whatever presenter is stored at that moment.
 * mDirtyFlags is the shared state: bit 0x2 means the listeners still need attaching, and bit 0x1
 * means the presenter changed. Because the callbacks look up mPresenter only when they fire,
 * swapping the presenter never needs the listeners attached again, and events that arrive while no
 * presenter is set are dropped.
 */
package com.valnetro.android.patient.databinding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valnetro.android.patient.R;

/**
 * Implements the three callback Listener interfaces so the callback objects built in the
 * constructor can hand each event back to this instance together with its source number.
 */
public class ViewChangePasswordBindingImpl extends ViewChangePasswordBinding implements com.valnetro.android.patient.generated.callback.OnClickListener.Listener, com.valnetro.android.patient.generated.callback.OnTextChanged.Listener, com.valnetro.android.patient.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 7 to 10 hold views that have an id but no binding expression, so mapBindings finds
        // them by id; the other slots are found through tags, which the constructor clears
        // afterwards.
        sViewsWithIds.put(R.id.old_password_input_layout, 7);
        sViewsWithIds.put(R.id.old_password_text, 8);
        sViewsWithIds.put(R.id.new_password_input_layout, 9);
        sViewsWithIds.put(R.id.confirm_password_input_layout, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback25;
    /**
     * Each callback is created once in the constructor and reused on every pass; what matters is
     * the source number passed to its constructor, not the number in the field name.
     */
    private final TextViewBindingAdapter.OnTextChanged mCallback23;
    private final CompoundButton.OnCheckedChangeListener mCallback24;
    private final TextViewBindingAdapter.OnTextChanged mCallback21;
    private final CompoundButton.OnCheckedChangeListener mCallback22;
    private final CompoundButton.OnCheckedChangeListener mCallback20;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array that mapBindings fills, one slot for each index
        // from 0 to 10 read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields; none exist, which is why onFieldChange
        // only returns false. A view whose type differs from its cast makes construction throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.CheckBox) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (android.widget.CheckBox) bindings[1]
            );
        // Clears the tags mapBindings used to locate these views.
        this.confirmButton.setTag(null);
        this.confirmPasswordText.setTag(null);
        this.confirmPasswordVisibility.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newPasswordText.setTag(null);
        this.newPasswordVisibility.setTag(null);
        this.oldPasswordVisibility.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback25 = new com.valnetro.android.patient.generated.callback.OnClickListener(this, 6);
        // The second argument is the source number handed back to the _internalCallback methods: 2
        // and 4 for text, 1, 3 and 5 for the check boxes, 6 for the button, matching their case
        // labels.
        mCallback23 = new com.valnetro.android.patient.generated.callback.OnTextChanged(this, 4);
        mCallback24 = new com.valnetro.android.patient.generated.callback.OnCheckedChangeListener(this, 5);
        mCallback21 = new com.valnetro.android.patient.generated.callback.OnTextChanged(this, 2);
        mCallback22 = new com.valnetro.android.patient.generated.callback.OnCheckedChangeListener(this, 3);
        mCallback20 = new com.valnetro.android.patient.generated.callback.OnCheckedChangeListener(this, 1);
        // Called last so the first pass finds every callback field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit, including the all-ones start value, with 0x2 alone; a
                // pending 0x1 is dropped, and executeBindings only tests 0x2.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings rather than running it; hasPendingBindings reports true until
        // that pass clears the flags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x1 alone, even though a pass with only 0x1 changes no
            // view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the id of the presenter variable
        if (11 == variableId) {
            // An object that is not a ChangePasswordPresenter makes this cast throw
            // ClassCastException; null passes and clears the presenter.
            setPresenter((com.valnetro.android.patient.changepassword.ChangePasswordPresenter) variable);
        }
        else {
            // Any other id leaves the binding untouched, and returning false tells the caller that
            // this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.valnetro.android.patient.changepassword.ChangePasswordPresenter Presenter) {
        // The field is written before the flag and the notification, so observers and any callback
        // that fires afterwards see the new presenter.
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 only marks the change; executeBindings has no branch for it, because the
            // callbacks read mPresenter when they fire.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of property id 11 that the presenter changed.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under one lock, so a flag that another thread sets after
            // this point is kept for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valnetro.android.patient.changepassword.ChangePasswordPresenter presenter = mPresenter;
        // Example: the first pass sees 0x2 (or 0x3 if setPresenter ran before it) and attaches all
        // six listeners; a later pass after setPresenter sees only 0x1, 0x1 & 0x2 is 0, and
        // nothing is attached again.
        if ((dirtyFlags & 0x2L) != 0) {

            this.confirmButton.setOnClickListener(mCallback25);
            // Only the on-text-changed hook is given; the old password field gets no watcher, so
            // only edits to the new and confirm fields reach the presenter.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmPasswordText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback23, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            // The null inverse listener means the checked state is not written back to any
            // variable.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.confirmPasswordVisibility, mCallback24, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPasswordText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback21, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.newPasswordVisibility, mCallback22, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.oldPasswordVisibility, mCallback20, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.valnetro.android.patient.changepassword.ChangePasswordPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // presenter is read once into a local, so another thread clearing mPresenter between this
        // test and the call cannot cause a NullPointerException; with no presenter the click is
        // ignored.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            // Only one click source exists, so sourceId is not checked.
            presenter.updateProfile();
        }
    }
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.valnetro.android.patient.changepassword.ChangePasswordPresenter presenter = mPresenter;
        // presenter != null
        presenterJavaLangObjectNull = (presenter) != (null);

        // Cases 2 and 4 are the new and confirm password fields. Both call the same method and
        // pass on no text or positions, so the presenter is not told which field changed or what
        // it now holds.
        switch(sourceId) {
            case 2: {

                if (presenterJavaLangObjectNull) {
                    // presenter != null
                    // presenter.onPasswordTextChanged()
                    presenter.onPasswordTextChanged();
                }
                break;
            }
            case 4: {

                if (presenterJavaLangObjectNull) {
                    // presenter != null
                    // presenter.onPasswordTextChanged()
                    presenter.onPasswordTextChanged();
                }
                break;
            }
        }
    }
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.valnetro.android.patient.changepassword.ChangePasswordPresenter presenter = mPresenter;
        // presenter != null
        presenterJavaLangObjectNull = (presenter) != (null);

        // 1, 3 and 5 are the old, new and confirm visibility check boxes; callbackArg_1 is the new
        // checked state, passed through unchanged, and any other sourceId does nothing.
        switch(sourceId) {
            case 1: {

                if (presenterJavaLangObjectNull) {
                    // presenter != null
                    // presenter.onOldPasswrordVisibilityChanged(boolean)
                    presenter.onOldPasswrordVisibilityChanged(callbackArg_1);
                }
                break;
            }
            case 3: {

                if (presenterJavaLangObjectNull) {
                    // presenter != null
                    // presenter.onNewPasswordVisibilityCheckedChanged(boolean)
                    presenter.onNewPasswordVisibilityCheckedChanged(callbackArg_1);
                }
                break;
            }
            case 5: {

                if (presenterJavaLangObjectNull) {
                    // presenter != null
                    // presenter.onConfirmPasswordVisibilityCheckedChanged(boolean)
                    presenter.onConfirmPasswordVisibilityCheckedChanged(callbackArg_1);
                }
                break;
            }
        }
    }
}
