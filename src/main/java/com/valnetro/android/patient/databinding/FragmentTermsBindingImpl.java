/*
 * Implements the terms binding by connecting the consent CheckBox to the presenter. The
 * constructor collects views, creates a checked-change callback and calls invalidateAll; the
 * resulting executeBindings pass installs that callback on the CheckBox. When the box changes, the
 * callback reads the current presenter and forwards the checked state to onConsentChecked, so
 * swapping presenters later needs no rebinding.
 */
package com.valnetro.android.patient.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnetro.android.patient.R;

public class FragmentTermsBindingImpl extends FragmentTermsBinding implements com.valnetro.android.patient.generated.callback.OnCheckedChangeListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Only two ids are listed: agreeCheckBox fills slot 1 without an entry here, located through
    // its binding tag, and the root takes slot 0, which gives the four slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.brief_description_text, 2);
    sViewsWithIds.put(R.id.web_view, 3);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  // listeners
  @Nullable
  private final android.widget.CompoundButton.OnCheckedChangeListener mCallback19;

  public FragmentTermsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentTermsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.webkit.WebView) bindings[3]
        );
    // Removes the binding tag from the CheckBox once it has been located.
    this.agreeCheckBox.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback19 = new com.valnetro.android.patient.generated.callback.OnCheckedChangeListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 means a full rebind and bit 0x1 the presenter; setting only 0x2 makes the next
        // pass reinstall the listener.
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
    // 11 is the same id setPresenter passes to notifyPropertyChanged; any other id leaves state
    // unchanged and returns false.
    if (11 == variableId) {
      setPresenter((com.valnetro.android.patient.terms.TermsPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setPresenter(@Nullable com.valnetro.android.patient.terms.TermsPresenter Presenter) {
    this.mPresenter = Presenter;
    synchronized(this) {
      // The presenter bit is ORed in so that a full rebind still pending from invalidateAll is
      // kept.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    // executeBindings does nothing for bit 0x1 alone, so this pass only clears the flags; the
    // listener sees the new presenter because it reads mPresenter each time it fires.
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
      // Copying and zeroing under the lock means a setter that runs during the pass marks a fresh
      // rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.valnetro.android.patient.terms.TermsPresenter presenter = mPresenter;
    // Only a full rebind installs the listener, so it is set once per invalidateAll and stays in
    // place across presenter changes; the null argument means no inverse listener.
    if ((dirtyFlags & 0x2L) != 0) {
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.agreeCheckBox, mCallback19, (androidx.databinding.InverseBindingListener)null);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
    // localize variables for thread safety
    // presenter != null
    boolean presenterJavaLangObjectNull = false;
    // presenter
    com.valnetro.android.patient.terms.TermsPresenter presenter = mPresenter;



    // mPresenter is read once into a local, so the null check and the call use the same object
    // even if setPresenter runs in between; with no presenter the change is ignored.
    presenterJavaLangObjectNull = (presenter) != (null);
    if (presenterJavaLangObjectNull) {



      // callbackArg_1 is the new checked state; sourceId is not examined because this binding
      // creates a single callback.
      presenter.onConsentChecked(callbackArg_1);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): presenter
    flag mapping end*/
}
