/*
 * Typed lookups of the More screen's text rows, searched under the view they are called on.
 */
@file:Suppress("unused")
// Hand-written stand-in for what the removed kotlin-android-extensions plugin generated for
// layout/fragment_more.xml with View receivers (no caching; the ids MoreFragment reads, typed as in
// the layout). The receiver is nullable because MoreFragment reads them from Fragment.view.
package kotlinx.android.synthetic.main.fragment_more.view

import android.view.View
import android.widget.TextView
import com.valnetro.android.patient.R

/**
 * The nullable receiver lets callers pass Fragment.view directly. The !! throws
 * NullPointerException when that view is null, for example before the fragment's view is created
 * or after it is destroyed.
 */
val View?.change_password: TextView get() = this!!.findViewById(R.id.change_password)
val View?.my_clinic: TextView get() = this!!.findViewById(R.id.my_clinic)
val View?.share_fcm_token: TextView get() = this!!.findViewById(R.id.share_fcm_token)
val View?.chat_delete_tokens: TextView get() = this!!.findViewById(R.id.chat_delete_tokens)
val View?.debug_only_in_app_rating_reset_values: TextView get() = this!!.findViewById(R.id.debug_only_in_app_rating_reset_values)
