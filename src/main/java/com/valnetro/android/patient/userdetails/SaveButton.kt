/*
 * Epoxy row model for the save button: bind stores the holder, routes clicks to onClick and
 * subscribes to the store, and unbind reverses each step. While the model is bound, every state
 * change sets the button's enabled flag from isSaveActive.
 */
package com.valnetro.android.patient.userdetails

import android.view.View
import android.widget.Button
import butterknife.BindView
import butterknife.ButterKnife
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.valnetro.android.patient.R
import com.groupon.grox.Store

@EpoxyModelClass(layout = R.layout.model_user_details_save)
abstract class SaveButton : EpoxyModelWithHolder<SaveButton.Holder>() {

    @EpoxyAttribute
    var buttonEnabled: Boolean = false

    @EpoxyAttribute
    lateinit var onClick: () -> Unit

    @EpoxyAttribute
    lateinit var store: Store<UserDetailsState>

    /**
     * Null while unbound, so a state change delivered then changes nothing.
     */
    var holder: Holder? = null

    private val listener = object : Store.StateChangeListener<UserDetailsState> {
        override fun onStateChanged(state: UserDetailsState) {
            holder?.saveButton?.isEnabled = state.isSaveActive
        }
    }

    override fun bind(holder: Holder) {
        super.bind(holder)
        this.holder = holder
        holder.saveButton.setOnClickListener { onClick() }
        store.subscribe(listener)
    }

    override fun unbind(holder: Holder) {
        this.holder = null
        // Unsubscribing here keeps the store from holding this model and updating a view that has
        // been recycled for another row.
        store.unsubscribe(listener)
        holder.saveButton.setOnClickListener(null)
        super.unbind(holder)
    }

    class Holder : EpoxyHolder() {
        @BindView(R.id.save)
        lateinit var saveButton: Button

        override fun bindView(itemView: View) {
            ButterKnife.bind(this, itemView)
        }
    }
}
