/*
 * Epoxy row model that shows the user's name and a formatted id line; bind copies the two
 * attributes into the views the holder finds.
 */
package com.valnetro.android.patient.userdetails

import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.valnetro.android.patient.R

@EpoxyModelClass(layout = R.layout.model_user_details_header)
abstract class HeaderItem : EpoxyModelWithHolder<HeaderItem.Holder>() {

    @EpoxyAttribute
    lateinit var userName: String

    @EpoxyAttribute
    lateinit var casparId: String

    override fun bind(holder: Holder) {
        super.bind(holder)

        holder.apply {
            username.text = userName
            // Inside apply, casparId names the holder's TextView, so the model's string is reached
            // through this@HeaderItem and passed into the format resource.
            casparId.text = casparId.resources.getString(R.string.user_details_caspar_id, this@HeaderItem.casparId)
        }
    }

    class Holder : EpoxyHolder() {

        @BindView(R.id.username)
        lateinit var username: TextView

        @BindView(R.id.casparId)
        lateinit var casparId: TextView

        override fun bindView(itemView: View) {
            ButterKnife.bind(this, itemView)
        }
    }
}
