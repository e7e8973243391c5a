/*
 * Declares the navigation and refresh callbacks that the today's activities screen implements.
 * TodaysActivitiesLifecycleObserver calls startTerms through it.
 */
package com.valnetro.android.patient.todaysactivities

interface TodaysActivitiesContract {

    interface View {

        fun startLogin()

        fun finish()

        fun refreshActivities()

        fun startTerms()

        fun startTrainingInfo()

        fun onKnowledgeClick()

        fun openSyncWearables()

        fun openAddSteps()
    }
}
