/*
 * Shows a patient profile as an editable Epoxy list and reflects a store's loading and error
 * state. onCreate obtains the view model through a factory backed by a Dagger subcomponent,
 * onViewCreated binds views and subscribes one listener to the view model's store, and
 * onDestroyView removes that listener. On each state change the listener rebuilds the rows only
 * when a different profile object arrives. The field rows write edits into the view model's
 * newProfile, and the save row calls save. The same listener also shows or hides a progress dialog
 * and reports errors, then clears them on the state.
 */
package com.valnetro.android.patient.userdetails

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.valnetro.android.patient.PatientApplication
import com.valnetro.android.patient.R
import com.valnetro.android.patient.data.Profile
import com.groupon.grox.Store

/**
 * Listed as the module of UserDetailsFragmentComponent.
 */
@dagger.Module
class UserDetailsFragment : Fragment() {

    @BindView(R.id.items)
    lateinit var items: EpoxyRecyclerView


    private lateinit var component: UserDetailsFragmentComponent
    /**
     * Non-null only while a loading state is on screen; reset to null on dismissal so a later
     * loading state creates a fresh dialog.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Last profile rendered, kept so the list is rebuilt only when another profile arrives. Compared
     * by identity: edits change this very object (the view model's newProfile), so after a save the
     * profile read again equals it and would otherwise leave the rows on their first values.
     */
    private var oldProfile: Profile? = null


    private lateinit var viewModel: UserDetailsViewModel
    /**
     * Kept so onDestroyView can unsubscribe this exact instance; without that the store would keep
     * calling into a fragment whose view and bound items are gone.
     */
    private var stateListener: Store.StateChangeListener<UserDetailsState>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists, so viewModel is initialized by the time onViewCreated
        // subscribes to its store.
        prepareViewModel()
    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_user_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds items before the listener that reads it is registered.
        ButterKnife.bind(this, view)

        subscribeToViewModel()

        // Tells the RecyclerView that adapter changes may change its own size.
        items.setHasFixedSize(false)

    }

    override fun onDestroyView() {
        stateListener?.let { viewModel.getStore().unsubscribe(it) }
        stateListener = null
        // Clearing this makes a recreated view rebuild its rows even if the store still holds the
        // same profile object; otherwise the new RecyclerView would stay empty.
        oldProfile = null
        super.onDestroyView()
    }

    private fun prepareViewModel() {
        component = PatientApplication.instance.applicationComponent.provideUserDetailsComponent()
        if (!::viewModel.isInitialized) {
            // ViewModelProviders keeps the instance across configuration changes, so the factory
            // runs only when no view model exists yet for this fragment.
            viewModel = ViewModelProviders.of(this, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // The factory builds only UserDetailsViewModel; any other requested class
                    // raises a RuntimeException.
                    if (modelClass == UserDetailsViewModel::class.java) {
                        return component.provideViewModel() as T
                    } else {
                        throw RuntimeException("Cant provide model {" + modelClass.name)
                    }
                }
            }).get(UserDetailsViewModel::class.java)
        }

        // Registers the view model as an observer of this fragment's lifecycle.
        lifecycle.addObserver(viewModel)
    }


    private fun subscribeToViewModel() {
        val listener = object : Store.StateChangeListener<UserDetailsState> {
            override fun onStateChanged(state: UserDetailsState) {

                // A state without a profile leaves the current rows untouched.
                state.userProfile?.let { userProfile ->
                    if (userProfile !== oldProfile) {
                        oldProfile = userProfile
                        // Each row has a fixed string id, so Epoxy can match rows from one build
                        // to the next.
                        items.buildModelsWith(object : EpoxyRecyclerView.ModelBuilderCallback { override fun buildModels(controller: EpoxyController) {

                            HeaderItem_()
                                    .id("Header")
                                    .casparId(userProfile.casparId ?: "")
                                    .userName("${userProfile.firstName} ${userProfile.lastName}")

                                    .addTo(controller)


                            FieldItem_()
                                    .id("mail")
                                    .hint(resources.getString(R.string.contact_email))
                                    .defaultValue(userProfile.email ?: "")
                                    .editable(true)
                                    .emailType(true)
                                    .onChange {
                                        // Edits go to newProfile, not to the rendered userProfile.
                                        // Only the email row triggers validateData.
                                        viewModel.newProfile?.email = it
                                        viewModel.validateData()
                                    }
                                    .addTo(controller)

                            FieldItem_()
                                    .id("phone")
                                    .hint(resources.getString(R.string.contact_phone))
                                    .defaultValue(userProfile.phone ?: "")
                                    .editable(true)
                                    .onChange {
                                        viewModel.newProfile?.phone = it

                                    }
                                    .addTo(controller)

                            FieldItem_()
                                    .id("street")
                                    .hint(resources.getString(R.string.contact_street))
                                    .defaultValue(userProfile.address?.street ?: "")
                                    .editable(true)
                                    .onChange {
                                        // If newProfile or its address is null, the edit is
                                        // dropped without notice; the same holds for the other
                                        // address rows.
                                        viewModel.newProfile?.address?.street = it
                                    }
                                    .addTo(controller)

                            FieldItem_()
                                    .id("street_number")
                                    .hint(resources.getString(R.string.contact_street_number))
                                    .defaultValue(userProfile.address?.streetNumber ?: "")
                                    .editable(true)
                                    .onChange {
                                        viewModel.newProfile?.address?.streetNumber = it
                                    }
                                    .addTo(controller)

                            FieldItem_()
                                    .id("postal_code")
                                    .hint(resources.getString(R.string.contact_zip))
                                    .defaultValue(userProfile.address?.postalCode ?: "")
                                    .editable(true)
                                    .onChange {
                                        viewModel.newProfile?.address?.postalCode = it
                                    }
                                    .addTo(controller)

                            FieldItem_()
                                    .id("city")
                                    .hint(resources.getString(R.string.contact_city))
                                    .defaultValue(userProfile.address?.city ?: "")
                                    .editable(true)
                                    .onChange {
                                        viewModel.newProfile?.address?.city = it
                                    }
                                    .addTo(controller)

                            FieldItem_()
                                    .id("country")
                                    .hint(resources.getString(R.string.contact_country))
                                    .defaultValue(userProfile.address?.country?.name ?: "")
                                    .editable(false)
                                    .onChange {
                                        // country is read-only, changes are ignored
                                    }
                                    .addTo(controller)



                            // The save row receives the store itself along with a click handler
                            // that calls save.
                            SaveButton_()
                                    .id("save")
                                    .store(viewModel.getStore())
                                    .onClick {
                                        viewModel.save()
                                    }
                                    .addTo(controller)

                        }})
                    }
                }

                if (state.isLoading) {
                    // The null check stops repeated loading states from stacking several dialogs.
                    if (progressDialog == null) {
                        // The `!!` throws if a loading state arrives while the fragment is
                        // detached from its activity.
                        progressDialog = ProgressDialog.show(activity!!,
                                resources.getString(R.string.progress_sync_title),
                                resources.getString(R.string.progress_sync_message))
                        progressDialog?.show()
                    }
                } else {
                    progressDialog?.dismiss()
                    progressDialog = null
                }

                // A header with a message gives an alert dialog, a message alone gives a long
                // toast, and a header alone shows nothing. The fields are then cleared on the
                // state object, so the same state delivered again does not show the error a second
                // time.
                if (state.error != null && state.errorHeader != null) {
                    AlertDialog.Builder(activity!!).setTitle(state.errorHeader)
                            .setMessage(state.error)
                            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                            .show()

                    state.error = null
                    state.errorHeader = null
                } else if (state.error != null) {
                    Toast.makeText(activity!!, state.error, Toast.LENGTH_LONG).show()
                    state.error = null
                }
            }
        }
        stateListener = listener
        viewModel.getStore().subscribe(listener)

    }

    /**
     * ButterKnife binds this to the back view; it forwards to the activity's back handling and
     * does nothing when detached.
     */
    @OnClick(R.id.back)
    @Suppress("unused")
    fun onBack() {
        activity?.onBackPressed()
    }
}
