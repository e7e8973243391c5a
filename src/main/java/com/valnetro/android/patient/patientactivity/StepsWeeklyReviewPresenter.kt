/*
 * Fetches one week of a therapy plan's per-day activity results on an IO thread and hands the list
 * to the view on the main thread. It also converts step counts into other measures using stored
 * conversion rules. The owner calls loadData, then onDestroy to drop any request still running.
 */
package com.valnetro.android.patient.patientactivity

import com.valnetro.android.patient.data.source.PatientDataSource
import com.valnetro.android.patient.data.source.database.ConversionRuleDao
import com.valnetro.android.patient.text.getISOOffsetDateTimeTextAsUTC

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.Date

import timber.log.Timber

class StepsWeeklyReviewPresenter(val view: View,
                                 val applicationDataSource: PatientDataSource,
                                 val conversionRuleDao: ConversionRuleDao) {

    private val compositeDisposable by lazy { CompositeDisposable() }
    /**
     * Read from the DAO on first use by parseSteps, on the calling thread, then reused for every
     * later call.
     */
    private val conversionRuleRows: List<ConversionRuleRow> by lazy { conversionRuleDao.getAll() }

    /* API */
    interface View {
        fun populateData(data: List<ActivityItemResultResponseData>)
    }

    fun onDestroy() {
        // A disposed CompositeDisposable disposes anything added later at once, so loadData does
        // nothing after this.
        compositeDisposable.dispose()
    }

    fun loadData(therapyPlanId: Long, weekNumber: Int) {
        loadWeekData(therapyPlanId, weekNumber)
    }

    private fun loadWeekData(therapyPlanId: Long, weekNumber: Int) {
        compositeDisposable.add(applicationDataSource.getActivityItemResultsByDay(therapyPlanId, weekNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    view.populateData(response.data)

                }, { error ->
                    Timber.e("ERROR IN WEEKLY")
                    error.printStackTrace()
                }))
    }

    private fun getToday(): String {
        return Date().getISOOffsetDateTimeTextAsUTC()
    }

    fun parseSteps(steps: Long, type: ConversionRulesAttributeType): Int {
        // A new ConversionRules is built from the cached rows on every call.
        val conversionRules = ConversionRules(conversionRuleRows)
        return conversionRules.applyFormula(steps, type.value)
    }

}
