/*
 * Adapts CompoundButton's checked-change callback to a shared Listener. It adds the fixed sourceId
 * given at construction, so one Listener can serve many buttons and tell them apart by that
 * number.
 */
package com.valnetro.android.patient.generated.callback;

public final class OnCheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final Listener mListener;
    final int mSourceId;
    public OnCheckedChangeListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onCheckedChanged(android.widget.CompoundButton button, boolean checked) {
        mListener._internalCallbackOnCheckedChanged(mSourceId , button, checked);
    }

    public interface Listener {
        void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1);
    }
}
