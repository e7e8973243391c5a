/*
 * Legal screen: taps on the privacy and contract entries go to a LegalViewModel that is built
 * through a fragment-scoped Dagger subcomponent and registered as a lifecycle observer in
 * onCreate. Once ButterKnife binds the view, each state from the view model's store sets the
 * progress overlay. A state may also open an InfoFragment with the loaded text or show a network
 * error toast, and the flag it acted on is then reset.
 */
package com.valnetro.android.patient.legal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.valnetro.android.patient.PatientApplication
import com.valnetro.android.patient.R
import com.valnetro.android.patient.info.InfoFragment
import dagger.Module

/**
 * Annotated as a Dagger module so that LegalFragmentComponent can list this class in its modules.
 */
@Module
class LegalFragment : Fragment() {

    @BindView(R.id.progress_bar)
    lateinit var progressBar: FrameLayout

    /**
     * Created on first use by passing this fragment to the application component, which builds the
     * legal subcomponent.
     */
    val component by lazy {
        PatientApplication.getInstance().applicationComponent.provideLegalComponent(this)
    }
    val viewModel by lazy {
        // The factory runs only when no LegalViewModel is stored for this fragment yet; requesting
        // any other class throws.
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return if (modelClass == LegalViewModel::class.java) {
                    component.provideViewModel() as T
                } else {
                    throw RuntimeException("Cant provide model {" + modelClass.name)
                }
            }
        }).get(LegalViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first access to viewModel here also creates the component, so both exist before the
        // view is built.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_legal, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this, view)
        // ButterKnife.bind must run first because this subscriber writes to progressBar. For
        // example, a running load with no pending click makes isDataLoading false, so the overlay
        // stays gone.
        viewModel.store.subscribe { state ->
            progressBar.visibility = if (state.isDataLoading) View.VISIBLE else View.GONE

            // The open/error flags are one-shot: they are cleared once handled
            if (state.shouldOpenPrivacy && state.privacyText != null) {
                // If the flag is set but the text is null, the flag is left unchanged and checked
                // again on the next state. The replace is added to the back stack, so pressing
                // back returns to this screen.
                activity!!.supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.content_frame,
                        InfoFragment.createInstance(resources.getString(R.string.legal_privacy), state.privacyText))
                    .addToBackStack("privacy")
                    .commit()
                state.shouldOpenPrivacy = false
            }
            if (state.shouldOpenTerms && state.termsText != null) {
                activity!!.supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.content_frame,
                        InfoFragment.createInstance(resources.getString(R.string.legal_contract), state.termsText))
                    .addToBackStack("terms")
                    .commit()
                state.shouldOpenTerms = false
            }

            if (state.error) {
                Toast.makeText(context,
                    resources.getString(R.string.error_message_network_connection),
                    Toast.LENGTH_LONG)
                    .show()
                state.error = false
            }
        }
    }

    @OnClick(R.id.back)
    fun onBack() {
        // Does nothing when the fragment is not attached to an activity.
        activity?.onBackPressed()
    }

    @OnClick(R.id.privacy)
    fun onPrivacyClick() {
        viewModel.onPrivacyClick()
    }

    @OnClick(R.id.contract)
    fun onContractClick() {
        viewModel.onTermsClick()
    }

    companion object {
        fun createInstance(): LegalFragment {
            return LegalFragment()
        }
    }
}
