/*
 * Shows a summary of the planned exercises: the distinct required equipment as flexbox chips, plus
 * counts and durations bound through TrainingInfoHelper. The configs go from the fragment
 * arguments into exerciseConfigs, then into the ViewModel's LiveData. Its observer either fills
 * the screen through setExerciseConfigs or, for a null or empty list, shows a toast and closes the
 * activity. Arguments and injection are handled in onCreateView, and the ViewModel is wired in
 * onActivityCreated. The start action navigates onward with the same list.
 */
package com.valnetro.android.patient.traininginfo

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.valnetro.android.patient.PatientApplication
import com.valnetro.android.patient.R
import com.valnetro.android.patient.data.ExerciseConfig
import com.valnetro.android.patient.databinding.FragmentTrainingInfoBinding
import com.valnetro.android.patient.navigation.Navigator
import com.valnetro.android.patient.view.UIHelper
import com.google.android.flexbox.FlexboxLayout
import javax.inject.Inject

class TrainingInfoFragment : Fragment(), TrainingInfoContract.View {

    private lateinit var binding: FragmentTrainingInfoBinding

    private lateinit var exerciseConfigs: List<ExerciseConfig>

    @Inject
    lateinit var uiHelper: UIHelper

    @Inject
    lateinit var navigator: Navigator

    private lateinit var viewModel: TrainingInfoViewModel

    // android lifecycle callbacks
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_training_info, container, false)
        // Both !! throw if the fragment was created without newInstance, because the arguments or
        // the list would be missing.
        initializeData()

        initializeInjector()

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        initializeViewModel()

        // LiveData delivers only once the fragment is started, so setExerciseConfigs runs after
        // this line and is what clears the flag.
        binding.isLoading = true
    }

    // initializations
    private fun initializeData() {
        val args = arguments
        exerciseConfigs = args!!.getParcelableArrayList<ExerciseConfig>(ARGUMENT_KEY_EXERCISE_CONFIGS)!!
    }

    private fun initializeInjector() {
        DaggerTrainingInfoComponent.builder()
                .applicationComponent((activity!!.application as PatientApplication).applicationComponent)
                .trainingInfoModule(TrainingInfoModule())
                .build()
                .inject(this@TrainingInfoFragment)
    }

    private fun initializeViewModel() {
        // The ViewModel outlives configuration changes, but the list from the arguments is set
        // into it again on every onActivityCreated.
        viewModel = ViewModelProviders.of(this).get(TrainingInfoViewModel::class.java)

        viewModel.exerciseConfigs.observe(this, ExerciseConfigsObserver(this))

        viewModel.setExerciseConfigs(exerciseConfigs)
    }

    override fun setExerciseConfigs(exerciseConfigs: List<ExerciseConfig>) {
        // The HashSet merges equipment shared across exercises. For example, ["mat", "band"] and
        // ["mat"] give two chips. Chip order follows set iteration, not exercise order.
        val requiredEquipments = HashSet<String>()
        for (config in exerciseConfigs) {
            for (requiredEquipment in config.requiredEquipment) {
                requiredEquipments.add(requiredEquipment)
            }
        }

        // With no equipment at all, a single placeholder chip is shown instead of an empty row.
        if (requiredEquipments.isEmpty()) {
            requiredEquipments.add(getString(R.string.equipment_no_equipment_needed))
        }
        for (requiredEquipment in requiredEquipments) {
            binding.equipmentsLayout.addView(createEquipmentTextView(requiredEquipment))
        }

        // The fragment passes itself as the view so the helper's startExerciseExecution, bound in
        // the layout, calls back into this fragment.
        binding.helper = TrainingInfoHelper(
                activity!!.applicationContext,
                this@TrainingInfoFragment,
                exerciseConfigs)

        binding.isLoading = false
    }

    private fun createEquipmentTextView(equipmentName: String): TextView {
        val params = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Converts the bottom margin from dp to pixels, so the spacing stays the same physical
        // size across screen densities.
        params.setMargins(0, 0, 0, uiHelper.calculateToPixel(EQUIPMENT_VIEW_BOTTOM_MARGIN_DP))
        // Inflating with a null root drops the XML layout params, which is why the flexbox params
        // are assigned explicitly below.
        val equipmentItem = LayoutInflater.from(activity!!.applicationContext).inflate(R.layout.view_equipment, null) as TextView
        equipmentItem.apply {
            text = equipmentName
            layoutParams = params
        }
        return equipmentItem
    }

    override fun showNoExercisesMessage() {
        activity?.let {
            Toast.makeText(it, R.string.error_message_no_exercise_today, Toast.LENGTH_SHORT).show()
        }
    }

    override fun startExerciseExecution() {
        val context = activity!! as Context
        // The list is copied into a new ArrayList for the navigator.
        navigator.navigateToExerciseExecution(context, ArrayList(this@TrainingInfoFragment.exerciseConfigs))
    }

    override fun finish() {
        activity?.finish()
    }

    /**
     * A nested class holding only the view interface. A non-empty list fills the screen, while
     * null or empty shows the message and then finishes the activity.
     */
    class ExerciseConfigsObserver constructor(private val view: TrainingInfoContract.View) : Observer<List<ExerciseConfig>> {
        override fun onChanged(t: List<ExerciseConfig>?) {
            if (t != null && t.isNotEmpty()) {
                view.setExerciseConfigs(t)
            } else {
                view.showNoExercisesMessage()
                view.finish()
            }
        }
    }

    companion object {

        const val FRAGMENT_TAG_TRAINING_INFO = "com.valnetro.android.patient.FRAGMENT_TAG_TRAINING_INFO"

        private const val ARGUMENT_KEY_EXERCISE_CONFIGS = "com.valnetro.android.patient.ARGUMENT_KEY_EXERCISE_CONFIGS"

        private const val EQUIPMENT_VIEW_BOTTOM_MARGIN_DP = 8f

        /**
         * Rejects an empty list. The list is copied into an ArrayList because the Bundle stores
         * parcelable lists only as ArrayList.
         */
        fun newInstance(exerciseConfigs: List<ExerciseConfig>): TrainingInfoFragment {
            if (exerciseConfigs.isEmpty()) {
                throw IllegalArgumentException("exerciseConfigs must be required. size = [${exerciseConfigs.size}]")
            }
            Bundle().also {
                it.putParcelableArrayList(ARGUMENT_KEY_EXERCISE_CONFIGS, ArrayList(exerciseConfigs))
            }.also {
                return TrainingInfoFragment().apply { arguments = it }
            }
        }
    }
}
