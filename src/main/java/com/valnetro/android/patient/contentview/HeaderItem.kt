/*
 * Epoxy model that shows one string in the header_item layout. Its holder binds the text view with
 * ButterKnife when the view is created, and bind then copies text into that view.
 */
package com.valnetro.android.patient.contentview

import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.valnetro.android.patient.R

@EpoxyModelClass(layout = R.layout.header_item)
abstract class HeaderItem : EpoxyModelWithHolder<HeaderItem.Holder>() {

    @EpoxyAttribute
    lateinit var text: String

    override fun bind(holder: Holder) {
        super.bind(holder)
        // text is lateinit, so binding before it is assigned throws.
        holder.textView.text = text
    }

    class Holder : EpoxyHolder() {
        @BindView(R.id.text)
        lateinit var textView: TextView

        override fun bindView(itemView: View) {
            ButterKnife.bind(this, itemView)
        }
    }
}
