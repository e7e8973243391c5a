/*
 * Copies the video player view, play icon and duration label out of an inflated item layout into a
 * VideoItem.Holder, and fails if any id is missing or has the wrong type. Unbind nulls those
 * fields again.
 */
package com.valnetro.android.patient.contentview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnetro.android.patient.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class VideoItem$Holder_ViewBinding implements Unbinder {
    private VideoItem.Holder target;

    public VideoItem$Holder_ViewBinding(VideoItem.Holder target, View view) {
        this.target = target;

        target.video = Utils.findRequiredViewAsType(view, R.id.video, "field 'video'", PlayerView.class);
        target.playIcon = Utils.findRequiredViewAsType(view, R.id.play_icon, "field 'playIcon'", ImageView.class);
        target.duration = Utils.findRequiredViewAsType(view, R.id.duration, "field 'duration'", TextView.class);
    }

    @Override
    public void unbind() {
        VideoItem.Holder target = this.target;
        // A second unbind call throws instead of clearing the fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.video = null;
        target.playIcon = null;
        target.duration = null;
    }
}
