/*
 * Builds the session feedback binding by collecting all fourteen id-bearing views plus the root in
 * a single tree walk, then handing them to the base constructor in its parameter order. Dirty
 * flags only track whether a rebind is pending, since the binding has no variables or observed
 * fields; executeBindings merely clears them.
 */
package com.valnetro.android.patient.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnetro.android.patient.R;

public class FragmentFeedbackSessionBindingImpl extends FragmentFeedbackSessionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot numbers follow layout order and 0 is reserved for the root, hence the array size 15
    // below. For example, R.id.dummy_center_view maps to 8, and bindings[8] becomes the first view
    // argument of the base constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.sentiment_very_dissatisfied, 2);
    sViewsWithIds.put(R.id.sentiment_very_dissatisfied_check_box, 3);
    sViewsWithIds.put(R.id.sentiment_very_dissatisfied_text, 4);
    sViewsWithIds.put(R.id.sentiment_dissatisfied, 5);
    sViewsWithIds.put(R.id.sentiment_dissatisfied_check_box, 6);
    sViewsWithIds.put(R.id.sentiment_dissatisfied_text, 7);
    sViewsWithIds.put(R.id.dummy_center_view, 8);
    sViewsWithIds.put(R.id.sentiment_satisfied, 9);
    sViewsWithIds.put(R.id.sentiment_satisfied_check_box, 10);
    sViewsWithIds.put(R.id.sentiment_satisfied_text, 11);
    sViewsWithIds.put(R.id.sentiment_very_satisfied, 12);
    sViewsWithIds.put(R.id.sentiment_very_satisfied_check_box, 13);
    sViewsWithIds.put(R.id.sentiment_very_satisfied_text, 14);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentFeedbackSessionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private FragmentFeedbackSessionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order differs from slot order because the base constructor is alphabetical:
    // bindings[8] comes first and bindings[1], the title, comes last; the 0 means no observable
    // fields.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[8]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.CheckBox) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.CheckBox) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.CheckBox) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.RelativeLayout) bindings[12]
        , (android.widget.CheckBox) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag so only the binding recorded by setRootTag remains on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value has the same effect on hasPendingBindings; requestRebind then
        // schedules executeBindings.
        mDirtyFlags = 0x1L;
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
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields registered, no field change can request a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing under the lock lets hasPendingBindings return false after the scheduled pass.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
