/*
 * Connects an ExerciseSettingsFragment to the views of its inflated layout and later disconnects
 * it. The constructor looks up each required view by resource id and stores the typed views in the
 * fragment's fields. It also attaches listeners that forward switch toggles and debounced clicks
 * to fragment methods. unbind undoes all of this, and a second call to unbind throws.
 */
package com.valnetro.android.patient.exercisesettings;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnetro.android.patient.R;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

public final class ExerciseSettingsFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null; a null value means the binding was already released.
   */
  private ExerciseSettingsFragment target;

  /**
   * These views are kept only so unbind can detach their listeners.
   */
  private View mirrorSwitchView;

  private View recordSwitchView;

  private View plusMarkView;

  private View minusMarkView;

  private View closeView;

  private View saveView;

  public ExerciseSettingsFragment_ViewBinding(final ExerciseSettingsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source lacks the id or the view has a different class; the
    // quoted text names the member in that error.
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekbar'", SeekBar.class);
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", SimpleExoPlayerView.class);
    View view;
    // One lookup serves two uses: the view is cast to Switch for the field and also kept for
    // removing its listener later.
    view = Utils.findRequiredView(source, R.id.mirror_switch, "field 'mirrorEnabledView' and method 'onMirrorEnabled'");
    target.mirrorEnabledView = Utils.castView(view, R.id.mirror_switch, "field 'mirrorEnabledView'", Switch.class);
    mirrorSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Fires on every checked-state change, including changes made in code, and passes the new
        // state through.
        target.onMirrorEnabled(isChecked);
      }
    });
    target.recordLayout = Utils.findRequiredView(source, R.id.record_layout, "field 'recordLayout'");
    view = Utils.findRequiredView(source, R.id.record_switch, "field 'recordSwitch' and method 'onRecordSwitch'");
    target.recordSwitch = Utils.castView(view, R.id.record_switch, "field 'recordSwitch'", Switch.class);
    recordSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onRecordSwitch(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.plus_mark, "method 'onPlusClick'");
    plusMarkView = view;
    // DebouncingOnClickListener ignores further clicks on any view that uses it until a re-enable
    // task posted to the main thread runs, so a burst of taps on plus gives one onPlusClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlusClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.minus_mark, "method 'onMinusClick'");
    minusMarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMinusClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'onSave'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSave();
      }
    });
  }

  @Override
  public void unbind() {
    ExerciseSettingsFragment target = this.target;
    // this.target is set to null right after this check, so any later call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seekbar = null;
    target.video = null;
    target.mirrorEnabledView = null;
    target.recordLayout = null;
    target.recordSwitch = null;

    ((CompoundButton) mirrorSwitchView).setOnCheckedChangeListener(null);
    mirrorSwitchView = null;
    ((CompoundButton) recordSwitchView).setOnCheckedChangeListener(null);
    recordSwitchView = null;
    // Each listener captures the fragment, so it is detached before its view reference is dropped,
    // and a late event can no longer reach the released fragment.
    plusMarkView.setOnClickListener(null);
    plusMarkView = null;
    minusMarkView.setOnClickListener(null);
    minusMarkView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
