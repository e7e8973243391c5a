/*
 * Connects the email login form to an EmailLoginPresenter. The constructor maps seven views,
 * creates four callback objects and schedules a pass; executeBindings attaches those callbacks
 * once, when bit 0x2 of mDirtyFlags is set. Edits in the email and password fields, the visibility
 * check box and the login button are each routed back to an _internalCallback method, which
 * forwards to the presenter stored at that moment. setPresenter only sets bit 0x1 and notifies
 * observers. Nothing needs attaching again because callbacks read mPresenter when they fire, and
 * events with no presenter are dropped.
 */
package com.valnetro.android.patient.databinding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valnetro.android.patient.R;

/**
 * The three Listener interfaces let the callback objects report events back here along with their
 * source number.
 */
public class ViewEmailLoginFormBindingImpl extends ViewEmailLoginFormBinding implements com.valnetro.android.patient.generated.callback.OnClickListener.Listener, com.valnetro.android.patient.generated.callback.OnTextChanged.Listener, com.valnetro.android.patient.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The two input layouts have ids but no binding expression, so they take slots 5 and 6 and
        // are found by id.
        sViewsWithIds.put(R.id.email_input_layout, 5);
        sViewsWithIds.put(R.id.password_input_layout, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback32;
    /**
     * Created once in the constructor and reused across every pass.
     */
    private final TextViewBindingAdapter.OnTextChanged mCallback29;
    private final TextViewBindingAdapter.OnTextChanged mCallback30;
    private final CompoundButton.OnCheckedChangeListener mCallback31;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewEmailLoginFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the bindings array size: the root in slot 0, the four tagged views in 1 to 4, and
        // the two layouts in 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewEmailLoginFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view whose type differs from its cast makes construction throw ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.widget.Button) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            );
        // Clears the tags mapBindings used to locate these views.
        this.emailText.setTag(null);
        this.loginButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.passwordText.setTag(null);
        this.passwordVisibility.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new com.valnetro.android.patient.generated.callback.OnClickListener(this, 4);
        // Source numbers 1 and 2 match the text-changed cases for email and password, 3 is the
        // check box and 4 is the login button.
        mCallback29 = new com.valnetro.android.patient.generated.callback.OnTextChanged(this, 1);
        mCallback30 = new com.valnetro.android.patient.generated.callback.OnTextChanged(this, 2);
        mCallback31 = new com.valnetro.android.patient.generated.callback.OnCheckedChangeListener(this, 3);
        // Runs last so the first pass sees every callback assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the start value with 0x2, the only bit executeBindings acts on.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, even 0x1 alone, reports a pending pass.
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
            // An object of the wrong type throws ClassCastException; null clears the presenter.
            setPresenter((com.valnetro.android.patient.login.EmailLoginPresenter) variable);
        }
        else {
            // Every id other than 11 is reported as not set, and nothing is stored.
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.valnetro.android.patient.login.EmailLoginPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Marks the change only; executeBindings has no branch for 0x1.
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under one lock, so flags set concurrently after this point
            // survive to the next pass.
            mDirtyFlags = 0;
        }
        com.valnetro.android.patient.login.EmailLoginPresenter presenter = mPresenter;
        // Example: flags of 0x3 (setPresenter before the first pass) give 0x3 & 0x2 = 2, so the
        // listeners are attached; a later 0x1 gives 0, and nothing is redone.
        if ((dirtyFlags & 0x2L) != 0) {

            // Only the on-change hook is set; the text itself is not forwarded.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback29, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            this.loginButton.setOnClickListener(mCallback32);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback30, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            // The null inverse listener means the checked state is not written back to any
            // variable.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.passwordVisibility, mCallback31, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.valnetro.android.patient.login.EmailLoginPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // Reading mPresenter once into a local means a concurrent setPresenter(null) cannot cause
        // a NullPointerException between the test and the call; with no presenter the click is
        // ignored.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            // There is a single click source, so sourceId is not checked.
            presenter.login();
        }
    }
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.valnetro.android.patient.login.EmailLoginPresenter presenter = mPresenter;
        // presenter != null
        presenterJavaLangObjectNull = (presenter) != (null);

        // Email (1) and password (2) both call onTextChanged with no arguments, so the presenter
        // is not told which field changed; other ids do nothing.
        switch(sourceId) {
            case 1: {

                if (presenterJavaLangObjectNull) {
                    // presenter != null
                    // presenter.onTextChanged()
                    presenter.onTextChanged();
                }
                break;
            }
            case 2: {

                if (presenterJavaLangObjectNull) {
                    // presenter != null
                    // presenter.onTextChanged()
                    presenter.onTextChanged();
                }
                break;
            }
        }
    }
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.valnetro.android.patient.login.EmailLoginPresenter presenter = mPresenter;
        // presenter != null
        presenterJavaLangObjectNull = (presenter) != (null);

        // Only one check box source exists, so sourceId is not tested; callbackArg_1 is the new
        // checked state.
        if (presenterJavaLangObjectNull) {
            // presenter.onPasswordVisibilityCheckedChanged(boolean)
            presenter.onPasswordVisibilityCheckedChanged(callbackArg_1);
        }
    }
}
