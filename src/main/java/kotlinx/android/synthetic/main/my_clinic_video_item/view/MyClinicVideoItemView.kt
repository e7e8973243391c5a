/*
 * Typed lookups of the parts of one clinic video row, searched only in the subtree of the view
 * they are called on.
 */
@file:Suppress("unused")
// Hand-written stand-in for what the removed kotlin-android-extensions plugin generated for
// layout/my_clinic_video_item.xml, View receivers (no caching; same names and types as the layout's ids/classes).
package kotlinx.android.synthetic.main.my_clinic_video_item.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.exoplayer2.ui.PlayerView
import com.valnetro.android.patient.R

/**
 * Called on each inflated row, these find that row's own thumbnail, play button, title, duration
 * and player, so several rows in one container never mix up their views.
 */
val View.myClinicIntroVideoThumb: ImageView get() = findViewById(R.id.myClinicIntroVideoThumb)
val View.myClinicIntroVideoThumbPlayButton: ImageView get() = findViewById(R.id.myClinicIntroVideoThumbPlayButton)
val View.myClinicIntroVideoTitle: TextView get() = findViewById(R.id.myClinicIntroVideoTitle)
val View.myClinicIntroVideoDuration: TextView get() = findViewById(R.id.myClinicIntroVideoDuration)
val View.betterInVideoPlayerView: PlayerView get() = findViewById(R.id.betterInVideoPlayerView)
