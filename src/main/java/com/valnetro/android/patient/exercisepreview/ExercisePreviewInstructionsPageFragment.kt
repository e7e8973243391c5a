/*
 * Shows the instructions page of an exercise preview by giving its data-binding layout the
 * injected ExercisePreviewUIHelper and, through layout, the ExerciseConfig to render. Injection in
 * onCreate must come before onCreateView, which must come before layout, because binding is
 * lateinit.
 */
package com.valnetro.android.patient.exercisepreview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valnetro.android.patient.PatientApplication
import com.valnetro.android.patient.data.ExerciseConfig
import com.valnetro.android.patient.databinding.FragmentExercisePreviewInstructionsPageBinding
import javax.inject.Inject

class ExercisePreviewInstructionsPageFragment : ExerciseConfigPageFragment() {

    private lateinit var binding: FragmentExercisePreviewInstructionsPageBinding

    @Inject
    lateinit var exercisePreviewUIHelper: ExercisePreviewUIHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needs an attached activity, and must run before onCreateView reads
        // exercisePreviewUIHelper.
        initializeInjector()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentExercisePreviewInstructionsPageBinding.inflate(inflater, container, false)
        // Set once per inflated view; the config arrives separately through layout.
        binding.exercisePreviewUIHelper = exercisePreviewUIHelper
        return binding.root
    }

    private fun initializeInjector() {
        val patientApplication = activity!!.application as PatientApplication
        patientApplication.applicationComponent.inject(this)
    }

    override fun layout(exerciseConfig: ExerciseConfig) {
        // Assigning a new config rebinds the layout; calling this before onCreateView throws
        // because binding is still uninitialised.
        binding.exerciseConfig = exerciseConfig
    }

    companion object {
        fun newInstance(): ExercisePreviewInstructionsPageFragment {
            return ExercisePreviewInstructionsPageFragment()
        }
    }
}
