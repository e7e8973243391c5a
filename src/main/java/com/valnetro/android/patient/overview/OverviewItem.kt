/*
 * An Epoxy model for one overview entry: bind() fills a ButterKnife-bound Holder from the mutable
 * fields set on the model, and unbind() removes the click listener again. A done item shows a
 * fixed done drawable with no overlay. Any other item loads its cover from coverUli through
 * Picasso beneath a play overlay. A dot progress shows finished out of total items.
 */
package com.valnetro.android.patient.overview

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.valnetro.android.patient.R
import com.squareup.picasso.Picasso

abstract class OverviewItem : EpoxyModelWithHolder<OverviewItem.Holder>() {

    var name: String? = null

    var duration: Int = 0

    var coverUli: String? = null
    var done: Boolean = false
    var totalItems: Int = 0
    var finishedItems: Int = 0

    var onItemClick: (() -> Unit)? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.name.text = name
        // The duration is in seconds. For example, 125 gives minutes "2" and seconds "5", each
        // followed by its plural label. A zero part becomes an empty string, and the two parts are
        // joined with a space.
        val minutes = if (duration > 0) "${duration / 60} ${holder.duration.context.resources.getQuantityString(R.plurals.label_minutes_no_number, duration / 60)}" else ""
        val seconds =
            if (duration % 60 > 0) "${duration % 60} ${holder.duration.context.resources.getQuantityString(R.plurals.label_seconds_no_number, duration % 60)}" else ""
        holder.duration.text = "$minutes $seconds"
        holder.view.setOnClickListener {
            // onItemClick must be set before the view is clicked, because !! throws when it is
            // null.
            onItemClick!!()
        }
        if (done) {
            holder.cover.setImageDrawable(holder.cover.resources.getDrawable(R.drawable.ic_content_done))
            holder.overlay.setImageDrawable(null)
        } else {
            // The image is cleared before Picasso loads, so a reused holder does not keep showing
            // the previous item's cover in the meantime.
            holder.cover.setImageDrawable(null)
            Picasso.get().load(coverUli).into(holder.cover)
            holder.overlay.setImageDrawable(holder.cover.resources.getDrawable(R.drawable.ic_play_icon))
        }
        // A single item hides the bar. The other branch makes it visible again, so a recycled
        // holder shows it.
        if (totalItems == 1) {
            holder.totalProgress.visibility = View.INVISIBLE
        } else {
            holder.totalProgress.visibility = View.VISIBLE
            // For example, 5 total with 2 finished sets maxBullets to 5 and activeBullets to 2,
            // and then the bar is redrawn.
            holder.totalProgress.maxBullets = totalItems
            holder.totalProgress.activeBullets = finishedItems
            holder.totalProgress.invalidate()
        }
    }

    class Holder : EpoxyHolder() {

        @BindView(R.id.name)
        lateinit var name: TextView

        @BindView(R.id.duration)
        lateinit var duration: TextView

        @BindView(R.id.cover)
        lateinit var cover: ImageView

        @BindView(R.id.imageOverlay)
        lateinit var overlay: ImageView

        @BindView(R.id.total_progress)
        lateinit var totalProgress: ExercisesDotProgress

        /**
         * The item's root view is kept so the click listener can be attached in bind() and removed
         * in unbind().
         */
        lateinit var view: View

        override fun bindView(itemView: View) {
            ButterKnife.bind(this, itemView)
            view = itemView
        }
    }

    override fun unbind(holder: Holder) {
        super.unbind(holder)
        // Removing the listener stops a recycled view from holding this model's click closure.
        holder.view.setOnClickListener(null)
    }
}
