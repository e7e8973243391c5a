/*
 * Builds one Epoxy row for a feedback entry. Holder.bindView runs first: ButterKnife fills name
 * and button, and the row view is kept. bind then copies the label, the selected flag and the two
 * click callbacks onto those views.
 */
package com.valnetro.android.patient.feedback

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.valnetro.android.patient.R

@EpoxyModelClass(layout = R.layout.item_feedback)
abstract class FeedbackItem: EpoxyModelWithHolder<FeedbackItem.Holder>() {
    @EpoxyAttribute
    var setted: Boolean = false

    @EpoxyAttribute
    lateinit var onItemClick: () -> Unit

    @EpoxyAttribute
    lateinit var onClear: () -> Unit

    @EpoxyAttribute
    lateinit var name: String

    override fun bind(holder: Holder) {
        super.bind(holder)
        with(holder) {
            name.text = this@FeedbackItem.name
            view.setOnClickListener { onItemClick() }
            button.setOnClickListener { onClear() }
            // setted selects the active background and close icon, and otherwise a grey row with a
            // plus icon, so a reused holder is reset on every bind.
            view.setBackgroundColor(view.resources.getColor(if (setted) R.color.feedback_active_item_bg else R.color.grey_100))
            // 0 removes the start drawable, clearing an edit icon left from an earlier selected
            // bind.
            name.setCompoundDrawablesWithIntrinsicBounds(if(setted) R.drawable.ic_edit else 0, 0, 0, 0)
            button.setImageResource(if (setted) R.drawable.ic_close_blue_24dp else R.drawable.ic_circle_plus)
        }
    }

    class Holder: EpoxyHolder() {
        lateinit var view: View

        @BindView(R.id.name)
        lateinit var name: TextView

        @BindView(R.id.button)
        lateinit var button: ImageButton

        override fun bindView(itemView: View) {
            ButterKnife.bind(this, itemView)
            view = itemView
        }
    }
}
