/*
 * Finds the overview row's name, duration, cover, overlay and progress views in a holder's root
 * view and stores them in the holder's fields, then clears those fields again on unbind.
 */
package com.valnetro.android.patient.overview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnetro.android.patient.R;

/**
 * Binds the holder's view fields, and clears them again so the holder does not keep views after
 * unbinding.
 */
public final class OverviewItem$Holder_ViewBinding implements Unbinder {
    private OverviewItem.Holder target;

    /**
     * Each lookup throws if the id is missing from the view or the view found there has another
     * type; the quoted field name goes into that error message.
     */
    public OverviewItem$Holder_ViewBinding(OverviewItem.Holder target, View view) {
        this.target = target;

        target.name = Utils.findRequiredViewAsType(view, R.id.name, "field 'name'", TextView.class);
        target.duration = Utils.findRequiredViewAsType(view, R.id.duration, "field 'duration'", TextView.class);
        target.cover = Utils.findRequiredViewAsType(view, R.id.cover, "field 'cover'", ImageView.class);
        target.overlay = Utils.findRequiredViewAsType(view, R.id.imageOverlay, "field 'overlay'", ImageView.class);
        target.totalProgress = Utils.findRequiredViewAsType(view, R.id.total_progress, "field 'totalProgress'", ExercisesDotProgress.class);
    }

    @Override
    public void unbind() {
        OverviewItem.Holder target = this.target;
        // A second unbind throws, because the target has already been cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.name = null;
        target.duration = null;
        target.cover = null;
        target.overlay = null;
        target.totalProgress = null;
    }
}
