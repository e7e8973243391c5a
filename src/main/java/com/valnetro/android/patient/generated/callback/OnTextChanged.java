/*
 * Adapts the data-binding text-change callback to a shared Listener. It forwards the text and its
 * start, before and count values unchanged, and prefixes the sourceId fixed at construction so one
 * Listener can serve many fields.
 */
package com.valnetro.android.patient.generated.callback;

public final class OnTextChanged implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
    final Listener mListener;
    final int mSourceId;
    public OnTextChanged(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onTextChanged(java.lang.CharSequence sequence, int start, int before, int count) {
        mListener._internalCallbackOnTextChanged(mSourceId , sequence, start, before, count);
    }

    public interface Listener {
        void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3);
    }
}
