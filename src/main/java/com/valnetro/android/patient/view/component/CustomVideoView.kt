/*
 * A VideoView that calls an optional listener after start() and after pause() run, so callers can
 * react to playback being started or paused through these methods. Each event holds one listener,
 * and setting it again replaces the previous one.
 */
package com.valnetro.android.patient.view.component

import android.content.Context
import android.util.AttributeSet
import android.widget.VideoView

class CustomVideoView : VideoView {

    /**
     * Null until set, and the ?. calls below skip it while unset.
     */
    private var onStartListener: OnStartListener? = null
    private var onPauseListener: OnPauseListener? = null

    fun setOnStartListener(listener: OnStartListener) {
        onStartListener = listener
    }

    fun setOnPauseListener(listener: OnPauseListener) {
        onPauseListener = listener
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun start() {
        // super runs first, so the listener sees the player already started.
        super.start()
        onStartListener?.onStart()
    }

    override fun pause() {
        // The listener fires only for calls that go through this pause(), after the player has
        // been paused.
        super.pause()
        onPauseListener?.onPause()
    }

    interface OnStartListener {
        fun onStart()
    }

    interface OnPauseListener {
        fun onPause()
    }

    companion object {
        private val TAG = CustomVideoView::class.java.simpleName
    }
}
